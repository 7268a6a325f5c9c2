/*
 * Factory for the server-exception flag, starting false, with read and write helpers that the show
 * and hide collectors use to skip duplicate navigation.
 */
package com.selnetor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ServerExceptionIsVisible : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

internal fun isServerExceptionVisible(state: MutableState<Boolean>) = state.value

internal fun setServerExceptionVisible(visible: Boolean, state: MutableState<Boolean>) {
    state.value = visible
}
