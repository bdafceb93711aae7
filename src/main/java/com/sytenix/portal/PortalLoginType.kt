package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Types of login that the Portal instance supports.
 */
@Serializable(with = PortalLoginTypeSerializer::class)
internal sealed class PortalLoginType(override val encoding: String) :
    UnknownStringEncodable {

    /**
     * Username and password.
     */
    object UsernamePassword : PortalLoginType("usernamepassword")

    /**
     * OAuth.
     */
    object OAuth : PortalLoginType("oauth")

    /**
     * Client certificate.
     */
    object ClientCertificate : PortalLoginType("clientcertificate")

    /**
     * The login type is unknown .
     */
    class Unknown(val unknownState: String) : PortalLoginType(
        encoding = unknownState
    )

    /**
     * Strings with no matching object decode to Unknown, which keeps the raw string as its
     * encoding. That string is written back unchanged when encoded again.
     */
    internal companion object :
        SealedClassStringDecoderWithUnknownEncoding<PortalLoginType>() {

        /**
         * Makes a new Unknown for each call. Unknown is a plain class, so two results for the same
         * string are not equal; compare them by encoding.
         */
        override fun unknownCase(unknownEncoding: String): PortalLoginType =
            Unknown(unknownEncoding)

        // maps the encoding of every object subclass to its instance
        override val decoder: Map<String, PortalLoginType>
            get() = PortalLoginType::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { type -> type.encoding to type }
            }.toMap()

    }
}
