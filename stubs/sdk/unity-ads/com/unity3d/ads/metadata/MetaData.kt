// Stand-in for Unity Ads' MetaData (com.unity3d.ads:unity-ads). The real SDK is not served by any
// reachable registry, so this plain replacement has only the members the app calls: values set on
// it are kept in the app's shared preferences when committed.
package com.unity3d.ads.metadata

import android.content.Context

class MetaData(private val context: Context) {

    private val values = LinkedHashMap<String, Any?>()

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    fun commit() {
        val editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
        values.forEach { (key, value) -> editor.putString(key, value?.toString()) }
        editor.apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "unity_ads_metadata"
    }
}
