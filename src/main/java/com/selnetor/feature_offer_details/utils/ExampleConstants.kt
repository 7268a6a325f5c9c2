/*
 * Top-level compile-time constants holding sample values for an offer's fields, such as ids,
 * thumbnail, title, prices, counts, country and descriptions; they carry no logic.
 */
package com.selnetor.feature_offer_details.utils

const val ID_EXAMPLE = "id"

const val THUMBNAIL_ID_EXAMPLE = "thumbnail id"
const val THUMBNAIL_URL_EXAMPLE = "https://files.sample-api.example/files/offers/61936c6e94088a0012d010bb/thumbnail/145mlybikw1u73ec-01.jpg"
const val BANNER_ID_EXAMPLE = "banner id"
const val SHORT_DESCRIPTION_EXAMPLE = "short description"
/**
 * This sample is a Float, while every other numeric sample here is an Int.
 */
const val OFFER_PRICE_EXAMPLE = 10f
const val VERIFIED_EXAMPLE = 1
const val PRICE_EXAMPLE = 30
const val TITLE_EXAMPLE = "ICANIWILL"
const val URL_EXAMPLE = "google.com"
const val COUNTRY_EXAMPLE = "ua"
const val OFFER_AMOUNT_EXAMPLE = 10

const val PURCHASE_COUNT_EXAMPLE = 30

const val LONG_DESCRIPTION_EXAMPLE = "long description"
