/*
 * Holds the leaderboards home screen: lists of active and completed leaderboards, loading and
 * refreshing flags, and an optional error message. Whether another leaderboard may be created is
 * derived from the size of the active list against a configured cap. The companion supplies an
 * empty starting value and a fixed sample filled with three active and three completed entries.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.utils.LoadableState
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager

data class LeaderboardsHomeUiState(
    override val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val activeLeaderboards: List<ActiveLeaderboardUiState>,
    val completedLeaderboards: List<CompletedLeaderboardUiState>,
    val errorMessage: String? = null
) : LoadableState {

    /**
     * Set once at construction from a body initializer rather than a getter; copy() recomputes it
     * because copy runs the constructor. Because it is declared in the body, it is left out of
     * equals, hashCode and toString. For example, if the cap were 3, two active entries give true
     * and three give false.
     */
    val isAbleToCreateLeaderboard = activeLeaderboards.size < LeaderboardConfigManager.maxActiveLeaderboards

    companion object {
        /**
         * Both lists are empty, so creating is allowed whenever the configured cap is above zero.
         */
        val emptyState = LeaderboardsHomeUiState(
            isLoading = false,
            isRefreshing = false,
            activeLeaderboards = emptyList(),
            completedLeaderboards = emptyList(),
            errorMessage = null
        )

        /**
         * The ids "a", "b" and "c" appear in both lists, so an id is unique only within one list.
         * The first active entry leaves rankDescription and numberOfAdditionalParticipants to
         * their constructor defaults. Participants are name-to-avatar pairs, and some avatars are
         * null.
         */
        val dummyData = LeaderboardsHomeUiState(
            isLoading = false,
            isRefreshing = false,
            activeLeaderboards = listOf(
                ActiveLeaderboardUiState(
                    id = "a",
                    name = "Who pays for lunch?",
                    subtitle = "Starting tomorrow",
                    participantAvatarUrlsWithNames = listOf(
                        "Alex" to null,
                        "Maria" to "https://www.w3schools.com/w3images/avatar3.png",
                        "Tom" to "https://www.w3schools.com/w3images/avatar6.png"
                    )
                ),
                ActiveLeaderboardUiState(
                    id = "b",
                    name = "Family",
                    subtitle = "4 days left",
                    rankDescription = "3.Maria(you)",
                    numberOfAdditionalParticipants = "+5",
                    participantAvatarUrlsWithNames = listOf(
                        "Alex" to "https://www.w3schools.com/w3images/avatar2.png",
                        "Maria" to "https://www.w3schools.com/w3images/avatar3.png",
                        "Tom" to "https://www.w3schools.com/w3images/avatar6.png"
                    )
                ),
                ActiveLeaderboardUiState(
                    id = "c",
                    name = "Steplersss",
                    subtitle = "Ending tomorrow",
                    rankDescription = "1.Maria(you)",
                    numberOfAdditionalParticipants = "+5",
                    participantAvatarUrlsWithNames = listOf(
                        "Alex" to "https://www.w3schools.com/w3images/avatar2.png",
                        "Maria" to "https://www.w3schools.com/w3images/avatar3.png",
                        "Tom" to null
                    )
                ),
            ),
            completedLeaderboards = listOf(
                CompletedLeaderboardUiState(
                    id = "a",
                    name = "Steplerssss",
                    periodDescription = "21 - 27 Nov 2022",
                    rank = "#1"
                ),
                CompletedLeaderboardUiState(
                    id = "b",
                    name = "Walkers",
                    periodDescription = "21 - 27 Nov 2022",
                    rank = "#3"
                ),
                CompletedLeaderboardUiState(
                    id = "c",
                    name = "Walkers",
                    periodDescription = "21 - 27 Nov 2022",
                    rank = "#5"
                ),
            ),
            errorMessage = null
        )
    }
}
