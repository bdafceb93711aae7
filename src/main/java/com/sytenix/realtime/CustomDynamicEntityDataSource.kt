/*
 * Connects a caller-supplied feed provider to a dynamic entity data source by collecting the load,
 * connect and disconnect request events in ArcGISEnvironment.scope and passing each one to the
 * provider. A load request records either the provider's info or its error. A connect request
 * starts a collector over the provider's feed, calls onConnect, and reports Connected or Failed. A
 * disconnect cancels the feed collector and then the pending connection job before it calls
 * onDisconnect. The two job fields are the state that connect and disconnect share.
 */
package com.sytenix.realtime

import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class CustomDynamicEntityDataSource(
    val feedProvider: EntityFeedProvider
) : DynamicEntityDataSource(CoreDynamicEntityDataSource()) {

    /**
     * Set by each connection request so that a later disconnect can cancel it, and it holds only
     * the most recent request's job.
     */
    internal var currentConnectionRequestJob: Job? = null
    /**
     * Job of the coroutine that collects the feed, which is cancelled and cleared on a disconnect
     * or a failed connect.
     */
    private var currentCollectionJob: Job? = null

    init {
        ArcGISEnvironment.scope.launch {
            loadRequestedEvent.collect {
                onLoadRequest()
            }
        }

        ArcGISEnvironment.scope.launch {
            connectionRequestedEvent.collect {
                // The child launch gives each connection request its own job, so cancelling that
                // job leaves the event collector running.
                launch {
                    currentConnectionRequestJob = coroutineContext[Job]
                    onConnectionRequest()
                }
            }
        }

        ArcGISEnvironment.scope.launch {
            disconnectionRequestedEvent.collect {
                onDisconnectionRequest()
            }
        }
    }

    private suspend fun onLoadRequest() {
        // A CancellationException is rethrown so that cancellation propagates, while any other
        // failure is recorded as the load error with null info.
        runCatching {
            feedProvider.onLoad()
        }.onSuccess {
            setLoadInfoAndError(dynamicEntityDataSourceInfo = it, userDefinedError = null)
        }.onFailure { exception ->
            if (exception is CancellationException) {
                throw exception
            } else {
                setLoadInfoAndError(dynamicEntityDataSourceInfo = null, userDefinedError = exception)
            }
        }
    }

    private suspend fun onConnectionRequest() {
        try {
            // Launched in the environment scope rather than as a child of this request, so it
            // outlives onConnectionRequest, and its job is stored for later cancellation.
            ArcGISEnvironment.scope.launch {
                currentCollectionJob = coroutineContext[Job]
                feedProvider.feed.collect { event ->
                    when (event) {
                        is FeedEvent.NewObservation -> {
                            // A failed observation is dropped and collection goes on, but
                            // cancellation still propagates.
                            runCatching {
                                addObservation(event.geometry, event.attributes)
                            }.onFailure {
                                if (it is CancellationException) {
                                    throw it
                                }
                            }
                        }

                        is FeedEvent.EntityDeletion -> {
                            // A child coroutine performs the deletion, so collection does not wait
                            // for it.
                            launch {
                                deleteEntity(event.entityId)
                            }
                        }

                        is FeedEvent.ConnectionFailure -> {
                            setConnectionStatusAndError(
                                connectionStatus = ConnectionStatus.Failed(event.cause),
                                shouldReconnect = event.reconnect
                            )
                            // Throwing cancels this collector coroutine and ends feed collection
                            // after the failure is reported.
                            throw CancellationException()
                        }
                    }
                }
            }

            val result = runCatching {
                feedProvider.onConnect()
            }
            result.exceptionOrNull()?.let {
                if (it is CancellationException) {
                    throw it
                }
            }
            // yield throws if this request was cancelled while onConnect ran, so a disconnect in
            // that window reaches the catch block instead of reporting Connected.
            yield()
            result.onSuccess {
                setConnectionStatusAndError(ConnectionStatus.Connected, shouldReconnect = false)
            }.onFailure {
                // The collector is stopped before Failed is reported, and reconnection is
                // requested.
                currentCollectionJob?.cancelAndJoin()
                currentCollectionJob = null
                setConnectionStatusAndError(ConnectionStatus.Failed(it), shouldReconnect = true)
            }
        } catch (e: CancellationException) {
            // A pending connection is cancelled when a disconnect is requested.
            setConnectionStatusAndError(
                ConnectionStatus.Failed(
                    OperationCancelledException("Pending custom dynamic entity data source connection was cancelled by a call to disconnect.")
                ),
                shouldReconnect = false
            )
            // Rethrown so that the request's job still ends as cancelled.
            throw e
        }
    }

    private suspend fun onDisconnectionRequest() {
        // cancelAndJoin waits for each job to finish, so onDisconnect runs only after the
        // collector and the pending connection have both stopped.
        currentCollectionJob?.cancelAndJoin()
        currentCollectionJob = null
        currentConnectionRequestJob?.cancelAndJoin()
        currentConnectionRequestJob = null

        runCatching {
            feedProvider.onDisconnect()
        }.onSuccess {
            setConnectionStatusAndError(ConnectionStatus.Disconnected, shouldReconnect = false)
        }.onFailure {
            if (it is CancellationException) {
                throw it
            } else {
                setConnectionStatusAndError(ConnectionStatus.Failed(it), shouldReconnect = false)
            }
        }
    }

    /**
     * Implemented by the caller: feed supplies events, and the suspend functions answer the load,
     * connect and disconnect requests.
     */
    interface EntityFeedProvider {
        val feed: SharedFlow<FeedEvent>

        suspend fun onLoad(): DynamicEntityDataSourceInfo

        suspend fun onConnect()

        suspend fun onDisconnect()
    }

    sealed class FeedEvent {
        data class NewObservation(
            val geometry: Geometry?,
            val attributes: Map<String, Any>
        ) : FeedEvent()

        data class EntityDeletion(
            val entityId: String
        ) : FeedEvent()

        /**
         * The reconnect value is passed on as shouldReconnect when the failure is reported.
         */
        data class ConnectionFailure(
            val cause: Exception,
            val reconnect: Boolean
        ) : FeedEvent()
    }
}
