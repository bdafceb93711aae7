package com.sytenix.portal

import kotlinx.serialization.Serializable
import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable

/**
 * Only the object subclasses below are decodable by their encoding; any other string decodes to
 * Unknown, which keeps the original text.
 */
@Serializable(with = SubscriptionStateSerializer::class)
public sealed class SubscriptionState(override val encoding: String) : UnknownStringEncodable {

    /**
     * Indicates object decoded from the string for this [SubscriptionState] not in the enumerated values.
     * Values that are not understood are decoded as [Unknown] so apps continue to operate but display
     * an `Unknown(encoding)` representation to indicate that the [Unknown] object was decoded from a [String] "encoding" that is not understood by the [SubscriptionState] API.
     *
     * It is strongly suggested when encountering new, unsupported, values that the app ensures that code paths where the
     * value of this SubscriptionState needs to be handled exist.
     */
    public class Unknown(val unknownState: String) : SubscriptionState(unknownState)

    /**
     * The state of an active subscription.
     */
    public object Active : SubscriptionState("active")

    /**
     * The constant that is set if the subscription is temporarily suspended.
     */
    public object Suspended : SubscriptionState("suspended")

    /**
     * The state of expired subscription.
     */
    public object Expired : SubscriptionState("expired")

    /**
     * The state of canceled subscription.
     */
    public object Canceled : SubscriptionState("cancelled")

    /**
     * The state of deleted subscription.
     */
    public object Deleted : SubscriptionState("deleted")

    /**
     * The state of restricted subscription.
     */
    public object Restricted : SubscriptionState("restricted")

    public companion object : SealedClassStringDecoderWithUnknownEncoding<SubscriptionState>() {

        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, SubscriptionState>
            get() = SubscriptionState::class.sealedSubclasses.mapNotNull {
                // Unknown is a class, not an object, so its objectInstance is null and it is left
                // out of the map.
                val stringEncoder = it.objectInstance
                if (stringEncoder != null) {
                    stringEncoder.encoding to stringEncoder
                } else null
            }.toMap()

        override fun unknownCase(unknownEncoding: String): SubscriptionState =
            SubscriptionState.Unknown(unknownEncoding)
    }
}
