/*
 * Holds a Compose state counting new offers, shared process-wide, starting at zero.
 */
package com.selnetor.core_utils.utils

import androidx.compose.runtime.mutableStateOf

val newOffersCount = mutableStateOf(0)
