/*
 * Packs many no-argument lambdas into one class, choosing the body by the index given at
 * construction. Branches return Koin lookups, constants, lookup maps, route serializers and
 * builders, or perform actions that open URLs or the Health Connect app. Nothing is cached here,
 * so each `invoke` recomputes; for example, branches 9 and 10 return a fresh empty list on every
 * call.
 */
package app.api

import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.HealthConnectClient
import config.ConfigLambda
import io.ktor.client.HttpClient
import kotlin.math.pow
import model.SessionDetails
import model.SessionKind
import org.koin.core.context.GlobalContext
import app.location.AppPrefs
import app.location.RetryPolicies
import platform.openUrl
import platform.startIntent
import app.auth.ApiCallCoroutine
import app.auth.ApiCallHandler
import app.auth.CouponRepository
import app.auth.TicketRemoteSource
import app.ui.support.BiometricAuth
import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.ui.main.MainRoute

// No-argument lambda bodies, selected by [_dispatch].
class ValueProvider(@JvmField val _dispatch: Int) : () -> Any? {
    override fun invoke(): Any? = when (_dispatch) {
        // `GlobalContext.get()` throws if Koin has not been started.
        0 -> GlobalContext.get().get<CouponRepository>()
        1 -> GlobalContext.get().get<TicketRemoteSource>()
        2 -> GlobalContext.get().get<ApiCallCoroutine>()
        3 -> GlobalContext.get().get<ApiCallHandler>()
        4 -> o9.c_2.a
        5 -> 0
        6 -> Double.NEGATIVE_INFINITY
        7 -> Double.POSITIVE_INFINITY
        // Index n maps to 10^(n+1): key 0 gives 10.0 and key 9 gives 1.0E10.
        8 -> (1..10).mapIndexed { index, i -> index to 10.0.pow(i) }.toMap()
        9 -> ArrayList<Any?>()
        10 -> ArrayList<Any?>()
        // With `associateBy`, if two entries share a code, the later entry wins.
        11 -> SessionDetails.entries.associateBy { it.code }
        12 -> SessionKind.entries.associateBy { it.code }
        13 -> { openUrl(AppPrefs.get().getString("QA_URL") ?: ""); Unit }  // openQaUrl
        14 -> q2.u_2.d("Unexpected call to default provider")
        15 -> r9.b_2(HttpClient(xf.e_2.a, ConfigLambda(7)))
        16 -> MainRoute.Home.createSerializer()
        17 -> MainRoute.Member.createSerializer()
        18 -> MainRoute.PointShop.createSerializer()
        19 -> MainRoute.Setting.createSerializer()
        20 -> MainRoute.Store.createSerializer()
        21 -> { openUrl(AppPrefs.get().getString("CARBON_URL") ?: ""); Unit }  // openCarbonUrl
        22 -> {  // openHealthConnectApp
            val context = MainApplication.instance
            // When the SDK status equals 3, the Health Connect settings screen opens; otherwise
            // the Play Store page for the same package opens.
            if (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata") == 3) {
                context.startIntent(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
            } else {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
                context.startIntent(intent)
            }
            Unit
        }
        23 -> { openUrl("https://www.einvoice.nat.gov.tw/APCONSUMER/BTC511W/"); Unit }
        24 -> BiometricAuth()
        25 -> false
        26 -> { RetryPolicies.primaryRetry; null }
        27 -> androidx.lifecycle.b1_2()
        28 -> {
            // Registers the initializer under the `s8.b_2` class key before `b()` builds the
            // result.
            val builder = b1.b_2(2)
            val initializer = rq.n0_2(25)
            builder.a(s8.b_2::class, initializer)
            builder.b()
        }
        else -> t5.b_2.c(MainApplication.instance)
    }
}
