package com.ralterix.android.filemanager.paging

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.filemanager.model.MediaDirectory

/**
 * Groups matching media rows into directories. It uses no sort order, limit or offset.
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

    /**
     * Builds one directory per distinct bucket display name, and the first row seen for a bucket
     * becomes its thumbnail. Each new bucket runs a second query, so cost grows with the number of
     * buckets. Output is ordered by item count, largest first.
     */
    override fun convert(cursor: Cursor): List<MediaDirectory> {
        val ret = arrayListOf<MediaDirectory>()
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
            val mimTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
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
                // Rows without a bucket id or bucket name belong to no directory and are skipped.
                val bucketId =
                    (if (cursor.isNull(bucketIdColumn)) null else cursor.getInt(bucketIdColumn))
                        ?: continue
                val bucketDisplayName =
                    (if (cursor.isNull(bucketDisplayNameColumn)) null else cursor.getString(
                        bucketDisplayNameColumn
                    )) ?: continue
                // Later rows of an already-seen bucket are skipped before any further reads.
                // Buckets whose name starts with "." are left out entirely. Grouping is keyed by
                // name, so two buckets sharing a name but not an id collapse into the first.
                if (directoryMap.containsKey(bucketDisplayName) || bucketDisplayName.startsWith(".")) {
                    continue
                }
                val data = (if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn))
                    ?: continue
                val relativePath =
                    (if (cursor.isNull(relativePathColumn)) null else cursor.getString(
                        relativePathColumn
                    ))
                        ?: continue
                val displayName = (if (cursor.isNull(displayNameColumn)) null else cursor.getString(
                    displayNameColumn
                ))
                    ?: continue
                val dateModified =
                    (if (cursor.isNull(dateModifiedColumn)) null else cursor.getLong(
                        dateModifiedColumn
                    )) ?: continue
                val mimType = (if (cursor.isNull(mimTypeColumn)) null else cursor.getString(
                    mimTypeColumn
                ))
                    ?: continue
                val size = (if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn))
                    ?: 0
                val duration =
                    (if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn))
                        ?: 0
                val contentUri = ContentUris.withAppendedId(getUri(), id)
                // If the bucket query throws or returns null, count stays 0 and size may be 0 or
                // partial, but the directory is still added.
                var bucketSize = 0L
                var count = 0
                var bucketCursor: Cursor? = null
                try {
                    bucketCursor = getBucketCursor(bucketDisplayName)
                    if (bucketCursor != null) {
                        //获取目录子项个数
                        count = bucketCursor.count
                        //获取目录大小
                        val bucketSizeColumn =
                            bucketCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                        while (bucketCursor.moveToNext()) {
                            // Null sizes count as 0, so sizes 100, null and 50 give 150.
                            bucketSize += (if (bucketCursor.isNull(bucketSizeColumn)) null else bucketCursor.getLong(
                                bucketSizeColumn
                            )) ?: 0
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Closed on every path, including after an exception.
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
                        mimType,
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
        // The map keeps insertion order and sortedByDescending is stable, so buckets with equal
        // counts stay in first-seen order.
        return ret.sortedByDescending { it.count }
    }

    /**
     * Runs a size-only query for one bucket. It reuses this query's selection so count and size
     * cover the same rows as the outer listing.
     */
    private fun getBucketCursor(bucketName: String): Cursor? {
        val projection = arrayOf(
            MediaStore.Files.FileColumns.SIZE
        )
        val selection = buildString {
            group {
                append(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                append(" = ")
                // Quotes the name and doubles any single quote, so Bob's becomes 'Bob''s' and a
                // quote in a name cannot break the clause.
                append(DatabaseUtils.sqlEscapeString(bucketName))
            }
            val str = (this@MediaDirectoryQuery).selection
            // A blank outer selection adds no extra condition.
            if (str.isNotBlank()) {
                and()
                group { append(str) }
            }
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.contentResolver.query(getUri(), projection, Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            }, null)
        } else {
            context.contentResolver.query(getUri(), projection, selection, null, null)
        }
    }
}
