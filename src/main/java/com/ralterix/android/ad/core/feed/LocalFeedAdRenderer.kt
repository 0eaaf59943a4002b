/*
 * Renders a self-built feed ad into a container and wires up its close-feedback dialogs. render
 * inflates the ad view and attaches click handlers. It then downloads the three images in parallel
 * on the process-wide lifecycle scope, using downloadImage to turn each Picasso callback into a
 * suspend result. Only after all three finish does it put the view into the container, scale each
 * bitmap to its ImageView width through displayImage, and report onAdShow. The close button opens
 * a reason dialog; its suggestion option opens an input dialog whose tip text is moved above the
 * keyboard by adjustLayoutForKeyboard.
 */
package com.ralterix.android.ad.core.feed

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ralterix.android.ad.core.AdRenderCallback
import com.ralterix.android.ad.core.AdRenderer
import com.ralterix.android.ad.core.R
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.DisplayHelper
import com.ralterix.android.ad.utils.JumpHelper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * 自建信息流广告渲染
 */
class LocalFeedAdRenderer(val activity: Activity, val adContainer: ViewGroup) :
    AdRenderer<LocalFeedAd, AdRenderCallback> {
    //app级别生命周期协程域
    private val appScope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }
    // Picasso holds a Target weakly: keep each one until this renderer is done with it.
    private val targets = mutableListOf<Target>()
    /**
     * Suspends until Picasso reports success or failure, so the caller gets a bitmap or null and
     * never an exception for a failed load. A null or empty url returns null at once without
     * starting a request, and displayImage then leaves that ImageView as inflated.
     */
    private suspend fun downloadImage(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // Each Target resumes the continuation from exactly one of its two result callbacks. It is
        // added to targets so it stays strongly reachable while the request is pending.
        return suspendCoroutine { continuation ->
            Picasso.get().load(url)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        continuation.resume(bitmap)
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        continuation.resume(null)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                    }
                }.also { targets += it })
        }
    }

    private fun displayImage(bitmap: Bitmap?, imageView: ImageView) {
        if (bitmap == null) {
            return
        }
        // Width is read inside a posted runnable because it is still 0 until the view has been
        // laid out. The runnable runs after render has added adView to the container.
        imageView.post {
            val destWidth = imageView.width
            // Keeps the aspect ratio at the view's width. For example, a 400x300 bitmap in an
            // 800px-wide view gives 300 * (800 / 400) = 600px high.
            val destHeight = (bitmap.height * (destWidth.toFloat() / bitmap.width)).toInt()
            AdLog.d(
                "CJAdSdk.AdLoad.Feed",
                "displayImage destWidth $destWidth , destHeight $destHeight,  bmWidth ${bitmap.width}, bmHeight ${bitmap.height}"
            )
            var scaleBitmap = bitmap
            // If scaling throws, for example when the width is 0 and createScaledBitmap rejects
            // the size, the error is logged and the unscaled bitmap is shown instead.
            try {
                scaleBitmap = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, false)
            } catch (e: Exception) {
                AdLog.e("CJAdSdk.AdLoad.Feed", e)
            }
            imageView.setImageBitmap(scaleBitmap)
        }
    }

    override fun render(ad: LocalFeedAd, renderCallback: AdRenderCallback) {
        // Inflated with a null root, so the layout's root params are not applied until the view is
        // added to the container.
        val adView = LayoutInflater.from(activity).inflate(R.layout.fragment_local_feed, null)
        val adBean = ad.adBean
        val iv1 = adView.findViewById<ImageView>(R.id.iv_1)
        val iv2 = adView.findViewById<ImageView>(R.id.iv_2)
        val iv3 = adView.findViewById<ImageView>(R.id.iv_3)
        val ivClose = adView.findViewById<View>(R.id.iv_close)
        adView.setOnClickListener {
            renderCallback.onAdClicked(ad)
        }
        // iv3 has its own listener, so taps on it open jumpUrl instead of reaching the adView
        // listener and onAdClicked. Nothing happens when jumpUrl is null or empty.
        iv3.setOnClickListener {
            if (!adBean.jumpUrl.isNullOrEmpty()) {
                JumpHelper.jump(activity, adBean.jumpType ?: "", adBean.jumpUrl ?: "")
            }
        }
        // Both paths clear the container and report onAdClosed: picking a reason directly, or
        // submitting the suggestion dialog. The isOnDestroy check skips both steps.
        ivClose.setOnClickListener {
            //点击关闭
            showCloseDialog(
                activity,
                close = {
                    if (!isOnDestroy(adContainer)) {
                        adContainer.removeAllViews()
                        renderCallback.onAdClosed(ad)
                    }
                },
            ) {
                showSuggestionDialog(activity) {
                    if (!isOnDestroy(adContainer)) {
                        adContainer.removeAllViews()
                        renderCallback.onAdClosed(ad)
                    }
                }
            }
        }
        // Uses the process lifecycle scope, so the work is not cancelled with the activity. The
        // async children inherit Dispatchers.Main, and each one suspends in Picasso rather than
        // blocking.
        appScope.launch(Dispatchers.Main) {
            //并发下载
            val image1Job = async {
                downloadImage(adBean.image1)
            }
            val image2Job = async {
                downloadImage(adBean.image2)
            }
            val image3Job = async {
                downloadImage(adBean.image3)
            }
            try {
                AdLog.d("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                //等待所有数据获取完毕
                val imageBitmapList = awaitAll(image1Job, image2Job, image3Job)
                AdLog.d("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")
                adContainer.visibility = View.VISIBLE
                adContainer.removeAllViews()
                // Detaches adView from any earlier parent first, because addView throws for a view
                // that already has one.
                DisplayHelper.removeFromParent(adView)
                adContainer.addView(adView)
                val ivList = listOf(iv1, iv2, iv3)
                //遍历设置
                imageBitmapList.forEachIndexed { index, bitmap ->
                    displayImage(bitmap, ivList[index])
                }
                renderCallback.onAdShow(ad)
            } catch (e: Exception) {
                AdLog.e("CJAdSdk.AdLoad.Feed", e)
            }
        }
    }

    /**
     * True only when the container's context is an Activity and this renderer's activity is
     * finishing.
     */
    fun isOnDestroy(view: View) = ((view.context as? Activity) != null) && activity.isFinishing


    private fun showCloseDialog(activity: Activity, close: () -> Unit, suggestionCallBack: () -> Unit): Dialog {
        // All seven reason rows end in the same action: tv2 to tv7 simulate a click on tv1, which
        // dismisses the dialog and runs close.
        val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val adView = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
        val tv1 = adView.findViewById<TextView>(R.id.tv1)
        val tv2 = adView.findViewById<TextView>(R.id.tv2)
        val tv3 = adView.findViewById<TextView>(R.id.tv3)
        val tv4 = adView.findViewById<TextView>(R.id.tv4)
        val tv5 = adView.findViewById<TextView>(R.id.tv5)
        val tv6 = adView.findViewById<TextView>(R.id.tv6)
        val tv7 = adView.findViewById<TextView>(R.id.tv7)
        val tvSuggestion = adView.findViewById<TextView>(R.id.tv_suggestion)
        tv1.setOnClickListener {
            dialog.dismiss()
            close()
        }
        tv2.setOnClickListener {
            tv1.performClick()
        }
        tv3.setOnClickListener {
            tv1.performClick()
        }
        tv4.setOnClickListener {
            tv1.performClick()
        }
        tv5.setOnClickListener {
            tv1.performClick()
        }
        tv6.setOnClickListener {
            tv1.performClick()
        }
        tv7.setOnClickListener {
            tv1.performClick()
        }
        tvSuggestion.setOnClickListener {
            dialog.dismiss()
            suggestionCallBack()
        }
        dialog.setContentView(adView)
        dialog.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning attributes back to the window is what makes it apply the changed width and
            // height.
            attributes = attributes
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    //打开输入框
    fun showSuggestionDialog(activity: Activity, close: () -> Unit): Dialog {
        // Bottom-anchored input dialog. Only the submit button runs close; the iv_close button
        // just dismisses. Both buttons unregister layoutListener before dismissing, so the
        // observer stops calling back with this dialog's views.
        val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
        val adView = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
        val ivClose = adView.findViewById<View>(R.id.iv_close)
        val tvSubmit = adView.findViewById<View>(R.id.tv_submit)
        val editText = adView.findViewById<EditText>(R.id.et)
        val tvTip = adView.findViewById<TextView>(R.id.tv_tip)
        val textWatcher = SuggestionTextWatcher(tvTip)
        // The listener gets this renderer and tvTip, which matches the signature of
        // adjustLayoutForKeyboard below.
        val layoutListener = SuggestionLayoutListener(adView, this, tvTip)
        ivClose.setOnClickListener {
            adView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            dialog.dismiss()
        }
        tvSubmit.setOnClickListener {
            //提交
            adView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            dialog.dismiss()
            close()
        }
        editText.addTextChangedListener(textWatcher)
        dialog.setContentView(adView)
        dialog.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            attributes = attributes
        }
        //设置键盘监听
        adView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    //输入框高度变化回调
    fun adjustLayoutForKeyboard(isVisible: Boolean, tvTip: TextView, keyboardHeight: Int) {
        // Lifts tvTip by keyboardHeight while the keyboard is visible and resets its bottom margin
        // to 0 otherwise. The cast requires tvTip's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        if (isVisible) {
            val params = tvTip.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = keyboardHeight
            tvTip.layoutParams = params
        } else {
            val params = tvTip.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = 0
            tvTip.layoutParams = params
        }
    }
}
