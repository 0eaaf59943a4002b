package com.ralterix.android.ad.core

/** Shows a loaded ad and reports its show, click and close through the callback. */
interface AdRenderer<AD : Ad, CB : AdRenderCallback> {
    fun render(ad: AD, renderCallback: CB)
}
