/*
 * Declares a single shared attribute key whose values are PluginKey instances.
 */
package app.error2

import app.util.AttributeKey
import app.util.PluginKey

object PluginRegistryAttributes {
    val registryKey: AttributeKey<PluginKey> = AttributeKey<PluginKey>("ApplicationPluginRegistry")
}
