/*
 * Stored by ordinal, so reordering or inserting constants changes what existing rows mean.
 */
package com.selnetor.core_database.data.entities

enum class StepSourceEnum {
    FitBit,
    GoogleFit,
    HealthConnect,
    Unknown,
}
