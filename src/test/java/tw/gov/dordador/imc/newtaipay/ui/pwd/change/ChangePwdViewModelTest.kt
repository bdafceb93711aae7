package tw.gov.dordador.imc.newtaipay.ui.pwd.change

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.awaitFirst
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult

/** Changing the password of a signed-in member (seed member F223456780 / Passw0rd!). */
@RunWith(RobolectricTestRunner::class)
class ChangePwdViewModelTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    private fun login(password: String) = runBlocking { Api.authRepo.login("F223456780", password) }

    @Test
    fun wrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        CityStandIn.signIn("F223456780", "Passw0rd!")

        val model = KoinPlatform.getKoin().get<ChangePwdViewModel>()
        model.oldPwd.value = "NotMine123"
        model.newPwd.value = "NewPassw0rd"
        model.changePwd()
        assertEquals("舊密碼錯誤", model.errorMessage.awaitFirst().title)

        // Only the old password changes between the calls; the new one set before stays in the
        // model.
        model.oldPwd.value = "Passw0rd!"
        model.changePwd()
        assertTrue(model.changeSuccess.awaitFirst())
        assertTrue(login("NewPassw0rd") is ApiResult.Success)
        // The old password must now fail, so the change replaced it rather than adding a second
        // one.
        assertTrue(login("Passw0rd!") is ApiResult.Error)
    }
}
