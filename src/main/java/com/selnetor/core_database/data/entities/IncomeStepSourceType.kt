/*
 * Income-source tag stored by constant name. UNKNOWN is the converter's fallback for unmatched
 * names and the entity default.
 */
package com.selnetor.core_database.data.entities

enum class IncomeStepSourceType {
    STEPS_PROVIDER,
    BE,
    UNKNOWN
}
