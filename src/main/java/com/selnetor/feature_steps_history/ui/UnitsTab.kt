/*
 * Models the two selectable unit tabs for step history, steps and kilometers, each carrying its
 * own title and selection flag.
 */
package com.selnetor.feature_steps_history.ui

sealed class UnitsTab : Tab() {
    data class Steps(
        override val title: String,
        override val isSelected: Boolean
    ) :  UnitsTab()

    data class Kilometers(
        override val title: String,
        override val isSelected: Boolean
    ) :  UnitsTab()
}
