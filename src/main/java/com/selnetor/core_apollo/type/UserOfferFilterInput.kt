package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Фильтр для выдачи списка офферов для пользователя
 */
data class UserOfferFilterInput(
    /**
     * Страна
     */
    val country: String,
    /**
     * Список категорий
     */
    val categories: Optional<List<String>?> = Optional.Absent
)
