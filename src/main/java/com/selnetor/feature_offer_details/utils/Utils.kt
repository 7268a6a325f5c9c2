/*
 * Returns a random Int from 1 to 1000000 inclusive, drawn from the default Random, so two calls
 * can return the same key.
 */
package com.selnetor.feature_offer_details.utils

import kotlin.random.Random

fun generateRandomKey(): Int = (1..1000000).random(Random)
