/*
 * Holds device, app and account details as plain strings and turns them into named pairs for
 * analytics. The companion keeps the parameter names and an empty instance whose fields all hold
 * the placeholder dash.
 */
package com.selnetor.core_apollo.data

data class DiagnosticInfo(
    val platform: String,
    val model: String,
    val appVersion: String,
    val userMeId: String,
    val locale: String,
    val connectivity: String,
    val connectedSocials: String,
    val connectedStepSource: String
) {

    companion object {
        /**
         * Public placeholder for an unknown value; empty uses it for every field.
         */
        const val EMPTY_FIELD = "-"
        private const val platformName = "platform"
        private const val modelName = "model"
        private const val appVersionName = "appVersion"
        private const val userIdName = "userId"
        private const val localeName = "locale"
        private const val connectivityName = "connectivity"
        private const val connectedSocialsName = "connectedSocials"
        private const val connectedStepSourceName = "connectedStepSource"

        /**
         * A getter rather than a stored value, so each read builds a new instance.
         */
        val empty: DiagnosticInfo
            get() = DiagnosticInfo(
                platform = EMPTY_FIELD,
                model = EMPTY_FIELD,
                appVersion = EMPTY_FIELD,
                userMeId = EMPTY_FIELD,
                locale = EMPTY_FIELD,
                connectivity = EMPTY_FIELD,
                connectedSocials = EMPTY_FIELD,
                connectedStepSource = EMPTY_FIELD
            )
    }

    /**
     * Returns all eight fields in declaration order, each keyed by a companion name; userMeId is
     * sent under the key userId.
     */
    fun toAnalyticsParams(): Array<Pair<String, String>> = arrayOf(
        platformName to platform,
        modelName to model,
        appVersionName to appVersion,
        userIdName to userMeId,
        localeName to locale,
        connectivityName to connectivity,
        connectedSocialsName to connectedSocials,
        connectedStepSourceName to connectedStepSource
    )
}
