package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Информация для обновления профиля пользователя
 */
data class UpdateProfileOptionalInput(
    /**
     * Имя
     */
    val firstName: Optional<String?> = Optional.Absent,
    /**
     * Фамилия
     */
    val lastName: Optional<String?> = Optional.Absent,
    /**
     * Адрес
     */
    val address: Optional<OptionalUpdateAddressInput?> = Optional.Absent
)
