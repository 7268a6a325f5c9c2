package com.selnetor.core_utils.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber
import java.io.File

fun getPlayStoreAppPage(appPackageName: String): String = "https://play.google.com/store/apps/details?id=$appPackageName"

/**
 * Open the Google Play Store on the Selnetor page
 *
 * @param context the context
 */
fun openSelnetorPlayMarketPage(context: Context) {
    openPlayMarketPage(context, "com.selnetor")
}

/**
 * Open the Google Play Store on the specified package page
 *
 * @param context        the context
 * @param appPackageName the package name
 */
fun openPlayMarketPage(context: Context, appPackageName: String) {
    try {
        // Any failure to start the view intent, such as no app handling the link, is only printed
        // and never rethrown. A new task lets callers that hold the application context open it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getPlayStoreAppPage(appPackageName))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun shareLink(context: Context, urlWithText: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, urlWithText)
    // The shared text also serves as the chooser title. Failures to start the chooser are not
    // caught here.
    context.startActivity(Intent.createChooser(sendIntent, urlWithText))
}

/**
 * dataDir and dirToCheck are joined as plain strings, so dirToCheck must bring its own separators.
 * A null dirToCheck checks dataDir itself.
 */
fun isDirectoryEmpty(dataDir: String, dirToCheck: String?): Boolean {
    val directory = File(dataDir + (dirToCheck ?: ""))
    // A missing path or a non-directory counts as empty, and so does a null or empty listing.
    return !(directory.exists() && directory.isDirectory) || directory.listFiles().isNullOrEmpty()
}

fun initializeFirstBoot(context: Context) {
    val preferenceFile = "SelnetorFirstBootFile"
    val sp = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE)

    var isBootingForTheFirstTime: Boolean
    isBootingForTheFirstTime = false

    val sharedPrefDir = "/shared_prefs/"
    val appInfo = context.applicationInfo
    val dataDir = appInfo.dataDir

    // With no shared preference files yet, this is a fresh install and the status goes straight to
    // 1.
    if (isDirectoryEmpty(dataDir, sharedPrefDir)) {
        Timber.tag("SelnetorUtils").d("initializeFirstBoot - directory is empty")
        sp.edit().putInt("first_boot_code", 1).apply()
        isBootingForTheFirstTime = true
    } else {
        val status = sp.getInt("first_boot_code", 0)

        Timber.tag("SelnetorUtils").d("initializeFirstBoot - Status Code is: %s", status)

        // The status moves 0 to 1 to 2 across calls. 1 marks the first boot, and any later call
        // settles at 2.
        when (status) {
            0 -> {
                sp.edit().putInt("first_boot_code", 1).apply()
                isBootingForTheFirstTime = true
            }

            1 -> {
                sp.edit().putInt("first_boot_code", 2).apply()
                isBootingForTheFirstTime = false
            }

            else -> isBootingForTheFirstTime = false
        }
    }

    // This result is only logged. Callers read the stored code through isFirstBoot.
    Timber.tag("SelnetorUtils").d("initializeFirstBoot - isBootingForTheFirstTime: %s", isBootingForTheFirstTime)
}

fun isFirstBoot(context: Context): Boolean {
    val preferenceFile = "SelnetorFirstBootFile"
    val sp = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE)
    val currentStatus = sp.getInt("first_boot_code", 0)

    Timber.tag("SelnetorUtils").d("isFirstBoot - Status Code is: %s", currentStatus)

    // 1 means first boot and 2 a later one. Any other stored value counts as not first.
    val isBootingForTheFirstTime: Boolean = when (currentStatus) {
        1 -> true
        2 -> false
        0 -> {
            // This means isFirstBoot is executing before initializeFirstBoot; treated as a first boot
            Timber.tag("SelnetorUtils").d("isFirstBoot is executing before initializeFirstBoot!")
            true
        }

        else -> false
    }

    Timber.tag("SelnetorUtils").d("IsFirstBoot:%s", isBootingForTheFirstTime)

    return isBootingForTheFirstTime
}
