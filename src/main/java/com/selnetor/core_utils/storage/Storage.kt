package com.selnetor.core_utils.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

abstract class Storage<TState> : StorageDataInvalidator {

    /**
     * SupervisorJob keeps one failed write from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val callOnInitCoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val _state = MutableStateFlow<TState?>(null)
    val state: StateFlow<TState?> = _state

    protected abstract val stateAdapter: JsonAdapter<TState>
    protected abstract val dataStore: DataStore<Preferences>
    abstract fun getDefaultNewInstance(): TState
    protected abstract val preferencesStateKey: Preferences.Key<String>

    private val isCreated get() = (_state.value != null)

    protected fun callOnInit() {
        // Undispatched, so the setters' lock is taken at construction: a setter waits until a
        // state is stored, and the default can't land over its write.
        callOnInitCoroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            transformLock.withLock {
                // State is null until a value is loaded, so only a store without one gets the
                // default state, and a stored state outlives a restart.
                _state.value = getProgress()
                if (!isCreated) {
                    suspendSetProgress(getDefaultNewInstance())
                }
            }
        }
    }

    // Resumes with the first stored value, then stops collecting; a caller cancelled meanwhile stops here
    protected suspend fun getProgress(): TState? = suspendCancellableCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.getPreference(preferencesStateKey).collectLatest {
                // Guards against a later emission resuming the continuation a second time, which
                // throws.
                if (isActive) {
                    continuation.resume(decode(it))
                    cancel()
                }
            }
        }
    }

    protected fun setProgress(state: TState?) {
        coroutineScope.launch {
            if (state != null) {
                // A non-null value is published before it is persisted, while null is published
                // only after the key is removed.
                _state.value = state
                dataStore.putPreference(preferencesStateKey, encode(state))
            } else {
                dataStore.removePreference(preferencesStateKey)
                _state.value = null
            }
        }
    }

    private suspend fun suspendSetProgress(state: TState?) {
        if (state != null) {
            _state.value = state
            dataStore.putPreference(preferencesStateKey, encode(state))
        } else {
            dataStore.removePreference(preferencesStateKey)
            _state.value = null
        }
    }

    protected fun transformProgress(transformer: TState.() -> TState?) {
        coroutineScope.launch {
            // Reads the stored value, not state. A missing value, or a null from transformer,
            // removes the key.
            suspendTransformProgress(transformer)
        }
    }

    // One read-modify-write at a time: setters running together would each write back the state
    // they read, dropping the other's field.
    private val transformLock = Mutex()

    protected suspend fun suspendTransformProgress(transformer: TState.() -> TState?) = transformLock.withLock {
        val state = getProgress()?.let(transformer)
        suspendSetProgress(state)
    }

    protected inline fun <reified T> getAdapter(): JsonAdapter<T> =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build().adapter(T::class.java)

    internal fun encode(progress: TState): String = stateAdapter.toJson(progress)
    internal fun decode(json: String?): TState? = json?.let { stateAdapter.fromJson(json) }
}
