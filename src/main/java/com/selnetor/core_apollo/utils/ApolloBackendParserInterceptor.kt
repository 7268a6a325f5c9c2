/*
 * Converts Apollo HTTP failures into BackendException values. intercept watches the downstream
 * flow and sends any ApolloHttpException to handleApolloHttpException. That method reads the error
 * body through parseToFields, which yields an optional general message and a map from field name
 * to message, while other throwables pass through unchanged. Parsing and closing failures are
 * reported to Crashlytics instead of being thrown.
 */
package com.selnetor.core_apollo.utils

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.selnetor.core_apollo.data.FailureResponse
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.exceptions.ErrorFields
import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import okio.BufferedSource

class ApolloBackendParserInterceptor : ApolloInterceptor {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val jsonAdapter: JsonAdapter<FailureResponse> =
        moshi.adapter(FailureResponse::class.java)

    /**
     * Close failures are reported, not thrown, so they cannot replace the exception being built.
     */
    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            CrashlyticsReporter.report(e, e.message)
        }
    }

    /**
     * For example, status 400 with errors [{message: Bad}, {fields: [{email: [a, b]}]}] gives
     * statusCode "400", errorMessage "a\nb" and errorFields {email: "a\nb"}; a missing body gives
     * a null message and empty fields.
     */
    private fun handleApolloHttpException(exception: ApolloHttpException): BackendException {
        val parsed = exception.body.parseToFields()
        // Field errors take precedence over the general error message
        return BackendException(
            statusCode = exception.statusCode.toString(),
            errorMessage = parsed?.second?.values?.firstOrNull() ?: parsed?.first,
            errorFields = ErrorFields(parsed?.second ?: emptyMap())
        )
    }

    private fun BufferedSource?.parseToFields(): Pair<String?, Map<String, String?>?>? {
        if (this == null) return null
        return try {
            // A malformed body is reported and treated as having no errors, so the result is a
            // pair of two nulls rather than null.
            val parsedErrorResponse: FailureResponse? = try {
                jsonAdapter.fromJson(this)
            } catch (e: Exception) {
                CrashlyticsReporter.report(e, e.message)
                null
            }

            closeQuietly(this)

            var mainMessage: String? = null
            val errorsMap = mutableMapOf<String, String?>()

            parsedErrorResponse?.errors?.forEach { error ->
                val fields = error?.fields
                if (fields != null) {
                    fields.forEach { fieldsMap ->
                        if (fieldsMap != null) {
                            // Each field's messages are joined with newlines, and a key repeated
                            // across maps or errors keeps its last value.
                            fieldsMap.forEach { entry ->
                                errorsMap[entry.key] = entry.value?.joinToString("\n")
                            }
                        }
                    }
                } else {
                    // Only errors without fields set the general message, and a later such error
                    // overwrites an earlier one, even with null.
                    mainMessage = error?.message
                }
            }

            // An empty map becomes null, so callers can tell no field errors apart from some.
            mainMessage to errorsMap.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            close()
            CrashlyticsReporter.report(e, e.message)
            null
        }
    }

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        return chain.proceed(request)
            .catch { throwable ->
                if (throwable is ApolloHttpException) {
                    // Throwing inside catch replaces the HTTP exception in the flow with the
                    // parsed BackendException, and nothing is emitted in its place.
                    throw handleApolloHttpException(throwable)
                } else {
                    throw throwable
                }
            }
    }
}
