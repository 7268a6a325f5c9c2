/*
 * Holds one composable lambda that draws the coin icon for the invite-friends campaign screen.
 * Keeping it in a singleton object means composition reuses the same instance instead of creating
 * a new lambda.
 */
package com.selnetor.feature_invite_friends.presentation.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The content description comes from this feature module's own string resources, and
 * Color.Unspecified leaves the drawable's colors untinted.
 */
internal object ComposableSingletonsInviteFriendsCampaignScreenKt {
    // Coin icon shown next to a reward amount; the String argument is not used.
    internal var lambda1: ComposableLambda =
        composableLambdaInstance(
            -552217735, false, @Composable { _: String ->
            Icon(
                painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_coin),
                contentDescription = stringResource(id = com.selnetor.feature_invite_friends.R.string.cd_coin_icon),
                tint = Color.Unspecified
            )
        })
}
