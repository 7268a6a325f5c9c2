/*
 * Configures a deep link so its destination matches intents carrying the Android
 * view-permission-usage action.
 */
package com.selnetor.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal object PermissionUsageDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {

    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.action = "android.intent.action.VIEW_PERMISSION_USAGE"
    }

}
