/*
 * Sealed tab model exposing a title and whether it is selected.
 */
package com.selnetor.feature_steps_history.ui

sealed class Tab {

    abstract val title: String

    abstract val isSelected: Boolean

}
