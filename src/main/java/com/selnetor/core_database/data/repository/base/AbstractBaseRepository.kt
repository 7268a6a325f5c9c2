/*
 * Generic repository base that forwards each write operation unchanged to the BaseDao a subclass
 * supplies. Concrete repositories only provide the dao and inherit upsert, insert, update and
 * delete for single objects and for lists.
 */
package com.selnetor.core_database.data.repository.base

import com.selnetor.core_database.data.dao.BaseDao

abstract class AbstractBaseRepository<T> {

    abstract val dao: BaseDao<T>

    /**
     * Only the two upsert overloads suspend. The other operations run on the calling thread, so
     * callers pick the dispatcher.
     */
    open suspend fun upsert(obj: T) {
        return dao.upsert(obj)
    }

    open suspend fun upsert(objs: List<T>) {
        return dao.upsert(objs)
    }

    open fun insert(obj: T): Long {
        return dao.insert(obj)
    }

    open fun insertWithReplace(obj: T): Long {
        return dao.insertWithReplace(obj)
    }

    open fun update(obj: T) {
        return dao.update(obj)
    }

    open fun update(objs: List<T>) {
        return dao.update(objs)
    }

    open fun insertWithReplace(objs: List<T>) {
        return dao.insertWithReplace(objs)
    }

    open fun insertWithIgnore(objs: List<T>) {
        return dao.insertWithIgnore(objs)
    }

    open fun delete(obj: T) {
        return dao.delete(obj)
    }

    open fun delete(objs: List<T>) {
        return dao.delete(objs)
    }
}
