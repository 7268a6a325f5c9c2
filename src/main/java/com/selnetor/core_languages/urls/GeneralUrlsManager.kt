/*
 * Builds a region's terms-of-use, privacy-policy and help-center links by putting a region code
 * into the %s slot of each fixed link template. getRegionLink changes the code "se" to "sv" before
 * formatting and passes every other code through unchanged. previewUrls holds one ready-made set
 * formatted with "pl".
 */
package com.selnetor.core_languages.urls

import androidx.compose.runtime.Stable

@Stable
class GeneralUrlsManager {
    fun getRegionLink(regionCode: String?): GeneralUrl {
        // For example, "se" makes the terms link end in "terms-conditions-sv".
        val code = regionCode.let { if (it == "se") "sv" else it }

        val tou = DEFAULT_TERMS_OF_USE_LINK.format(code)
        val ppl = DEFAULT_PRIVACY_POLICY_LINK.format(code)
        val hcl = DEFAULT_HELP_CENTER_LINK.format(code)

        return GeneralUrl(
            termsOfUseUrl = tou,
            privacyPolicyUrl = ppl,
            helpCenterUrl = hcl,
        )
    }

    companion object {
        val previewUrls = GeneralUrl(
            termsOfUseUrl = DEFAULT_TERMS_OF_USE_LINK.format("pl"),
            privacyPolicyUrl = DEFAULT_PRIVACY_POLICY_LINK.format("pl"),
            helpCenterUrl = DEFAULT_HELP_CENTER_LINK.format("pl"),
        )
    }
}

private const val DEFAULT_TERMS_OF_USE_LINK = "https://www.walkapp.example/t-c-and-privacy-policy/terms-conditions-%s"

private const val DEFAULT_PRIVACY_POLICY_LINK = "https://www.walkapp.example/t-c-and-privacy-policy/privacy-policy-%s"

private const val DEFAULT_HELP_CENTER_LINK = "https://help.walkapp.example/hc/%s"
