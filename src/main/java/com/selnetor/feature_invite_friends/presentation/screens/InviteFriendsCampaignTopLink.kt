/*
 * Reusable ConstraintLayout constraint block that pins an element's top edge to its parent's top.
 */
package com.selnetor.feature_invite_friends.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object InviteFriendsCampaignTopLink : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
    }
}
