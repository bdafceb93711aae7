/*
 * Builds a value for the stored kind each time it is invoked. Kinds 0–4 give fixed values, kinds
 * 5–7, 10 and 16 build new objects, and the remaining kinds look up a service type in the global
 * Koin application. Any kind not matched by an explicit branch falls through to PaymentCall. Since
 * the kind is fixed at construction, one instance always yields the same branch.
 */
package app.providers

import app.auth.AddressFetcher
import app.auth.ApiCallCoroutine
import app.auth.ApiCaller
import app.auth.ApiRequestSuspend
import app.auth.AuthApiCaller
import app.auth.BillingPurchaseUnit
import app.auth.CallApiWithRetry
import app.auth.CategoryLoader
import app.auth.CheckMaintenanceAction
import app.auth.ExchangeRateFetcher
import app.auth.InvoiceFetcher
import app.auth.LoginRepository
import app.auth.MaybeSession
import app.auth.ParkingBillRepository
import app.auth.PaymentCall
import app.auth.Session
import app.auth.SessionTag
import app.auth.Snackbar2
import app.location.ApiConfigs
import app.location.JsonFlattener
import java.util.UUID

class DependencyFactory(val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Fresh objects are built on every call. Kind 5, for instance, returns a different random UUID
     * each time.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> 0.0f
        1 -> {
            // Reading the holder initialises it before the value is handed out.
            TrueLocalHolder.local
            true
        }
        2 -> a5.f_2(48)
        3 -> {
            // Reading this holder first has the same effect as in kind 1, here paired with false.
            FalseLocalHolder.local
            false
        }
        4 -> DefaultInstanceHolder.instance
        5 -> UUID.randomUUID()
        6 -> SuspendHost()
        7 -> BearerTokenProvider()
        8 -> a5.f_2(0)
        9 -> p2.f0_2.a
        10 -> DefaultOptions()
        // Each lookup passes the class reference plus two nulls and casts the result. The `as`
        // cast throws ClassCastException if the returned object is not of that type.
        11 -> koinApplication().c.d.a(AddressFetcher::class, null, null) as AddressFetcher
        12 -> koinApplication().c.d.a(ApiCallCoroutine::class, null, null) as ApiCallCoroutine
        13 -> koinApplication().c.d.a(SessionTag::class, null, null) as SessionTag
        14 -> koinApplication().c.d.a(ApiCaller::class, null, null) as ApiCaller
        15 -> koinApplication().c.d.a(ApiRequestSuspend::class, null, null) as ApiRequestSuspend
        16 -> {
            // The current environment configuration's name is read on every call, so each
            // JsonFlattener reflects the configuration at that moment.
            val name = ApiConfigs.environmentConfig().name
            JsonFlattener(name)
        }
        17 -> koinApplication().c.d.a(AuthApiCaller::class, null, null) as AuthApiCaller
        18 -> koinApplication().c.d.a(BillingPurchaseUnit::class, null, null) as BillingPurchaseUnit
        19 -> koinApplication().c.d.a(MaybeSession::class, null, null) as MaybeSession
        20 -> koinApplication().c.d.a(CallApiWithRetry::class, null, null) as CallApiWithRetry
        21 -> koinApplication().c.d.a(CategoryLoader::class, null, null) as CategoryLoader
        22 -> koinApplication().c.d.a(Session::class, null, null) as Session
        23 -> koinApplication().c.d.a(Snackbar2::class, null, null) as Snackbar2
        24 -> koinApplication().c.d.a(CheckMaintenanceAction::class, null, null) as CheckMaintenanceAction
        25 -> koinApplication().c.d.a(ExchangeRateFetcher::class, null, null) as ExchangeRateFetcher
        26 -> koinApplication().c.d.a(InvoiceFetcher::class, null, null) as InvoiceFetcher
        27 -> koinApplication().c.d.a(LoginRepository::class, null, null) as LoginRepository
        28 -> koinApplication().c.d.a(ParkingBillRepository::class, null, null) as ParkingBillRepository
        else -> koinApplication().c.d.a(PaymentCall::class, null, null) as PaymentCall
    }

    // The globally started Koin application; lookups fail if it was never started.
    private fun koinApplication(): mk.a_2 =
        ok.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
}
