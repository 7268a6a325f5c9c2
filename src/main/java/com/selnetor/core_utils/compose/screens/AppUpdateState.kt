/*
 * Sealed app-update states, each binding a title and a text string resource ID.
 */
package com.selnetor.core_utils.compose.screens

import androidx.annotation.StringRes
import com.selnetor.core_localization.R

sealed class AppUpdateState(@StringRes val titleResID: Int, @StringRes val textResID: Int) {
    /**
     * Holds the not-now callback; Required takes none, so it is one shared object.
     */
    class Recommended(val onNotNowClick: () -> Unit) : AppUpdateState(
        titleResID = R.string.modals_update_recommended_title,
        textResID = R.string.modals_update_recommended_text
    )

    object Required : AppUpdateState(
        titleResID = R.string.modals_update_required_title,
        textResID = R.string.modals_update_required_text,
    )
}
