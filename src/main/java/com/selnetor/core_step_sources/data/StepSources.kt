/*
 * Lists the supported step sources, each pairing a menu icon and display name with its
 * health-repository source type.
 */
package com.selnetor.core_step_sources.data

import androidx.annotation.DrawableRes
import com.selnetor.core_health_repository.data.SourceType
import com.selnetor.core_step_sources.R
import com.selnetor.core_utils.compose.other.IconMenuItem

enum class StepSources(
    @DrawableRes override val iconResId: Int,
    override val itemName: String,
    val sourceType: SourceType<*>
) : IconMenuItem {
    GoogleFit(
        R.drawable.ic_google_fit_new,
        "Google Fit",
        SourceType.GoogleFit
    ),
    FitBit(
        R.drawable.ic_fitbit,
        "FitBit",
        SourceType.FitBit
    );

    companion object {
        /**
         * Matches either the enum constant name or the source type's sourceName, ignoring case;
         * the first matching entry wins, and a null or unmatched name gives null.
         */
        fun find(stepSourceName: String?): StepSources? {
            return entries.find { it.name.equals(stepSourceName, ignoreCase = true) || it.sourceType.sourceName.equals(stepSourceName, ignoreCase = true) }
        }
    }
}
