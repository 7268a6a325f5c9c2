/*
 * Three preset Dimensions sets, compact, medium and expanded, that grow from small to large. The
 * calling code picks one; none of them sets paddingDefault, so all three use 16dp. The JvmName
 * lets Java code reach these presets as static getters on DimensionsKt.
 */
@file:JvmName("DimensionsKt")

package com.selnetor.core_utils.compose.utils

val compactDimensions =
    Dimensions(
        smallPadding = dp_4,
        largePadding = dp_10,
        bottomPadding = dp_12,
        imageSizeStepCampaignInfo = dp_124,
        imageSizeCoin = dp_16,
        rewardCoinsVerticalPadding = dp_4,
        rewardCoinsHorizontalPadding = dp_12,
    )

/**
 * Medium differs from compact only in its three paddings. Its image sizes and reward-coin paddings
 * are the same as compact's.
 */
val mediumDimensions =
    Dimensions(
        smallPadding = dp_6,
        largePadding = dp_15,
        bottomPadding = dp_16,
        imageSizeStepCampaignInfo = dp_124,
        imageSizeCoin = dp_16,
        rewardCoinsVerticalPadding = dp_4,
        rewardCoinsHorizontalPadding = dp_12,
    )

/**
 * Expanded raises every field. For example, the coin image grows from 16dp to 20dp and the step
 * campaign image from 124dp to 174dp.
 */
val expandedDimensions =
    Dimensions(
        smallPadding = dp_12,
        largePadding = dp_30,
        bottomPadding = dp_20,
        imageSizeStepCampaignInfo = dp_174,
        imageSizeCoin = dp_20,
        rewardCoinsVerticalPadding = dp_8,
        rewardCoinsHorizontalPadding = dp_18,
    )
