/*
 * Holds the app's shared services as top-level lazy singletons, each built on first read by a
 * `DependencyFactory` or `ValueProvider` branch chosen by an integer index. Typed accessor
 * functions read a lazy and cast it to its interface. Two `Json` instances are built eagerly when
 * the file is first loaded. `createClient` layers a base-URL configurator and an interceptor onto
 * a new Ktor client, and `logNetwork` filters log output by platform and message length.
 */
package app.api

import android.util.Log
import config.ConfigLambda
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import app.error2.RequestInterceptor2
import app.location.Environment2
import app.location.PlatformHolder
import app.location.PlatformType
import app.providers.DependencyFactory
import app.auth.AddressFetcher
import app.auth.ApiCallHandler
import app.auth.ApiCaller
import app.auth.ApiRequestSuspend
import app.auth.CallApiWithRetry
import app.auth.CategoryLoader
import app.auth.ExchangeRateFetcher
import app.auth.InvoiceFetcher
import app.auth.LoginRepository
import app.auth.ParkingBillRepository
import app.auth.RefreshingApiCall
import repository.SettingsRepository
import app.auth.VehicleBillsRepository
import app.render.RequestConfigurator
import serialization.JsonConfig

/**
 * Kotlin's default `lazy` is synchronized, so each factory runs at most once on success; if it
 * throws, the next read retries.
 */
@JvmField val apiCallerLazy: Lazy<Any?> = lazy(DependencyFactory(11))
@JvmField val memberRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(13))
@JvmField val callApiWithRetryLazy: Lazy<Any?> = lazy(DependencyFactory(17))
@JvmField val apiRequestSuspendLazy: Lazy<Any?> = lazy(DependencyFactory(18))
@JvmField val pointShopRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(19))
@JvmField val settingsRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(21))
@JvmField val storeRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(22))
@JvmField val addressFetcherLazy: Lazy<Any?> = lazy(DependencyFactory(23))
@JvmField val exchangeRateFetcherLazy: Lazy<Any?> = lazy(DependencyFactory(24))
@JvmField val loginRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(25))
@JvmField val categoryLoaderLazy: Lazy<Any?> = lazy(DependencyFactory(20))
@JvmField val parkingBillRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(26))
@JvmField val refreshingApiCallLazy: Lazy<Any?> = lazy(DependencyFactory(27))
@JvmField val vehicleBillsRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(28))
@JvmField val carbonRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(29))
/**
 * `ValueProvider` branches 0 to 3 resolve through Koin's `GlobalContext`, so Koin must be started
 * before any of these four is first read.
 */
@JvmField val couponRepositoryLazy: Lazy<Any?> = lazy(ValueProvider(0))
@JvmField val ticketRemoteSourceLazy: Lazy<Any?> = lazy(ValueProvider(1))
@JvmField val apiCallCoroutineLazy: Lazy<Any?> = lazy(ValueProvider(2))
@JvmField val apiCallHandlerLazy: Lazy<Any?> = lazy(ValueProvider(3))
@JvmField val invoiceFetcherLazy: Lazy<Any?> = lazy(DependencyFactory(12))
@JvmField val healthRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(14))
@JvmField val homeRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(15))
/**
 * Unlike the lazies above, these are built as soon as the file's class loads, from two different
 * `JsonConfig` indices.
 */
@JvmField val defaultJson: Json = ob.e6_2.a(JsonConfig(24))
@JvmField val apiJson: Json = ob.e6_2.a(JsonConfig(25))
@JvmField val notificationRepositoryLazy: Lazy<Any?> = lazy(DependencyFactory(16))

// Logs Ktor traffic outside PROD; on non-Android platforms only messages shorter than 500 characters.
fun logNetwork(message: String) {
    // A 499-character message passes this check everywhere; a 500-character one passes only on
    // Android.
    if (PlatformHolder.platform == PlatformType.Android || message.length < 500) {
        if (Environment2.valueOf("PROD") != Environment2.PROD) {
            Log.i("Ktor", message)
        }
    }
}

/**
 * Ktor's `config` builds a new client from the base client's settings plus the
 * `RequestConfigurator` block, so the returned client is a different instance from `baseClient`.
 */
fun createClient(baseUrl: String): HttpClient {
    val baseClient = HttpClient(bg.a_2.a, ConfigLambda(8))
    val client = baseClient.config(RequestConfigurator(baseUrl, 9))
    // The interceptor is attached to the derived client, so only the returned client carries it.
    client.b0.g(kg.e_2.j, RequestInterceptor2(3, 1, null))
    return client
}

/**
 * The first call triggers construction; the cast throws `ClassCastException` if the factory branch
 * yields another type, and the same rule holds for every accessor below.
 */
fun loginRepository(): LoginRepository = loginRepositoryLazy.value as LoginRepository

fun parkingBillRepository(): ParkingBillRepository = parkingBillRepositoryLazy.value as ParkingBillRepository

fun addressFetcher(): AddressFetcher = addressFetcherLazy.value as AddressFetcher

fun apiRequestSuspend(): ApiRequestSuspend = apiRequestSuspendLazy.value as ApiRequestSuspend

fun apiCaller(): ApiCaller = apiCallerLazy.value as ApiCaller

fun callApiWithRetry(): CallApiWithRetry = callApiWithRetryLazy.value as CallApiWithRetry

fun categoryLoader(): CategoryLoader = categoryLoaderLazy.value as CategoryLoader

fun exchangeRateFetcher(): ExchangeRateFetcher = exchangeRateFetcherLazy.value as ExchangeRateFetcher

fun invoiceFetcher(): InvoiceFetcher = invoiceFetcherLazy.value as InvoiceFetcher

fun refreshingApiCall(): RefreshingApiCall = refreshingApiCallLazy.value as RefreshingApiCall

fun apiCallHandler(): ApiCallHandler = apiCallHandlerLazy.value as ApiCallHandler

fun vehicleBillsRepository(): VehicleBillsRepository = vehicleBillsRepositoryLazy.value as VehicleBillsRepository

fun settingsRepository(): SettingsRepository = settingsRepositoryLazy.value as SettingsRepository
