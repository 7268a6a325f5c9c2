/*
 * Scope annotation for dashboard bindings, kept at runtime by its retention.
 */
package com.selnetor.feature_dashboard.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DashboardScope
