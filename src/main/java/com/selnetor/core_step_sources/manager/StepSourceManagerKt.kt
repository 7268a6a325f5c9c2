/*
 * Tells whether an option list asks for logout before a source is added.
 */
@file:JvmName("StepSourceManagerKt")

package com.selnetor.core_step_sources.manager

import com.selnetor.core_utils.utils.containsAny

fun List<Options>.hasAnyOptionsToLogoutBeforeAdd(): Boolean =
    containsAny(Options.itemsToLogoutBeforeAdd)
