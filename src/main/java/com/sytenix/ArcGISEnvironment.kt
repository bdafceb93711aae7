package com.sytenix

import android.content.Context
import com.sytenix.arcade.ArcadeConsoleMessageContext
import com.sytenix.arcade.ArcadeConsoleMessageEvent
import com.sytenix.http.internal.RtcRequestHandler
import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.AuthenticationManager
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import com.sytenix.internal.SdkVersion
import com.sytenix.internal.jni.CoreArcGISRuntimeEnvironment
import com.sytenix.internal.jni.CoreArcadeConsoleMessageContext
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementReference
import com.sytenix.internal.jni.CoreRequest
import com.sytenix.internal.jni.CoreScreenCoordinateType
import com.sytenix.internal.jni.CoreServiceCurveGeometryMode
import com.sytenix.internal.jni.CoreWebSocketConnection
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.internal.realtime.WebSocketConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds process-wide runtime state. The init block runs initialize() the first time any member is
 * touched.
 */
public object ArcGISEnvironment {

    /**
     * The handler that performs requests issued by the runtime core.
     */
    private val rtcRequestHandler by lazy {
        RtcRequestHandler()
    }

    public const val TAG: String = "ArcGIS Maps SDK"

    private const val LIBRUNTIMECORE_SO = "runtimecore"
    private const val LIBRUNTIMECORE_KOTLIN_SO = "runtimecore_kotlin"

    /**
     * Set before any setup step runs, so a call made after a failed first attempt returns without
     * doing anything.
     */
    private val hasInitializationStarted: AtomicBoolean = AtomicBoolean(false)
    /**
     * Becomes true only after every step in initialize() has finished without throwing.
     */
    private var isInitialized: Boolean = false

    /**
     * Found by creating a throwaway temp file and taking its parent directory. createTempFile can
     * throw IOException, which initialize() wraps in a RuntimeException.
     */
    internal val defaultTempFolder: File by lazy {
        // The parent of a new temporary file is the default temp directory
        val tempFile = File.createTempFile("dummy", null)
        val privateCacheDir = tempFile.parentFile
        tempFile.delete()
        // A temp file made in the default directory always has a parent, so this is non-null.
        privateCacheDir!!
    }

    /**
     * Falls back to 0.0.0 when the version string does not parse.
     */
    internal val sdkVersion = SdkVersion.fromVersionString("200.7.0") ?: SdkVersion(0, 0, 0)

    public val apiVersion: String = sdkVersion.toString()

    /**
     * The native libraries must be loaded before any Core* call below reaches JNI.
     */
    private fun initRuntimeLibs() {
        System.loadLibrary(LIBRUNTIMECORE_SO)
        System.loadLibrary(LIBRUNTIMECORE_KOTLIN_SO)
    }

    @JvmStatic
    @Synchronized
    public fun initialize() {
        // When initializeCore is false this returns before the started flag is set, so a later
        // call can still initialize once the flag is true again.
        if (!initializeCore.get()) return
        // getAndSet together with @Synchronized keeps the setup to a single run, even with
        // concurrent callers.
        if (!hasInitializationStarted.getAndSet(true)) {
            if (!isInitialized) {
                initRuntimeLibs()
                try {
                    val privateCacheDirPath = defaultTempFolder.absolutePath
                    initializeTempDirectoryInCore(privateCacheDirPath)
                    CoreArcGISRuntimeEnvironment.setScreenCoordinateType(CoreScreenCoordinateType.PIXELS)
                    CoreArcGISRuntimeEnvironment.setPlatformHelpersProvider(PlatformHelpersProvider.corePlatformHelpersProvider)
                    CoreArcGISRuntimeEnvironment.disableRequestChaining()
                    // The HTTP client and the authentication manager are lateinit. Their public
                    // getters throw until these two calls have completed.
                    initializeArcGISHttpClient()
                    initializeAuthenticationManager()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
                isInitialized = true
            }
        }
    }

    /**
     * Creates the default [ArcGISHttpClient].
     */
    private fun initializeArcGISHttpClient() {
        _arcGISHttpClient = ArcGISHttpClient.Builder().build()
    }

    /**
     * Sets the AuthenticationManager.
     */
    private fun initializeAuthenticationManager() {
        _authenticationManager = AuthenticationManager()
        CoreArcGISRuntimeEnvironment.setAuthenticationManager(_authenticationManager.coreAuthenticationManager)
    }

    private fun initializeTempDirectoryInCore(tempPath: String) {
        CoreArcGISRuntimeEnvironment.setTempDirectory(tempPath)
    }

    /**
     * A [MutableSharedFlow] of [ArcadeConsoleMessageEvent]s that replays the latest emitted event
     * to collectors that start collecting after it is emitted.
     */
    private val _arcadeConsoleMessage = MutableSharedFlow<ArcadeConsoleMessageEvent>(
        1, 1, BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow of [ArcadeConsoleMessageEvent]s that provides updates to subscribed collectors.
     */
    public val arcadeConsoleMessage: SharedFlow<ArcadeConsoleMessageEvent> =
        _arcadeConsoleMessage.asSharedFlow()

    // Will be called from the native side
    @JvmStatic
    private fun onArcadeConsoleMessage(
        arcadeConsoleMessageContextPtr: Long,
        messageBytes: ByteArray?
    ) {
        val coreContext =
            CoreArcadeConsoleMessageContext.createCoreArcadeConsoleMessageContextFromHandle(
                arcadeConsoleMessageContextPtr
            )
        // Nothing is emitted when the context handle or the message bytes are null.
        coreContext?.let { ctx ->
            messageBytes?.let { bytes ->
                val message = String(bytes, StandardCharsets.UTF_8)
                // With DROP_OLDEST, tryEmit never fails or suspends, so the native callback does
                // not block. Replay keeps the latest message for late collectors.
                _arcadeConsoleMessage.tryEmit(
                    ArcadeConsoleMessageEvent(
                        ArcadeConsoleMessageContext(ctx),
                        message
                    )
                )
            }
        }
    }


    @JvmStatic
    private fun onRequestRequired(requestPtr: Long) {
        // The null assertion runs inside the launched coroutine, not on the native caller's
        // thread.
        val request = CoreRequest.createFromHandle(requestPtr)

        // Handled asynchronously so the native callback returns at once.
        scope.launch {
            rtcRequestHandler.handleRequest(request!!)
        }
    }


    @JvmStatic
    private fun onWebSocketConnectionRequired(
        coreWebSocketConnectionPtr: Long,
        coreElementReferencePtr: Long
    ) {
        val coreWebSocketConnection =
            CoreWebSocketConnection.createCoreWebSocketConnectionFromHandle(
                coreWebSocketConnectionPtr
            )

        // The new connection goes back to native through this reference. use closes the reference
        // after its value is set.
        CoreElementReference.createCoreElementReferenceFromHandle(coreElementReferencePtr).use {
            // fill the reference with the new element
            val webSocketConnection =
                WebSocketConnection(coreWebSocketConnection)

            it.value = CoreElement.fromClientReference(webSocketConnection)
        }
    }

    /**
     * Sets and activates the ArcGIS runtime license.
     *
     * @param licenseInfo The [LicenseInfo] to validate the application
     * @return [LicenseResult]
     */
    @JvmStatic
    public fun setLicense(licenseInfo: LicenseInfo): LicenseResult {
        return LicenseResult.Factory.convertToPublic(
            CoreArcGISRuntimeEnvironment.setLicenseInfo(
                licenseInfo.coreLicenseInfo
            )
        )!!
    }

    /**
     * Sets and activates the ArcGIS runtime license with your deployment key.
     *
     * @param licenseKey The [LicenseKey] that will be used to grant your app a license to distribute
     * @param LicenseExtensions The extensions that will be used to grant your app additional functionality
     * @return [LicenseResult]
     */
    @JvmStatic
    public fun setLicense(
        licenseKey: LicenseKey,
        LicenseExtensions: List<LicenseKey> = emptyList()
    ): LicenseResult {
        // With no extensions the plain license call is made instead of the extensions variant.
        if (LicenseExtensions.isEmpty())
            return LicenseResult.Factory.convertToPublic(
                CoreArcGISRuntimeEnvironment.setLicense(
                    licenseKey.coreLicenseKey
                )
            )!!
        return LicenseResult.Factory.convertToPublic(
            CoreArcGISRuntimeEnvironment.setLicenseWithExtensions(
                licenseKey.coreLicenseKey,
                LicenseExtensions.toCoreVector()
            )
        )!!
    }

    /**
     * Gets the current [License].
     */
    public val license: License
        get() = License.Factory.convertToPublic(
            CoreArcGISRuntimeEnvironment.getLicense()
        )!!

    /**
     * A singleton [CoroutineScope] for internal-use-only.
     * @suppress
     */
    internal var scope: CoroutineScope = createSupervisorScope()

    /**
     * An [ArcGISHttpClient] for internal-use-only.
     * @suppress
     */
    private lateinit var _arcGISHttpClient: ArcGISHttpClient

    /**
     * Throws if read before initialize() has created the client.
     */
    public val arcGISHttpClient: ArcGISHttpClient
        get() = _arcGISHttpClient

    /**
     * An [AuthenticationManager] for configuring authentication behavior.
     * @suppress
     */
    private lateinit var _authenticationManager: AuthenticationManager

    public val authenticationManager: AuthenticationManager
        get() = _authenticationManager

    private var _applicationContext: Context? = null

    /**
     * The [ArcGISEnvironment]'s application [Context]. Setting it stores the application context of the given
     * [Context] and passes its APK path, the resources directory and its package name as referer app id to the
     * runtime.
     */
    public var applicationContext: Context?
        get() = _applicationContext
        set(value) {
            // Only the application context is kept, so an Activity passed here is not retained.
            updateApplicationContext(value?.applicationContext)
        }

    /**
     * Clearing the context resets the referer app id to empty. The APK path and resources
     * directory sent earlier are left unchanged.
     */
    private fun updateApplicationContext(context: Context?) {
        _applicationContext = context
        if (context != null) {
            CoreArcGISRuntimeEnvironment.setAndroidAPKPath(context.applicationInfo.sourceDir)
            CoreArcGISRuntimeEnvironment.setResourcesDirectory("assets/com/sytenix")
            authenticationManager.refererAppId = context.applicationInfo.packageName
        } else {
            authenticationManager.refererAppId = ""
        }
    }

    /**
     * Replaces the [ArcGISHttpClient] instance used for network requests with one built
     * from a builder passed to [configure].
     */
    public fun configureArcGISHttpClient(
        configure: (ArcGISHttpClient.Builder.() -> Unit)? = null
    ) {
        // Create a new Http client builder and apply the configuration
        val httpClientBuilder = ArcGISHttpClient.Builder()
        // A null configure builds a client with builder defaults.
        configure?.invoke(httpClientBuilder)
        // Store the existing authentication handlers to be set on the new Http Client
        val arcGISAuthenticationChallengeHandler = authenticationManager.arcGISAuthenticationChallengeHandler
        val networkAuthenticationChallengeHandler = authenticationManager.networkAuthenticationChallengeHandler
        val networkCredentialStore = authenticationManager.networkCredentialStore
        // Cache the new Http Client to be set
        val newHttpClient = httpClientBuilder.build()
        // The new client is built before this point, so a failing build leaves the old client in
        // place. This call blocks the calling thread until the old client has closed.
        runBlocking(Dispatchers.Default) {
            // Close the old ArcGISHttpClient before it is replaced
            _arcGISHttpClient.close()
        }

        // Store the new Http Client
        _arcGISHttpClient = newHttpClient
        // Retain the existing Authentication Challenge Handlers and Credential Store
        authenticationManager.arcGISAuthenticationChallengeHandler = arcGISAuthenticationChallengeHandler
        authenticationManager.networkAuthenticationChallengeHandler = networkAuthenticationChallengeHandler
        authenticationManager.networkCredentialStore = networkCredentialStore
    }

    /**
     * The API key used by the ArcGIS runtime.
     *
     * @see ApiKey
     */
    public var apiKey: ApiKey?
        get() = ApiKey.create(CoreArcGISRuntimeEnvironment.getAPIKey())
        set(apiKey) {
            // A null key is passed through to the core as null.
            CoreArcGISRuntimeEnvironment.setAPIKey(apiKey?.coreApiKey)
        }

    /**
     * Gets or sets the [ServiceCurveGeometryMode].
     */
    public var serviceCurveGeometryMode: ServiceCurveGeometryMode
        get() = ServiceCurveGeometryMode.Factory.convertToPublic(
            CoreArcGISRuntimeEnvironment.getServiceCurveGeometryMode()
        )
        set(serviceCurveGeometryMode) {
            CoreArcGISRuntimeEnvironment.setServiceCurveGeometryMode(serviceCurveGeometryMode.coreServiceCurveGeometryMode)
        }

    /**
     * Enables the Field Maps context in the runtime.
     *
     * @suppress
     */
    internal fun enableFieldMapsContext() {
        CoreArcGISRuntimeEnvironment.enableFieldmapsContext()
    }

    /**
     * Any first access to the object loads the native libraries unless initializeCore was cleared
     * beforehand.
     */
    init {
        initialize()
    }
}

/**
 * Whether [ArcGISEnvironment.initialize] initializes the runtime core.
 *
 * @suppress
 */
internal val initializeCore = AtomicBoolean(true)

/**
 * Validates if the [ArcGISEnvironment.applicationContext] is set.
 * @throws IllegalStateException if the property was not initialized
 * @return The android application [Context].
 */
internal fun ArcGISEnvironment.checkApplicationContext(): Context {
    val context = applicationContext

    // Throws IllegalStateException when applicationContext has not been set.
    return context ?: throw IllegalStateException("ArcGISEnvironment.applicationContext must be set")
}
