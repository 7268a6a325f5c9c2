/*
 * Supplies each supported region's set of legal, help and social-media addresses as GeneralUrl
 * values, and resolves a region or a region code to one of them. Every region property is built
 * once when the object initializes, and mapOfGeneralUrls then pairs each region's code from
 * RegionCodes with the matching GeneralUrl by running one getter lambda against both objects.
 * Lookups by Region or by code read only that map and fall back to defaultUrls for a null or
 * unmapped code. getAllUrlsBy projects every mapped value plus the default. Below the object sit
 * file-private string constants grouped by link kind and region.
 */
package com.selnetor.core_languages.urls

import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.RegionCodes
import com.selnetor.core_languages.regions.RegionFieldsEnum
import com.selnetor.core_languages.utils.RegionEnumGetterScope

/**
 * Implements RegionFieldsEnum so that the region properties here can be read through the same
 * getter lambdas that are applied to RegionCodes; that shared shape is what lets
 * pairOfRegionCodeAndUrl line codes up with URL sets.
 */
object GeneralUrls :
    RegionFieldsEnum<GeneralUrl> {
    /**
     * Declared first because ukraine reuses this instance and object properties initialize in
     * source order; if it were placed below ukraine, it would still be null when read, so ukraine
     * would hold null. It is also the fallback for every lookup miss.
     */
    private val defaultUrls = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/en-us",
        instagramUrl = "https://www.instagram.com/walkrewards/",
        facebookUrl = "https://www.facebook.com/walkrewards/",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    /**
     * Sweden keeps the same Instagram and TikTok pages as the default but has localized terms,
     * privacy and help addresses.
     */
    override val sweden = GeneralUrl(
        termsOfUseUrl = "https://www.walkrewards.example/sv/terms",
        privacyPolicyUrl = "https://www.walkrewards.example/sv/privacy",
        helpCenterUrl = "https://help.walkrewards.example/hc/sv",
        instagramUrl = "https://www.instagram.com/walkrewards/",
        facebookUrl = "https://www.facebook.com/walkrewards",
        tikTokUrl = "https://www.tiktok.com/@walkrewards"
    )
    /**
     * Norway, Poland, Germany, Italy, Spain and Mexico each swap in their own language path for
     * terms, privacy and help, and have regional Instagram and Facebook pages.
     */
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
     * Refers to the very same instance as defaultUrls, so a Ukrainian code and an unknown code
     * yield identical results, and getAllUrlsBy lists this instance twice.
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
     * From here down to australia, the terms, privacy and help addresses match defaultUrls, and
     * only the Instagram and Facebook pages differ per region.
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
     * Must stay below all region properties, because each pair reads this object's fields during
     * initialization and a field declared later would still be null then. mapOf keeps insertion
     * order, which fixes the output order of getAllUrlsBy. If two regions shared a code, the later
     * pair would overwrite the earlier one.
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
     * A null region gives a null code through the safe call, which getUrlByRegionCode turns into
     * defaultUrls.
     */
    fun getUrlByRegion(region: Region?): GeneralUrl = getUrlByRegionCode(region?.regionCode)

    // Applies the same region getter to RegionCodes and to this object to pair a region code with its URLs.
    private fun pairOfRegionCodeAndUrl(block: RegionFieldsEnum<Any?>.() -> Any?): Pair<String, GeneralUrl> {
        // Inside each lambda such as { sweden }, the name resolves against the lambda's receiver
        // rather than against GeneralUrls itself, so the same block picks the Sweden field from
        // whichever RegionFieldsEnum the scope is handed.
        val scope = RegionEnumGetterScope(block)
        // Here this is GeneralUrls, so the second read returns the region property declared above.
        // The first read supplies the map key and the second supplies the value.
        return (scope.get(RegionCodes) to scope.get(this))
    }

    /**
     * A null code skips let entirely and reaches the outer elvis, which returns defaultUrls.
     */
    fun getUrlByRegionCode(regionCode: String?): GeneralUrl =
        regionCode?.let {
            // A non-null code that the map does not hold gives a null lookup, which this elvis
            // replaces with defaultUrls. For example, Sweden's code from RegionCodes returns
            // sweden, while any string RegionCodes does not hold returns defaultUrls.
            mapOfGeneralUrls[it] ?: defaultUrls
        } ?: defaultUrls

    /**
     * Builds a list of the thirteen mapped values in insertion order followed by defaultUrls, then
     * applies block to each, with no duplicates removed. For example, when every region has a
     * distinct code, getAllUrlsBy { it.tikTokUrl } yields fourteen equal strings, because every
     * entry shares one TikTok address and ukraine contributes defaultUrls a second time.
     */
    fun <T : Any?> getAllUrlsBy(
        block: (GeneralUrl) -> T
    ): List<T> =
        (mapOfGeneralUrls.values + defaultUrls).map(block)
}

/** HELP CENTER SECTION **/
private const val AUSTRALIA_HELP_CENTER_LINK = "https://help.walkapp.example/hc/en-us"

/**
 * Like every constant below, this is top-level and private, so it is visible only inside this
 * file.
 */
private const val GERMANY_HELP_CENTER_LINK = "https://help.walkapp.example/hc/de"

private const val ITALY_HELP_CENTER_LINK = "https://help.walkapp.example/hc/it"

private const val MEXICO_HELP_CENTER_LINK = "https://help.walkapp.example/hc/mx"

/**
 * Netherlands, New Zealand, United Kingdom, United States and Australia all share the en-us help
 * path that DEFAULT_HELP_CENTER_LINK also uses.
 */
private const val NETHERLANDS_HELP_CENTER_LINK = "https://help.walkapp.example/hc/en-us"

private const val NEW_ZEALAND_HELP_CENTER_LINK = "https://help.walkapp.example/hc/en-us"

private const val NORWAY_HELP_CENTER_LINK = "https://help.walkapp.example/hc/no"

private const val POLAND_HELP_CENTER_LINK = "https://help.walkapp.example/hc/pl"

private const val SPAIN_HELP_CENTER_LINK = "https://help.walkapp.example/hc/es"

private const val SWEDEN_HELP_CENTER_LINK = "https://help.walkapp.example/hc/sv"

private const val UNITED_KINGDOM_HELP_CENTER_LINK = "https://help.walkapp.example/hc/en-us"

private const val UNITED_STATES_HELP_CENTER_LINK = "https://help.walkapp.example/hc/en-us"

// Default link for the Help Center (en-us)
private const val DEFAULT_HELP_CENTER_LINK = "https://help.walkapp.example/hc/en-us"
/** END HELP CENTER SECTION **/


/** TERMS AND PRIVACY POLICY SECTION **/
private const val AUSTRALIA_PRIVACY_POLICY_LINK = "https://www.walkapp.example/privacy"
/**
 * Each region has its privacy and terms constants on adjacent lines. Regions without a language
 * path reuse the same two addresses as the defaults.
 */
private const val AUSTRALIA_TERMS_OF_USE_LINK = "https://www.walkapp.example/terms"

private const val GERMANY_PRIVACY_POLICY_LINK = "https://www.walkapp.example/de/privacy"
private const val GERMANY_TERMS_OF_USE_LINK = "https://www.walkapp.example/de/terms"

private const val ITALY_PRIVACY_POLICY_LINK = "https://www.walkapp.example/it/privacy"
private const val ITALY_TERMS_OF_USE_LINK = "https://www.walkapp.example/it/terms"

private const val MEXICO_PRIVACY_POLICY_LINK = "https://www.walkapp.example/mx/privacy"
private const val MEXICO_TERMS_OF_USE_LINK = "https://www.walkapp.example/mx/terms"

private const val NETHERLANDS_PRIVACY_POLICY_LINK = "https://www.walkapp.example/privacy"
private const val NETHERLANDS_TERMS_OF_USE_LINK = "https://www.walkapp.example/terms"

private const val NEW_ZEALAND_PRIVACY_POLICY_LINK = "https://www.walkapp.example/privacy"
private const val NEW_ZEALAND_TERMS_OF_USE_LINK = "https://www.walkapp.example/terms"

private const val NORWAY_PRIVACY_POLICY_LINK = "https://www.walkapp.example/no/privacy"
private const val NORWAY_TERMS_OF_USE_LINK = "https://www.walkapp.example/no/terms"

private const val POLAND_PRIVACY_POLICY_LINK = "https://www.walkapp.example/pl/privacy"
private const val POLAND_TERMS_OF_USE_LINK = "https://www.walkapp.example/pl/terms"

private const val SPAIN_PRIVACY_POLICY_LINK = "https://www.walkapp.example/es/privacy"
private const val SPAIN_TERMS_OF_USE_LINK = "https://www.walkapp.example/es/terms"

private const val SWEDEN_PRIVACY_POLICY_LINK = "https://www.walkapp.example/sv/privacy"
private const val SWEDEN_TERMS_OF_USE_LINK = "https://www.walkapp.example/sv/terms"

private const val UNITED_KINGDOM_PRIVACY_POLICY_LINK = "https://www.walkapp.example/privacy"
private const val UNITED_KINGDOM_TERMS_OF_USE_LINK = "https://www.walkapp.example/terms"

private const val UNITED_STATES_PRIVACY_POLICY_LINK = "https://www.walkapp.example/privacy"
private const val UNITED_STATES_TERMS_OF_USE_LINK = "https://www.walkapp.example/terms"

// Default links for the Terms of use and the Privacy Policy
private const val DEFAULT_PRIVACY_POLICY_LINK = "https://www.walkapp.example/privacy"
private const val DEFAULT_TERMS_OF_USE_LINK = "https://www.walkapp.example/terms"
/** END TERMS AND PRIVACY POLICY SECTION **/


/** INSTAGRAM SECTION **/
private const val AUSTRALIA_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.au/"

private const val GERMANY_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.de/"

private const val ITALY_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp_it/"

private const val MEXICO_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.mx/"

private const val NETHERLANDS_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.nl"

private const val NEW_ZEALAND_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.nz/"

private const val NORWAY_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.no/"

private const val POLAND_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.pl/"

private const val SPAIN_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp_es/"

/**
 * Sweden's Instagram page is the same address as DEFAULT_INSTAGRAM_PAGE_LINK.
 */
private const val SWEDEN_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp/"

private const val UNITED_KINGDOM_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp_UK/"

private const val UNITED_STATES_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.usa/"

// Default Instagram link, for when the user's region is not known
private const val DEFAULT_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp/"
/** END INSTAGRAM SECTION **/


/** FACEBOOK SECTION **/
private const val AUSTRALIA_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappAU"

private const val GERMANY_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapp.de"

private const val ITALY_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappitalia/"

private const val MEXICO_FACEBOOK_PAGE_LINK = "https://www.facebook.com/Walkapp-Mexico-100000000000000/"

private const val NETHERLANDS_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappNL"

private const val NEW_ZEALAND_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappNZ"

private const val NORWAY_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapp.no"

private const val POLAND_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapppolska"

private const val SPAIN_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappES/"

private const val SWEDEN_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapp"

private const val UNITED_KINGDOM_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappuk"

private const val UNITED_STATES_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappus"

// Default Facebook link, for when the user's region is not known
private const val DEFAULT_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapp/"

/** END FACEBOOK SECTION **/


/** TIK TOK SECTION **/
private const val AUSTRALIA_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

/**
 * All thirteen TikTok constants in this section, the default included, hold the same address.
 */
private const val GERMANY_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val ITALY_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val MEXICO_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val NETHERLANDS_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val NEW_ZEALAND_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val NORWAY_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val POLAND_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val SPAIN_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val SWEDEN_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val UNITED_KINGDOM_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

private const val UNITED_STATES_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

// Default TikTok link, for when the user's region is not known
private const val DEFAULT_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"
