package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Фильтр по истории транзакций
 */
data class TransactionFilterInput(
    /**
     * Типы транзакций
     */
    val sourceType: Optional<List<SourceType>?> = Optional.Absent,
    /**
     * Даты создания
     */
    val createdAt: Optional<DateIntervalFilterInput?> = Optional.Absent,
    /**
     * Идентификатор пользователя
     */
    val userId: Optional<String?> = Optional.Absent,
    /**
     * ID транзакционного источника
     */
    val sourceId: Optional<String?> = Optional.Absent,
    /**
     * ID оффера
     */
    val offerId: Optional<String?> = Optional.Absent
)
