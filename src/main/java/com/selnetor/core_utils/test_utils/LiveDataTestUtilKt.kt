/*
 * Test helpers for LiveData that attach an observer with observeForever and remove it in finally.
 * The observer is therefore detached even when the block or the wait throws.
 */
@file:JvmName("LiveDataTestUtilKt")

package com.selnetor.core_utils.test_utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Blocks until the first emission or the timeout, then returns that value. For example, with the
 * defaults it waits up to 2 seconds.
 */
fun <T> LiveData<T>.getOrAwaitValue(
    time: Long = 2,
    timeUnit: TimeUnit = TimeUnit.SECONDS,
    afterObserve: () -> Unit = {}
): T {
    var data: T? = null

    val latch = CountDownLatch(1)
    val observer = object : Observer<T> {
        override fun onChanged(element: T) {
            data = element
            latch.countDown()
            this@getOrAwaitValue.removeObserver(this)
        }
    }

    this.observeForever(observer)

    try {
        afterObserve.invoke()

        // afterObserve runs after the observer is attached, so values it triggers are caught;
        // await returns false on timeout.
        if (!latch.await(time, timeUnit)) {
            throw TimeoutException("LiveData value was never set.")
        }

    } finally {
        this.removeObserver(observer)
    }

    return data as T
}

/**
 * Keeps the LiveData active with a no-op observer while block runs.
 */
fun <T> LiveData<T>.observeForTesting(block: () -> Unit) {
    val observer = Observer<T> { }
    try {
        observeForever(observer)

        block()
    } finally {
        removeObserver(observer)
    }
}
