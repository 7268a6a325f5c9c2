/*
 * Defines a compile-time Double constant of 10.0 as an example offer price.
 */
package com.selnetor.feature_marketplace.utils

const val OFFER_PRICE_EXAMPLE = 10.0
