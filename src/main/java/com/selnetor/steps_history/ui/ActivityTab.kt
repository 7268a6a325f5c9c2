/*
 * Week and month tab variants, each carrying a title and a selection flag.
 */
package com.selnetor.steps_history.ui

internal sealed class ActivityTab : Tab(){
    data class Week(
        override val title: String,
        override val isSelected: Boolean
    ) : ActivityTab()

    data class Month(
        override val title: String,
        override val isSelected: Boolean
    ) : ActivityTab()
}
