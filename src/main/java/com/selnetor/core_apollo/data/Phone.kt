/*
 * Holds a phone entry's id, prefix and number, each possibly null.
 */
package com.selnetor.core_apollo.data

data class Phone(
    val id: String?,
    val prefix: String?,
    val number: String?
)
