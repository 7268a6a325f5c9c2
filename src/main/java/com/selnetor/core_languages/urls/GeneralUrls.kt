package com.selnetor.core_languages.urls

import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.RegionCodes
import com.selnetor.core_languages.regions.RegionFieldsEnum
import com.selnetor.core_languages.utils.RegionEnumGetterScope

object GeneralUrls :
    RegionFieldsEnum<GeneralUrl> {
    /**
     * Fallback for null or unmapped region codes. It is private and not tied to any region field,
     * so callers reach it only through the lookups or getAllUrlsBy.
     */
    private val defaultUrls = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/en-us",
        instagramUrl = "https://www.instagram.com/walkrewards/",
        facebookUrl = "https://www.facebook.com/walkrewards/",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    override val sweden = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/sv/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/sv/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/sv",
        instagramUrl = "https://www.instagram.com/walkrewards/",
        facebookUrl = "https://www.facebook.com/walkrewards",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    override val norway = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/no/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/no/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/no",
        instagramUrl = "https://www.instagram.com/walkrewards.no/",
        facebookUrl = "https://www.facebook.com/walkrewards.no",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    override val poland = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/pl/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/pl/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/pl",
        instagramUrl = "https://www.instagram.com/walkrewards.pl/",
        facebookUrl = "https://www.facebook.com/walkrewardspolska",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    override val germany = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/de/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/de/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/de",
        instagramUrl = "https://www.instagram.com/walkrewards.de/",
        facebookUrl = "https://www.facebook.com/walkrewards.de",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    override val italy = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/it/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/it/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/it",
        instagramUrl = "https://www.instagram.com/walkrewards_it/",
        facebookUrl = "https://www.facebook.com/walkrewardsitalia/",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    /**
     * Ukraine shares the default instance, so any change to the defaults also changes Ukraine's
     * links.
     */
    override val ukraine = defaultUrls
    override val spain = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/es/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/es/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/es",
        instagramUrl = "https://www.instagram.com/walkrewards_es/",
        facebookUrl = "https://www.facebook.com/walkrewardsES/",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )

    override val mexico = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/mx/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/mx/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/mx",
        instagramUrl = "https://www.instagram.com/walkrewards.mx/",
        facebookUrl = "https://www.facebook.com/WalkRewards-Mexico-100000000000001/",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )

    /**
     * New Zealand and the regions below keep the default terms, privacy and help center links and
     * differ only in their social pages.
     */
    override val newZealand = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/en-us",
        instagramUrl = "https://www.instagram.com/walkrewards.nz/",
        facebookUrl = "https://www.facebook.com/walkrewardsNZ",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )

    override val netherlands = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/en-us",
        instagramUrl = "https://www.instagram.com/walkrewards.nl",
        facebookUrl = "https://www.facebook.com/walkrewardsNL",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )

    override val unitedKingdom = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/en-us",
        instagramUrl = "https://www.instagram.com/walkrewards_UK/",
        facebookUrl = "https://www.facebook.com/walkrewardsuk",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )

    override val unitedStates = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/en-us",
        instagramUrl = "https://www.instagram.com/walkrewards.usa/",
        facebookUrl = "https://www.facebook.com/walkrewardsus",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )

    override val australia = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/en-us",
        instagramUrl = "https://www.instagram.com/walkrewards.au/",
        facebookUrl = "https://www.facebook.com/walkrewardsAU",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )

    /**
     * This map must stay below every region property, because object properties initialize in
     * declaration order and the getters would otherwise read fields that are not yet set. Keys
     * come from RegionCodes, so two regions sharing a code keep only the later pair.
     */
    private val mapOfGeneralUrls = mapOf(
        pairOfRegionCodeAndUrl { sweden },
        pairOfRegionCodeAndUrl { norway },
        pairOfRegionCodeAndUrl { poland },
        pairOfRegionCodeAndUrl { germany },
        pairOfRegionCodeAndUrl { italy },
        pairOfRegionCodeAndUrl { ukraine },
        pairOfRegionCodeAndUrl { spain },
        pairOfRegionCodeAndUrl { mexico },
        pairOfRegionCodeAndUrl { newZealand },
        pairOfRegionCodeAndUrl { netherlands },
        pairOfRegionCodeAndUrl { unitedKingdom },
        pairOfRegionCodeAndUrl { unitedStates },
        pairOfRegionCodeAndUrl { australia },
    )

    /**
     * A null region falls through to the code lookup with a null code and gets the defaults.
     */
    fun getUrlByRegion(region: Region?): GeneralUrl = getUrlByRegionCode(region?.regionCode)

    // Applies the same region getter to RegionCodes and to this object to pair a region code with its URLs.
    private fun pairOfRegionCodeAndUrl(block: RegionFieldsEnum<Any?>.() -> Any?): Pair<String, GeneralUrl> {
        val scope = RegionEnumGetterScope(block)
        // The first element is the region's code and the second is this object's field for the
        // same region, so the map key always matches the field.
        return (scope.get(RegionCodes) to scope.get(this))
    }

    /**
     * A null code and a code missing from the map both resolve to the defaults, so this never
     * returns null.
     */
    fun getUrlByRegionCode(regionCode: String?): GeneralUrl =
        regionCode?.let {
            mapOfGeneralUrls[it] ?: defaultUrls
        } ?: defaultUrls

    /**
     * The defaults are appended after the mapped values, so with 13 distinct codes the list has 14
     * entries. Ukraine is the same object as the defaults, so that value is passed to block twice.
     */
    fun <T : Any?> getAllUrlsBy(
        block: (GeneralUrl) -> T
    ): List<T> =
        (mapOfGeneralUrls.values + defaultUrls).map(block)
}
