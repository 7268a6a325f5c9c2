/*
 * Configures a deep link so its destination matches intents carrying the androidx.health
 * show-permissions-rationale action.
 */
package com.selnetor.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal object ShowPermissionsRationaleDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {

    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.action = "androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE"
    }

}
