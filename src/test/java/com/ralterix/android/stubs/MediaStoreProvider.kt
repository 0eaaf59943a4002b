/*
 * Answers every query, whatever its URI, with all files under the emulated external storage,
 * rescanned into a fresh in-memory table each time, whereas the platform provider limits results
 * to the collection the URI names and reads its own index.
 */
package com.ralterix.android.stubs

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import org.robolectric.Robolectric

/** Stand-in for the platform's MediaStore provider (authority "media"), which Robolectric lacks. */
class MediaStoreProvider : ContentProvider() {

    companion object {
        fun register(): MediaStoreProvider =
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

        private val COLUMNS = listOf(
            FileColumns._ID, FileColumns.DATA, FileColumns.RELATIVE_PATH, FileColumns.DISPLAY_NAME,
            FileColumns.DATE_MODIFIED, FileColumns.MIME_TYPE, FileColumns.SIZE, FileColumns.MEDIA_TYPE,
            MediaStore.Video.VideoColumns.DURATION, FileColumns.BUCKET_ID, FileColumns.BUCKET_DISPLAY_NAME
        )

        private val MIME_TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
            "mp4" to "video/mp4", "3gp" to "video/3gpp", "mkv" to "video/x-matroska",
            "mp3" to "audio/mpeg", "wav" to "audio/x-wav", "m4a" to "audio/mp4",
            "pdf" to "application/pdf", "txt" to "text/plain", "doc" to "application/msword",
            "zip" to "application/zip", "rar" to "application/x-rar-compressed",
            "7z" to "application/x-7z-compressed", "apk" to "application/vnd.android.package-archive"
        )
    }

    private val db: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL(
                "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, relative_path TEXT, " +
                    "_display_name TEXT, date_modified INTEGER, mime_type TEXT, _size INTEGER, " +
                    "media_type INTEGER, duration INTEGER, bucket_id INTEGER, bucket_display_name TEXT)"
            )
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle()
        val direction =
            if (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else " ASC"
        val order = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)
            ?.onEach { require(it in COLUMNS) { "unknown sort column $it" } }
            ?.joinToString { it + direction }
        val limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, -1)
        val offset = args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0)
        val paging = if (limit > 0 || offset > 0) "$limit OFFSET $offset" else null
        // Selection arguments are ignored here and in the other query overload, while the platform
        // provider binds them.
        return run(projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), order, paging)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        run(projection, selection, sortOrder, null)

    /** One query at a time: each rebuilds the shared table. */
    @Synchronized
    private fun run(projection: Array<String>?, selection: String?, order: String?, paging: String?): Cursor {
        scan()
        val columns = projection ?: COLUMNS.toTypedArray()
        db.query("files", columns, selection, null, null, null, order, paging).use { c ->
            val ret = MatrixCursor(columns)
            while (c.moveToNext()) {
                ret.addRow(columns.indices.map { i ->
                    when (c.getType(i)) {
                        Cursor.FIELD_TYPE_NULL -> null
                        Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
                        else -> c.getString(i)
                    }
                })
            }
            return ret
        }
    }

    /** Rebuilds the table from the files on the emulated storage. */
    private fun scan() {
        val root = Environment.getExternalStorageDirectory()
        db.delete("files", null, null)
        root.walkTopDown().filter { it.isFile }.sortedBy { it.path }.forEach { file ->
            val parent = file.parentFile!!
            val mime = MIME_TYPES[file.extension.lowercase()] ?: "application/octet-stream"
            db.insert("files", null, ContentValues().apply {
                put(FileColumns.DATA, file.absolutePath)
                put(FileColumns.RELATIVE_PATH, parent.relativeTo(root).path.let { if (it.isEmpty()) "" else "$it/" })
                put(FileColumns.DISPLAY_NAME, file.name)
                put(FileColumns.DATE_MODIFIED, file.lastModified() / 1000)
                put(FileColumns.MIME_TYPE, mime)
                put(FileColumns.SIZE, file.length())
                put(FileColumns.MEDIA_TYPE, when (mime.substringBefore('/')) {
                    "image" -> FileColumns.MEDIA_TYPE_IMAGE
                    "audio" -> FileColumns.MEDIA_TYPE_AUDIO
                    "video" -> FileColumns.MEDIA_TYPE_VIDEO
                    else -> FileColumns.MEDIA_TYPE_NONE
                })
                put(FileColumns.BUCKET_ID, parent.absolutePath.hashCode())
                put(FileColumns.BUCKET_DISPLAY_NAME, parent.name)
            })
        }
    }

    override fun getType(uri: Uri): String? = null
    /**
     * Inserts, deletes and updates do nothing and return null or zero, while the platform provider
     * carries them out.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
