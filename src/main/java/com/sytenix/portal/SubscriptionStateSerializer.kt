package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [SubscriptionState] as its encoding string and reads it back through [SubscriptionState]'s decoder.
 */
internal object SubscriptionStateSerializer : SealedClassStringSerializer<SubscriptionState>(SubscriptionState)
