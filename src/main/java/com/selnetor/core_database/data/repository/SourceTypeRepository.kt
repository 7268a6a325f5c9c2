/*
 * Repository over source_type that takes its DAO from SelnetorDatabase once, holds it and forwards
 * each call to it. The base repository gets the same DAO through getDao, so both paths use one
 * instance.
 */
package com.selnetor.core_database.data.repository

import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_database.data.dao.SourceTypeDao
import com.selnetor.core_database.data.entities.SourceTypeEntity
import com.selnetor.core_database.data.entities.SourceTypeTable
import com.selnetor.core_database.data.repository.base.AbstractBaseRepository

class SourceTypeRepository(database: SelnetorDatabase) : AbstractBaseRepository<SourceTypeTable>() {

    private val dao = database.sourceTypeDao()

    /**
     * The return type narrows to SourceTypeDao, so callers get its source-specific queries without
     * a cast.
     */
    override fun getDao(): SourceTypeDao = dao

    /**
     * insert is inherited from BaseDao; an entity whose id is null gets a generated key.
     */
    suspend fun insertSource(sourceEntity: SourceTypeEntity) = dao.insert(sourceEntity)

    suspend fun removeSource(sourceName: String) = dao.deleteSource(sourceName)

    /**
     * Both read calls wrap blocking DAO methods, so the query runs on whichever thread the calling
     * coroutine uses.
     */
    suspend fun getAllSources() = dao.getAllSources()
    suspend fun getActiveSources() = dao.getActiveSources()
    /**
     * Null when no source has this name.
     */
    suspend fun getSourceIdByName(sourceName: String) = dao.getSourceIdByName(sourceName)
}
