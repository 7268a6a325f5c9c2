/*
 * Tells a first data fetch apart from a later refresh; there is no idle value.
 */
package com.selnetor.feature_leaderboard.data.state

enum class LoadingState {
    InitialFetchingData, RefreshingData
}
