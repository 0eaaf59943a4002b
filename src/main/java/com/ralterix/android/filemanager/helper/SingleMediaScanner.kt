package com.ralterix.android.filemanager.helper

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/** Scans one file into the MediaStore as soon as it is created, so galleries show it. */
class SingleMediaScanner(context: Context, private val file: File) :
    MediaScannerConnection.MediaScannerConnectionClient {

    private val connection = MediaScannerConnection(context.applicationContext, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(file.absolutePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
    }
}
