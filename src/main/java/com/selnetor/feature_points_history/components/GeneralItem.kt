/*
 * Turns a points history entry into display text and renders it as a styled, optionally clickable
 * Text. GeneralItemDescription delegates the wording to getTransactionString, which branches on
 * the PointsItem subtype and, for Custom entries, on the SourceType as well. Most branches resolve
 * a localized string resource, some formatted with the entry's amount, while Bonus entries show
 * their own title. Because stringResource reads resources from the composition, the text lookup is
 * composable and runs on every recomposition of the caller.
 */
package com.selnetor.feature_points_history.components

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1Medium

/**
 * textDecoration defaults to null, which leaves the decoration defined by the title1Medium style;
 * callers pass one only to override it.
 */
@Composable
fun GeneralItemDescription(
    item: HistoryItem.PointsItem,
    textDecoration: TextDecoration? = null,
    onClick: (() -> Unit)? = null
) {
    // Only clickable when a click handler is supplied
    val modifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    Text(
        text = getTransactionString(
            item = item
        ),
        modifier = modifier,
        textDecoration = textDecoration,
        style = MaterialTheme.typography.title1Medium
    )
}

@Composable
fun getTransactionString(
    item: HistoryItem.PointsItem
): String {
    // The when is used as an expression with no else branch, so it must cover every PointsItem
    // subtype; adding a new subtype stops this from compiling until it gets a branch here.
    val text = when (item) {
        is HistoryItem.PointsItem.Custom -> {
            when (item.type) {
                // AcceptInvite and UserInvite both resolve to log1, and SurveyReward, SurveyBonus
                // and SurveyRankReached all share survey_bonus_item, so those entries read
                // identically in the list.
                SourceType.AcceptInvite -> {
                    stringResource(id = R.string.profile_history_activity_log1)
                }
                SourceType.WatchingVideo -> {
                    stringResource(id = R.string.profile_history_activity_log3)
                }
                SourceType.FacebookAttachment -> {
                    stringResource(id = R.string.profile_history_activity_log4)
                }
                SourceType.GoogleAttachment -> {
                    stringResource(id = R.string.profile_history_activity_log6)
                }
                SourceType.AppleAttachment -> {
                    stringResource(id = R.string.profile_history_activity_log5)
                }
                SourceType.AdminPoints -> {
                    stringResource(id = R.string.profile_history_activity_log7)
                }
                SourceType.FacebookVisitReward -> {
                    stringResource(id = R.string.profile_history_activity_log14)
                }
                SourceType.InstagramVisitReward -> {
                    stringResource(id = R.string.profile_history_activity_log15)
                }
                SourceType.TikTokVisitReward -> {
                    stringResource(id = R.string.profile_history_activity_log18)
                }
                SourceType.UserInvite -> {
                    stringResource(id = R.string.profile_history_activity_log1)
                }
                SourceType.StepCampaignReward -> {
                    stringResource(id = R.string.dashboard_rewards_steps_2_5_bonus)
                }
                SourceType.PartnersAppCampaignReward -> {
                    stringResource(id = R.string.appoftheday_feature_name)
                }
                SourceType.PointsLink -> {
                    stringResource(id = R.string.point_bonus_title)
                }
                SourceType.WeekStreakReward -> {
                    stringResource(id = R.string.dashboard_rewards_streak_bonus)
                }
                SourceType.LeaderboardReward  -> {
                    stringResource(id = R.string.leaderboard_bonus)
                }
                SourceType.SurveyReward -> {
                    stringResource(id = R.string.survey_bonus_item)
                }
                SourceType.SurveyBonus -> {
                    stringResource(id = R.string.survey_bonus_item)
                }
                SourceType.PlayToEarnBonus -> {
                    stringResource(id = R.string.play_to_earn_bonus_item)
                }
                SourceType.SurveyRankReached -> {
                    stringResource(id = R.string.survey_bonus_item)
                }
                else -> {
                    // Any SourceType not listed above falls back to the enum's toString, which
                    // shows an untranslated constant name instead of a resource.
                    item.type.toString()
                }
            }
        }
        is HistoryItem.PointsItem.Reward -> {
            // kRewards fills the format argument of profile_history_reward, so that resource must
            // declare a matching placeholder.
            stringResource(id = R.string.profile_history_reward, item.kRewards)
        }
        is HistoryItem.PointsItem.Steps -> {
            // stepsAmount fills the format argument of dashboard_rewards_steps, so the shown count
            // comes from the entry and not from the resource.
            stringResource(id = R.string.dashboard_rewards_steps, item.stepsAmount)
        }
        is HistoryItem.PointsItem.Bonus -> {
            // The bonus title is shown exactly as received and is not looked up in resources.
            item.title
        }
        is HistoryItem.PointsItem.Order -> {
            stringResource(id = R.string.profile_history_activity_log2)
        }
    }
    return text
}

@PreviewDefault
@Composable
fun PreviewGeneralItem() {
    // UserInvite renders the log1 text, and because the preview passes no onClick the text is not
    // clickable.
    val mock = HistoryItem.PointsItem.Custom(
        type = SourceType.UserInvite,
        pointsAmount = 150
    )
    GeneralItemDescription(item = mock)
}
