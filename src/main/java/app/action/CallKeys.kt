/*
 * Holds shared keys for a call: a coroutine name that tags call contexts, and a typed attribute
 * key for the client configuration.
 */
package app.action

import app.attributes.TypedKey
import app.config.ClientConfig
import app.types.TypeInfo
import kotlinx.coroutines.CoroutineName
import kotlin.reflect.typeOf

object CallKeys {
    /**
     * EngineScope adds this name to every call context it builds.
     */
    val callContextKey: CoroutineName = CoroutineName("call-context")

    val clientConfigKey: TypedKey<ClientConfig<*>> = TypedKey(
        "client-config",
        TypeInfo(
            ClientConfig::class,
            // Without full reflection support the key carries no type.
            try {
                typeOf<ClientConfig<*>>()
            } catch (e: Throwable) {
                null
            },
        ),
    )
}
