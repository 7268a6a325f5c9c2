/*
 * Holds the paddings and image sizes for one screen-size class in a single value. If
 * paddingDefault is not passed, it defaults to 16dp.
 */
package com.selnetor.core_utils.compose.utils

import androidx.compose.ui.unit.Dp

data class Dimensions(
    val smallPadding: Dp,
    val largePadding: Dp,
    val bottomPadding: Dp,
    val imageSizeStepCampaignInfo: Dp,
    val imageSizeCoin: Dp,
    val rewardCoinsVerticalPadding: Dp,
    val rewardCoinsHorizontalPadding: Dp,
    val paddingDefault: Dp = dp_16,
)
