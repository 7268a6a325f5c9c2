package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Обновление адреса
 */
data class UpdateAddressInput(
    /**
     * Почтовый индекс
     */
    val postalCode: String,
    /**
     * Страна
     */
    val country: Optional<String?> = Optional.Absent,
    /**
     * Город
     */
    val city: String,
    /**
     * Улица
     */
    val street: String
)
