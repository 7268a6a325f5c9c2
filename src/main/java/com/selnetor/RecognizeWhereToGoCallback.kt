/*
 * Adapts recognizeWhereToGo as a string callback and always marks the navigation as deep-link
 * driven.
 */
package com.selnetor

class RecognizeWhereToGoCallback(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(it:String) {
        activity.recognizeWhereToGo(
            byDeeplink = true,
            it
        )
    }

}
