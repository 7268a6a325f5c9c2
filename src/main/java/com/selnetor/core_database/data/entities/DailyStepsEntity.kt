/*
 * Room row for one day's step count from one source. The composite key of date and step source
 * allows only one row per pair. The date is stored as INTEGER epoch milliseconds through
 * DateConverter, stepSource as an ordinal and incomeSource as a name.
 */
package com.selnetor.core_database.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.selnetor.core_utils.date_time.setDayStartTime
import java.util.Date

@Entity(tableName = DailyStepsEntity.TABLE_NAME, primaryKeys = [DailyStepsEntity.COLUMN_DATE, DailyStepsEntity.COLUMN_STEP_SOURCE])
data class DailyStepsEntity(
    @ColumnInfo(name = COLUMN_STEP_SOURCE)
    var stepSource: StepSourceEnum = StepSourceEnum.Unknown,

    @ColumnInfo(name = COLUMN_DATE, typeAffinity = ColumnInfo.INTEGER)
    var date: Date = Date().setDayStartTime(),

    @ColumnInfo(name = COLUMN_STEPS_AMOUNT)
    var stepsAmount: Int = 0,

    @ColumnInfo(name = COLUMN_STEPS_INCOME_SOURCE)
    var incomeSource: IncomeStepSourceType = IncomeStepSourceType.UNKNOWN,
) {

    companion object {
        const val TABLE_NAME = "daily_steps_data"

        const val KEEP_DATA_PERIOD = 90

        /**
         * These column names appear in the DailyStepsDao queries and in the exported schema, so
         * renaming one needs a migration.
         */
        const val COLUMN_DATE = "daily_steps_data_date"

        const val COLUMN_STEPS_AMOUNT = "daily_steps_data_steps_amount"

        const val COLUMN_STEP_SOURCE = "daily_steps_data_step_source"

        const val COLUMN_STEPS_INCOME_SOURCE = "daily_steps_data_income_source"
    }
}
