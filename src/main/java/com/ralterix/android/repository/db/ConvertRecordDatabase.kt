package com.ralterix.android.repository.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The conversion records: one row per record, and its source and destination files, which go
 * with it when it is deleted.
 */
class ConvertRecordDatabase(context: Context) :
    SQLiteOpenHelper(context, "convert_record.db", null, 1) {

    override fun onConfigure(db: SQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE convert_record (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "convert_type INTEGER NOT NULL, time INTEGER NOT NULL)"
        )
        // is_dest: 0 a file the conversion read, 1 a file it wrote
        db.execSQL(
            "CREATE TABLE convert_source (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "record_id INTEGER NOT NULL REFERENCES convert_record(id) ON DELETE CASCADE, " +
                    "path TEXT NOT NULL, is_dest INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
