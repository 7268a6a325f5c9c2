/*
 * Holds one composable lambda, kept in a singleton object, that draws the coin icon for the
 * invite-friends screen.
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
 * Unlike the campaign screen's copy, this one takes its content description from core_utils
 * resources rather than the feature module's. Both copies take the drawable from core_utils.
 */
internal object ComposableSingletonsInviteFriendsScreenKt {
    // Coin icon shown next to a reward amount; the String argument is not used.
    internal var lambda1: ComposableLambda =
        composableLambdaInstance(
            1957678602, false, @Composable { _: String ->
            Icon(
                painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_coin),
                contentDescription = stringResource(id = com.selnetor.core_utils.R.string.cd_coin_icon),
                tint = Color.Unspecified
            )
        })
}
