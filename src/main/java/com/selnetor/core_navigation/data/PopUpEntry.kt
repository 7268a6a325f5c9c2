/*
 * A popup request: the popup type plus a conflict strategy (REPLACE by default) and a priority
 * (NORMAL by default).
 */
package com.selnetor.core_navigation.data

import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType

data class PopUpEntry(
    val popupType: PopupType,
    val onConflictStrategy: PopUpOnConflictStrategy = PopUpOnConflictStrategy.REPLACE,
    val priority: PopUpPriority = PopUpPriority.NORMAL,
)
