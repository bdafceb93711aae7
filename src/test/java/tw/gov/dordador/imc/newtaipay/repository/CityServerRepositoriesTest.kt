package tw.gov.dordador.imc.newtaipay.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.PushListRequest
import tw.gov.dordador.imc.newtaipay.model.PushType
import tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashLogger
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReporting
import tw.gov.dordador.imc.newtaipay.utils.toMD5

/**
 * The repositories as the app's Koin modules make them (MainApplication starts Koin), against the
 * city's stand-in server (stubs/server/city_server.py).
 */
@RunWith(RobolectricTestRunner::class)
class CityServerRepositoriesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    /**
     * Turns a failed assertion into a message that shows the whole result, then unwraps the
     * success payload, so each call in a chain either yields its response or stops the test.
     */
    private fun <T> ApiResult<T>.ok(): T {
        assertTrue("expected success, got $this", this is ApiResult.Success)
        return (this as ApiResult.Success).response
    }

    /** Registers B123456780 with 0911222333 through the mobile OTP and signs in with the password. */
    private suspend fun signUpAndSignIn(name: String) {
        val mobile = "0911222333"
        Api.userRepo.registerCheck("B123456780").ok()
        Api.userRepo.sendMobileOTP(mobile).ok()
        val verified = Api.userRepo.verifyOTP(
            OTPVerifyRequest(OTPVerifyType.PHONE_VERIFY, mobile = mobile, verifyCode = CityStandIn.lastOtp(mobile))
        ).ok().data
        Api.userRepo.registerUUID(
            RegisterUUIDRequest(
                name = name, username = "B123456780", birthday = "1990-05-01", city = "新北市", district = "板橋區",
                address = "中山路一段161號", postalCode = "220", password = "Passw0rd!".toMD5(), email = null,
                mobile = mobile, verifyPass = verified.verifyPass, uuid = verified.uuid
            )
        ).ok()
        // Stores the login data so that later repository calls go out signed in, which
        // Utils.isLogin confirms in the caller.
        Utils.setLoginData(Api.authRepo.login("B123456780", "Passw0rd!").ok().data)
    }

    @Test
    fun registerWithOtpThenLoginShowsTheMembersOwnProfile() = runBlocking {
        Api.userRepo.sendMobileOTP("0911222333").ok()
        val code = CityStandIn.lastOtp("0911222333")
        // Changes only the last digit, wrapping 9 to 0, so the code always differs; for example
        // "482916" becomes "482917", and "482919" becomes "482910".
        val wrongCode = code.dropLast(1) + ((code.last() - '0' + 1) % 10)
        val wrong = Api.userRepo.verifyOTP(
            OTPVerifyRequest(OTPVerifyType.PHONE_VERIFY, mobile = "0911222333", verifyCode = wrongCode)
        )
        assertTrue(wrong is ApiResult.Error)
        assertEquals("驗證碼錯誤", (wrong as ApiResult.Error).msg)
        // The server's own response code 4015 is checked here, while the
        // anEmptyBookmarkNameIsRefused test checks the HTTP code field.
        assertEquals(4015, wrong.responseCode)

        signUpAndSignIn("王小明")
        assertTrue(Utils.isLogin())
        val profile = Api.userRepo.getProfile().ok().data
        assertEquals("王小明", profile.name)
        assertEquals("0911222333", profile.mobile)
        assertTrue(profile.mobileVerified)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        CityStandIn.signIn()
        val oldToken = PreferenceManager.token!!
        CityStandIn.call("POST", "__stub/expire-token?token=$oldToken")

        assertTrue(Api.userRepo.getProfile() is ApiResult.Success)
        // The call succeeds and the stored token is now different, which shows a refresh happened
        // and the call was retried.
        assertNotEquals(oldToken, PreferenceManager.token)
    }

    @Test
    fun notificationListPagesAsRequested() = runBlocking {
        CityStandIn.signIn()
        val page1 = Api.pushRepo.getList(PushListRequest(PushType.SYSTEM, page = 1, limit = 2)).ok()
        val page2 = Api.pushRepo.getList(PushListRequest(PushType.SYSTEM, page = 2, limit = 2)).ok()

        assertEquals(1, page1.meta?.currentPage)
        assertEquals(2, page2.meta?.currentPage)
        assertEquals(2, page1.data.records.size)
        val ids1 = page1.data.records.map { it.id }
        val ids2 = page2.data.records.map { it.id }
        assertTrue(ids2.isNotEmpty() && ids2.none { it in ids1 })
    }

    @Test
    fun anEmptyBookmarkNameIsRefused() = runBlocking {
        CityStandIn.signIn()
        val empty = Api.libRepo.addBookmark("")
        assertTrue(empty is ApiResult.Error)
        assertEquals(422, (empty as ApiResult.Error).code)
        assertEquals("name 為必填欄位", empty.msg)
    }

    @Test
    fun bindingAnEsgCardGivesItsAllowTime() = runBlocking {
        CityStandIn.signIn()
        Api.bindingRepo.esgVerifyCards("1234567890123456").ok()
        assertNotNull(Api.bindingRepo.esgBinding("1234567890123456", "1.0").ok().data.allowTime)
    }

    @Test
    fun aLoginCancelledInFlightEndsCancelledUnreported() = runBlocking {
        val reported = mutableListOf<Throwable>()
        // Replaces the crash logger so any non-fatal report is captured; the finally block
        // restores null so other tests see no stray logger.
        CrashReporting.logger = object : CrashLogger {
            override fun log(message: String) {}
            override fun logException(t: Throwable) {}
            override fun sendNonFatalException(t: Throwable) { reported += t }
        }
        CityStandIn.call("POST", "__stub/hold?path=ntpc/oauth/authorize")
        var result: ApiResult<*>? = null
        try {
            val call = launch(Dispatchers.IO) { result = Api.authRepo.login("A123456789", "Passw0rd!") }
            delay(500)
            call.cancelAndJoin()
        } finally {
            CityStandIn.call("POST", "__stub/release")
            CrashReporting.logger = null
        }
        // A null result means login never returned a value, not even an Error, and the empty list
        // means the cancellation was not reported.
        assertNull(result)
        assertEquals(emptyList<Throwable>(), reported)
    }
}
