package com.ralterix.android.esexplorer.ui.analysis.file

/** Holds the disk's size once the analysis tab has read it. */
class FileItemSingleton private constructor() {

    @Volatile
    private var size: Long = 0L

    val diskSize: Long get() = size

    fun setDiskSize(size: Long) {
        this.size = size
    }

    companion object {
        private val INSTANCE = FileItemSingleton()

        @JvmStatic
        fun getInstance(): FileItemSingleton = INSTANCE
    }
}
