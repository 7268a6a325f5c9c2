/*
 * Picks which email flow a screen runs and supplies its title and subtitle string resources. Both
 * Add cases share one title, so code telling Settings from Auth apart must match the object, not
 * the text. Change and Verify reuse the same subtitle resource as Add, and only Verify carries
 * data, an optional offerId.
 */
package com.selnetor.feature_settings.data

import androidx.annotation.StringRes
import com.selnetor.core_localization.R

sealed class InputEmailConfiguration(@StringRes val title: Int, @StringRes val subTitle: Int) {
    sealed class Add : InputEmailConfiguration(
        R.string.settings_add_email_address_title,
        R.string.settings_change_email_address_subtitle
    ) {
        /**
         * Add email from settings
         */
        object Settings : Add()

        /**
         * Add email after authorization
         */
        object Auth : Add()
    }

    /**
     * Change current user email
     */
    object Change : InputEmailConfiguration(
        R.string.settings_change_email_address_title,
        R.string.settings_change_email_address_subtitle
    )

    /**
     * Verify current user email
     */
    data class Verify(val offerId: String? = null) : InputEmailConfiguration(
        R.string.settings_verify_email_address_title,
        R.string.settings_change_email_address_subtitle
    )
}
