/*
 * Models a settings entry as a title and an arrow flag plus one of three actions: a navigation
 * route, a callback with no arguments, or a callback that takes a Context. Each subclass passes
 * both base values up to the sealed parent, so a when over Destination covers all three kinds.
 */
package com.selnetor.feature_settings.data

import android.content.Context

sealed class Destination(val destinationTitle:String,
                         val showArrow:Boolean = true
) {
    class Route(
        destinationTitle: String,
        val navigationRoute:String,
        showArrow:Boolean = true
    ): Destination(
        destinationTitle,
        showArrow
    )

    class Callback(
        destinationTitle: String,
        val callback:()->Unit,
        showArrow: Boolean = true): Destination(destinationTitle,showArrow)

    /**
     * Gets a Context when invoked, unlike Callback, which takes no arguments.
     */
    class ContextCallback(destinationTitle: String,
                        val callback:(Context)->Unit,
                        showArrow: Boolean = true
    ): Destination(destinationTitle,showArrow)
}
