/*
 * Resolves a NotificationsHandler from the Koin scope tied to the given ComponentCallbacks,
 * packaged as a function object so the lookup is deferred until the handler is first invoked.
 */
package com.selnetor

import android.content.ComponentCallbacks
import com.selnetor.domain.notifications.NotificationsHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityNotificationsHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NotificationsHandler {

    /**
     * Each call repeats the scope lookup with the stored qualifier and parameters, so the scope's
     * definition decides whether instances are shared.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NotificationsHandler = callbacks.getKoinScope().get(
        clazz = NotificationsHandler::class,
        qualifier = qualifier,
        parameters = parameters
    )

}
