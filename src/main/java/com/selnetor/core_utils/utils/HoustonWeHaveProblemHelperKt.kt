package com.selnetor.core_utils.utils

/**
 * Both sides must use these exact strings to find the values.
 */
const val APP_OPERATIONAL_KEY = "app_should_not_be_operational"
const val APP_OPERATIONAL_MESSAGE_KEY = "app_not_operation_message"

/**
 * The JSON stored under APP_OPERATIONAL_MESSAGE_KEY: the title and message the problem screen
 * shows.
 */
data class HoustonWeHaveProblemInfo(
    val title: String,
    val message: String
)
