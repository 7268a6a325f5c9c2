/*
 * Starts a server data feed for a subclass once a stored credential token is found. start launches
 * a token check on the IO scope, which either runs the subclass query and then its subscription,
 * or calls the subclass teardown. The isInitialized flag keeps the query-and-subscription pair
 * from starting twice. That flag is cleared on failure or in stopSubscription, so a later start
 * can set the feed up again.
 */
package com.selnetor.core_apollo.domain.base

import com.selnetor.core_apollo.domain.BaseInteractor
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

abstract class SubscriptionInteractor : BaseInteractor(true) {

    private val credentialsStorage: CredentialsStorage by KoinJavaComponent.inject(CredentialsStorage::class.java)
    val generalStorage: GeneralDataStorage by KoinJavaComponent.inject(GeneralDataStorage::class.java)

    protected var job: CompletableJob = SupervisorJob()
    /**
     * Built on the supervisor job, so one failed child launch does not cancel the scope or its
     * other launches; both start and initSubscription launch here.
     */
    protected var scope = CoroutineScope(Dispatchers.IO + job)

    fun start() {
        scope.launch {
            startObserveToken()
        }
    }

    // Subscribes only when a token is stored, otherwise tears down
    private suspend fun startObserveToken() {
        credentialsStorage.getCredentials()?.token?.let {
            initSubscription()
        } ?: run {
            destructor()
        }
    }

    @Volatile
    private var isInitialized = false

    @Synchronized
    private fun initSubscription() {
        // The check and the set happen under the instance monitor, so concurrent token checks
        // launch at most one query-and-subscription run.
        if (isInitialized) return
        isInitialized = true

        scope.launch {
            try {
                // execQuery is awaited first, so the subscription starts only after the initial
                // query returns without throwing.
                execQuery()
                execSubscription()
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing the flag before teardown lets a later start initialise again.
                isInitialized = false
                destructor()
            }
        }
    }

    fun stopSubscription() {
        isInitialized = false
        destructor()
    }

    protected abstract fun destructor()

    abstract suspend fun execQuery()

    protected abstract suspend fun execSubscription()
}
