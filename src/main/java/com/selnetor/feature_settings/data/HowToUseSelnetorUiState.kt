/*
 * Holds the how-to-use screen state, with pointValue defaulting to 10.
 */
package com.selnetor.feature_settings.data

data class HowToUseSelnetorUiState(
    val pointValue:Int = 10,
)
