package com.ralterix.android.ad.core.splash

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The host's splash screen: its content, its countdown and the container the splash ad goes in. */
interface SplashAdView {
    fun createContentView(context: Context): View

    fun startProgressAnimation()

    fun cancelProgressAnimation()

    fun findSplashContainer(): FrameLayout

    fun removeAllViewsInContainer()
}
