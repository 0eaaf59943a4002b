package com.ralterix.android.filemanager.model

/** A named group of files with their count and total size; thumbnail is its first file. */
data class MediaDirectory(
    val id: Int,
    val displayName: String,
    var size: Long,
    var count: Int,
    val thumbnail: FileItem?
)
