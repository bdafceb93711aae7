/*
 * Installs the plugin by casting the given scope to a three-argument function and storing it,
 * wrapped in an InstallBlock, in the client's attributes under PluginKeys.key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.net.plugin

import app.error2.InstallBlock
import eg.HttpClientPlugin
import lg.PluginKeys
import kotlin.coroutines.jvm.internal.SuspendLambda
import xf.HttpClient2

object ClientPlugin : HttpClientPlugin {

    override fun install(client: HttpClient2, scope: SuspendLambda) {
        val block = scope as Function3<*, *, *, *>
        client.attributes.put(PluginKeys.key, InstallBlock(block, null, 7))
    }
}
