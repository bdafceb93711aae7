package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.coreextensions.awaitCancellation
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.mapping.ClientRequestSender
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import okio.BufferedSink
import okio.buffer
import okio.sink

/**
 * Manages asynchronous file downloads from a specified [url] to a [destinationFile]. The [queryParameters]
 * represent additional parameters to be sent with the download request.
 */
public class FileDownloadTask(
    public val url: String,
    public val destinationFile: File,
    public val queryParameters: Iterable<Request.Parameter>
) {
    // the download job
    private var downloadJob: Job? = null

    // a coroutine scope to launch download coroutines
    private val scope = createSupervisorScope(
        context = Dispatchers.IO,
        exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _status.value = Status.Failed(throwable)
        }
    )

    /** Represents the progress of a file download operation. */
    public data class ProgressInfo(
        /** The total size of the download in bytes, or null if unknown. */
        val totalBytes: Long? = null,

        /** The total number of bytes read so far. */
        val bytesRead: Long = 0
    ) {
        /** The percentage value of download completed. Null if unknown. */
        val percent: Int? by lazy {
            // Null when the server gave no total. A zero or negative total yields 0 instead of
            // dividing by zero.
            totalBytes?.let { total ->
                when {
                    // Multiplies before dividing to keep integer precision. For example, 524288 of
                    // 1048576 bytes gives 50.
                    total > 0 -> (bytesRead * 100 / total).toInt()
                    else -> 0
                }
            }
        }
    }

    /** The state of the download represented by the [FileDownloadTask]. */
    public sealed class Status {

        public data object NotStarted : Status()

        public data object Downloading : Status()

        public data object Paused : Status()

        public data object Succeeded : Status()

        public data class Failed(val error: Throwable) : Status()
    }

    private val _canPause = MutableStateFlow(false)

    /**
     * Shows whether the download operation is pausable.
     */
    public val canPause: StateFlow<Boolean> = _canPause.asStateFlow()

    /**
     * Downloads a file from a URL that does not support pause/resume operations.
     *
     * This method:
     * 1. Marks the download as not pausable
     * 2. Uses the ArcGIS HTTP client to download the file with progress tracking
     * 3. Updates the status based on the download result
     */
    private suspend fun downloadNonPausable() {
        // The client download has no pause point, so pause() must be refused.
        _canPause.value = false
        ArcGISEnvironment.arcGISHttpClient
            .download(url, destinationFile, queryParameters) { total, read ->
                _progress.value = ProgressInfo(total, read)
            }
            .onFailure { _status.value = Status.Failed(it) }
            .onSuccess { _status.value = Status.Succeeded }
    }

    /**
     * Downloads a file from a URL that supports pause/resume operations using HTTP range requests.
     *
     * This method:
     * 1. Marks the download as pausable
     * 2. Creates a request for the specified URL with query parameters and keeps it as the current request
     * 3. Sends a file request for the URL to the destination file using [ClientRequestSender]
     * 4. Updates the status based on the download result
     */
    private suspend fun downloadWithRangeRequests() {
        // Set before the request is sent so pause() works as soon as range handling begins.
        _canPause.value = true

        // create the request
        currentRequest = Request.builder()
            .url(url)
            .addParameters(queryParameters)
            .build()
            .toBaseRequest()

        // send a file request handled by this task
        ClientRequestSender
            .sendFileRequest(url, destinationFile.canonicalPath, this)
            .onFailure { _status.value = Status.Failed(it) }
            .onSuccess { _status.value = Status.Succeeded }
    }

    /**
     * Sends a HEAD request to check if the download file supports pause/resume operations.
     * Uses [ClientRequestSender] to send the request and checks the accept-ranges header
     * to determine if byte-range requests are supported.
     *
     * @return a Result containing PauseSupport.Supported if the file supports range requests,
     *         PauseSupport.NotSupported if it doesn't, or an error if the request fails
     */
    private suspend fun executeHeadRequest(): Result<PauseSupport> = runCatching {
        // build a HEAD request with the query parameters
        val request = Request.builder()
            .url(url)
            .head()
            .addParameters(queryParameters)
            .build()

        // returns successful result with pause support
        val response = ClientRequestSender.sendRequest(url, request.toBaseRequest()).getOrThrow()
        // Only the accept-ranges answer of the HEAD response decides which download path is used.
        if (response.acceptsRanges()) {
            PauseSupport.Supported
        } else {
            PauseSupport.NotSupported
        }
    }.onFailure {
        // cancellation is propagated instead of being captured in the result
        if (it is CancellationException) throw it
    }

    /**
     * Determines if the status represents a completed download operation.
     * A download is considered complete if it has either succeeded or failed.
     *
     * @receiver the download status to check
     * @return true if the download has completed (either successfully or with failure), false otherwise
     */
    private fun Status.isCompleted(): Boolean =
        this == Status.Succeeded || this is Status.Failed

    /**
     * Determines if the download status allows pausing.
     * A download can be paused if it's currently in the downloading state.
     *
     * @receiver the download status to check
     * @return true if the download can be paused, false otherwise
     */
    private fun Status.isPausable(): Boolean =
        this == Status.Downloading

    /**
     * Determines if a download can be started from the status.
     * Downloads can be started from the not started, succeeded, or failed states.
     *
     * @receiver the download status to check
     * @return true if the download can be started, false otherwise
     */
    private fun Status.isStartable(): Boolean =
        this == Status.NotStarted || this == Status.Succeeded || this is Status.Failed

    /**
     * Builds and sets a range request header for downloading a specific byte range of a file.
     *
     * Modifies the receiving BaseRequest by:
     * - Removing any existing range headers
     * - Adding a new "Range" header with the specified byte range in the format "bytes=rangeStart-rangeEnd"
     *
     * @receiver The request to modify with a range header
     * @param rangeStart The starting byte position of the range (inclusive)
     * @param rangeEnd The ending byte position of the range (inclusive)
     */
    private fun BaseRequest.setRangeHeader(
        rangeStart: Long,
        rangeEnd: Long,
    ) {
        // Remove any existing "Range" headers (case-insensitive)
        headers.removeAll { it.name.equals("Range", ignoreCase = true) }
        // For example, rangeStart 0 and rangeEnd 1048575 produce "bytes=0-1048575".
        headers.add(Request.Header("Range", "bytes=$rangeStart-$rangeEnd"))
    }

    /**
     * Starts the download operation by launching a download job on the IO dispatcher.
     * This function:
     * 1. Launches a new coroutine on the IO dispatcher
     * 2. Executes a HEAD request to check if the URL supports range requests
     * 3. Routes the download to the appropriate method based on range request support:
     *    - Uses range requests if supported (allows pause/resume)
     *    - Uses direct download if range requests aren't supported
     * 4. Handles any errors during the process by updating download status
     */
    private fun startDownload() {
        // This job is not stored in downloadJob, so cancel() cannot stop the HEAD request or a
        // non-pausable download.
        scope.launch(Dispatchers.IO) {
            executeHeadRequest()
                .onFailure {
                    // A failed HEAD request ends the attempt without trying either download path.
                    _status.value = Status.Failed(it)
                }.onSuccess { pauseSupport ->
                    when (pauseSupport) {
                        is PauseSupport.Supported -> downloadWithRangeRequests()
                        is PauseSupport.NotSupported -> downloadNonPausable()
                    }
                }
        }
    }

    /**
     * Suspends the current coroutine while the download is paused.
     * Returns once the download status is no longer Paused.
     */
    private suspend fun suspendIfPaused() {
        // A StateFlow never completes, so this returns only when an emission arrives while the
        // status is not Paused. If the download is not paused, the first emission ends it
        // immediately.
        status.takeWhile {
            status.value == Status.Paused
        }.collect()
    }

    /**
     * Extracts the total download size from the response headers.
     *
     * This method parses the `Content-Range` header to determine the total size of the content.
     * The header is expected to be in the format `bytes start-end/total`.
     *
     * @return the total size of the content, or null if the header is missing or malformed
     */
    private fun List<Request.Header>.totalDownloadSizeOrNull(): Long? =
        firstOrNull {
            it.name.equals("Content-Range", ignoreCase = true)
        }?.value?.substringAfter('/')?.toLongOrNull()

    /**
     * Used to determine if the downloads supports pausing and resuming operations.
     */
    private sealed class PauseSupport {
        /**
         * The download does not support pause and resume operations.
         */
        data object NotSupported : PauseSupport()

        /**
         * The download supports pause and resume operations.
         */
        data object Supported : PauseSupport()
    }

    private val _progress = MutableStateFlow(ProgressInfo())

    /**
     * Manages download progress tracking.
     * Updates are emitted to this flow during active downloads.
     */
    public val progress: StateFlow<ProgressInfo> = _progress.asStateFlow()

    private val _status = MutableStateFlow<Status>(Status.NotStarted)

    /**
     * Manages current download status.
     * Updates are emitted to this flow when the download state changes.
     */
    public val status: StateFlow<Status> = _status.asStateFlow()

    /** Starts the file at the [url] from the beginning. Returns true if started. */
    public fun start(): Boolean {
        // From NotStarted, Succeeded or Failed, progress is reset and a new download starts from
        // byte 0. From Paused, only the status changes, which releases the waiting range loop.
        return if (status.value.isStartable()) {
            _canPause.value = false
            _progress.value = ProgressInfo()
            _status.value = Status.Downloading
            startDownload()
            true
        } else if (status.value == Status.Paused) {
            // No new job is launched on resume; the existing loop continues from
            // currentDownloaded.
            _status.value = Status.Downloading
            true
        } else {
            false
        }
    }

    internal var currentRequest: BaseRequest? = null

    /** Cancel the download job corresponding to the [url]. Returns true if canceled. */
    public fun cancel(): Boolean {
        // downloadJob is set only by handleRangeDownload. Before that runs, or for non-pausable
        // downloads, this returns false. Status is not changed here.
        return downloadJob?.let {
            it.cancel()
            downloadJob = null
            true
        } ?: false
    }

    /** Loop and download from where it left off until it's completed or failed. */
    internal fun handleRangeDownload(request: BaseRequest) {
        downloadJob = scope.launch(Dispatchers.IO) {
            val coreFileRequest = request.associatedCoreRequest
            // Thrown before the try block, so this failure reaches the scope's exception handler
            // and sets Failed.
            check(coreFileRequest != null)
            coreFileRequest.use {
                var tempDestinationFile: File? = null
                var sink: BufferedSink? = null
                var error: Throwable? = null
                var responseCode: Int = 0
                var contentType: String = ""
                try {
                    if (destinationFile.parentFile?.exists() == true) {
                        // The temp file is created next to the destination so the final rename
                        // stays within one directory.
                        tempDestinationFile = File.createTempFile(
                            destinationFile.name,
                            null,
                            destinationFile.parentFile!!
                        )
                    } else {
                        val errorMsg = "File download path does not exist: ${destinationFile.parentFile}"
                        throw IllegalStateException(errorMsg)
                    }
                    // Opened in append mode; one sink stays open across all chunks, so each range
                    // lands after the previous one.
                    val output = FileOutputStream(tempDestinationFile, true)
                    sink = output.sink().buffer()
                    coroutineScope {
                        //catch the cancellation if it comes from the underlying infrastructure
                        val cancellationJob = launch(Dispatchers.Unconfined) {
                            // Suspends until the core request is cancelled, then cancels the whole
                            // range loop. This lets cancellation from the core side stop the
                            // transfer.
                            coreFileRequest.awaitCancellation()
                            val message = "File download has been cancelled: ${coreFileRequest.uri}"
                            this@coroutineScope.cancel(message)
                        }
                        var currentDownloaded: Long = 0
                        // Starts above zero so the loop runs at least once. After the first
                        // response it holds the total from Content-Range, and the loop stops once
                        // that many bytes have been appended.
                        var totalBytesFromServer: Long = 1
                        while (currentDownloaded < totalBytesFromServer) {
                            // Suspend current range if the download is paused
                            suspendIfPaused()
                            // Range ends are inclusive, so each request asks for chunkSize + 1 =
                            // 1,048,576 bytes. For example, the first request is bytes=0-1048575
                            // and the next starts at 1048576.
                            val chunkSize: Long = 1_048_575L
                            val rangeStart: Long = currentDownloaded
                            var rangeEnd = rangeStart + chunkSize
                            request.setRangeHeader(rangeStart, rangeEnd)
                            val responseResult = ArcGISEnvironment.arcGISHttpClient.fetchResponse(
                                request
                            )
                            try {
                                val response = responseResult.getOrThrow()
                                val responseBody = checkNotNull(response.body) { "Response body is null" }
                                // A response without a Content-Range total fails the download,
                                // since the loop cannot know when to stop.
                                totalBytesFromServer = checkNotNull(response.headers.totalDownloadSizeOrNull()) {
                                    "Content-Range header not found"
                                }
                                responseCode = response.code
                                contentType = responseBody.contentType().orEmpty()

                                val source = responseBody.source()
                                source.use { source ->
                                    while (true) {
                                        // Reads directly into the sink's buffer, at most
                                        // DEFAULT_BUFFER_SIZE bytes at a time. A negative count
                                        // means this chunk's body is exhausted.
                                        val read = source.read(sink!!.buffer, DEFAULT_BUFFER_SIZE.toLong())
                                        if (read < 0) break
                                        // Each block is pushed to the file before progress is
                                        // updated, so reported bytes are never ahead of what was
                                        // written.
                                        sink!!.emit()
                                        currentDownloaded += read
                                        _progress.value = ProgressInfo(totalBytesFromServer, currentDownloaded)
                                        // Gives cancellation a chance to take effect during a long
                                        // chunk.
                                        yield()
                                    }
                                }
                            } finally {
                                // Closes the response even when reading the body throws.
                                responseResult.getOrNull()?.close()
                            }
                        }
                        // The watcher would otherwise keep coroutineScope from returning, because
                        // the scope waits for all of its children.
                        cancellationJob.cancel()

                        // After a successful rename the temp path no longer exists, so the delete
                        // in finally has no effect. On any failure that delete removes the partial
                        // file.
                        if (tempDestinationFile!!.renameTo(destinationFile) == false) {
                            throw IOException("Failed to rename temporary download file: ${tempDestinationFile!!.name}")
                        }
                    }
                } catch (ex: Throwable) {
                    // Cancellation is reported to the core request as an IOException rather than
                    // rethrown, so the finally block still completes the request with an error.
                    error = if(ex is CancellationException) IOException("File download has been canceled", ex) else ex
                } finally {
                    sink?.close()
                    tempDestinationFile?.delete()
                    // Every outcome completes the core request exactly once. On error the response
                    // code is -1 instead of the last HTTP code.
                    coreFileRequest.handleResponseWithResponse(null, "", contentType, if(error == null) responseCode else -1, error, null)
                    // Clearing the job makes a later cancel() return false.
                    downloadJob = null
                }
            }
        }
    }

    /** Pauses the download operation. Returns true if canPause is true
     * and status is Downloading, otherwise false.
     */
    public fun pause(): Boolean {
        // Pause is allowed only for range downloads, and only while Downloading.
        return if (canPause.value) {
            if (status.value.isPausable()) {
                _status.value = Status.Paused
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Asynchronously waits for the download operation to complete and returns the final result.
     * This function suspends until the download status reaches a terminal state (either succeeded or failed)
     * and then returns a Result containing either Unit for success or the download's error for failures.
     *
     * @return Result<Unit> representing the success or failure of the download operation
     */
    public suspend fun result(): Result<Unit> = runCatching {
        // Waits until the status is completed
        val completedStatus = status.first { it.isCompleted() }
        //if completed status is failed, throw the failure exception
        if (completedStatus is Status.Failed) {
            // Returned as a failed Result, unless the error is a CancellationException, which is
            // rethrown.
            throw completedStatus.error
        }
    }.onFailure {
        // cancellation is propagated instead of being captured in the result
        if (it is CancellationException) throw it
    }
}
