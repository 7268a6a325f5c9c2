/*
 * Shared navigation options that pop the back stack up to destination id 0.
 */
package com.selnetor

import androidx.navigation.NavOptionsBuilder

object PopUpToOptions:(NavOptionsBuilder)->Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0)
    }

}
