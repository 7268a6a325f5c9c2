/*
 * Holds one snapshot of step-source state. It records the manager's saved source, FitBit and
 * Google Fit authorization, the FitBit token, and whether each source exists in the health
 * repository, and it renders them as multi-line log text.
 */
package com.selnetor.core_step_sources.manager

import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.feature_fit_bit.data.credentials.AccessToken

data class StepSourceInfoReport(
    val currentSavedStepSourceInStepSourceManager: StepSources?,
    val fitbitIsAuthorized: Boolean,
    val fitbitAuthToken: AccessToken?,

    val googleFitIsAuthorized: Boolean,

    val fitBitExistsInHealthRepo: Boolean,
    val googleFitExistsInHealthRepo: Boolean
) {
    /**
     * The text is rebuilt on every read. It leaves out the FitBit token, but the token is still a
     * data-class property, so it counts in equality.
     */
    val log: String
        get() = """
            STEP_SOURCE_INFO +++++++++++++++++++++++++++++++++++++++++++++++++++++
            Current saved StepSource: $currentSavedStepSourceInStepSourceManager
            
            FitBit IsAuthorized: ${fitbitIsAuthorized}
            GoogleFit IsAuthorized: ${googleFitIsAuthorized}
            
            FitBit in HealthRepo: ${fitBitExistsInHealthRepo}
            GoogleFit in HealthRepo: ${googleFitExistsInHealthRepo}
            +++++++++++++++++++++++++++++++++++++++++++++++++++++
        """.trimIndent()
}
