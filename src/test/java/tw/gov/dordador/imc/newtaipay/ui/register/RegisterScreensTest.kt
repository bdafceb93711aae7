package tw.gov.dordador.imc.newtaipay.ui.register

import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_error_content_title
import briraren.composeapp.generated.resources.image_uncheck
import briraren.composeapp.generated.resources.input_confirm_pwd_placeholder
import briraren.composeapp.generated.resources.input_error_content_invalid
import briraren.composeapp.generated.resources.input_identity_placeholder
import briraren.composeapp.generated.resources.input_name_placeholder
import briraren.composeapp.generated.resources.input_phone_taiwan_placeholder
import briraren.composeapp.generated.resources.input_pwd_placeholder
import briraren.composeapp.generated.resources.register
import briraren.composeapp.generated.resources.register_now
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.signedOutLogin
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * Sign-up on the screens: the login page's register link opens the form (Register) with the
 * stand-in's cities; an ID number of the wrong form shows the form's own messages and signs nobody up.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun registerFormRefusesAnIdNumberOfTheWrongForm() {
        val activity = signedOutLogin()
        val nav = activity.navController
        tap(str(Res.string.register_now))
        runUntil("the register form") { nav.currentDestination?.hasRoute<RootRoute.Register>() == true && str(Res.string.input_name_placeholder) in texts() }

        type(str(Res.string.input_name_placeholder), "陳小華")
        type(str(Res.string.input_identity_placeholder), "A12345")
        // The city and district menus (ExposedDropdownMenuBox) recompose without end under
        // Robolectric; the form's own state takes the stand-in's city and district instead.
        val form = activity.model<RegisterViewModel>()
        runUntil("the cities") { form.cityList.any { it.name == "新北市" } }
        form.city.value = "新北市"
        form.district.value = "板橋區"
        type(str(Res.string.input_phone_taiwan_placeholder), "0911222333")
        type(str(Res.string.input_pwd_placeholder), "Abcd1234")
        type(str(Res.string.input_confirm_pwd_placeholder), "Abcd1234")
        tap(str(Res.string.image_uncheck)) // the terms, the last of the two ticks: the button needs them
        tap(str(Res.string.register))
        runUntil("the form's messages") {
            texts().containsAll(listOf(str(Res.string.input_error_content_invalid), str(Res.string.alert_error_content_title)))
        }

        assertFalse(Utils.isLogin())
    }
}
