/*
 * Fulfils InitManager with an empty init, so calling it performs no setup.
 */
package com.selnetor.manager

import android.content.Context

class FirebaseInitManager(private val context: Context) : InitManager {

    override fun init() {
    }
}
