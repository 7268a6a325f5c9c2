/*
 * Lists the supported step sources as menu items, each pairing an icon and display name with its
 * SourceType, and looks an entry up by name.
 */
package com.selnetor.core_step_sources.data

import com.selnetor.core_base_step_source.SourceType
import com.selnetor.core_utils.compose.other.IconMenuItem

enum class StepSourceEnum(
    override val iconResId: Int,
    override val itemName: String,
    val sourceType: SourceType<*>,
) : IconMenuItem {
    GoogleFit(
        iconResId = com.selnetor.core_utils.R.drawable.ic_google_fit_new,
        itemName = "Google Fit",
        sourceType = SourceType.GoogleFit
    ),
    FitBit(
        iconResId = com.selnetor.core_utils.R.drawable.ic_fitbit,
        itemName = "FitBit",
        sourceType = SourceType.FitBit
    ),
    HealthConnect(
        iconResId = com.selnetor.core_utils.R.drawable.ic_health_connect,
        itemName = "Health Connect",
        sourceType = SourceType.HealthConnect
    ),
    ;

    companion object {
        /**
         * Matches, ignoring case, either the enum name or the source type's sourceName. The first
         * entry in declaration order wins, and null is returned when none match. For example,
         * "healthconnect" matches HealthConnect.
         */
        fun find(stepSourceName: String?): StepSourceEnum? = entries.find {
            it.name.equals(stepSourceName, ignoreCase = true)
                    || it.sourceType.sourceName.equals(stepSourceName, ignoreCase = true)
        }
    }
}
