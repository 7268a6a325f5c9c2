/*
 * Week and Month override Tab's title and isSelected, and a `when` over sealed ActivityTab can
 * cover both without an else branch.
 */
package com.selnetor.feature_steps_history.ui

sealed class ActivityTab : Tab() {
    data class Week(
        override val title: String,
        override val isSelected: Boolean
    ) : ActivityTab()

    data class Month(
        override val title: String,
        override val isSelected: Boolean
    ) : ActivityTab()
}
