/*
 * Holds device, app, user and connection details as strings and turns them into named key/value
 * pairs for analytics, with an instance filled with placeholders for when no details are
 * available.
 */
package com.selnetor.core_data_repository.data

data class DiagnosticInfo (
        val platform: String,
        val model: String,
        val appVersion: String,
        val userMeId: String,
        val locale: String,
        val timeZone: String,
        val connectivity: String,
        val connectedSocials: String,
        val connectedStepSource: String
) {

    /**
     * Builds one pair per field in constructor order, keyed by the private name constants, so
     * adding a field means adding both a constant and a pair here.
     */
    fun toAnalyticsParams(): Array<Pair<String, String>> {
        return arrayOf(
                platformName to platform,
                modelName to model,
                appVersionName to appVersion,
                userIdName to userMeId,
                localeName to locale,
                timeZoneName to  timeZone,
                connectivityName to connectivity,
                connectedSocialsName to connectedSocials,
                connectedStepSourceName to connectedStepSource)
    }

    companion object {
        private const val platformName = "platform"
        private const val modelName = "model"
        private const val appVersionName = "appVersion"
        private const val userIdName = "userId"
        private const val localeName = "locale"
        private const val timeZoneName = "timeZone"
        private const val connectivityName = "connectivity"
        private const val connectedSocialsName = "connectedSocials"
        private const val connectedStepSourceName = "connectedStepSource"

        /**
         * Used for every field by getEmpty, and public so code outside the class can test a field
         * against it.
         */
        const val EMPTY_FIELD = "-"

        fun getEmpty(): DiagnosticInfo {
            return DiagnosticInfo(
                    EMPTY_FIELD, EMPTY_FIELD, EMPTY_FIELD, EMPTY_FIELD, EMPTY_FIELD, EMPTY_FIELD,
                    EMPTY_FIELD, EMPTY_FIELD, EMPTY_FIELD)
        }
    }
}
