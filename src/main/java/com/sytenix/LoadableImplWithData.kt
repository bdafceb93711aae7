/*
 * Holds data of type T that is loaded once from a JSON response and tracks progress as a load
 * status flow that moves from NotLoaded through Loading to Loaded or FailedToLoad. load and
 * retryLoad take a mutex, set Loading, ask a Fetcher for the response text, turn that text into T
 * with the creator function, and then publish the terminal status. A caller that arrives while
 * another load is running waits on the flow instead of fetching again. ResponseFetcher runs the
 * HTTP request and lets cancelLoad end it early. The companion builds portal group and user
 * instances that decode with a lenient Json decoder.
 */
package com.sytenix

import com.sytenix.http.internal.portal.PortalGroupRequest
import com.sytenix.http.internal.portal.PortalUserRequest
import com.sytenix.httpcore.BaseRequest
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalUserLoadableData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Loadable implementation.
 */
internal class LoadableImplWithData<T : Any>(
    initialLoadableState: LoadStatus = LoadStatus.NotLoaded,
    private val fetcher: Fetcher? = null,
    private val creator: ((String) -> T?)? = null
) : Loadable {

    /**
     * Wraps the request in a ResponseFetcher. Data given here is kept, but while the status is
     * NotLoaded the next load still fetches and replaces it.
     */
    constructor(
        initialLoadStatus: LoadStatus = LoadStatus.NotLoaded,
        request: BaseRequest,
        initialLoadableData: T? = null,
        creator: ((String) -> T?)
    ) :
        this(
            initialLoadStatus,
            ResponseFetcher(request),
            creator

        ) {
        // A null argument leaves loadableData unset, so getOrNull returns null until a load
        // succeeds.
        if (initialLoadableData != null) {
            this.loadableData = initialLoadableData
        }
    }

    // Creates an instance that is already loaded with the given data.
    constructor(loadData: T) : this(
        initialLoadableState = LoadStatus.Loaded
    ) {
        // No fetcher is passed, so a load on this instance can only succeed because the status
        // already starts at Loaded.
        this.loadableData = loadData
    }

    /**
     * updateStatus is the only writer; outside code sees only the read-only view below.
     */
    private val _loadStatus: MutableStateFlow<LoadStatus> = MutableStateFlow(initialLoadableState)
    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    /**
     * Lets only one coroutine at a time run a fetch for this instance; the others recheck the
     * status once they get the lock.
     */
    private val mutex = Mutex()

    /**
     * Data created by [creator] from the fetched JSON, or given up front.
     */
    private var loadableData: T? = null

    private fun updateStatus(newLoadStatus: LoadStatus) {
        this._loadStatus.value = newLoadStatus
    }

    /**
     * Only has an effect while ResponseFetcher.fetch is waiting; before that the cancel callback
     * does nothing.
     */
    override fun cancelLoad() {
        fetcher?.cancel()
    }

    /**
     * Returns the loaded data, or null if none has been set.
     */
    fun getOrNull(): T? {
        return loadableData
    }

    /**
     * Fetches at most once. A Loaded or FailedToLoad status returns the stored outcome without
     * fetching, so a failed load stays failed until retryLoad is called.
     */
    override suspend fun load(): Result<Unit> {
        return try {
            when (val status = loadStatus.value) {
                LoadStatus.NotLoaded -> mutex.withLock {
                    // Another coroutine may have finished loading while this one waited for the
                    // lock, so its result is returned instead of fetching a second time.
                    if (loadStatus.value != LoadStatus.NotLoaded) {
                        // terminal state set by another coroutine
                        when (val current = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(current.error)
                            is LoadStatus.Loaded -> Result.success(Unit)
                            else -> error("load status expected to be Loaded or FailedToLoad")
                        }
                    } else {
                        // Setting Loading before the fetch sends later callers to the waiting
                        // branch rather than into the mutex.
                        updateStatus(LoadStatus.Loading)
                        // A missing fetcher throws IllegalStateException, which the outer catch
                        // records as FailedToLoad.
                        val fetcher = checkNotNull(fetcher) { "load status fetcher should not be null" }
                        val fetchResult = fetcher.fetch()
                        val parseResult: Result<Unit> = if (fetchResult.isFailure) {
                            Result.failure(fetchResult.exceptionOrNull()!!)
                        } else {
                            // Errors from the creator, such as a decoding failure, and a null
                            // creator or a null result are all caught here as a failed Result.
                            runCatching {
                                // parse data into loadable object
                                loadableData = checkNotNull(creator?.invoke(fetchResult.getOrNull()!!)) {
                                    "loadable creator must not be null"
                                }
                            }
                        }
                        // Coroutine cancellation is rethrown here rather than stored as a load
                        // failure; the outer catch rethrows it too.
                        parseResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                        parseResult
                            .onFailure { error ->
                                updateStatus(LoadStatus.FailedToLoad(error))
                            }.onSuccess {
                                updateStatus(LoadStatus.Loaded)
                            }
                    }
                }
                // StateFlow emits its current value first, so takeWhile finishes at the first
                // terminal status and the final value is then read back from the flow.
                LoadStatus.Loading -> loadStatus
                    .takeWhile { !it.isTerminal() }
                    .collect() // suspend until a terminal state is reached
                    .let {
                        when (val current = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(current.error)
                            is LoadStatus.Loaded -> Result.success(Unit)
                            else -> error("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                is LoadStatus.FailedToLoad -> Result.failure(status.error)
                is LoadStatus.Loaded -> Result.success(Unit)
            }
        } catch (e: Throwable) {
            // Any other throwable, including one thrown by error() above, ends in FailedToLoad
            // with that throwable as the cause.
            if (e is CancellationException) throw e
            updateStatus(LoadStatus.FailedToLoad(e))
            Result.failure(e)
        }
    }

    /**
     * Works like load, except that a FailedToLoad status also starts a new fetch. A Loaded status
     * is never fetched again.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return try {
            val status: LoadStatus = loadStatus.value
            when (status) {
                LoadStatus.NotLoaded, is LoadStatus.FailedToLoad -> mutex.withLock {
                    // Only NotLoaded or FailedToLoad let this coroutine fetch. If another retry
                    // has already finished with Loaded, that result is returned.
                    if (loadStatus.value !is LoadStatus.FailedToLoad
                        && loadStatus.value != LoadStatus.NotLoaded) {
                        // terminal state set by another coroutine
                        when (val current = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(current.error)
                            is LoadStatus.Loaded -> Result.success(Unit)
                            else -> error("load status expected to be Loaded or FailedToLoad")
                        }
                    } else {
                        updateStatus(LoadStatus.Loading)
                        val fetcher = checkNotNull(fetcher) { "load status fetcher should not be null" }
                        val fetchResult = fetcher.fetch()
                        val parseResult: Result<Unit> = if (fetchResult.isFailure) {
                            Result.failure(fetchResult.exceptionOrNull()!!)
                        } else {
                            runCatching {
                                // parse data into loadable object
                                loadableData = checkNotNull(creator?.invoke(fetchResult.getOrNull()!!)) {
                                    "loadable creator must not be null"
                                }
                            }
                        }
                        parseResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                        parseResult
                            .onFailure { error ->
                                updateStatus(LoadStatus.FailedToLoad(error))
                            }.onSuccess {
                                updateStatus(LoadStatus.Loaded)
                            }
                    }
                }
                LoadStatus.Loaded -> Result.success(Unit)
                LoadStatus.Loading -> loadStatus
                    .takeWhile { !it.isTerminal() }
                    .collect() // suspend until a terminal state is reached
                    .let {
                        when (val current = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(current.error)
                            is LoadStatus.Loaded -> Result.success(Unit)
                            else -> error("load status expected to be Loaded or FailedToLoad")
                        }
                    }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            updateStatus(LoadStatus.FailedToLoad(e))
            Result.failure(e)
        }
    }

    /**
     * fetch returns the raw response text or a failure. cancel asks an in-flight fetch to stop.
     */
    internal interface Fetcher {
        suspend fun fetch(): Result<String>

        fun cancel()
    }

    internal class ResponseFetcher(
        request: BaseRequest
    ) : Fetcher {
        /**
         * One CancellableRequest is made per fetcher, so cancel() reaches whichever fetch is
         * currently waiting on it.
         */
        val pendingRequest: CancellableRequest = CancellableRequest(
            request = request
        )

        /**
         * Suspends until cancel() calls the callback. If this coroutine is cancelled first, the
         * callback is reset so a later cancel() does not resume a finished continuation.
         */
        private suspend fun awaitCancellation(cancellableRequest: CancellableRequest) = suspendCancellableCoroutine<Unit> { cont ->
            cancellableRequest.onCancelRequest = { cont.resume(Unit) }
            cont.invokeOnCancellation {
                cancellableRequest.onCancelRequest = {}
            }
        }

        override fun cancel() {
            pendingRequest.cancel()
        }

        override suspend fun fetch(): Result<String> {
            // Cancellation caused by cancel() is returned as a failure instead of being rethrown.
            var rethrowCancellationException = true
            return try {
                coroutineScope {
                    // The watcher waits for cancel(). It then cancels the whole scope, which
                    // interrupts the execute call below.
                    val cancellationJob = launch(Dispatchers.IO) {
                        awaitCancellation(pendingRequest)
                        rethrowCancellationException = false
                        this@coroutineScope.cancel(
                            CancellationException("Network request has been cancelled: ${pendingRequest.request.url}", null)
                        )
                    }
                    val httpClient = ArcGISEnvironment.arcGISHttpClient
                    val responseResult = httpClient.execute(pendingRequest.request, ArcGISAuthenticationMode.Allowed)
                    val bodyResult: Result<String> = try {
                        (if (responseResult.isFailure) {
                            Result.failure(responseResult.exceptionOrNull()!!)
                        } else {
                            // A response with no body yields an empty string, which the creator
                            // then has to parse.
                            runCatching { responseResult.getOrNull()!!.body?.string() ?: "" }
                        }).also { result ->
                            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                        }
                    } finally {
                        // Closes the response whether or not reading the body succeeded.
                        responseResult.getOrNull()?.close()
                    }
                    // coroutineScope waits for all of its children, so the watcher must be
                    // cancelled or the fetch would never return.
                    cancellationJob.cancel()
                    bodyResult
                }
            } catch (e: Throwable) {
                // Example: cancelLoad() during a request clears the flag, so the cancellation
                // becomes Result.failure, and load then records it as FailedToLoad.
                if (e is CancellationException && rethrowCancellationException) {
                    throw e
                }
                Result.failure(e)
            }
        }

        internal class CancellableRequest(val request: BaseRequest) {
            /**
             * Replaced by awaitCancellation while a fetch is running; the default does nothing.
             */
            var onCancelRequest: () -> Unit = {}

            fun cancel() {
                onCancelRequest()
            }
        }
    }

    companion object {

        /**
         * Fields in the portal JSON that the data classes do not declare are skipped instead of
         * failing the decode.
         */
        private val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Builds a loadable that fetches the group from baseUrl with groupId. The caller may pass
         * a starting status, and createWithPortalGroupLoadableData passes Loaded.
         */
        fun createForPortalGroup(
            baseUrl: String,
            groupId: String,
            initialLoadableData: PortalGroupLoadableData? = null,
            loadStatus: LoadStatus = LoadStatus.NotLoaded
        ): LoadableImplWithData<PortalGroupLoadableData> =
            LoadableImplWithData<PortalGroupLoadableData>(
                loadStatus,
                PortalGroupRequest(baseUrl, groupId),
                initialLoadableData,
                { string -> json.decodeFromString(PortalGroupLoadableData.serializer(), string) }
            )

        /**
         * Always starts at NotLoaded, so any initial user data is replaced by the first successful
         * load.
         */
        fun createForPortalUser(
            baseUrl: String,
            user: String,
            initialLoadableData: PortalUserLoadableData? = null
        ): LoadableImplWithData<PortalUserLoadableData> =
            LoadableImplWithData<PortalUserLoadableData>(
                LoadStatus.NotLoaded,
                PortalUserRequest(baseUrl, user),
                initialLoadableData,
                { string -> json.decodeFromString(PortalUserLoadableData.serializer(), string) }
            )

        /**
         * Creates a LoadableImpl for Portal Group that has loaded data already.
         */
        fun createWithPortalGroupLoadableData(
            loadableData: PortalGroupLoadableData, portal: Portal
        ): LoadableImplWithData<PortalGroupLoadableData> = createForPortalGroup(
            portal.url,
            loadableData.id,
            loadableData,
            LoadStatus.Loaded
        )

    }
}
