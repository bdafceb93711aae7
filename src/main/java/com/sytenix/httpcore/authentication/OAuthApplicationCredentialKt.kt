/*
 * Wraps the credential's core object in a CoreElement by calling the core factory on every read.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

internal val OAuthApplicationCredential.coreElementForOAuthApplicationCredential: CoreElement
  get() =
    CoreElement.fromOAuthApplicationCredential(coreOAuthApplicationCredential)
