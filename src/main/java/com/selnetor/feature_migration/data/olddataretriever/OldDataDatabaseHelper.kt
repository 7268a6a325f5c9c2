/*
 * Locates the previous app's SQLite key-value store in the app's database directory, can seed it
 * from a bundled asset of the same name, opens it read-only and returns its rows as a map keyed by
 * PreviousAppData. Callers call openDataBase before getData, then close the helper; deleteDb
 * removes the file and its journal afterwards.
 */
package com.selnetor.feature_migration.data.olddataretriever

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.selnetor.feature_migration.data.PreviousAppData

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Читает данные предыдущей версии приложения из её SQLite-хранилища.
 */
internal class OldDataDatabaseHelper(private val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    private var database: SQLiteDatabase? = null
    /**
     * Resolved once through getDatabasePath, so every existence check, copy, open and delete works
     * on the same path.
     */
    private val dbFile: File = context.getDatabasePath(DB_NAME)

    @Throws(IOException::class)
    fun createDataBase() {
        // Runs only when no file exists yet: readableDatabase creates an empty database at dbFile
        // (onCreate adds nothing), it is closed, and then the asset's bytes overwrite it. A copy
        // failure is rethrown as an Error, not as an IOException.
        if (!checkDataBase()) {
            val dbRead = readableDatabase
            dbRead.close()
            try {
                copyDataBase()
            } catch (e: IOException) {
                throw Error("ErrorCopyingDataBase")
            }
        }
    }

    private fun checkDataBase(): Boolean {
        return dbFile.exists()
    }

    @Throws(IOException::class)
    private fun copyDataBase() {
        val assetInput: InputStream = context.assets.open(DB_NAME)
        assetInput.use {
            val outStream: OutputStream = FileOutputStream(dbFile)
            outStream.use {
                val buffer = ByteArray(1024)
                // read returns -1 at the end of the stream, which ends the loop.
                var length: Int = assetInput.read(buffer)
                while (length > 0) {
                    outStream.write(buffer, 0, length)
                    length = assetInput.read(buffer)
                }
                outStream.flush()
                outStream.close()
                assetInput.close()
            }
        }
    }

    @Throws(SQLException::class)
    fun openDataBase(): Boolean {
        if (dbFile.exists()) {
            database = SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
        }
        // If the file is missing, nothing is opened, and the result reflects any database set by
        // an earlier call.
        return database != null
    }

    @Synchronized
    override fun close() {
        database?.close()
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun deleteDb() {
        try {
            val isDbExist = checkDataBase()
            if (isDbExist) {
                // The journal is removed together with the main file so that no leftover journal
                // stays beside a deleted database.
                dbFile.delete()
                val dbJournal = context.getDatabasePath(DB_NAME_JOURNAL)
                dbJournal.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(SQLException::class)
    fun getData(): Map<PreviousAppData, String> {
        var cursor: Cursor? = null
        // Without an earlier successful openDataBase, the cursor stays null and an empty map is
        // returned.
        database?.let {
                cursor = it.rawQuery("SELECT * FROM $DB_TABLE", null)

        }
        val previousDataToValuesMap = hashMapOf<String, String>()
        cursor?.let {

                if (it.moveToFirst()) {
                    do {
                        val key = it.getString(DB_COLUMN_KEY_INDEX)
                        val value = it.getString(DB_COLUMN_VALUE_INDEX)
                        // If a key repeats, the value from the last row read wins.
                        previousDataToValuesMap[key] = value
                    } while (it.moveToNext())
                }

            it.close()
        }
        // Keys that PreviousAppData.getByKey turns into UNKNOWN are dropped; if several strings
        // map to the same entry, only one of their values survives.
        return previousDataToValuesMap
            .mapKeys { PreviousAppData.getByKey(it.key) }
            .filter { it.key != PreviousAppData.UNKNOWN }
    }

    companion object {
        private const val DB_NAME = "RKStorage"
        private const val DB_NAME_JOURNAL = "RKStorage-journal"
        private const val DB_VERSION = 2

        private const val DB_TABLE = "catalystLocalStorage"

        private const val DB_COLUMN_KEY_INDEX = 0
        private const val DB_COLUMN_VALUE_INDEX = 1
    }
}
