/*
 * Renders small white rounded tiles that each pair a drawable icon with a points amount, used to
 * explain reward actions. Three fixed wrappers pass a resource id and an amount into one shared
 * tile builder. The builder stacks the icon at the top and the amount row at the bottom. The bonus
 * and daily tiles hard-code 5 and 10 points, while the invite tile takes its amount from the
 * caller. A preview lays all three side by side.
 */
package com.selnetor.feature_settings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.AbsoluteRoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.CoinsAmountItemAsRow
import com.selnetor.core_utils.compose.other.drawDefaultColoredShadowForIcons
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_64
import com.selnetor.core_utils.compose.utils.dp_70

/**
 * Always shows 5 points, whatever the context.
 */
@Composable
fun HowToUseSelnetorBonusIcon() {
    PointsWithCenterShadowedIcon(
        iconResId = R.drawable.ic_claim_reward,
        pointsAmount = 5,
    )
}

/**
 * pointValue is passed through unchanged, so the amount shown depends entirely on the caller.
 */
@Composable
fun HowToUseSelnetorIconsInviteIcon(pointValue: Int) {

    PointsWithCenterShadowedIcon(
        iconResId = R.drawable.ic_invite_friend,
        pointsAmount = pointValue,

        )
}

@Composable
fun HowToUseSelnetorIconsWatchDailyIcon() {
    PointsWithCenterShadowedIcon(
        iconResId = R.drawable.ic_daily_reward_badge,
        pointsAmount = 10,
    )
}

/**
 * shadowColor defaults to null, and none of the three wrappers here set it, so their icons render
 * without a shadow.
 */
@Composable
fun PointsWithCenterShadowedIcon(
    iconResId: Int,
    pointsAmount: Int,
    shadowColor: Color? = null
) {
    // The padding applies inside the 64 by 70 dp background, leaving 70 - 10 - 6 = 54 dp of height
    // for the icon, spacer and amount row.
    Column(
        modifier = Modifier
            .width(dp_64)
            .height(dp_70)
            .background(
                color = Color.White,
                shape = AbsoluteRoundedCornerShape(dp_16)
            )
            .padding(top = dp_10, bottom = dp_6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(dp_32)
                .run {
                    // Shadow is drawn only when a color is given
                    if (shadowColor != null) drawDefaultColoredShadowForIcons(shadowColor)
                    else this
                },
        )

        // Takes all the height left after the 32 dp icon and the amount row, which pins the amount
        // to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        CoinsAmountItemAsRow(pointsAmount, true)
    }
}


@Composable
@PreviewDefault
private fun HowToUseSelnetorIconsPreview() {
    Row(
        modifier = androidx.compose.ui.Modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HowToUseSelnetorBonusIcon()
        // Passes 10, the same as the daily tile's fixed amount.
        HowToUseSelnetorIconsInviteIcon(10)
        HowToUseSelnetorIconsWatchDailyIcon()
    }
}
