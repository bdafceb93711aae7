/*
 * Builds the app's networking through Koin: one JSON HTTP client per environment host, each
 * wrapped by its own API service, and repositories that receive whichever service their
 * constructor asks for. Koin must be started with networkModule, memberNetworkModule and
 * repositoryModule before any repository getter is read, because every getter resolves from the
 * global Koin instance.
 */
package tw.gov.dordador.imc.newtaipay.network

import config.environmentConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.repository.*
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/** The shared client for absolute URLs (presigned uploads, downloads). */
val appHttpClient: HttpClient by lazy { getAppHttpClient() }

/**
 * The app's HTTP clients, API services and repositories, and the Koin modules that make them.
 * Requests resolve against the environment's hosts (ApiType.Base / ApiType.Member), send JSON,
 * and carry the bearer token and the device id.
 */
object Api {

    /**
     * Used in both directions. encodeDefaults sends default-valued fields such as TokenRequest's
     * grant_type. explicitNulls = false leaves null fields out of requests and lets absent keys
     * read as null. coerceInputValues turns a null or unknown value, such as an unknown enum name,
     * into the field's default.
     */
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
        encodeDefaults = true
    }

    /**
     * Only skips unknown keys; nulls and unknown enum values are not coerced, so decoding with
     * this fails where json would fall back to defaults.
     */
    val ignoreUnknownJson = Json { ignoreUnknownKeys = true }

    /**
     * config returns a new client that carries these plugins, so the client from getAppHttpClient
     * keeps its own setup.
     */
    private fun createClient(baseUrl: String): HttpClient = getAppHttpClient().config {
        install(ContentNegotiation) { json(json) }
        install(HttpTimeout) {
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 30_000
        }
        // The defaultRequest block runs for every request, so the token and device id are read
        // from PreferenceManager at send time. A token saved after login therefore applies without
        // rebuilding the client.
        defaultRequest {
            url(baseUrl)
            // A null or blank token sends no Authorization header rather than an empty Bearer
            // value.
            PreferenceManager.token?.takeIf { it.isNotBlank() }?.let { header("Authorization", "Bearer $it") }
            header("Accept", "application/json")
            contentType(ContentType.Application.Json)
            header("device-uuid", PreferenceManager.deviceId)
        }
    }

    val networkModule: Module = module {
        // The qualifier is the lowercased enum name, so ApiType.Base gives "base"; ApiService must
        // resolve with the same string, or Koin finds no client.
        single(named(ApiType.Base.name.lowercase())) { createClient(environmentConfig().apiBaseUrl) }
        single { ApiService(get(named(ApiType.Base.name.lowercase()))) }
    }

    val memberNetworkModule: Module = module {
        single(named(ApiType.Member.name.lowercase())) { createClient(environmentConfig().apiMemberUrl) }
        single { MemberApiService(get(named(ApiType.Member.name.lowercase()))) }
    }

    /**
     * Each get() resolves the service type that the repository's constructor takes: PushRepository
     * needs MemberApiService from memberNetworkModule, and CarbonRepository needs ApiService from
     * networkModule.
     */
    val repositoryModule: Module = module {
        single { AuthRepository(get()) }
        single { UserRepository(get()) }
        single { PushRepository(get()) }
        single { HospitalRepository(get()) }
        single { MailRepository(get()) }
        single { MemberBillingRepository(get()) }
        single { MemberCommonRepository(get()) }
        single { UploadRepository(get()) }
        single { CommonRepository(get()) }
        single { BillingRepository(get()) }
        single { BindingRepository(get()) }
        single { CarbonRepository(get()) }
        single { ChannelRepository(get()) }
        single { CouponRepository(get()) }
        single { EventRepository(get()) }
        single { InvoiceRepository(get()) }
        single { LibraryRepository(get()) }
        single { PaymentRepository(get()) }
        single { ShopRepository(get()) }
        single { StepsRepository(get()) }
        single { TicketRepository(get()) }
    }

    /**
     * Every read asks Koin again, but the definitions are singles, so repeated reads return the
     * same instance.
     */
    val authRepo: AuthRepository get() = KoinPlatform.getKoin().get()
    val userRepo: UserRepository get() = KoinPlatform.getKoin().get()
    val pushRepo: PushRepository get() = KoinPlatform.getKoin().get()
    val hospitalRepo: HospitalRepository get() = KoinPlatform.getKoin().get()
    val mailRepo: MailRepository get() = KoinPlatform.getKoin().get()
    val memberBillingRepo: MemberBillingRepository get() = KoinPlatform.getKoin().get()
    val memberCommonRepo: MemberCommonRepository get() = KoinPlatform.getKoin().get()
    val uploadRepo: UploadRepository get() = KoinPlatform.getKoin().get()
    val commonRepo: CommonRepository get() = KoinPlatform.getKoin().get()
    val billingRepo: BillingRepository get() = KoinPlatform.getKoin().get()
    val bindingRepo: BindingRepository get() = KoinPlatform.getKoin().get()
    val carbonRepo: CarbonRepository get() = KoinPlatform.getKoin().get()
    val channelRepo: ChannelRepository get() = KoinPlatform.getKoin().get()
    val couponRepo: CouponRepository get() = KoinPlatform.getKoin().get()
    val eventRepo: EventRepository get() = KoinPlatform.getKoin().get()
    val invoiceRepo: InvoiceRepository get() = KoinPlatform.getKoin().get()
    val libRepo: LibraryRepository get() = KoinPlatform.getKoin().get()
    val paymentRepo: PaymentRepository get() = KoinPlatform.getKoin().get()
    val shopRepo: ShopRepository get() = KoinPlatform.getKoin().get()
    val stepsRepo: StepsRepository get() = KoinPlatform.getKoin().get()
    val ticketRepo: TicketRepository get() = KoinPlatform.getKoin().get()
}
