/*
 * Navigation options callback that pops the back stack up to destination id 0.
 */
package com.selnetor.feature_offer_details.presentation.screens

import androidx.navigation.NavOptionsBuilder

internal object OnBackClickNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0)
    }
}
