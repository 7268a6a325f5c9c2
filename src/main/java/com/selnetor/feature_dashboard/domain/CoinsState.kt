/*
 * Holds two coin counts, total and today's, each defaulting to zero.
 */
package com.selnetor.feature_dashboard.domain

data class CoinsState(
    val coinsAmount: Int = 0,
    val coinsTodayAmount: Int = 0,
)
