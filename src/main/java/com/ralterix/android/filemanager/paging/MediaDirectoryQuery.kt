/*
 * Groups MediaStore files into directories by bucket display name and gives each directory a
 * representative file, a file count and a total size. convert walks the main cursor once and keeps
 * the first usable row of each new bucket name. For that bucket it then calls getBucketCursor,
 * which reruns the query limited to that name so the rows can be counted and their sizes added up.
 * The directories come back in descending order of file count. One extra query runs per directory,
 * so the cost grows with the number of distinct buckets.
 */
package com.ralterix.android.filemanager.paging

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.database.getIntOrNull
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull

import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.filemanager.model.MediaDirectory

/**
 * Takes no sort order or paging, so the main query passes only the selection.
 */
class MediaDirectoryQuery(private val context: Context, selection: String) :
    MediaQuery<List<MediaDirectory>>(
        selection = selection
    ) {
    override fun getProjection(): Array<String> = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.RELATIVE_PATH,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Video.VideoColumns.DURATION,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
    )

    override fun convert(cursor: Cursor): List<MediaDirectory> {
        val ret = arrayListOf<MediaDirectory>()
        // Keyed by bucket display name, so two buckets with different ids but the same name
        // collapse into the first one seen.
        val directoryMap = mutableMapOf<String, MediaDirectory>()

        cursor.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val relativePathColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)
            val dateModifiedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val durationColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val bucketIdColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
            val bucketDisplayNameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // 每个条目的ID
                val id = cursor.getLong(idColumn)
                val bucketId =
                    cursor.getIntOrNull(bucketIdColumn) ?: continue
                val bucketDisplayName =
                    cursor.getStringOrNull(bucketDisplayNameColumn) ?: continue
                // Names already in the map and names starting with a dot are skipped before any
                // other column is read. For example, rows from "Camera", "Camera" and ".thumbs"
                // give one entry, from the first "Camera" row.
                if (directoryMap.containsKey(bucketDisplayName) || bucketDisplayName.startsWith(".")) {
                    continue
                }
                // A row with a missing required column is skipped before its bucket is stored, so
                // a later row of the same bucket can still become its thumbnail.
                val data = cursor.getStringOrNull(dataColumn) ?: continue
                val relativePath =
                    cursor.getStringOrNull(relativePathColumn) ?: continue
                val displayName = cursor.getStringOrNull(displayNameColumn) ?: continue
                val dateModified =
                    cursor.getLongOrNull(dateModifiedColumn) ?: continue
                val mimeType = cursor.getStringOrNull(mimeTypeColumn) ?: continue
                val size = cursor.getLongOrNull(sizeColumn) ?: 0
                val duration =
                    cursor.getLongOrNull(durationColumn) ?: 0
                // Unlike FileItemMediaQuery, this URI is built from getUri, so a subclass that
                // overrides getUri changes it too.
                val contentUri = ContentUris.withAppendedId(getUri(), id)
                var bucketSize = 0L
                var count = 0
                var bucketCursor: Cursor? = null
                // The count is the bucket query's row count, which includes rows that convert
                // would skip for missing columns. Null sizes add 0, so sizes 100, null and 50 give
                // count 3 and size 150.
                try {
                    bucketCursor = getBucketCursor(bucketDisplayName)
                    if (bucketCursor != null) {
                        //获取目录子项个数
                        count = bucketCursor.count
                        //获取目录大小
                        val bucketSizeColumn =
                            bucketCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                        while (bucketCursor.moveToNext()) {
                            bucketSize += bucketCursor.getLongOrNull(bucketSizeColumn) ?: 0
                        }
                    }
                } catch (e: Exception) {
                    // A failing bucket query is only logged. The directory is still added with
                    // whatever count and size were reached, or 0 if the query itself failed.
                    e.printStackTrace()
                } finally {
                    // Closed here because this cursor never leaves the loop. The finally block
                    // also runs after an exception.
                    bucketCursor?.close()
                }
                val directory = MediaDirectory(
                    id = bucketId,
                    displayName = bucketDisplayName,
                    size = bucketSize,
                    count = count,
                    thumbnail = FileItem(
                        id,
                        data,
                        relativePath,
                        displayName,
                        dateModified,
                        mimeType,
                        contentUri,
                        duration,
                        size,
                        false
                    )
                )
                directoryMap[bucketDisplayName] = directory
            }
        }
        ret.addAll(directoryMap.values)
        // mutableMapOf keeps insertion order and sortedByDescending is stable, so directories with
        // equal counts stay in the order their buckets were first seen.
        return ret.sortedByDescending { it.count }
    }

    /**
     * Returns null when the resolver does. The caller owns the cursor and must close it.
     */
    private fun getBucketCursor(bucketName: String): Cursor? {
        val projection = arrayOf(
            MediaStore.Files.FileColumns.SIZE
        )
        // sqlEscapeString quotes the bucket name and doubles any inner single quotes, so O'Neil
        // becomes 'O''Neil' and names with quotes still match.
        val selection = buildString {
            group {
                append(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                append(" = ")
                append(DatabaseUtils.sqlEscapeString(bucketName))
            }
            // The outer selection is added only when it is not blank, so the bucket query covers
            // the same rows as the main query, narrowed to one bucket.
            val outerSelection = this@MediaDirectoryQuery.selection
            if (outerSelection.isNotBlank()) {
                and()
                group { append(outerSelection) }
            }
        }
        // Uses the same release split as MediaQuery.asCursor. No sort or paging is applied,
        // because only the row count and the sizes are used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.contentResolver.query(getUri(), projection, Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            }, null)
        } else {
            context.contentResolver.query(getUri(), projection, selection, null, null)
        }
    }
}
