/*
 * Builds a DiagnosticInfo snapshot of the device, the app and the signed-in user.
 * getDiagnosticInfo reads build and context values on every call. Only when a token is stored does
 * it also read the user id, the step source and the getAttachesString result. Without a token
 * those fields stay "-". getAttachesString lists attached account kinds in a fixed Facebook,
 * Google, Email order.
 */
package com.selnetor.core_data_repository.impl

import android.content.Context
import android.os.Build
import com.selnetor.core_apollo.utils.getAppVersionName
import com.selnetor.core_apollo.utils.getConnectivity
import com.selnetor.core_apollo.utils.getLocale
import com.selnetor.core_data_repository.data.DiagnosticInfo
import com.selnetor.core_data_repository.repository.DiagnosticInfoRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import java.time.ZonedDateTime

class DiagnosticInfoRepositoryImpl(
    val context: Context,
    private val credentialsStorage: CredentialsStorage,
    private val generalData: GeneralDataStorage,
    private val userProfileDataRepository: UserProfileDataRepository
) : DiagnosticInfoRepository {

    private companion object {
        /**
         * Prefix for the platform field, so SDK level 34 yields "Android API 34".
         */
        const val PLATFORM = "Android API "
        const val FACEBOOK = "Facebook"
        const val GOOGLE = "Google"
        const val EMAIL = "Email"
        const val SEPARATOR = "/"
        private const val UTC = "UTC"
    }

    override suspend fun getDiagnosticInfo(): DiagnosticInfo {
        var userId = "-"
        var attaches = "-"
        var sourceOfSteps = "-"
        // User-bound fields are read only when a token exists. Otherwise they keep the "-"
        // placeholder set above.
        if (credentialsStorage.isTokenExists()) {
            userId = userProfileDataRepository.getUserId() ?: "-"
            attaches = getAttachesString()
            sourceOfSteps = generalData.getStepSourceEnumName() ?: "-"
        }
        // A zero offset gives plain "UTC". Any other offset is appended as its string, so +02:00
        // gives "UTC+02:00". Missing context values fall back to "-".
        return DiagnosticInfo(
            platform = PLATFORM + Build.VERSION.SDK_INT,
            model = Build.MODEL,
            appVersion = context.getAppVersionName() ?: "-",
            userMeId = userId,
            locale = context.getLocale() ?: "-",
            timeZone = ZonedDateTime.now().offset.let { if (it.totalSeconds == 0) UTC else UTC + it },
            connectivity = context.getConnectivity() ?: "-",
            connectedSocials = attaches,
            connectedStepSource = sourceOfSteps
        )
    }

    private suspend fun getAttachesString(): String {
        val string = StringBuilder()
        val subStrings = mutableListOf<String>()
        // Only an explicit false from storage takes this early "-" return. Otherwise each account
        // source below is checked.
        if (generalData.isAnySocialAccountAttached() == false) {
            string.append("-")
            return string.toString()
        }


        if (!generalData.getFacebookAccountId().isNullOrBlank()) {
            subStrings.add(FACEBOOK)
        }

        if (!generalData.getGoogleAccountId().isNullOrBlank()) {
            subStrings.add(GOOGLE)

        }
        if (!generalData.getUserProfile()?.email.isNullOrBlank()) {
            subStrings.add(EMAIL)
        }

        // Found kinds are joined with ", ", so Facebook plus Email gives "Facebook, Email". If the
        // attached flag passed but none matched, the result is "-".
        string.append(subStrings.joinToString(", ").ifEmpty { "-" })

        return string.toString()
    }

}
