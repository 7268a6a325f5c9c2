/*
 * Private navigation-options callback that calls popUpTo with destination id 0.
 */
package com.selnetor

import androidx.navigation.NavOptionsBuilder

private object ClearNavBackStack : ((NavOptionsBuilder) -> Unit){
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0)
    }
}
