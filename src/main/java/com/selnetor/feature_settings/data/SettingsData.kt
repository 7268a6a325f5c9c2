/*
 * Builds the settings menu as three categories (account, information and support), each holding
 * titled entries. An entry either carries a navigation route taken from SettingsDirections or a
 * callback run when it is chosen. Titles come from stringResource, so the list can only be built
 * inside composition. The notification-denied entry exists only when showNotificationDenied is
 * true; otherwise the branch yields null and listOfNotNull drops it. With the default false, the
 * account category holds two entries and the menu holds eight in all. The caller supplies the
 * contact and rate handlers, and the rate entry also passes a positional false.
 */
package com.selnetor.feature_settings.data

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.SettingsDirections
import kotlin.collections.listOfNotNull

@Composable
fun getSettingsDestinations(
    showNotificationDenied: Boolean = false,
    rateTheAppCallback: () -> Unit,
    contactUsClicked: () -> Unit
) = listOf(
    CategoryHolder(
        categoryName = stringResource(id = R.string.settings_account),
        list = listOfNotNull(
            Destination.Route(
                destinationTitle = stringResource(id = R.string.settings_account_personal_information),
                navigationRoute = SettingsDirections.personalInfo(false),
            ),
            Destination.Route(
                destinationTitle = stringResource(id = R.string.settings_account_integration),
                navigationRoute = SettingsDirections.integration.destination,
            ),
            if (showNotificationDenied) {
                // The context is read here during composition and captured by the callback below,
                // because a composition local cannot be read inside the plain lambda when it
                // finally runs.
                val context = LocalContext.current
                // The package URI picks out this app's own page. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity succeed even when the captured context is not an Activity.
                Destination.Callback(
                    destinationTitle = stringResource(id = R.string.modals_notification_denied_title),
                    callback = {
                        // Opens the system details screen of this app
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + context.packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                )
            } else null
        )
    ),
    CategoryHolder(
        categoryName = stringResource(id = R.string.settings_information),
        list = listOf(
            Destination.Route(
                destinationTitle = stringResource(id = R.string.settings_information_how_to_use),
                navigationRoute = SettingsDirections.howToUseSelnetor.destination
            ),
            Destination.Route(
                destinationTitle = stringResource(id = R.string.settings_information_terms_conditions),
                navigationRoute = SettingsDirections.termConditions.destination
            ),
            Destination.Route(
                destinationTitle = stringResource(id = R.string.settings_information_privacy_policy),
                navigationRoute = SettingsDirections.privacyPolicy.destination
            )
        )
    ),
    CategoryHolder(
        categoryName = stringResource(id = R.string.settings_support),
        list = listOf(
            Destination.Route(
                destinationTitle = stringResource(id = R.string.settings_support_helpcenter),
                navigationRoute = SettingsDirections.helpCenter.destination
            ),
            Destination.Callback(
                destinationTitle = stringResource(id = R.string.settings_support_contact),
                callback = contactUsClicked
            ),
            Destination.Route(
                destinationTitle = stringResource(id = R.string.settings_support_diagnostics_page),
                navigationRoute = SettingsDirections.diagnostics.destination
            ),
            Destination.Callback(
                destinationTitle = stringResource(id = R.string.settings_information_rate),
                callback = rateTheAppCallback,
                false
            )
        )
    )
)
