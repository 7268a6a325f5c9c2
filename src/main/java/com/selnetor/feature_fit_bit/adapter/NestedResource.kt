/*
 * Moshi qualifier that names the JSON key whose value should be unwrapped.
 */
package com.selnetor.feature_fit_bit.adapter

import com.squareup.moshi.JsonQualifier

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@JsonQualifier
annotation class NestedResource(
    val key: String
)
