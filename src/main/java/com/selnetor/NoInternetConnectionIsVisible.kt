/*
 * Factory for the no-internet visibility state, starting false, plus helpers that read and write
 * its value.
 */
package com.selnetor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NoInternetConnectionIsVisible : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

internal fun isNoInternetConnectionVisible(state: MutableState<Boolean>) = state.value

internal fun setNoInternetConnectionVisible(visible: Boolean, state: MutableState<Boolean>) {
    state.value = visible
}
