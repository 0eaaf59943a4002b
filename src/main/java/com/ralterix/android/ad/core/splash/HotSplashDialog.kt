/*
 * A full-screen dialog that cannot be dismissed by the user and hosts a splash ad over an existing
 * activity. Construction sets the configured splash content view, starts its progress animation
 * and exposes its ad container. onCreate hides the system bars, and dismiss stops the animation
 * before closing.
 */
package com.ralterix.android.ad.core.splash

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.R

class HotSplashDialog(activity: Activity) : Dialog(
    activity,
    R.style.FullScreenDialog
) {

    /**
     * Assigned in init from the splash view, so it can be used right after construction, before
     * the dialog is shown.
     */
    val adContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            // 隐藏状态栏导航栏
            val windowInsetsController = WindowCompat.getInsetsController(this, decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // 基础应用窗口
            setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        }
    }

    override fun dismiss() {
        // Stops the countdown animation before the window goes away, so it does not keep running
        // after dismissal.
        AdSdk.adConfig.splashAdView.cancelProgressAnimation()
        super.dismiss()
    }

    init {
        // 不能返回
        setOnKeyListener { _, _, _ ->
            true
        }
        val splashAdView = AdSdk.adConfig.splashAdView
        setContentView(
            splashAdView.createContentView(context),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 启动倒计时
        splashAdView.startProgressAnimation()
        adContainer = splashAdView.findSplashContainer()
    }
}
