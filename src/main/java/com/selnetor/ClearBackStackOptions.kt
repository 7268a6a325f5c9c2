/*
 * Nav options that pop the back stack up to destination id 0.
 */
package com.selnetor

import androidx.navigation.NavOptionsBuilder

internal val ClearBackStackOptions: (NavOptionsBuilder) -> Unit =
    { it.popUpTo(0) }
