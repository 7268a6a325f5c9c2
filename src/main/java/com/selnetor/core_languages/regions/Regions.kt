package com.selnetor.core_languages.regions

import com.selnetor.core_languages.utils.RegionEnumGetterScope

private const val REGIONS_FUNCTIONALITY_DEPRECATION_MESSAGE =
    "Deprecated since the regions should be updated dynamically. Can be deleted safely."

@Suppress("KDocMissingDocumentation", "ClassName")
@Deprecated(REGIONS_FUNCTIONALITY_DEPRECATION_MESSAGE)
object Regions : RegionEnum<Region> {

    /**
     * Inside the lambda, Sweden resolves against the RegionFieldsEnum receiver, which takes
     * precedence over this object's own property, so this is not a self-reference.
     */
    override val Sweden: Region = newRegionOf { Sweden }
    override val Norway: Region = newRegionOf { Norway }
    override val Poland: Region = newRegionOf { Poland }
    override val Germany: Region = newRegionOf { Germany }
    override val Italy: Region = newRegionOf { Italy }
    override val Ukraine: Region = newRegionOf { Ukraine }
    override val Spain: Region = newRegionOf { Spain }
    override val NewZealand: Region = newRegionOf { NewZealand }
    override val Netherlands: Region = newRegionOf { Netherlands }
    override val UnitedKingdom: Region = newRegionOf { UnitedKingdom }
    override val UnitedStates: Region = newRegionOf { UnitedStates }
    override val Australia: Region = newRegionOf { Australia }

    /**
     * @param block selects the region's entry from a [RegionFieldsEnum]; used to build an instance of [Region]
     */
    private fun newRegionOf(block: RegionFieldsEnum<Any>.() -> Any): Region {
        // The same selector picks this region's entry from each field table below.
        val regionFieldsScope = RegionEnumGetterScope(block)
        return object : Region {
            // These initializers run once, when the object is built, not on every property access.
            override val regionName = regionFieldsScope[RegionNames]
            override val regionCode = regionFieldsScope[RegionCodes]
            override val prefixPhoneNumber = regionFieldsScope[RegionPhonePrefixes]
            override val flagResID = regionFieldsScope[RegionFlags]
            override val firstDayOfWeek = regionFieldsScope[RegionFirstDayOfWeek]
        }
    }
}
