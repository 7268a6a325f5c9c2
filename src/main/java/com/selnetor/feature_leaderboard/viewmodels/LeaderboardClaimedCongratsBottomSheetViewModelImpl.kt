/*
 * Supplies the congratulation bottom sheet shown after a leaderboard reward is claimed: it builds
 * one line of styled text with a coin icon embedded inline and logs an analytics event when the
 * screen starts. The text and the icon are joined by a shared key, so the placeholder in the
 * string and the map entry that draws the icon must use the same string.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import com.selnetor.core_analytics_repository.data.LeaderboardCongratulationsPopupViewed
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.feature_leaderboard.data.state.LeaderboardClaimedCongratsUiState

internal class LeaderboardClaimedCongratsBottomSheetViewModelImpl(
    private val leaderboardName: String,
    private val points: Int,
) : LeaderboardClaimedCongratsBottomSheetViewModel() {

    /**
     * Each read runs this getter again, so every access builds a new State from the current
     * resources, points and leaderboardName rather than returning one stored value.
     */
    override val _uiState: State<LeaderboardClaimedCongratsUiState>
        get() {
            // This string is the key of the inline placeholder; the same value is used as the key
            // in inlineIcon below, and the icon only renders if the two match.
            val description = context.getString(R.string.cd_coin_icon)
            val text = buildAnnotatedString {
                append(
                    context.getString(
                        LocalizationR.string.leaderboard_completed_won_part_1
                    )
                )
                append(" ")
                appendInlineContent(id = description)
                // With points = 50 the text reads as part 1, a space, the coin, "+50 " and then
                // part 2 with the leaderboard name filled in.
                append("+$points ")
                append(
                    context.getString(
                        LocalizationR.string.leaderboard_completed_won_part_2,
                        leaderboardName
                    )
                )
            }

            // The placeholder is 14 sp square and centred on the text line, so the coin scales
            // with the font rather than with pixels.
            return mutableStateOf(
                LeaderboardClaimedCongratsUiState(
                    description = text,
                    inlineIcon = mapOf(
                        Pair(
                            description,
                            InlineTextContent(
                                Placeholder(
                                    width = sp_14,
                                    height = sp_14,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                                )
                            ) {
                                // fillMaxSize makes the coin fill the 14 sp placeholder;
                                // contentDescription is null because the string key above names
                                // the icon.
                                Image(
                                    modifier = Modifier.fillMaxSize(),
                                    painter = painterResource(id = R.drawable.ic_coin),
                                    contentDescription = null,
                                )
                            }
                        )
                    ),
                )
            )
        }

    /**
     * Sends the popup-viewed analytics event through the base class each time the screen starts.
     */
    override fun onScreenStarted() {
        logAnalyticsEvent(LeaderboardCongratulationsPopupViewed)
    }
}
