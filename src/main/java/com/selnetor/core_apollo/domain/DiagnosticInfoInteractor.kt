/*
 * Gathers device, app and account details into one DiagnosticInfo and puts "-" in any field that
 * cannot be found. The meID and the social attach flags are read from the GeneralData cache first.
 * Only when they are missing does it ask UserProfileInteractor or SettingsIntegrationInteractor,
 * and it writes successful answers back to the cache so later calls skip the lookup. Platform,
 * model, version, locale and connectivity are read fresh on each call.
 */
package com.selnetor.core_apollo.domain

import android.content.Context
import android.os.Build
import com.selnetor.core_apollo.data.DiagnosticInfo
import com.selnetor.core_apollo.utils.getAppVersionName
import com.selnetor.core_apollo.utils.getConnectivity
import com.selnetor.core_apollo.utils.getLocale
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.core_utils.utils.Result

class DiagnosticInfoInteractor {

    suspend operator fun invoke(context: Context): DiagnosticInfo {

        val generalData = GeneralDataStorage.get(context)
        val integrationInteractor = SettingsIntegrationInteractor(context)
        var intatesAttached: String

        // The cached meID wins. Otherwise a non-null profile lookup is cached and used, and a null
        // lookup gives "-" without being cached.
        val meID = generalData.valueMeID ?: run {
            UserProfileInteractor(context).getUserProfileMeId()
                ?.also {
                    generalData.valueMeID = it
                } ?: run {
                "-"
            }
        }

        intatesAttached = getAttaches(
            generalUserData = generalData,
            integrationInteractor = integrationInteractor
        )


        val stepSourceName = generalData.stepSourceEnumName ?: "-"


        // Platform is the PLATFORM prefix plus the SDK level, for example "Android API 34".
        return DiagnosticInfo(
            platform = "$PLATFORM${Build.VERSION.SDK_INT}",
            model = Build.MODEL,
            versionApp = getAppVersionName(context) ?: "-",
            meId = meID,
            language = getLocale(context) ?: "-",
            connection = getConnectivity(context) ?: "-",
            attaches = intatesAttached,
            stepSource = stepSourceName

        )
    }




    /**
     * Returns the attached networks joined by "/". For example, both attached gives
     * "Facebook/Google", Google alone gives "Google", and neither gives an empty string. It
     * returns "-" only when the remote lookup fails.
     */
    private suspend fun getAttaches(
        generalUserData: GeneralData,
        integrationInteractor: SettingsIntegrationInteractor
    ): String {
        val builder = StringBuilder()

        val facebookAttached  = generalUserData.facebookAttached
        val googleAttached  = generalUserData.googleAttached
        val connectedList: MutableList<String> = mutableListOf()

        when {

            // If even one cached flag is missing, both are fetched again from the integration
            // service.
            facebookAttached == null || googleAttached == null -> {
                // get info socials
                val result = integrationInteractor.getAttaches()
                if (result is Result.Success) {

                    // A successful lookup also stores both flags, so the next call takes the
                    // cached branch.
                    if (result.value.isFacebookAttached) {
                        connectedList.add(FACEBOOK)
                    }
                    if (result.value.isGoogleAttached) {
                        connectedList.add(GOOGLE)
                    }
                    val strSocialsList = connectedList.joinToString(SEPARATOR)
                    builder.append(strSocialsList)

                    // update socials
                    generalUserData.setSocialsAttached(
                        isTurnOnFacebook = result.value.isFacebookAttached,
                        isTurnOnGoogle = result.value.isGoogleAttached
                    )

                } else builder.append("-")
            }
            else -> {
                // Both flags are non-null in this branch, so "== true" only unwraps the nullable
                // Boolean.
                if (facebookAttached == true) {
                    connectedList.add(FACEBOOK)
                }
                if (googleAttached == true) {
                    connectedList.add(GOOGLE)
                }
                val strSocialsList = connectedList.joinToString(SEPARATOR)
                builder.append(strSocialsList)
            }
        }
        return builder.toString()
    }

    private companion object {
        const val PLATFORM = "Android API "
        const val SEPARATOR = "/"
        const val FACEBOOK = "Facebook"
        const val GOOGLE = "Google"
    }

}
