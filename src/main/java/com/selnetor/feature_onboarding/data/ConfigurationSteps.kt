/*
 * Lists the configuration steps and builds the per-user step sequence, which always includes
 * CONFIRM_STEP_SOURCE.
 */
package com.selnetor.feature_onboarding.data

enum class ConfigurationSteps {
    CONFIRM_REGION,
    CONFIRM_STEP_SOURCE,
    NEVER_MISS_A_DEAL;

    companion object {
        fun generateCustomSteps(
            canChooseRegion: Boolean,
            askUseNotifications: Boolean
        ): List<ConfigurationSteps> {
            // The order is fixed as region, then step source, then notifications; for example,
            // (false, true) gives [CONFIRM_STEP_SOURCE, NEVER_MISS_A_DEAL].
            val list = mutableListOf<ConfigurationSteps>()
            if (canChooseRegion) list.add(CONFIRM_REGION)
            list.add(CONFIRM_STEP_SOURCE)
            if (askUseNotifications) list.add(NEVER_MISS_A_DEAL)
            return list
        }

        fun <T> StepHolder<T>.showButtonBack(): Boolean = position != CONFIRM_STEP_SOURCE

    }
}
