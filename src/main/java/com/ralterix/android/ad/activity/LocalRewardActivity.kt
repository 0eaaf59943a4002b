/*
 * Plays a house reward video chosen by the server and reports its life through
 * LocalRewardRenderCallbackDelegate. The caller passes a VideoBean to launch, which sends it as
 * JSON in the Intent. onCreate parses it back, wraps it in a LocalRewardAd and reports the show at
 * once, before playback begins. When the video completes, the reward is marked and the screen
 * finishes. Any other way of finishing, such as the close button or a play error, reaches
 * onDestroy without that mark, so invalid is reported before closed.
 */
package com.ralterix.android.ad.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.ad.core.R
import com.ralterix.android.ad.core.reward.LocalRewardAd
import com.ralterix.android.ad.core.reward.LocalRewardRenderCallbackDelegate
import com.ralterix.android.ad.network.GsonFactory
import com.ralterix.android.ad.repository.model.VideoBean

/** 自建激励视频：播放服务端下发的视频，播放完成发放奖励，中途离开则奖励无效 */
class LocalRewardActivity : AppCompatActivity() {

    private lateinit var ad: LocalRewardAd
    /**
     * Set when playback completes; onDestroy reads it to choose between the reward path and the
     * invalid report.
     */
    private var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_reward)
        val videoBean = GsonFactory.gson.fromJson(intent.getStringExtra(EXTRA_VIDEO), VideoBean::class.java)
        ad = LocalRewardAd(videoBean)
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        val videoView = findViewById<VideoView>(R.id.video_view)
        // Playback starts only after the player has prepared the URI that is set below.
        videoView.setOnPreparedListener { videoView.start() }
        videoView.setOnCompletionListener { onWatched() }
        // 播放出错则直接关闭，不发放奖励
        videoView.setOnErrorListener { _, _, _ -> finish(); true }
        videoView.setVideoURI(Uri.parse(videoBean.videoUrl))
        LocalRewardRenderCallbackDelegate.onAdShow(ad)
    }

    private fun onWatched() {
        // Guards against a second completion, so onReward goes out at most once.
        if (rewarded) return
        rewarded = true
        LocalRewardRenderCallbackDelegate.onReward()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy without finishing, such as a configuration change, reports nothing, so closed
        // is reported only when the screen really goes away.
        if (!isFinishing) return
        if (!rewarded) {
            LocalRewardRenderCallbackDelegate.onInvalid()
        }
        LocalRewardRenderCallbackDelegate.onAdClosed(ad)
    }

    companion object {
        private const val EXTRA_VIDEO = "videoBean"

        /**
         * The bean travels as a JSON string under EXTRA_VIDEO, the same key and Gson that onCreate
         * uses to read it back.
         */
        fun launch(activity: Activity, videoBean: VideoBean) {
            val intent = Intent(activity, LocalRewardActivity::class.java)
                .putExtra(EXTRA_VIDEO, GsonFactory.gson.toJson(videoBean))
            activity.startActivity(intent)
        }
    }
}
