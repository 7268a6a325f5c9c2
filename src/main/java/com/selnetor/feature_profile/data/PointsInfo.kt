/*
 * Holds point totals as display strings, each "-" until set.
 */
package com.selnetor.feature_profile.data

data class PointsInfo(
    val current: String = "-",
    val totalEarned: String = "-",
    val spent: String = "-"
)
