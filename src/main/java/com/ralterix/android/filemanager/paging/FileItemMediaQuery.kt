/*
 * Runs a MediaStore files query and turns every usable row into a FileItem with a content URI
 * under the external volume. The projection and the column lookups in convert must name the same
 * columns, because each lookup throws when its column is absent from the cursor. The base class
 * issues the query. On the path where sort and paging travel as one clause, getSortOrder here
 * joins the base sort clause with the text from paging(limit, offset).
 */
package com.ralterix.android.filemanager.paging

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull

import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.filemanager.repository.FileRepository

class FileItemMediaQuery(
    sortOrder: Array<FileRepository.SortOrder>? = null,
    limit: Int = -1,
    offset: Int = -1,
    selection: String
) : MediaQuery<List<FileItem>>(sortOrder, limit, offset, selection) {
    override fun getProjection() = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.RELATIVE_PATH,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Video.VideoColumns.DURATION
    )

    /**
     * Reads the cursor once from top to bottom and closes it when done, so the caller must not
     * reuse it afterwards.
     */
    override fun convert(cursor: Cursor): List<FileItem> {
        val ret = arrayListOf<FileItem>()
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
            while (cursor.moveToNext()) {
                // 每个条目的ID
                val id = cursor.getLong(idColumn)
                // Rows missing the path, relative path, name, modification time or MIME type are
                // dropped entirely, so the list can be shorter than the cursor's row count.
                val data = cursor.getStringOrNull(dataColumn) ?: continue
                val relativePath =
                    cursor.getStringOrNull(relativePathColumn) ?: continue
                val displayName = cursor.getStringOrNull(displayNameColumn) ?: continue
                val dateModified =
                    cursor.getLongOrNull(dateModifiedColumn) ?: continue
                val mimeType = cursor.getStringOrNull(mimeTypeColumn) ?: continue
                // Size and duration fall back to 0 instead of dropping the row, so a file with no
                // recorded duration still appears.
                val size = cursor.getLongOrNull(sizeColumn) ?: 0
                val duration =
                    cursor.getLongOrNull(durationColumn) ?: 0
                // The URI comes from the external Files collection plus the row id, so id 42 gives
                // that collection's URI ending in /42. It is built here directly, not through
                // getUri.
                val contentUri = ContentUris.appendId(
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL).buildUpon(), id
                ).build()
                ret.add(
                    FileItem(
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
            }
        }
        return ret
    }

    /**
     * Only the pre-API-30 branch of asCursor calls this, because newer releases pass sort and
     * limits through the query Bundle.
     */
    override fun getSortOrder(): String? {
        val sortClause = super.getSortOrder()
        val paging = paging(limit, offset)
        // Returns null only when both parts are null. If either part is empty rather than null,
        // the result is an empty or one-part string.
        if (sortClause == null && paging == null) {
            return null
        }
        return buildString {
            if (!sortClause.isNullOrEmpty()) {
                append(sortClause)
            }
            if (!paging.isNullOrEmpty()) {
                append(paging)
            }
        }
    }
}
