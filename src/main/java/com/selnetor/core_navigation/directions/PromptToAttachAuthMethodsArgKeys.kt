/*
 * Holds the route argument key for the flag that marks arrival from the auth flow.
 */
package com.selnetor.core_navigation.directions

object PromptToAttachAuthMethodsArgKeys {

    const val COMING_FROM_AUTH_FLOW = "comingFromAuthFlow"

}
