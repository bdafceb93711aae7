/*
 * Wraps the token info's core object in a CoreElement by calling the core factory on every read.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

internal val OAuthApplicationTokenInfo.coreElementForOAuthApplicationTokenInfo: CoreElement
  get() =
    CoreElement.fromOAuthApplicationTokenInfo(coreOAuthApplicationTokenInfo)
