/*
 * Tests ContactUsViewModel.sendRecord with the view model taken from Koin, as the screen would get
 * it. Errors and success arrive as emissions, which awaitFirst waits for.
 */
package tw.gov.dordador.imc.newtaipay.ui.contact

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_input_empty_title
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.awaitFirst

/** Asking customer service to call back, as the contact-us screen's send button does. */
@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun blankPhoneIsMarkedAndShowsTheEmptyInputMessage() {
        val model = KoinPlatform.getKoin().get<ContactUsViewModel>()
        // A lone space counts as blank: the phone is marked as an error and the empty-input title
        // is shown.
        model.phone.value = " "
        model.sendRecord()
        // The expected title is read from the same string resource, so the test holds in any
        // locale.
        assertEquals(runBlocking { getString(Res.string.alert_input_empty_title) }, model.errorMessage.awaitFirst().title)
        assertTrue(model.phoneError.value)
    }

    @Test
    fun phoneIsSentAndABadOneGetsTheServersMessage() {
        val model = KoinPlatform.getKoin().get<ContactUsViewModel>()
        model.phone.value = "12345"
        model.sendRecord()
        // The title here is the server's own message for a malformed number, not a local check.
        assertEquals("電話格式錯誤", model.errorMessage.awaitFirst().title)

        model.phone.value = "0912345678"
        model.sendRecord()
        assertTrue(model.sendSuccess.awaitFirst())
        // After a successful send, phoneError is false.
        assertFalse(model.phoneError.value)
    }
}
