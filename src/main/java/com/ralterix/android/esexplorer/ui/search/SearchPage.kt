package com.ralterix.android.esexplorer.ui.search

/** A screen that can show the file search over its content. */
interface SearchPage {
    fun showSearchFragment()
}
