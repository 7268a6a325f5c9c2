/*
 * Contract for checking whether old app data needs migrating and for running that migration.
 */
package com.selnetor.feature_migration.domain

interface OldAppDataMigration {

    suspend fun isMigrationRequired(): Boolean

    suspend fun startMigrationIfNeeded(): Boolean

}
