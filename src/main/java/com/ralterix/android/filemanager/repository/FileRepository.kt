/*
 * Maps media store file categories to SQL selections and returns them as FileItem lists or a
 * MediaDirectory summary. Each call builds FileItemMediaQuery or MediaDirectoryQuery with a
 * category's selection and turns a null result into an empty list.
 */
package com.ralterix.android.filemanager.repository

import android.content.Context
import android.database.DatabaseUtils
import android.provider.MediaStore.Files.FileColumns
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.filemanager.model.MediaDirectory
import com.ralterix.android.filemanager.paging.FileItemMediaQuery
import com.ralterix.android.filemanager.paging.MediaDirectoryQuery

/** The file categories of the media store, read through FileItemMediaQuery and MediaDirectoryQuery. */
class FileRepository(private val context: Context) {

    enum class OrderBy(val columnName: String) {
        SIZE(FileColumns.SIZE),
        DATE_MODIFIED(FileColumns.DATE_MODIFIED),
        DISPLAY_NAME(FileColumns.DISPLAY_NAME)
    }

    enum class OrderType { ASC, DESC }

    data class SortOrder(val orderBy: OrderBy, val orderType: OrderType)

    /**
     * selection is a WHERE fragment on the Files table. LARGE means at least 10485760 bytes (10 *
     * 1024 * 1024), and the extension categories match the end of the display name.
     */
    enum class Category(val title: String, val selection: String) {
        ALL("全部文件", "${FileColumns.MIME_TYPE} IS NOT NULL"),
        IMAGE("图片", "${FileColumns.MEDIA_TYPE} = ${FileColumns.MEDIA_TYPE_IMAGE}"),
        VIDEO("视频", "${FileColumns.MEDIA_TYPE} = ${FileColumns.MEDIA_TYPE_VIDEO}"),
        AUDIO("音频", "${FileColumns.MEDIA_TYPE} = ${FileColumns.MEDIA_TYPE_AUDIO}"),
        DOCUMENT("文档", extensions("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")),
        APK("安装包", extensions("apk")),
        LARGE("大文件", "${FileColumns.SIZE} >= ${10L * 1024 * 1024}"),
        ARCHIVE("压缩包", extensions("zip", "rar", "7z", "tar", "gz"));

        companion object {
            /**
             * Analysis indexes start at 1 for ALL and follow declaration order, so 0 or an index
             * past ARCHIVE gives null.
             */
            fun ofAnalysisIndex(index: Int): Category? = entries.getOrNull(index - 1)
        }
    }

    fun queryFiles(
        category: Category,
        sortOrder: SortOrder = SortOrder(OrderBy.SIZE, OrderType.DESC),
        limit: Int = -1,
        offset: Int = -1
    ): List<FileItem> = FileItemMediaQuery(
        sortOrder = arrayOf(sortOrder), limit = limit, offset = offset, selection = category.selection
    ).query(context).orEmpty()

    /**
     * Loads every matching file in the default SIZE DESC order. The first file of that list
     * becomes the thumbnail, and size is the sum over all of them. id defaults to the category's
     * ordinal.
     */
    fun summary(category: Category, id: Int = category.ordinal): MediaDirectory {
        val files = queryFiles(category)
        return MediaDirectory(id, category.title, files.sumOf { it.size }, files.size, files.firstOrNull())
    }

    fun imageDirectories(): List<MediaDirectory> =
        MediaDirectoryQuery(context, Category.IMAGE.selection).query(context).orEmpty()
}

/**
 * Each extension becomes an escaped LIKE pattern, so extensions("apk") gives (_display_name LIKE
 * '%.apk'). Several extensions are joined with OR inside one pair of parentheses.
 */
private fun extensions(vararg names: String): String = names.joinToString(" OR ", "(", ")") {
    "${FileColumns.DISPLAY_NAME} LIKE ${DatabaseUtils.sqlEscapeString("%.$it")}"
}
