/*
 * Callable object that yields a new false-initialised Compose boolean state per call.
 */
package com.selnetor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IsBottomBarVisible : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
