/*
 * Keeps a registry of active health sources and sends step queries to them. addSource and
 * removeSource handle each source by its base class. Service-based sources are bound or unbound
 * and kept in one map. Other sources are logged in or out when they need authentication and kept
 * in a second map. Both maps live in the companion object and are keyed by source name, so every
 * HealthRepository instance shares them. Step queries read only the non-service map and return
 * Deferred results without awaiting them, so callers must await each one.
 */
package com.selnetor.core_health_repository.domain

import android.content.Context
import android.webkit.WebView
import com.selnetor.core_health_repository.base.AbstractBaseHealthSource
import com.selnetor.core_health_repository.base.AbstractHealthSource
import com.selnetor.core_health_repository.base.AbstractServiceBasedHealthSource
import com.selnetor.core_health_repository.data.SourceType
import com.selnetor.core_health_repository.data.StepsData
import com.selnetor.core_utils.exceptions.ServiceAlreadyBoundException
import com.selnetor.core_utils.exceptions.ServiceAlreadyUnboundException
import com.selnetor.core_utils.exceptions.SourceAlreadyActivatedException
import com.selnetor.core_utils.exceptions.SourceAlreadyDeactivatedException
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.Deferred

public class HealthRepository(private val context: Context) {

    companion object {

        /**
         * Keyed by sourceType.sourceName, so there is one entry per name; a second source with the
         * same name is refused rather than replacing the first.
         */
        private val sources = mutableMapOf<String, AbstractHealthSource>()
        private val serviceSources = mutableMapOf<String, AbstractServiceBasedHealthSource<*>>()

    }

    suspend fun addSource(
        source: AbstractBaseHealthSource,
        webView: WebView? = null,
    ): Result<Any> {

        val sourceType = source.sourceType

        // The service-based case is checked first. The source is stored only when bindService
        // succeeds, and the bind result is returned unchanged either way.
        if (source is AbstractServiceBasedHealthSource<*>) {
            if (serviceSources.containsKey(sourceType.sourceName)) {
                return Result.Failure(ServiceAlreadyBoundException(sourceType.sourceName))
            }
            val result = source.bindService(context)
            if (result is Result.Success) {
                serviceSources.put(
                    key = sourceType.sourceName,
                    value = source
                )
            }
            return result
        } else if (source is AbstractHealthSource) {
            if (sources.containsKey(sourceType.sourceName)) {
                return Result.Failure(SourceAlreadyActivatedException(sourceType.sourceName))
            }
            // A source without authentication is registered at once with Success(true). Any other
            // source is registered only after logIn(webView) succeeds, and webView may be null
            // here.
            return if (!source.isAuthenticationRequired) {
                val result = Result.Success(true)
                sources += Pair(sourceType.sourceName, source)
                result
            } else {
                val result = source.logIn(webView)
                if (result is Result.Success) {
                    sources += Pair(sourceType.sourceName, source)
                }
                result
            }
        }

        // Reached only when the source extends neither AbstractServiceBasedHealthSource nor
        // AbstractHealthSource.
        return Result.Failure(IllegalArgumentException("Unknown source base type: ${sourceType.sourceName}"))

    }

    fun sourceExists(source: AbstractBaseHealthSource): Boolean {
        return sourceExists(source.sourceType)
    }

    fun sourceExists(
        sourceType: SourceType<*>
    ): Boolean {
        // Only the non-service map is checked, so a bound service-based source reports false here.
        return sources.containsKey(sourceType.sourceName)
    }

    fun removeSource(source: AbstractBaseHealthSource): Result<Any> {
        val sourceType = source.sourceType
        when (source) {
            is AbstractServiceBasedHealthSource<*> -> {
                // Unbinding needs a non-null jobId as well as a registered entry. Without both,
                // the source is reported as already unbound.
                if (sourceType.jobId != null && serviceSources.containsKey(sourceType.sourceName)) {
                    val result = source.unbindService()
                    if (result is Result.Success) {
                        serviceSources.remove(sourceType.sourceName)
                    }
                    return result
                }
                return Result.Failure(ServiceAlreadyUnboundException(sourceType.sourceName))
            }
            is AbstractHealthSource -> {
                if (sources.containsKey(sourceType.sourceName)) {
                    // Sources that need authentication are removed only when logOut succeeds.
                    // Other sources are dropped at once with Success(true).
                    return if (source.isAuthenticationRequired) {
                        val result = source.logOut()
                        if (result is Result.Success) {
                            sources.remove(sourceType.sourceName)
                        }
                        result
                    } else {
                        val result = Result.Success(true)
                        sources.remove(source.sourceType.sourceName)
                        result
                    }
                }
                return Result.Failure(SourceAlreadyDeactivatedException(sourceType.sourceName))
            }
        }
        return Result.Failure(IllegalArgumentException("Unknown source base type"))
    }

    suspend fun getDailySteps(
        date: Long? = null,
        sourceType: SourceType<*>? = null
    ): List<Deferred<Result<StepsData>>> {
        val result = mutableListOf<Deferred<Result<StepsData>>>()
        // With a sourceType, at most one Deferred is returned, and an unregistered name gives an
        // empty list. With none, the list has one Deferred per registered non-service source.
        if (sourceType?.sourceName != null) {
            if (sources.containsKey(sourceType.sourceName)) {
                result += sources[sourceType.sourceName]!!.getDailyStepsAsync(date)
            }
            return result
        } else {
            sources.values.forEach {source ->
                result += source.getDailyStepsAsync(date)
            }
        }
        return result
    }

    suspend fun getStepsForDateRange(
        startDate: Long,
        endDate: Long,
        sourceType: SourceType<*>? = null
    ): List<Deferred<Result<List<StepsData>>>> {
        val result = mutableListOf<Deferred<Result<List<StepsData>>>>()
        // Same selection as getDailySteps: a named but unregistered source gives an empty list.
        // The date bounds are passed through unchecked.
        if (sourceType?.sourceName != null) {
            if (sources.containsKey(sourceType.sourceName)) {
                result += sources[sourceType.sourceName]!!.getStepsForDateRangeAsync(
                    startDate = startDate,
                    endDate = endDate
                )
            }
        } else {
            sources.values.forEach {source ->
                result += source.getStepsForDateRangeAsync(
                    startDate = startDate,
                    endDate = endDate
                )
            }
        }
        return result
    }

    fun observeSteps() {
        val dbClients = serviceSources.values.map { it.dbClient }
    }

    fun removeAllSources() {
        // Keys are copied to a list first because removeSource deletes entries from the same map
        // during the loop.
        sources.keys.toList().forEach {
            val source = sources[it] ?: return@forEach
            source.logOut()
            removeSource(source = source)
        }
        // Service-based sources are removed after the others, each through removeSource, which
        // unbinds them.
        serviceSources.keys.toList().forEach {
            val source = serviceSources[it] ?: return@forEach
            removeSource(source = source)
        }
    }
}
