/*
 * Adapts the steps history DAO to the generic base data source and adds two suspend operations:
 * reading the entries between two Date bounds and deleting every row. Neither of them switches the
 * dispatcher here, so the threading follows whatever the DAO does.
 */
package com.selnetor.core_database.data.repository

import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_database.data.dao.StepsHistoryDao
import com.selnetor.core_database.data.entities.StepsHistoryEntity
import com.selnetor.core_database.data.repository.base.BaseRoomDataSource
import java.util.Date

class StepsHistoryRoomDataSource(
    database: SelnetorDatabase
) : BaseRoomDataSource<StepsHistoryEntity>() {

    private val dao = database.stepsHistoryDao()

    override fun getDao(): StepsHistoryDao {
        return dao
    }

    suspend fun getStepsHistory(startDate: Date, endDate: Date): List<StepsHistoryEntity> {
        return dao.getStepsHistory(startDate, endDate)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
