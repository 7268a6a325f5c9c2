/*
 * Pairs a period string with the chart data for that period.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.compose.other.ChartData

data class ParticipantStepsHistoryState(
    val period: String,
    val chartData: ChartData
)
