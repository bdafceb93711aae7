package tw.gov.dordador.imc.newtaipay

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.biometric.StandInKeyStore
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The city's servers for a Robolectric run: the stand-in (stubs/server/city_server.py) started once
 * on a free port, the app's base URL (city.server.url) pointed at it. reset() before each test gives
 * fresh seed data and prepares the app as a device would ([CityStandInRule] does it for a test class).
 * Java: CityStandIn.INSTANCE, the functions below via CityStandInKt.
 */
object CityStandIn {
    private var server: Process? = null
    lateinit var baseUrl: String
        private set
    /** The server's request log (method and path of each request). */
    val log: MutableList<String> = CopyOnWriteArrayList()

    fun start() {
        if (server == null) {
            val script = File(System.getProperty("user.dir"), "stubs/server/city_server.py")
            val process = ProcessBuilder("python3", script.path, "--port", "0", "--verbose").redirectErrorStream(true).start()
            val lines = process.inputStream.bufferedReader()
            baseUrl = "http://127.0.0.1:" + lines.readLine().substringAfter("PORT=").trim() + "/"
            Thread { lines.forEachLine { log.add(it) } }.apply { isDaemon = true }.start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            server = process
        }
        System.setProperty("city.server.url", baseUrl)
    }

    /**
     * Fresh seed data; then what Android gives the app and Robolectric does not: the manifest's content
     * providers (androidx.startup's SettingsInitializer, the Compose resources' context) and a network
     * with NET_CAPABILITY_INTERNET, which the app checks before requests, and the device's keystore
     * (StandInKeyStore). Signs the previous test's member out (PreferenceManager outlives a test).
     */
    fun reset() {
        start()
        call("POST", "__stub/reset")
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        StandInKeyStore.install()
        Utils.clearLoginData()
    }

    /** A request to the stand-in's own endpoints (path without the leading slash); the answer's body. */
    fun call(method: String, path: String): String {
        val conn = URI(baseUrl + path).toURL().openConnection() as HttpURLConnection
        conn.requestMethod = method
        return (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()
    }

    /** The last one-time code the server sent to account. */
    fun lastOtp(account: String): String =
        Json.parseToJsonElement(call("GET", "__stub/otp?account=$account")).jsonObject["otp"]!!.jsonPrimitive.content

    /**
     * Signs a seed member in through Api.authRepo as the login screens do: on this new device the
     * password login asks for the SMS code first (LoginOTPVerifyViewModel's path).
     */
    @JvmOverloads
    fun signIn(account: String = "A123456789", password: String = "Passw0rd!") = runBlocking {
        val data = when (val first = Api.authRepo.login(account, password)) {
            is ApiResult.Success -> first.response.data
            is ApiResult.Error -> {
                val pending = checkNotNull(first.response?.data) { "login refused: ${first.msg}" }
                val otpToken = checkNotNull(pending.otpToken) { "login refused: ${first.msg}" }
                val mobile = pending.user?.mobile ?: account
                Api.authRepo.sendLoginOTP(mobile, otpToken)
                when (val second = Api.authRepo.otpLogin(mobile, password, otpToken, lastOtp(mobile), false)) {
                    is ApiResult.Success -> second.response.data
                    is ApiResult.Error -> error("OTP login refused: ${second.msg}")
                }
            }
        }
        Utils.setLoginData(data)
    }
}

/**
 * Each test's frame: [CityStandIn.reset] before it; after it Koin is stopped, since MainApplication,
 * which Robolectric creates for each test, starts it again.
 */
class CityStandInRule : ExternalResource() {
    override fun before() = CityStandIn.reset()

    override fun after() = stopKoin()
}

/**
 * Runs the main looper (frames, posted work, results of the app's requests, which run on Ktor's
 * threads) in 16 ms steps until [done] holds; fails after 30 s of real time.
 */
fun runUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screens show ${runCatching { texts() }.getOrNull()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}

/** The flow's first value, collected on the main thread as a screen would, while the main looper runs. */
fun <T> Flow<T>.awaitFirst(): T {
    var value: Result<T>? = null
    val job = CoroutineScope(Dispatchers.Main.immediate).launch { value = runCatching { first() } }
    try {
        runUntil("a value") { value != null }
    } finally {
        job.cancel()
    }
    return value!!.getOrThrow()
}
