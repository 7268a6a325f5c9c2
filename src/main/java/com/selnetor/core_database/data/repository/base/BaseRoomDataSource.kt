/*
 * A generic data source that forwards each insert, update, delete and upsert variant unchanged to
 * the DAO returned by getDao(). Subclasses only supply that DAO. All methods are open and
 * non-suspending, so they run on the caller's thread.
 */
package com.selnetor.core_database.data.repository.base

import com.selnetor.core_database.data.dao.BaseDao

abstract class BaseRoomDataSource<T> {

    open fun insert(obj: T): Long {
        return getDao().insert(obj)
    }

    open fun insertAll(objs: List<T>) {
        return getDao().insertAll(objs = objs)
    }

    open fun insertWithReplace(obj: T): Long {
        return getDao().insertWithReplace(obj = obj)
    }

    open fun update(obj: T) {
        return getDao().update(obj)
    }

    open fun update(objs: List<T>) {
        return getDao().update(objs = objs)
    }

    open fun insertWithReplace(objs: List<T>) {
        return getDao().insertWithReplace(objs = objs)
    }

    open fun insertWithIgnore(objs: List<T>) {
        return getDao().insertWithIgnore(objs = objs)
    }

    open fun delete(obj: T) {
        return getDao().delete(obj)
    }

    open fun delete(objs: List<T>) {
        return getDao().delete(objs = objs)
    }

    open fun upsert(obj: T) {
        return getDao().upsert(obj)
    }

    /**
     * Called once per operation. Both shown subclasses return a DAO they created at construction.
     */
    protected abstract fun getDao(): BaseDao<T>

}
