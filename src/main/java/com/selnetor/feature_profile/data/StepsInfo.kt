/*
 * Holds weekly and total step counts, formatted for display through a Context; moreStepsThisWeek
 * is null by default.
 */
package com.selnetor.feature_profile.data

import android.content.Context
import com.selnetor.core_utils.utils.toStepsFormatted

data class StepsInfo(
    val thisWeek: Int = 0, // steps
    val totalSteps: Int = 0,
    val moreStepsThisWeek: Boolean? = null,
) {
    fun thisWeekFormatted(context: Context) = thisWeek.toStepsFormatted(context)

    fun totalStepsFormatted(context: Context) = totalSteps.toStepsFormatted(context)
}
