/*
 * Mappers from health-repository models to database entities. Both leave the primary key null and
 * copy the remaining fields.
 */
package com.selnetor.core_database.utils

import com.selnetor.core_database.data.entities.SourceTypeEntity
import com.selnetor.core_database.data.entities.StepsDataEntity
import com.selnetor.core_health_repository.base.AbstractBaseHealthSource
import com.selnetor.core_health_repository.data.StepsData

/**
 * Every newly mapped source is marked active.
 */
fun AbstractBaseHealthSource.toSourceType() = SourceTypeEntity(
    sourceTypeId = null,
    sourceName = sourceType.sourceName,
    jobId = sourceType.jobId,
    requestLatency = sourceType.requestLatency,
    isSourceActive = true
)

/**
 * StepsData.sourceName is dropped. The caller supplies the numeric sourceId, for example from
 * SourceTypeInteractor.getSourceIdByName.
 */
fun StepsData.toStepsDataEntity(sourceId: Long) = StepsDataEntity(
    id = null,
    sourceId = sourceId,
    stepsAmount = this.stepsAmount,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt
)
