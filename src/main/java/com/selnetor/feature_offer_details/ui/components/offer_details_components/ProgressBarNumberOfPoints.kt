/*
 * Draws a labelled progress bar of points collected against a target, with a status line picked by
 * progress band and a points caption below it. progressAccounting turns the two counts into a fill
 * fraction and a string resource id. When the fraction comes back null, the composable draws
 * nothing, so a zero target, negative progress or a reached target leaves no gap in the layout.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.selnetor.core_localization.R.string.upsell_coins_progress_points
import com.selnetor.core_localization.R.string.upsell_coins_progress_status_description_1
import com.selnetor.core_localization.R.string.upsell_coins_progress_status_description_2
import com.selnetor.core_localization.R.string.upsell_coins_progress_status_description_3
import com.selnetor.core_localization.R.string.upsell_coins_progress_status_description_4
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.bgColor3
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.progressBarColor
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.utils.sp_16
import kotlin.math.roundToInt

@Composable
fun ProgressBarNumberOfPoints(currentPoints: Int, totalPoints: Int) {

    // First is the bar's fill fraction and second is the status text resource; progressAccounting
    // returns them either both null or both set.
    val progressData = progressAccounting(currentPoints, totalPoints)
    val progressPercent = progressData.first

    // Null covers a zero target, negative points and progress of 100% or more, such as 30 of 30;
    // zero points of a positive target still shows an empty bar.
    if (progressPercent != null) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dp_16, top = dp_40, end = dp_16)
        ) {

            // progressAccounting never pairs a fraction with a null id, so the empty branch is
            // only a fallback.
            Text(
                text = if (progressData.second != null) {
                    stringResource(progressData.second!!)
                } else {
                    ""
                },
                color = blueDark,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
            )

            Spacer(
                modifier = Modifier
                    .height(dp_16)
            )


            // Track box: the end padding shortens it, and the fill fraction below is measured
            // against this shortened width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dp_10)
                    .padding(
                        end = dp_75
                    )
            ) {
                // Фон полосы (незаполненная часть)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(9.dp))
                        .background(bgColor3)
                )
                // Заполнение полосы
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progressPercent)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(9.dp))
                        .background(progressBarColor)
                )
            }

            Spacer(
                modifier = Modifier
                    .height(dp_8)
            )

            // The caption gets the raw counts as format arguments, not the rounded percentage.
            Text(
                text = stringResource(
                    upsell_coins_progress_points,
                    currentPoints,
                    totalPoints
                ),
                color = purpleLight,
                fontSize = sp_12,
                fontFamily = FontFamily(Font(R.font.poppins_regular)),
            )
        }

    }

}

/**
 * Maps the counts to the bar fraction and a status string by rounded percent. For example, 10 of
 * 30 gives 0.333; times 100 that rounds to 33, which falls in 26..50 and picks the second
 * description.
 */
private fun progressAccounting(currentPoints: Int, totalPoints: Int): Pair<Float?, Int?> {

    // Float division: a totalPoints of 0 gives Infinity, which falls to the else branch, and 0 of
    // 0 gives NaN, which also returns null.
    val progressPercent = currentPoints.toFloat() / totalPoints
    if (progressPercent.isNaN()) return null to null
    // Bands are checked on the rounded whole percent, while the bar keeps the unrounded fraction,
    // so 25.4% still reads as band one.
    val roundProgressPercent = (progressPercent * 100).roundToInt()

    return when (roundProgressPercent) {
        in 0..25 -> {
            progressPercent to upsell_coins_progress_status_description_1
        }

        in 26..50 -> {
            progressPercent to upsell_coins_progress_status_description_2
        }

        in 51..75 -> {
            progressPercent to upsell_coins_progress_status_description_3
        }

        in 76..99 -> {
            progressPercent to upsell_coins_progress_status_description_4
        }

        else -> {
            null to null
        }
    }
}

@Composable
@PreviewDefault
fun ProgressBarNumberOfPointsPreview() {
    // Preview at 10 of 30, which shows the second status band and a one-third fill.
    ProgressBarNumberOfPoints(10, 30)
}
