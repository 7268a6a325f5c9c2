/*
 * Exposes one suspend call that empties every table of the shared database.
 */
package com.selnetor.core_database.data.repository

import com.selnetor.core_database.data.SelnetorDatabase

class GeneralRoomDataSource(
    val database: SelnetorDatabase
) {
    suspend fun clearDatabase() {
        database.clearAllTables()
    }
}
