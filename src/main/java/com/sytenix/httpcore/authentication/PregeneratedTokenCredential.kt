package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an ArcGIS credential with a pre-generated token.
 *
 */
public class PregeneratedTokenCredential(
    internal val corePregeneratedTokenCredential: CorePregeneratedTokenCredential,
) : ArcGISCredential(corePregeneratedTokenCredential) {

    /**
     * Creates ArcGIS credential with a pre-generated token.
     *
     * @param url The URL the pregenerated token applies to.
     * @param tokenInfo The information about the pregenerated token.
     * @param referer The referer header for a token. Defaults to an empty string.
     */
    public constructor(url: String, tokenInfo: TokenInfo, referer: String = "") : this(
        CorePregeneratedTokenCredential(url, tokenInfo.coreTokenInfo, referer),
    ) {
        // Keeps the caller's TokenInfo, so the getter returns it without converting the core value
        // again.
        _tokenInfo = tokenInfo
    }

    /**
     * Null for credentials wrapped from an existing core object until tokenInfo is first read.
     */
    private var _tokenInfo: TokenInfo? = null

    /**
     * Information about the pregenerated token, read from the core credential on first access.
     */
    public val tokenInfo: TokenInfo
        get() = _tokenInfo ?: TokenInfo.Factory.convertToPublic(corePregeneratedTokenCredential.tokenInfo)!!
            .also { _tokenInfo = it }

    /**
     * Credentials built here leave _tokenInfo unset and read it from the core credential lazily.
     */
    internal object Factory : WrappingFactory<
        CorePregeneratedTokenCredential,
        PregeneratedTokenCredential>(::PregeneratedTokenCredential)
}
