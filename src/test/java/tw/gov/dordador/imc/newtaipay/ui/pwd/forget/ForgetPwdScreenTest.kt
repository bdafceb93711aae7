package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.forget_password
import briraren.composeapp.generated.resources.input_auth_id_number_placeholder
import briraren.composeapp.generated.resources.send
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.signedOutLogin
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * A forgotten password from the login page's link (ForgetPwd): an ID number nobody has is refused
 * with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class ForgetPwdScreenTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun unknownIdNumberIsRefusedWithTheServersMessage() {
        val activity = signedOutLogin()
        val nav = activity.navController
        tap(str(Res.string.forget_password))
        val idField = str(Res.string.input_auth_id_number_placeholder)
        // Waiting for the ID field's placeholder as well as the route keeps type from looking for
        // a field that is not drawn yet.
        runUntil("ForgetPwd") { nav.currentDestination?.hasRoute<RootRoute.ForgetPwd>() == true && idField in texts() }

        type(idField, "A223456781")
        tap(str(Res.string.send))
        runUntil("the server's message") { "查無會員" in texts() }
        assertTrue(CityStandIn.log.any { "POST /ntpc/user/check-user" in it })
    }
}
