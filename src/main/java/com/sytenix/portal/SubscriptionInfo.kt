package com.sytenix.portal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.sytenix.internal.io.InstantMillisecondsSerializer
import java.time.Instant

/**
 * A class that holds the state of a subscription and its expiration time.
 */
@Serializable
public data class SubscriptionInfo(
    /**
     * Date when the subscription expires.
     */
    @SerialName("expDate")
    @Serializable(with = InstantMillisecondsSerializer::class)
    val expiryDate: Instant,
    /**
     * State of the subscription.
     */
    @Serializable(with = SubscriptionStateSerializer::class)
    val state: SubscriptionState = SubscriptionState.Unknown("")
)
