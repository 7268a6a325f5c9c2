// Stand-in for the InBrain surveys SDK (com.inbrain.sdk). The real SDK is published only on JitPack
// and is not served by any reachable registry, so this plain replacement has only the members the
// app calls. It has no survey service: availability is a flag tests set (InBrain.surveysAvailable),
// and the survey wall opens at once once the SDK is set up.
package com.inbrain.sdk.config

/** Styling for the survey wall's toolbar; the stand-in has no survey wall to apply it to. */
class ToolBarConfig {
    private var title: String? = null
    private var toolbarColor: Int? = null
    private var backButtonColor: Int? = null
    private var titleColor: Int? = null

    fun setTitle(title: String): ToolBarConfig = apply { this.title = title }

    fun setToolbarColor(color: Int): ToolBarConfig = apply { toolbarColor = color }

    fun setBackButtonColor(color: Int): ToolBarConfig = apply { backButtonColor = color }

    fun setTitleColor(color: Int): ToolBarConfig = apply { titleColor = color }
}

/** Styling for the status bar over the survey wall. */
class StatusBarConfig {
    private var statusBarColor: Int? = null

    fun setStatusBarColor(color: Int): StatusBarConfig = apply { statusBarColor = color }
}
