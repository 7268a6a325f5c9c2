/*
 * Event invite_friend_link_copied that carries the friends_invited Int count, goes to Firebase,
 * Facebook and Adjust, and passes the key ADJUST_TOKEN_INVITE_FRIEND_LINK_COPIED alongside.
 */
package com.selnetor.core_analytics_repository.data

class InviteFriendLinkCopied(
    friendsInvited: Int
) : BaseAnalyticsEvent(
    name = "invite_friend_link_copied",
    key = "ADJUST_TOKEN_INVITE_FRIEND_LINK_COPIED",
    params = listOf(
        "friends_invited" to friendsInvited
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE, AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
