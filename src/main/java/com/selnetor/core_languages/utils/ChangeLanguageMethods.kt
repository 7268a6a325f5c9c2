package com.selnetor.core_languages.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.selnetor.core_regions_languages.R
import java.util.Locale

// Whether the app language has been changed after a migration
var changedLanguageAfterMigration: Boolean = false

/**
 * Changes the app locale at runtime with the deprecated
 * Locale.setDefault / Resources.updateConfiguration methods.
 * The language code may use "_" as separator; it is turned into a language tag.
 */
fun changeAppLanguageRuntimeWithDeprecatedMethod(
    context: Context,
    appliedLanguageCode: String
) {
    val resources = context.resources
    if (resources != null) {
        // An underscore code is turned into a BCP 47 tag, for example "pt_BR" becomes "pt-BR".
        val locale = Locale.forLanguageTag(
            appliedLanguageCode.replace(
                oldValue = "_",
                newValue = "-"
            )
        )
        // A copy is edited so the current configuration is untouched until updateConfiguration
        // applies it.
        val configuration = Configuration(resources.configuration)
        // This changes the process-wide default locale, which affects formatting everywhere, not
        // just resources.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

// Restarts the current activity so that it is recreated with the new language
fun changeAppLanguageWithRelaunchingApp(
    context: Context,
    appliedLanguageCode: String?
) {
    // A context that is not an Activity causes nothing to happen.
    val activity = context as? Activity
    activity?.also {
        val intent = Intent(context, it::class.java)
        it.finish()
        it.startActivity(intent)
    }
}

fun changeAppLanguageAfterUsersAppRelaunch(
    context: Context,
    blockToShowMessage: (message: String) -> Unit
) {
    val message = context.getString(R.string.error_feedback_7)
    return blockToShowMessage(message)
}
