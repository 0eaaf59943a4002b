package com.ralterix.android.filemanager.model

import android.net.Uri

/** One file of the media store's Files table. dateModified is in seconds. */
data class FileItem(
    val id: Long,
    val data: String,
    val relativePath: String,
    val displayName: String,
    val dateModified: Long,
    val mimeType: String,
    val uri: Uri,
    val duration: Long,
    val size: Long,
    var isChecked: Boolean
)
