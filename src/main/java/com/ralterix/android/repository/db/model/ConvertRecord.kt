package com.ralterix.android.repository.db.model

/** One conversion (pdf to image, image to pdf, zip or unzip) with the files it read and the files it wrote. */
data class ConvertRecord(
    val record: ConvertRecordEntity,
    val sourceList: List<ConvertSource>?,
    val destSourceList: List<ConvertSource>?,
)

/** convertType: 0 pdf to image, 1 image to pdf, 2 zip, 3 unzip; time in milliseconds. */
data class ConvertRecordEntity(val id: Long, val convertType: Int, val time: Long)

data class ConvertSource(val path: String)
