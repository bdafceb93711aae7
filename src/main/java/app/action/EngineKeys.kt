package app.action

import app.attributes.TypedKey
import app.capability.DefaultCapability
import app.types.TypeInfo
import kotlin.reflect.typeOf

object EngineKeys {
    val engineCapabilities: TypedKey<MutableMap<EngineCapability<*>, Any>> = TypedKey(
        "EngineCapabilities",
        TypeInfo(
            MutableMap::class,
            // Without full reflection support the key carries no type.
            try {
                typeOf<MutableMap<EngineCapability<*>, Any>>()
            } catch (e: Throwable) {
                // Catching Throwable keeps a reflection failure from breaking initialisation of
                // this object.
                null
            },
        ),
    )

    init {
        // The default capability set is built here but not kept.
        setOf(DefaultCapability)
    }
}
