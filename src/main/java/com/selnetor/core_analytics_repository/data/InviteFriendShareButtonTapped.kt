/*
 * Event invite_friend_share_button_tapped that carries the friends_invited Int, goes to Firebase,
 * Facebook and Adjust, and passes the key ADJUST_TOKEN_INVITE_FRIEND_SHARE_TAPPED alongside.
 */
package com.selnetor.core_analytics_repository.data

class InviteFriendShareButtonTapped(
    friendsInvited: Int
) : BaseAnalyticsEvent(
    name = "invite_friend_share_button_tapped",
    key = "ADJUST_TOKEN_INVITE_FRIEND_SHARE_TAPPED",
    params = listOf(
        "friends_invited" to friendsInvited
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE, AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
