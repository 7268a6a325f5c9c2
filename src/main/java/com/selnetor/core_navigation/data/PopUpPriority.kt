package com.selnetor.core_navigation.data

/**
 * Defines popup priority, can be [PopUpPriority.NORMAL] or [PopUpPriority.EMERGENCY].
 */
enum class PopUpPriority {
    /**
     * NORMAL is PopUpEntry's default; EMERGENCY must be set explicitly.
     */
    NORMAL,
    EMERGENCY
}
