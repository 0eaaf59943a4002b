/*
 * Holds storage figures: percent used, bytes used and total bytes.
 */
package com.ralterix.android.esexplorer.ui.search.adapter

class StorageCategoryAdapter {
    data class StorageCategorys(val progress: Float, val usage: Long, val total: Long)
}
