/*
 * Pairs a y-axis label, empty by default, with its integer value.
 */
package com.selnetor.core_utils.compose.other

data class YAxisData(val label: String = "", val value: Int)
