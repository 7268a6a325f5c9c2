/*
 * Reports screens with a Compose density of 1.5 or lower, 1.5 included, as low resolution.
 */
package com.selnetor.core_utils.compose.utils

import androidx.compose.ui.unit.Density

fun Density.isLowResolutionDevice(): Boolean = this.density <= 1.5
