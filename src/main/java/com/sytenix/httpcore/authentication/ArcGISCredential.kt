package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreArcGISCredential
import com.sytenix.internal.jni.CoreOAuthApplicationCredential
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A credential for ArcGIS servers and portals; the kinds are [TokenCredential],
 * [PregeneratedTokenCredential], [OAuthUserCredential] and [OAuthApplicationCredential].
 */
public abstract class ArcGISCredential internal constructor(
    internal val coreArcGISCredential: CoreArcGISCredential
) {
    /**
     * The JSON form the credential is persisted in.
     */
    internal fun toJson(): String = coreArcGISCredential.toJSON()

    internal companion object {
        /**
         * Malformed JSON or an unknown credential kind yields null instead of throwing.
         */
        fun fromJsonOrNull(json: String): ArcGISCredential? =
            runCatching { Factory.convertToPublic(CoreArcGISCredential.fromJSON(json)) }.getOrNull()
    }

    /**
     * Wraps a core credential as the public kind it is.
     */
    internal object Factory : ArcGISFactory<CoreArcGISCredential, ArcGISCredential>() {
        override fun convertToPublic(coreObject: CoreArcGISCredential?): ArcGISCredential? = when (coreObject) {
            is CoreTokenCredential -> TokenCredential.Factory.convertToPublic(coreObject)
            is CorePregeneratedTokenCredential -> PregeneratedTokenCredential.Factory.convertToPublic(coreObject)
            is CoreOAuthUserCredential -> OAuthUserCredential.Factory.convertToPublic(coreObject)
            is CoreOAuthApplicationCredential -> OAuthApplicationCredential.Factory.convertToPublic(coreObject)
            else -> null
        }
    }
}
