/*
 * Supplies the splash screen layout to the ad library. createContentView inflates the binding,
 * which every other method uses, so it must be called first. The progress bar animates from 0 to
 * 100 over ten seconds and restarts indefinitely until cancelled.
 */
package com.ralterix.android.esexplorer.ad

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralterix.android.ad.core.splash.SplashAdView
import com.ralterix.android.esexplorer.databinding.SplashAdViewBinding

class SplashAdViewImpl : SplashAdView {

    private lateinit var binding: SplashAdViewBinding
    private var animator: ObjectAnimator? = null
    override fun createContentView(context: Context): View {
        binding = SplashAdViewBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun startProgressAnimation() {
        // Each call replaces the stored reference, so only the most recently started animator can
        // be cancelled.
        animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
            duration = 10000
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

    }

    override fun cancelProgressAnimation() {
        animator?.cancel()
    }

    override fun findSplashContainer(): FrameLayout {
        return binding.splashAdContainer
    }

    override fun removeAllViewsInContainer() {
    }
}
