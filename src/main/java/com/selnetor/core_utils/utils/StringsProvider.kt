/*
 * Resolves and formats string resources against a replaceable Context, and builds a Compose reward
 * message that embeds a coin icon. getRewardString concatenates several resources into an
 * AnnotatedString and returns it together with the inline-content map the icon needs, since the
 * text alone carries only a placeholder id. The step-progress helper formats two counts into one
 * resource.
 */
package com.selnetor.core_utils.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_localization.R as RModals

class StringsProvider(
    context: Context
) {
    /**
     * Mutable so updateContext can swap it; every lookup reads the current value, so strings
     * resolve in the newest context.
     */
    var context: Context = context

    fun getString(@StringRes id: Int): String = context.getString(id)

    private fun <T> getFormatString(@StringRes id: Int, vararg values: T): String {
        val stringFmt = getString(id)
        // String.format without a locale argument formats numbers with the JVM default locale, not
        // the context's locale.
        return String.format(stringFmt, *values)
    }

    fun updateContext(newContext: Context) {
        this.context = newContext
    }

    fun getRewardString(
        topPartRes: Int,
        rewardAmount: Int,
        middlePartRes: Int,
        middlePartIdentifier: Int? = null,
        bottomPartRes: Int? = null
    ): Pair<AnnotatedString, Map<String, InlineTextContent>> {
        // The localized coin description doubles as the inline content id; the same string keys
        // the map returned below, and the two must match for the icon to render.
        val coinPlaceholder = getString(id = R.string.cd_coin_icon)
        return buildAnnotatedString {
            append(getString(id = topPartRes))
            appendInlineContent(coinPlaceholder)
            append(AnnotatedString(getFormatString(id = middlePartRes, rewardAmount)))

            if (middlePartIdentifier != null) {
                append(
                    getFormatString(
                        id = RModals.string.modals_reward_part_4_steps_achievement,
                        getString(id = middlePartIdentifier).replace("\n", " "),
                    )
                )
            }
            if (bottomPartRes != null) {
                append(getString(id = bottomPartRes))
            }
        }.run {
            // The placeholder is sp_14 wide and high, centred on the text line, with the coin
            // drawable filling it.
            this to mapOf(
                coinPlaceholder to InlineTextContent(
                    placeholder = Placeholder(
                        width = sp_14,
                        height = sp_14,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    ),
                    children = {
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.drawable.ic_coin),
                            contentDescription = null
                        )
                    })
            )
        }
    }

    fun getTwoAndHalfKStepsProgressString(
        currentSteps: Int,
        maxSteps: Int
    ): String =
        getFormatString(
            id = RModals.string.dashboard_rewards_steps_2_5_bonus_progress,
            currentSteps,
            maxSteps
        )
}
