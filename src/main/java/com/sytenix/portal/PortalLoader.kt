package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreLoadable
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

internal class PortalLoader(
    corePortal: CoreLoadable
) : LoadableImplWithCore(corePortal) {
    /**
     * A local reference to the Portal that owns this loader.
     */
    lateinit var portal: Portal

    /**
     * Local cache: loaded portal info after the Portal has been loaded.
     */
    private var loadableData: PortalInfo? = null

    /**
     * Mutex used to avoid multiple attempts at loading the Portal.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Handles [load] call specific to the Portal.
     * Loads the [CoreLoadable] only after successfully retrieving [PortalInfo] from the portal.
     */
    override suspend fun load(): Result<Unit> {
        // Terminal statuses return at once without taking the mutex.
        return try {
            when (val status = loadStatus.value) {
                is LoadStatus.FailedToLoad -> {
                    return Result.failure(status.error)
                }

                is LoadStatus.Loaded -> {
                    return Result.success(Unit)
                }

                is LoadStatus.Loading -> {
                    // Suspends until the current loading fails or succeeds
                    loadStatus.dropWhile { !it.isTerminal() }.first()
                    // Taking the lock after the status turns terminal waits for the loading caller
                    // to leave its block, so the portal has had its info or error set before this
                    // outcome is returned.
                    return mutex.withLock {
                        when (val terminalStatus = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                            is LoadStatus.Loaded -> Result.success(Unit)
                            else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                }

                is LoadStatus.NotLoaded -> Unit
            }
            // handle multiple attempts to load from the not loaded status.
            mutex.withLock {
                // Re-checked under the lock because another caller may have finished a load while
                // this one waited. Returning its outcome avoids a second fetch.
                if (loadStatus.value != LoadStatus.NotLoaded) {
                    return when (val terminalStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                    }
                }

                // Set before the fetch so callers that arrive now take the Loading branch and wait
                // for the terminal status.
                updateStatus(LoadStatus.Loading)

                val authMode = portal.getAuthenticationMode()

                // Portal info must be fetched before the core loadable is loaded. If the fetch
                // fails, the status becomes FailedToLoad and super.load() is never called.
                val portalResponse = portal.fetchPortalInfo(authMode)
                    .reloadPortalInfoIfNeeded(portal)

                //if there is a load failure return the error and state of load
                portalResponse.exceptionOrNull()?.let { error ->
                    updateStatus(LoadStatus.FailedToLoad(error))
                    // This return leaves withLock, which releases the mutex, so callers waiting on
                    // it see FailedToLoad.
                    return Result.failure(error)
                }

                // set loadable portal info data
                loadableData = portalResponse.getOrNull()

                // once portal info has been retrieved, load the core loadable
                val coreResult = super.load()

                // perform loadable info assignments
                coreResult.exceptionOrNull()
                    ?.let { error ->
                        // reset the loadable data to null if load has failed
                        loadableData = null
                        // associate this error with portal
                        portal.setPortalInfoOrError(null, error)
                    }
                    ?: run {
                        //set retrieved information to the portal
                        portal.setPortalInfoOrError(loadableData, null)
                    }

                // The core load result is the overall outcome. Portal info is kept only when it
                // succeeded; otherwise the portal gets the error and the cache is cleared.
                coreResult
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown rather than recorded as FailedToLoad, so cancelling a
            // caller does not mark the portal as failed.
            if (t is CancellationException) {
                throw t // rethrow
            }

            // Any other error moves the loader to the terminal state [LoadStatus.FailedToLoad]
            val error = t
            // Errors thrown by getAuthenticationMode, fetchPortalInfo or the core load end up here
            // and become the terminal FailedToLoad status.
            updateStatus(LoadStatus.FailedToLoad(error))

            Result.failure(error)
        }
    }

    /**
     * Handles [retryLoad] call specific to the Portal.
     *
     * We do not have LoadStatus.Loading in the next step since we only allow [retryLoad]
     * to activate load when the Portal is either [LoadStatus.FailedToLoad] or [LoadStatus.NotLoaded]
     * to ensure that it is not called while already loading as per the Loadable interface.
     *
     * In other words, if [load] and [retryLoad] are called concurrently,
     * this [retryLoad] call will suspend because we know that the load status is Loading
     * until the first call to [load] has completed, and then returns its outcome.
     *
     * Once this Portal is successfully reloaded it will not activate a reload for
     * subsequent calls to the [retryLoad] method.
     */
    override suspend fun retryLoad(): Result<Unit> {
        // Unlike load, a FailedToLoad status does not return its stored error here. It starts a
        // new attempt.
        return try {
            // Determine whether the portal can be reloaded.
            when (loadStatus.value) {
                is LoadStatus.Loaded -> {
                    // return if loaded
                    return Result.success(Unit)
                }

                is LoadStatus.Loading -> {
                    // Suspends until the current loading fails or succeeds
                    loadStatus.dropWhile { !it.isTerminal() }.first()
                    // As in load, the lock is held only to wait for the loading caller to finish
                    // publishing its result.
                    return mutex.withLock {
                        when (val terminalStatus = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                            is LoadStatus.Loaded -> Result.success(Unit)
                            else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                }

                is LoadStatus.NotLoaded, is LoadStatus.FailedToLoad -> {
                    Unit
                }
            }

            // handle multiple attempts to load from not loaded/failed to load state
            mutex.withLock {
                // Under the lock, a load only starts from NotLoaded or FailedToLoad. Any other
                // status means a concurrent call already finished, so its outcome is returned.
                if (loadStatus.value != LoadStatus.NotLoaded && loadStatus.value !is LoadStatus.FailedToLoad) {
                    return when (val terminalStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                    }
                }

                updateStatus(LoadStatus.Loading)

                val authMode = portal.getAuthenticationMode()

                val portalResponse = portal.fetchPortalInfo(authMode)
                    .reloadPortalInfoIfNeeded(portal)

                //if there is a load failure return the error and state of load
                portalResponse.exceptionOrNull()?.let { error ->
                    updateStatus(LoadStatus.FailedToLoad(error))
                    return Result.failure(error)
                }

                // set loadable portal info data
                loadableData = portalResponse.getOrNull()

                // once portal info has been retrieved, retry loading the core loadable
                val coreResult = super.retryLoad()

                // perform loadable info assignments
                coreResult.exceptionOrNull()
                    ?.let { error ->
                        // reset the loadable data to null if load has failed
                        loadableData = null
                        // associate this error with portal
                        portal.setPortalInfoOrError(null, error)
                    }
                    ?: run {
                        //set retrieved information to the portal
                        portal.setPortalInfoOrError(loadableData, null)
                    }

                coreResult
            }
        } catch (t: Throwable) {

            if (t is CancellationException) {
                throw t // rethrow
            }

            // Any other error moves the loader to the terminal state [LoadStatus.FailedToLoad]
            val error = t
            updateStatus(LoadStatus.FailedToLoad(error))

            Result.failure(error)
        }
    }
}
