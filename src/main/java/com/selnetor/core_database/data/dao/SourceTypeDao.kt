/*
 * Room DAO for the source_type table. It reads all rows or only those whose active flag is 1, and
 * deletes rows or looks up an id by source name; insert comes from BaseDao, typed on
 * SourceTypeTable.
 */
package com.selnetor.core_database.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.selnetor.core_database.data.entities.SourceTypeEntity
import com.selnetor.core_database.data.entities.SourceTypeTable

@Dao
abstract class SourceTypeDao : BaseDao<SourceTypeTable> {

    @Query("SELECT * FROM source_type")
    abstract fun getAllSources(): List<SourceTypeEntity>

    @Query("SELECT * FROM source_type WHERE source_type_is_source_active = 1")
    abstract fun getActiveSources(): List<SourceTypeEntity>

    @Query("DELETE FROM source_type WHERE source_type_source_name = :sourceName")
    abstract suspend fun deleteSource(sourceName: String)

    /**
     * Gives null when no row has this name; if several rows share it, Room returns the id from the
     * first row.
     */
    @Query("SELECT source_type_id FROM source_type WHERE source_type_source_name = :sourceName")
    abstract suspend fun getSourceIdByName(sourceName: String): Long?

}
