/*
 * Event invite_friend_screen_viewed that carries the friends_invited count as an Int, reported to
 * Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class InviteFriendScreenViewed(
    friendsInvited: Int
) : BaseAnalyticsEvent(
    name = "invite_friend_screen_viewed",
    params = listOf(
        "friends_invited" to friendsInvited
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
