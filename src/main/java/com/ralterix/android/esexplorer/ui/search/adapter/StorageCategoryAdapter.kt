package com.ralterix.android.esexplorer.ui.search.adapter

class StorageCategoryAdapter {
    /** The storage in use: [progress] percent, [usage] of [total] bytes. */
    data class StorageCategorys(val progress: Float, val usage: Long, val total: Long)
}
