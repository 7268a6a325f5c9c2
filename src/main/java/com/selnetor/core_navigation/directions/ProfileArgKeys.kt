/*
 * Holds the route argument key for the profile edit-mode flag.
 */
package com.selnetor.core_navigation.directions

object ProfileArgKeys {
    const val IS_IN_EDIT_MODE = "isEditMode"
}
