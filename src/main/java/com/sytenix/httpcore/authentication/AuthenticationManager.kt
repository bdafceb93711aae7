/*
 * Connects a core authentication manager to the shared HTTP client's authentication dispatcher.
 * The handler and network store properties read and write the dispatcher on the global environment
 * client, so they are shared rather than held here. The ArcGIS credential store and referer id are
 * pushed into the core object. Core callbacks for challenges, portal inquiries and OAuth prompts
 * are converted to public types and emitted into shared flows. The init block registers those
 * listeners and launches collectors that run the matching response on the environment scope.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.Url
import com.sytenix.httpcore.isNetworkSecured
import com.sytenix.internal.jni.CoreAuthenticationManager
import com.sytenix.internal.jni.CoreIssuedChallengeCallbackListener
import com.sytenix.internal.jni.CoreOAuthUserLoginCallbackListener
import com.sytenix.internal.jni.CorePortalNetworkSecuredInquiryCallbackListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Manages authentication related resources.
 */
public class AuthenticationManager(internal val coreAuthenticationManager: CoreAuthenticationManager) {

    /**
     * Builds a fresh core manager; the init block then registers this instance's callbacks on it.
     */
    public constructor() : this(CoreAuthenticationManager())

    /**
     * gets/sets the ArcGISAuthenticationChallengeHandler for ArcGIS
     * server or portal network authentication challenges.
     */
    public var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler?
        get() =
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.arcGISAuthenticationChallengeHandler
        set(value) {
            // Every manager instance writes the same global dispatcher, so the last assignment
            // wins for all of them.
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.arcGISAuthenticationChallengeHandler =
                value
        }

    /**
     * gets/sets the NetworkAuthenticationChallengeHandler for
     * generic network authentication challenges.
     */
    public var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler?
        get() =
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkAuthenticationChallengeHandler
        set(value) {
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkAuthenticationChallengeHandler =
                value
        }

    /**
     * gets/sets the NetworkCredentialStore for generic (non-ArcGIS
     * server) network authentication challenges.
     */
    public var networkCredentialStore: NetworkCredentialStore
        get() = ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkCredentialStore
        set(value) {
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkCredentialStore = value
        }

    /**
     * gets/sets the ArcGISCredentialStore.
     */
    public var arcGISCredentialStore: ArcGISCredentialStore =
        ArcGISCredentialStore.Factory.convertToPublic(coreAuthenticationManager.arcGISCredentialStore)!!
        set(value) {
            // Keeps the public wrapper so the getter returns the exact object that was assigned.
            field = value
            // Pushes the wrapped core store down, so the core and this property stay in step.
            coreAuthenticationManager.arcGISCredentialStore = value.coreArcGISCredentialStore
        }

    /**
     * gets/sets the RefererAppId.
     */
    internal var refererAppId: String
        get() = coreAuthenticationManager.refererAppId
        set(value) {
            // There is no backing field; the value lives only in the core object.
            coreAuthenticationManager.refererAppId = value
        }

    /**
     * emits the ArcGIS authentication challenges issued by the core.
     */
    private val _arcGISAuthenticationChallengeIssued =
        MutableSharedFlow<ArcGISAuthenticationChallenge>(Int.MAX_VALUE, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Read-only view used solely by the collector launched in init.
     */
    private val arcGISAuthenticationChallengeIssued: SharedFlow<ArcGISAuthenticationChallenge> =
        _arcGISAuthenticationChallengeIssued.asSharedFlow()
    /**
     * The first constructor argument sets a replay of Int.MAX_VALUE, which leaves the buffer
     * effectively unbounded, so tryEmit from the native callback does not suspend. The !! throws
     * if conversion yields null.
     */
    private val arcGISAuthenticationChallengeIssuedCallbackListener =
        CoreIssuedChallengeCallbackListener { arcgisAuthenticationChallenge ->
            // emit the challenge to the flow
            _arcGISAuthenticationChallengeIssued.tryEmit(
                ArcGISAuthenticationChallenge.Factory.convertToPublic(
                    arcgisAuthenticationChallenge
                )!!
            )
        }

    /**
     * Gets the maximum request retry count.
     */
    internal val maxRequestRetryCount: Short
        get() = CoreAuthenticationManager.getRequestRetryCount()

    // gets emitted with a PortalNetworkSecuredInquiry when an inquiry by a Portal is required
    private val _portalNetworkSecuredInquiry =
        MutableSharedFlow<PortalNetworkSecuredInquiry>(Int.MAX_VALUE, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Exposed module-wide, so collectors other than the one in init may also receive inquiries.
     */
    internal val portalNetworkSecuredInquiry: SharedFlow<PortalNetworkSecuredInquiry> =
        _portalNetworkSecuredInquiry.asSharedFlow()
    private val portalNetworkSecuredInquiryCallbackListener =
        CorePortalNetworkSecuredInquiryCallbackListener { portalNetworkSecuredInquiry ->
            _portalNetworkSecuredInquiry.tryEmit(
                PortalNetworkSecuredInquiry.Factory.convertToPublic(portalNetworkSecuredInquiry)!!
            )
        }

    /**
     * Same buffer setup as the other flows; a prompt emitted before its collector subscribes is
     * kept in the replay cache.
     */
    private val _oAuthUserLogin =
        MutableSharedFlow<OAuthUserLoginPrompt>(Int.MAX_VALUE, 1, BufferOverflow.DROP_OLDEST)
    private val oAuthUserLogin = _oAuthUserLogin.asSharedFlow()
    private val oAuthUserLoginCallbackListener =
        CoreOAuthUserLoginCallbackListener { coreOAuthUserLoginPrompt ->
            _oAuthUserLogin.tryEmit(
                OAuthUserLoginPrompt.Factory.convertToPublic(
                    coreOAuthUserLoginPrompt
                )!!
            )
        }

    /**
     * Property initializers run before this block, so every listener exists when it is registered.
     */
    init {
        // set the challenge issued callback
        coreAuthenticationManager.setArcGISAuthenticationChallengeIssuedCallback(
            arcGISAuthenticationChallengeIssuedCallbackListener
        )
        coreAuthenticationManager.setPortalNetworkSecuredInquiryCallback(portalNetworkSecuredInquiryCallbackListener)
        // All three listeners are registered before any collector starts; the replay cache covers
        // events raised in between.
        coreAuthenticationManager.setOAuthUserLoginCallback(oAuthUserLoginCallbackListener)

        // launch a coroutine to wait for an ArcGISAuthenticationChallengeIssued event
        ArcGISEnvironment.scope.launch {
            // collect handles challenges one at a time, in emission order.
            arcGISAuthenticationChallengeIssued.collect { challenge ->
                // handle the challenge
                ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.handleArcGISChallengeAsync(
                    challenge
                )
            }
        }

        // answer each inquiry with whether the portal is network secured, or with the failure
        ArcGISEnvironment.scope.launch {
            portalNetworkSecuredInquiry.collect { inquiry ->
                runCatching {
                    // runCatching captures failures from both parsing the URL and the network
                    // check.
                    Url(inquiry.portalUrl).isNetworkSecured()
                }.onSuccess {
                    inquiry.respond(it)
                }.onFailure {
                    // The inquiry receives the Throwable itself, so the caller sees why the check
                    // failed.
                    inquiry.respond(it)
                }
            }
        }

        ArcGISEnvironment.scope.launch {
            oAuthUserLogin.collect {
                // If the prompt's context is not a Bundle, the cast throws and ends this
                // collector.
                val bundle = it.context as OAuthUserSignIn.Bundle
                // Puts bundle.startSignIn in scope as the receiver that the invoke call below
                // needs.
                with(bundle.startSignIn) {
                    // Uses the prompt's authorize URL as the start page and passes the prompt
                    // along so the sign-in can answer it.
                    OAuthUserSignIn(
                        initialUrl = it.authorizeUrl,
                        oauthUserConfiguration = bundle.oAuthUserConfiguration,
                        oAuthUserSignInPrompt = it
                    ).invoke()
                }
            }
        }
    }
}
