/*
 * Domain entry point for health-source records. It opens a repository on the Context's database
 * and turns AbstractBaseHealthSource objects into SourceTypeEntity rows with toSourceType. Queries
 * pass through unchanged, and every method is suspend and delegates straight to
 * SourceTypeRepository.
 */
package com.selnetor.core_database.domain

import android.content.Context
import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_database.data.entities.SourceTypeEntity
import com.selnetor.core_database.data.repository.SourceTypeRepository
import com.selnetor.core_database.utils.toSourceType
import com.selnetor.core_health_repository.base.AbstractBaseHealthSource

class SourceTypeInteractor(context: Context) {

    /**
     * The repository is opened on the database that SelnetorDatabase.getDatabase returns for this
     * Context.
     */
    private val repository = SourceTypeRepository(SelnetorDatabase.getDatabase(context))

    /**
     * Returns the Long from insertSource. The row is written as active with a null sourceTypeId.
     */
    suspend fun addSource(source: AbstractBaseHealthSource): Long {
        return repository.insertSource(source.toSourceType())
    }

    suspend fun removeSource(source: AbstractBaseHealthSource) {
        // Removal is keyed only by the source's name, not by a row id.
        repository.removeSource(source.sourceType.sourceName)
    }

    suspend fun getAllSources(): List<SourceTypeEntity> = repository.getAllSources()

    suspend fun getActiveSources(): List<SourceTypeEntity> = repository.getActiveSources()

    suspend fun getSourceIdByName(sourceName: String): Long = repository.getSourceIdByName(sourceName)
}
