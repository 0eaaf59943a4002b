/*
 * Keeps conversion records in ConvertRecordDatabase and offers them as one Flow per conversion
 * type that queries again after every write. Each write goes through change, which runs on
 * Dispatchers.IO and then bumps a counter that convertRecords maps to a fresh queryRecords. A
 * record's files are removed with it by the ON DELETE CASCADE that onConfigure enables.
 */
package com.ralterix.android.repository.repo.convert

import android.content.ContentValues
import android.content.Context
import com.ralterix.android.repository.db.ConvertRecordDatabase
import com.ralterix.android.repository.db.model.ConvertRecord
import com.ralterix.android.repository.db.model.ConvertRecordEntity
import com.ralterix.android.repository.db.model.ConvertSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ConvertRecordRepository(context: Context) {

    private val database = ConvertRecordDatabase(context)

    /**
     * As a StateFlow, the counter hands a new collector its current value at once, so the first
     * list arrives without any write. Each increment is a distinct value and triggers a new query.
     */
    private val changes = MutableStateFlow(0)

    fun convertRecords(convertType: Int): Flow<List<ConvertRecord>> =
        changes.map { queryRecords(convertType) }.flowOn(Dispatchers.IO)

    suspend fun addConvertRecord(
        convertType: Int,
        sourcePaths: List<String>,
        destPaths: List<String>,
        time: Long = System.currentTimeMillis(),
    ): Long = change {
        val db = database.writableDatabase
        // If any insert throws, endTransaction runs without setTransactionSuccessful and rolls
        // everything back, so no record is left with only some of its files.
        db.beginTransaction()
        try {
            val id = db.insertOrThrow("convert_record", null, ContentValues().apply {
                put("convert_type", convertType)
                put("time", time)
            })
            // Source paths are stored with is_dest 0 and destination paths with 1. Either list may
            // be empty.
            listOf(sourcePaths to 0, destPaths to 1).forEach { (paths, isDest) ->
                paths.forEach { path ->
                    db.insertOrThrow("convert_source", null, ContentValues().apply {
                        put("record_id", id)
                        put("path", path)
                        put("is_dest", isDest)
                    })
                }
            }
            db.setTransactionSuccessful()
            id
        } finally {
            db.endTransaction()
        }
    }

    suspend fun syncWithFileSystem(convertType: Int) = change {
        // A record is dropped when none of its destination files exists on disk. A record with no
        // destination rows is dropped too, since none is true for an empty list.
        queryRecords(convertType)
            .filter { record -> record.destSourceList.orEmpty().none { File(it.path).exists() } }
            .forEach { delete(it.record.id) }
    }

    suspend fun deleteConvertRecord(id: Long) = change { delete(id) }

    /**
     * Only rows whose path equals oldPath exactly are changed, in records of every type.
     */
    suspend fun updateWhenRename(oldPath: String, newPath: String) = change {
        database.writableDatabase.update(
            "convert_source", ContentValues().apply { put("path", newPath) },
            "path = ?", arrayOf(oldPath)
        )
    }

    /**
     * The counter is bumped only after block returns, so a block that throws leaves collectors
     * without a new query.
     */
    private suspend fun <T> change(block: () -> T): T = withContext(Dispatchers.IO) {
        block().also { changes.update { it + 1 } }
    }

    private fun delete(id: Long) {
        database.writableDatabase.delete("convert_record", "id = ?", arrayOf(id.toString()))
    }

    /**
     * First reads all file rows of the type, grouped by record id in row id order. Then it reads
     * the records newest first, breaking ties by the higher id, and splits each record's rows by
     * is_dest.
     */
    private fun queryRecords(convertType: Int): List<ConvertRecord> {
        val db = database.readableDatabase
        val type = arrayOf(convertType.toString())
        val sources = mutableMapOf<Long, MutableList<Pair<Boolean, ConvertSource>>>()
        db.rawQuery(
            "SELECT record_id, path, is_dest FROM convert_source WHERE record_id IN " +
                    "(SELECT id FROM convert_record WHERE convert_type = ?) ORDER BY id", type
        ).use {
            while (it.moveToNext()) {
                sources.getOrPut(it.getLong(0)) { mutableListOf() } +=
                    (it.getInt(2) == 1) to ConvertSource(it.getString(1))
            }
        }
        val records = mutableListOf<ConvertRecord>()
        db.rawQuery(
            "SELECT id, time FROM convert_record WHERE convert_type = ? ORDER BY time DESC, id DESC", type
        ).use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                // For rows (5, a, 0) and (5, b, 1), record 5 gets sourceList [a] and
                // destSourceList [b]. A record with no rows gets two empty lists, never null.
                val (dest, source) = sources[id].orEmpty().partition { (isDest, _) -> isDest }
                records += ConvertRecord(
                    record = ConvertRecordEntity(id, convertType, it.getLong(1)),
                    sourceList = source.map { (_, s) -> s },
                    destSourceList = dest.map { (_, s) -> s },
                )
            }
        }
        return records
    }
}
