/*
 * Hands first-boot setup to initializeFirstBoot, passing the context supplied at construction, so
 * that setup runs whenever init is called.
 */
package com.selnetor.manager

import android.content.Context
import com.selnetor.core_utils.utils.initializeFirstBoot

class FirstBootInitManager(private val applicationContext: Context) : InitManager {
    override fun init() {
        initializeFirstBoot(applicationContext)
    }
}
