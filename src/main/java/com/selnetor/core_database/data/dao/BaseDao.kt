/*
 * Generic Room DAO whose insert variants differ only in how they handle conflicts. Update and
 * delete find rows by primary key.
 */
package com.selnetor.core_database.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert
    fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWithReplace(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWithReplace(objs: List<T>)

    /**
     * Rows that would break a key constraint are skipped silently, and the remaining rows are
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertWithIgnore(objs: List<T>)

    @Insert
    fun insertAll(objs: List<T>)

    @Update
    fun update(obj: T)

    @Update
    fun update(objs: List<T>)

    @Delete
    fun delete(obj: T)

    @Delete
    fun delete(objs: List<T>)

    /**
     * Calls update only when insert reports -1 as the row id. Any other id means the new row was
     * stored.
     */
    fun upsert(obj: T) {
        val id = insert(obj)
        if (id == -1L) {
            update(obj)
        }
    }
}
