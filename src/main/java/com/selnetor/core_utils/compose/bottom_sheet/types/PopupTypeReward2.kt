package com.selnetor.core_utils.compose.bottom_sheet.types

/**
 * File-private singleton function object whose invoke does nothing when called.
 */
private object PopupTypeReward2 : () -> Unit {
    override fun invoke() {}

}
