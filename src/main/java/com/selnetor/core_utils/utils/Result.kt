/*
 * Wraps an outcome as Success with a value, Nothing with an optional value, or Failure with a
 * throwable. attempt turns a throwing call into Success or Failure, the on* hooks run side effects
 * and return the same instance so they chain, and mapValue and attemptMap change only Success
 * while passing Nothing and Failure through.
 */
package com.selnetor.core_utils.utils

/**
 * Custom extended implementation of Kotlin stdlib Result
 */
@Suppress("UNCHECKED_CAST")
sealed class Result<out T> {
    public data class Success<out T>(val value: T) : Result<T>()
    public data class Nothing<out T>(val value: T? = null) : Result<T>()
    public data class Failure<out T>(val error: Throwable) : Result<T>()

    public inline fun onSuccess(block: (T) -> Unit): Result<T> {
        if (this is Success) block(this.value)
        return this
    }

    public inline fun onNothing(block: () -> Unit): Result<T> {
        if (this is Nothing) block()
        return this
    }

    public inline fun onFailure(block: (Failure<T>) -> Unit): Result<T> {
        if (this is Failure) block(this)
        return this
    }

    public inline fun onFailureOrNothing(block: () -> Unit): Result<T> {
        if (this !is Success) block()
        return this
    }

    /**
     * Nothing keeps no value here: Nothing(5).mapValue { it } yields Nothing(null).
     */
    public inline fun <R> mapValue(transform: (T) -> R): Result<R> =
        when (this) {
            is Success -> Success(transform(value))
            is Nothing -> Nothing()
            is Failure -> Failure(error)
        }

    public inline fun <R> attemptMap(transform: (T) -> Result<R>): Result<R> =
        when (this) {
            is Success -> transform(value)
            is Nothing -> Nothing()
            is Failure -> Failure(error)
        }

    public companion object {
        public inline fun <T> attempt(call: () -> T): Result<T> =
            try {
                Success(call())
            } catch (e: Throwable) {
                Failure(e)
            }
    }

    /**
     * Only a Failure whose error is an E gets a new error; every other case, including Failure
     * with another type, is returned unchanged.
     */
    public inline fun <reified E> mapError(transform: (E) -> Throwable): Result<T> =
        if (this is Failure && error is E) Failure(transform(error as E)) else this

    public fun exceptionOrNull(): Throwable? =
        when (this) {
            is Failure -> error
            else -> null
        }

    public fun resultValueOrNull(): T? =
        when (this) {
            is Success -> value
            else -> null
        }
}

/**
 * Returns the Success value; for Nothing it calls block with null and for Failure with the error,
 * then returns null.
 */
public inline fun <T> Result<T>.unpack(block: (Throwable?) -> Unit): T? =
    when (this) {
        is Result.Success -> value
        is Result.Nothing -> {
            block(null)
            null
        }
        is Result.Failure -> {
            block(error)
            null
        }
    }
