package com.ralterix.android.esexplorer.ui.main

import androidx.lifecycle.ViewModel

/** Remembers which tabs have already shown their interstitial: each tab shows one, the first time it is chosen. */
class TabSwitchInsertAdViewModel : ViewModel() {

    private val insertAdEnabled = mutableMapOf<Int, Boolean>()
    private var lastPosition = 0

    fun setLastPosition(position: Int) {
        lastPosition = position
    }

    fun isInsertAdEnabled(position: Int): Boolean = insertAdEnabled[position] ?: true

    fun updateInsertAdEnable(position: Int, enabled: Boolean) {
        insertAdEnabled[position] = enabled
    }
}
