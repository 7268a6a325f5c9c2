/*
 * Passes the resolved dynamic link to the activity, using the raw intent data when there is no
 * link data or no link.
 */
package com.selnetor

import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class DynamicLinkSuccessHandler(
    private val activity: MainActivity,
    private val intentData: Uri?,
) : Function1<PendingDynamicLinkData?, Unit>{
    override fun invoke(pendingDynamicLinkData: PendingDynamicLinkData?) {
        activity.handleDeepLink(
            pendingDynamicLinkData?.link ?: intentData
        )
    }

}
