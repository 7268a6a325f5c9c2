/*
 * Maps the step enums to columns: StepSourceEnum is stored as its ordinal and IncomeStepSourceType
 * as its name.
 */
package com.selnetor.core_database.data.converter

import androidx.room.TypeConverter
import com.selnetor.core_database.data.entities.IncomeStepSourceType
import com.selnetor.core_database.data.entities.StepSourceEnum

class StepSourceConverter {

    /**
     * The ordinals are FitBit 0, GoogleFit 1, HealthConnect 2 and Unknown 3. A stored value
     * outside 0..3 throws an index exception.
     */
    @TypeConverter
    fun toStepSource(value: Int): StepSourceEnum {
        return StepSourceEnum.values()[value]
    }

    @TypeConverter
    fun fromStepSource(value: StepSourceEnum): Int {
        return value.ordinal
    }

    /**
     * A name with no matching constant, such as a renamed one, reads back as UNKNOWN instead of
     * failing.
     */
    @TypeConverter
    fun toIncomeStepSourceType(value: String): IncomeStepSourceType {
        for (sourceType in IncomeStepSourceType.values()) {
            if (sourceType.name == value) {
                return sourceType
            }
        }
        return IncomeStepSourceType.UNKNOWN
    }

    @TypeConverter
    fun fromIncomeStepSource(value: IncomeStepSourceType): String {
        return value.name
    }
}
