/*
 * Each call creates a new PluginStateHolder and gives it a fresh ValueProber(2, 1, null).
 */
package app.net.plugin

import app.flow2.ValueProber

object PluginFactory : () -> PluginStateHolder {

    override fun invoke(): PluginStateHolder {
        return PluginStateHolder().apply {
            prober = ValueProber(2, 1, null)
        }
    }
}
