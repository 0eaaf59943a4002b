package com.ralterix.android.ad.core.config

import android.view.LayoutInflater
import android.view.View

/** The host's view laid over a playing reward video. */
interface RewardCustomFloatView {
    fun onCreateView(layoutInflater: LayoutInflater): View

    fun onViewCreated(view: View)
}
