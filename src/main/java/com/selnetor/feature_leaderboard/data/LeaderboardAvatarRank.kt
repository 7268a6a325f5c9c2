/*
 * Models the top three leaderboard places as a sealed hierarchy. Each subclass fixes the rank
 * label and the border and badge gradients, so callers supply only the user fields. A when over
 * the type can branch on RankOne, RankTwo and RankThree to pick the matching styling.
 */
package com.selnetor.feature_leaderboard.data

import androidx.compose.ui.graphics.Brush
import com.selnetor.core_utils.compose.theme.gradientLinearLeaderboardBadgeBronze
import com.selnetor.core_utils.compose.theme.gradientLinearLeaderboardBadgeGold
import com.selnetor.core_utils.compose.theme.gradientLinearLeaderboardBadgeSilver
import com.selnetor.core_utils.compose.theme.gradientLinearLeaderboardBronzeBorder
import com.selnetor.core_utils.compose.theme.gradientLinearLeaderboardGoldBorder
import com.selnetor.core_utils.compose.theme.gradientLinearLeaderboardSilverBorder

/**
 * The user fields are nullable vars and can be reassigned after construction. The rank, border and
 * badgeColor values are set once by the subclass and never change.
 */
sealed class LeaderboardAvatarRank(
    var userId: String?,
    var name: String?,
    var steps: Int?,
    var imageUrl: String?,
    val rank: String,
    val border: Brush,
    val badgeColor: Brush
) {

    /**
     * First place uses label "1" with the gold border and badge gradients.
     */
    class RankOne(
        userId: String?,
        name: String?,
        steps: Int?,
        imageUrl: String?
    ) : LeaderboardAvatarRank(
        userId, name,
        steps, imageUrl, "1",
        gradientLinearLeaderboardGoldBorder,
        gradientLinearLeaderboardBadgeGold
    )

    /**
     * Second place uses label "2" with silver gradients, built the same way as RankOne.
     */
    class RankTwo(
        userId: String?,
        name: String?,
        steps: Int?,
        imageUrl: String?
    ) : LeaderboardAvatarRank(
        userId, name,
        steps, imageUrl, "2",
        gradientLinearLeaderboardSilverBorder,
        gradientLinearLeaderboardBadgeSilver
    )

    /**
     * Third place uses label "3" with bronze gradients.
     */
    class RankThree(
        userId: String?,
        name: String?,
        steps: Int?,
        imageUrl: String?
    ) : LeaderboardAvatarRank(
        userId, name,
        steps, imageUrl, "3",
        gradientLinearLeaderboardBronzeBorder,
        gradientLinearLeaderboardBadgeBronze
    )
}
