/*
 * Chooses how a reward icon is drawn from its RewardType subtype and passes each case to
 * RewardItem with the parent size and click callback. Daily rewards with a badge get a pulsing
 * scale from animatedScale, leaderboard rewards pass their badge count, and other types use
 * RewardItem's defaults.
 */
package com.selnetor.feature_rewards.presentation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.IntSize

import com.selnetor.feature_rewards.data.RewardType

@Composable
internal fun RewardManager(
    type: RewardType.IconRewardType?,
    onClick: (iconRewardType: RewardType.IconRewardType) -> Unit,
    parentSize: IntSize,
) {
    // A null type draws nothing, and the smart cast lets the when below match subtypes directly.
    if (type == null) return
    when (type) {
        is RewardType.IconRewardType.IconVideoRewardType.DailyRewardWithBadge -> {
            // animatedScale runs only in this branch, so the infinite transition exists only while
            // a badged daily reward is shown.
            RewardItem(
                rewardType = type,
                scale = animatedScale(),
                parentSize = parentSize,
                onRewardClicked = onClick
            )
        }
        is RewardType.IconRewardType.LeaderboardReward -> {
            RewardItem(
                rewardType = type,
                parentSize = parentSize,
                badgeCount = type.leaderboardBadgeCount,
                onRewardClicked = onClick
            )
        }
        else -> RewardItem(rewardType = type, parentSize = parentSize, onRewardClicked = onClick)
    }
}

// Endless pulse between 1.0 and 1.1 scale, reversing each second.
@Composable
private fun animatedScale(): Float {
    val infiniteTransition = rememberInfiniteTransition(label = "RewardAnimation")
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "RewardAnimation"
    )
    // Reading the delegated state here re-runs the caller each time the animated value changes.
    return scale
}
