package com.selnetor.core_utils.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun openEmailSenderIntent(context: Context, diagnosticsBodyEmail: String, localeMarket: String? = null) {
    val supportEmail = getSupportEmail(localeMarket)
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
        putExtra(Intent.EXTRA_SUBJECT, FEEDBACK_EMAIL_SUBJECT)
        putExtra(
            Intent.EXTRA_TEXT,
            DESCRIPTION_FOR_DIAGNOSTICS_DATA + diagnosticsBodyEmail
        )
    }

    val chooser = Intent.createChooser(intent, SEND_EMAIL_INTENT_TITLE)
    context.startActivity(chooser)
}

private fun getSupportEmail(locale: String?): String {
    val suffix = if (locale.isNullOrBlank() || locale == "se") "" else "_$locale"
    return String.format(SELNETOR_DEFAULT_FEEDBACK_EMAIL_ADDRESS, suffix)
}

private const val DESCRIPTION_FOR_DIAGNOSTICS_DATA =
    "Do not edit the text below!\n\nWe need it to better understand your problem.\nMy diagnostics info:\n\n"

private const val SELNETOR_DEFAULT_FEEDBACK_EMAIL_ADDRESS = "feedback%s@support.example"

private const val FEEDBACK_EMAIL_SUBJECT = ""

private const val SEND_EMAIL_INTENT_TITLE = "Feedback"
