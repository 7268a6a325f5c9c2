package com.selnetor.core_apollo.type

/**
 * Установка таймзоны
 */
data class TimezoneInput(
    /**
     * Таймзона
     */
    val timezone: String
)
