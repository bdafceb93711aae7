/*
 * Applies one string value to whatever invoke receives, chosen by kind. Most kinds set semantics
 * on a Scope, such as content description, label, role or live region. Kind 9 installs client
 * plugins, and kind 10 fills default request headers. Some kinds perform identical actions, such
 * as 0 and 7, 1 and 5, and 4 and 6.
 */
package app.render

import addon.AddonPlugin
import client.BasePlugin
import client.DefaultRequestPlugin
import client.RequestDefaults
import config.ConfigBuilder
import ext.ExtensionPlugin
import feature.FeaturePlugin
import app.core.DispatchingLambda
import app.util.HeaderExtensions
import app.location.AppPrefs
import semantics.RequestHelpers
import semantics.RequestSettings
import semantics.Scope
import semantics.SettableScope
import text.ConfigAction
import text.StringValue
import urls.MapUtils
import java.util.UUID

class RequestConfigurator(val value: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val s = value
        when (kind) {
            0 -> { RequestHelpers.setContentDescription(p1 as Scope, s); RequestHelpers.setRole(p1, 5) }
            1 -> { val s2: Scope = p1 as Scope; RequestHelpers.setLiveRegion(s2, 0); RequestHelpers.setContentDescription(s2, s) }
            2, 3 -> { RequestHelpers.setText(p1 as Scope, StringValue(s)); RequestHelpers.setRole(p1, 0) }
            4 -> RequestHelpers.setLabel(p1 as Scope, s)
            5 -> { val s3: Scope = p1 as Scope; RequestHelpers.setLiveRegion(s3, 0); RequestHelpers.setContentDescription(s3, s) }
            6 -> RequestHelpers.setLabel(p1 as Scope, s)
            7 -> { RequestHelpers.setContentDescription(p1 as Scope, s); RequestHelpers.setRole(p1, 5) }
            8 -> { RequestHelpers.setLabel(p1 as Scope, s); RequestSettings.floatSetting.set(p1, 0.0f) }
            9 -> {
                val configBuilder = p1 as ConfigBuilder
                configBuilder.install(BasePlugin.key, ConfigAction(26))
                configBuilder.install(ExtensionPlugin.key, ConfigAction(27))
                configBuilder.install(AddonPlugin.key, ConfigAction(28))
                configBuilder.install(FeaturePlugin.key, ConfigAction(29))
                // The default-request plugin gets a nested configurator of kind 10 carrying the
                // same value, so its headers are built from that value.
                configBuilder.install(DefaultRequestPlugin.key, DispatchingLambda(RequestConfigurator(s, 10), 13))
            }
            10 -> {
                val defaultRequest = p1 as RequestDefaults
                MapUtils.applyFrom(defaultRequest.headers, s)
                // A missing or blank stored TOKEN adds no Authorization header.
                val readSecureValue = AppPrefs.readSecureValue("TOKEN")?.let { if (it.isBlank()) null else it }
                if (readSecureValue != null) {
                    HeaderExtensions.setHeaderIfPresent(defaultRequest, "Authorization", "Bearer $readSecureValue")
                }
                HeaderExtensions.setHeaderIfPresent(defaultRequest, "Accept", "application/json")
                HeaderExtensions.setHeaderIfPresent(defaultRequest, "Content-Type", "application/json")
                // A missing or blank DEVICE_ID is replaced by a random UUID that is saved, so
                // later calls send the same device-uuid.
                val value = AppPrefs.getPlainPrefs().getValue("DEVICE_ID")
                val deviceId = if (value == null || value.isBlank()) {
                    val newId = UUID.randomUUID().toString()
                    AppPrefs.getPlainPrefs().put("DEVICE_ID", newId)
                    newId
                } else {
                    value
                }
                HeaderExtensions.setHeaderIfPresent(defaultRequest, "device-uuid", deviceId)
            }
            // Kind 11 passes 1 as the live region argument, where kinds 1 and 5 pass 0; any kind
            // not matched above stores the value as textSetting.
            11 -> { val s4: Scope = p1 as Scope; RequestHelpers.setLiveRegion(s4, 1); RequestHelpers.setLabel(s4, s) }
            else -> (p1 as SettableScope).set(RequestSettings.textSetting, s)
        }
        return Unit
    }
}
