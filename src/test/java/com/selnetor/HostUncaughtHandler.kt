package com.selnetor

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android's runtime has a default handler for uncaught exceptions and the JVM has none, so
 * Crashlytics' handler would end the test JVM. Under Robolectric, Firebase Sessions' bound service
 * gets no binder and its background thread fails: print such failures and go on.
 */
class HostUncaughtHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: $e") }
    }
}
