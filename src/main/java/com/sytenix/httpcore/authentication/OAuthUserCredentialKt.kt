@file:JvmName("OAuthUserCredentialKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] that wraps the receiver's core credential.
 */
internal val OAuthUserCredential.coreElementForOAuthUserCredential: CoreElement
    get() = CoreElement.fromOAuthUserCredential(coreOAuthUserCredential)
