/*
 * Marks code as experimental with a reason that can be read by reflection at runtime.
 */
package com.selnetor.core_utils.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalSelnetorFeature(val reason: String)
