/*
 * Supplies one shared composable that draws the coin drawable at dp_18 wide and dp_20 tall, with
 * an unspecified tint so the drawable keeps its own colors.
 */
package com.selnetor.feature_invite_friends.presentation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.dp_18
import com.selnetor.core_utils.compose.utils.dp_20

internal object ComposableSingletonsInviteFriendsBigButton {
    /**
     * The String argument is ignored and the content description is empty, so every caller gets
     * the same icon.
     */
    @Suppress("ktlint:standard:function-naming")
    val `lambda-1`: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = "",
            modifier = Modifier
                .width(dp_18)
                .height(dp_20),
            tint = Color.Unspecified
        )
    }
}
