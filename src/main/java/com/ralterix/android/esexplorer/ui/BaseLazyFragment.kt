package com.ralterix.android.esexplorer.ui

import androidx.fragment.app.Fragment

/** A fragment whose [lazyLoad] runs once, the first time it is resumed. */
abstract class BaseLazyFragment : Fragment() {

    private var loaded = false

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    abstract fun lazyLoad()
}
