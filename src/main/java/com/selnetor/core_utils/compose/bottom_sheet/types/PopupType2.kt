/*
 * Singleton function object whose invoke does nothing, usable as a () -> Unit.
 */
package com.selnetor.core_utils.compose.bottom_sheet.types

internal object PopupType2 : () -> Unit {
    override fun invoke() {}
}
