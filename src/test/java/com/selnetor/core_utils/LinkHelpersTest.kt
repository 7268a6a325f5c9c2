/*
 * Feeds parsed URIs into the invite and points link helpers and reads the state each one keeps.
 * That state lasts between calls, so each assertion sees the result of the call just before it.
 */
package com.selnetor.core_utils

import android.app.Application
import android.net.Uri
import com.selnetor.core_utils.utils.InviteLinkHelper
import com.selnetor.core_utils.utils.InviteLinkState
import com.selnetor.core_utils.utils.PointsLinkHelper
import com.selnetor.core_utils.utils.PointsLinkState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkHelpersTest {
    @Test
    fun inviteLinkKindFollowsItsParameters() {
        // campaignId together with inviterId gives a campaign link holding both ids.
        InviteLinkHelper.defineLinkState(Uri.parse("https://walkapp.example/se/invite?inviterId=u1&campaignId=c1"))
        assertEquals(InviteLinkState.CampaignLink("c1", "u1"), InviteLinkHelper.state)
        assertEquals("campaign", InviteLinkHelper.getAnalyticsSource())

        // linkId wins over inviterId, and only linkId is kept.
        InviteLinkHelper.defineLinkState(Uri.parse("https://walkapp.example/se/invite?inviterId=u1&linkId=l1"))
        assertEquals(InviteLinkState.AdminLink("l1"), InviteLinkHelper.state)

        InviteLinkHelper.defineLinkState(Uri.parse("https://walkapp.example/se/invite?inviterId=u2"))
        assertEquals(InviteLinkState.FriendLink("u2"), InviteLinkHelper.state)

        // The server's answer replaces any link state with an accepted link carrying the number.
        InviteLinkHelper.setupLinkResponse(25)
        assertEquals(InviteLinkState.AcceptedLink(25), InviteLinkHelper.state)
    }

    @Test
    fun aPointsLinkNeedsBothPointsAndItsId() {
        // Cleared first, because the state may still hold an earlier test's link.
        PointsLinkHelper.clearLinkState()
        // points without linkId leaves no points link.
        PointsLinkHelper.defineLinkState(Uri.parse("https://walkapp.example/pointinvite?points=50"))
        assertEquals(PointsLinkState.NoPointsLink, PointsLinkHelper.state)
        PointsLinkHelper.defineLinkState(Uri.parse("https://walkapp.example/pointinvite?points=50&linkId=p1"))
        assertEquals(PointsLinkState.PointsLink("50", "p1"), PointsLinkHelper.state)
    }
}
