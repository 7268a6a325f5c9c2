package com.selnetor.core_languages.regions

import com.selnetor.core_languages.utils.RegionEnumGetterScope

private const val REGIONS_FUNCTIONALITY_DEPRECATION_MESSAGE =
    "Deprecated since the regions should be updated dynamically. Can be deleted safely."

@Suppress("KDocMissingDocumentation", "ClassName")
@Deprecated(REGIONS_FUNCTIONALITY_DEPRECATION_MESSAGE)
object Regions : RegionEnum<Region>, RegionsHolder<Region> {

    /**
     * Inside the lambda, sweden resolves against the RegionFieldsEnum receiver, which takes
     * precedence over this object's own property, so this is not a self-reference.
     */
    override val sweden: Region = newRegionOf { sweden }
    override val norway: Region = newRegionOf { norway }
    override val poland: Region = newRegionOf { poland }
    override val germany: Region = newRegionOf { germany }
    override val italy: Region = newRegionOf { italy }
    override val ukraine: Region = newRegionOf { ukraine }
    override val spain: Region = newRegionOf { spain }
    override val newZealand: Region = newRegionOf { newZealand }
    override val netherlands: Region = newRegionOf { netherlands }
    override val unitedKingdom: Region = newRegionOf { unitedKingdom }
    override val unitedStates: Region = newRegionOf { unitedStates }
    override val australia: Region = newRegionOf { australia }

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
