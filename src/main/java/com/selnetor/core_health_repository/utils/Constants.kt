package com.selnetor.core_health_repository.utils

// Step counter job id
const val STEP_COUNTER_JOB_ID = 123
/**
 * Distinct from STEP_COUNTER_JOB_ID, because JobScheduler replaces jobs sharing an id.
 */
const val STEP_DETECTOR_JOB_ID = 321

// Step detector job delay
const val STEP_DETECTOR_LATENCY = 1000.toLong() * 60 * 15
