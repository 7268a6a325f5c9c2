package com.selnetor.core_utils.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 *  Returns information about the platform package in PackageInfo
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    // API 33 added the PackageInfoFlags overload. The deprecated Int overload is the only one
    // below that level.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}

/**
 *  Returns the Google Play Services version installed on this device
 *  i.e. 21.49.13 (040400-privDefault)
 *  null on error
 */
fun PackageManager.getGooglePlayServicesVersion(): String? {
    // Any failure, including the package not being installed, yields null. versionName itself may
    // also be null.
    return try {
        getPackageInfoCompat("com.google.android.gms").versionName
    } catch (e: Exception) {
        null
    }
}
