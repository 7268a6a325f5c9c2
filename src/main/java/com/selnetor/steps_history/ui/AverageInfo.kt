/*
 * Holds an average's label text and its amount, both as strings.
 */
package com.selnetor.steps_history.ui

data class AverageInfo(
    val text: String,
    val amount: String,
)
