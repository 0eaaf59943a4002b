/*
 * Base for MediaStore queries. Subclasses supply the projection and a convert step, and query runs
 * the resolver call and hands the cursor to convert. The stored sort order, limit, offset and
 * selection become query arguments in one of two ways, depending on the Android release. On API 30
 * and later they go into a Bundle. Before that, the resolver gets a selection string plus the sort
 * clause from getSortOrder.
 */
package com.ralterix.android.filemanager.paging

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import com.ralterix.android.filemanager.repository.FileRepository

/**
 * limit and offset default to -1, which means no limit or offset on the Bundle path.
 */
abstract class MediaQuery<T>(
    private val sortOrder: Array<FileRepository.SortOrder>? = null,
    protected val limit: Int = -1,
    protected val offset: Int = -1,
    protected val selection: String
) {
    open fun getUri(): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

    abstract fun getProjection(): Array<String>

    /**
     * Joins the entries with commas, so two entries give "colA DESC, colB ASC". A null or empty
     * array gives null, which leaves the provider's default order in place.
     */
    protected open fun getSortOrder(): String? =
        if (sortOrder == null || sortOrder.isEmpty()) null
        else sortOrder.joinToString { "${it.orderBy.columnName} ${it.orderType.name}" }

    abstract fun convert(cursor: Cursor): T

    /**
     * Returns null when the resolver returns no cursor. Otherwise convert takes over the cursor.
     */
    fun query(context: Context): T? = asCursor(context)?.run {
        convert(this)
    }

    private fun asCursor(context: Context): Cursor? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.contentResolver.query(getUri(), getProjection(), Bundle().apply {
                // Only positive values are sent, so 0 and the -1 default both mean unbounded.
                if (limit > 0) {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                }
                if (offset > 0) {
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                }
                // All sort columns are passed, but the direction comes only from the first entry
                // and applies to the whole sort. With a null sort order, the columns key holds
                // null and no direction is put.
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, sortOrder?.map {
                    it.orderBy.columnName
                }?.toTypedArray())
                val orderType = sortOrder?.firstOrNull()?.orderType
                if (orderType == FileRepository.OrderType.ASC) {
                    putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_ASCENDING)
                } else if (orderType == FileRepository.OrderType.DESC) {
                    putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                }
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            }, null)
        } else {
            // Older releases get the plain selection plus the clause from getSortOrder, which
            // subclasses may override to append paging.
            return context.contentResolver.query(
                getUri(), getProjection(), selection, null, getSortOrder()
            )
        }
    }
}
