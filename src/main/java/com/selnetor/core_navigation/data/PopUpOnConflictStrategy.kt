package com.selnetor.core_navigation.data

/**
 * Defines strategy to handle situation when [PopUpEntry] with the same type already exists on current route
 * - [PopUpOnConflictStrategy.IGNORE] define to ignore new popup with the same type
 * - [PopUpOnConflictStrategy.REPLACE] define to replace current popup with new popup
 */
enum class PopUpOnConflictStrategy {
    /**
     * REPLACE is the default that PopUpEntry uses.
     */
    IGNORE, REPLACE
}
