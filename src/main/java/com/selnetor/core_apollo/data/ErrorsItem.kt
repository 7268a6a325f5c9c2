/*
 * One error entry of a failure response; every field is nullable.
 */
package com.selnetor.core_apollo.data

data class ErrorsItem(

    val fields: List<Map<String, List<String>>>?,

    val statusCode: Int?,

    val message: String?
)
