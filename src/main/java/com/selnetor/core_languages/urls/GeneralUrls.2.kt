package com.selnetor.core_languages.urls

/** HELP CENTER SECTION **/
private const val AUSTRALIA_HELP_CENTER_LINK = "https://help.walkapp.example/hc/en-us"

/**
 * Localized help centers differ only in the last path segment; the regions without their own
 * segment use the en-us page, the same as the default.
 */
private const val GERMANY_HELP_CENTER_LINK = "https://help.walkapp.example/hc/de"

private const val ITALY_HELP_CENTER_LINK = "https://help.walkapp.example/hc/it"

private const val MEXICO_HELP_CENTER_LINK = "https://help.walkapp.example/hc/mx"

/**
 * The Netherlands, Australia, New Zealand, the United Kingdom and the United States all point to
 * the same en-us page as the default.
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
private const val AUSTRALIA_TERMS_OF_USE_LINK = "https://www.walkapp.example/terms"

/**
 * Localized legal pages put a region segment before "/privacy" and "/terms". Keep each region's
 * pair on the same segment so both documents open in one language.
 */
private const val GERMANY_PRIVACY_POLICY_LINK = "https://www.walkapp.example/de/privacy"
private const val GERMANY_TERMS_OF_USE_LINK = "https://www.walkapp.example/de/terms"

private const val ITALY_PRIVACY_POLICY_LINK = "https://www.walkapp.example/it/privacy"
private const val ITALY_TERMS_OF_USE_LINK = "https://www.walkapp.example/it/terms"

private const val MEXICO_PRIVACY_POLICY_LINK = "https://www.walkapp.example/mx/privacy"
private const val MEXICO_TERMS_OF_USE_LINK = "https://www.walkapp.example/mx/terms"

/**
 * The Netherlands, Australia, New Zealand, the United Kingdom and the United States use the
 * unprefixed pages, identical to the defaults.
 */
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

/**
 * Handles differ per region and mix "." and "_" separators, so each value must be copied exactly
 * rather than built from a pattern.
 */
private const val GERMANY_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.de/"

private const val ITALY_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp_it/"

private const val MEXICO_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.mx/"

private const val NETHERLANDS_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.nl"

private const val NEW_ZEALAND_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.nz/"

private const val NORWAY_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.no/"

private const val POLAND_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp.pl/"

private const val SPAIN_INSTAGRAM_PAGE_LINK = "https://www.instagram.com/walkapp_es/"

/**
 * Sweden points to the same account as the default link.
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

/**
 * This page is addressed by name plus a numeric id, not by a plain handle like the other regions.
 */
private const val MEXICO_FACEBOOK_PAGE_LINK = "https://www.facebook.com/Walkapp-Mexico-100000000000000/"

private const val NETHERLANDS_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappNL"

private const val NEW_ZEALAND_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappNZ"

private const val NORWAY_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapp.no"

private const val POLAND_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapppolska"

private const val SPAIN_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappES/"

/**
 * Sweden uses the same account name as the default link.
 */
private const val SWEDEN_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapp"

private const val UNITED_KINGDOM_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappuk"

private const val UNITED_STATES_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkappus"

// Default Facebook link, for when the user's region is not known
private const val DEFAULT_FACEBOOK_PAGE_LINK = "https://www.facebook.com/walkapp/"

/** END FACEBOOK SECTION **/


/** TIK TOK SECTION **/
private const val AUSTRALIA_TIK_TOK_PAGE_LINK = "https://www.tiktok.com/@walkapp"

/**
 * Every region, including the default, opens the same TikTok account. Giving one region its own
 * account means changing only that region's constant.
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
