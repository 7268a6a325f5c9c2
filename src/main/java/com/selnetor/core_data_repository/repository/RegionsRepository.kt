/*
 * Loads the list of RegionV2 entries directly, with no result wrapper for failure.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_languages.regions.RegionV2

interface RegionsRepository {
    suspend fun getRegions(): List<RegionV2>
}
