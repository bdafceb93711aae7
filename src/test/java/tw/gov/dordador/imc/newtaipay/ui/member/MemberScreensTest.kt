package tw.gov.dordador.imc.newtaipay.ui.member

import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.account_setting_change_pwd
import briraren.composeapp.generated.resources.account_setting_delete_account
import briraren.composeapp.generated.resources.edit
import briraren.composeapp.generated.resources.member_set_account
import briraren.composeapp.generated.resources.member_terms
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.save
import briraren.composeapp.generated.resources.save_success
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The member's profile, walked from MainActivity's member tab against the city's stand-in: the terms,
 * the account page, the profile form whose saved nickname the account page then shows, and the
 * pages the account page opens (mobile change, password change, account deletion).
 */
@RunWith(RobolectricTestRunner::class)
class MemberScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun memberTabLeadsToTermsAndTheProfileWhoseEditIsSaved() {
        CityStandIn.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        fun at(what: String, route: kotlin.reflect.KClass<out RootRoute>, vararg texts: String) = runCatching {
            runUntil(what) { nav.currentDestination?.hasRoute(route) == true && texts().containsAll(texts.toList()) }
        }.getOrElse { throw AssertionError("at ${nav.currentDestination?.route}: ${texts()} ${CityStandIn.log.takeLast(5)}", it) }
        fun back() = activity.onBackPressedDispatcher.onBackPressed()

        at("Main", RootRoute.Main::class, str(Res.string.nav_member))
        tap(str(Res.string.nav_member))
        at("the member page", RootRoute.Main::class, str(Res.string.member_set_account))

        tap(str(Res.string.member_terms))
        // The terms page is matched by a substring in any text, which the exact-string containsAll
        // in at cannot express, so runUntil is called directly.
        runUntil("the terms of use") { nav.currentDestination?.hasRoute<RootRoute.Terms>() == true && texts().any { "使用條款" in it } }
        back()

        at("the member page", RootRoute.Main::class, str(Res.string.member_set_account))
        tap(str(Res.string.member_set_account))
        // These are the seed member's nickname, mobile and e-mail; the mobile stays the same
        // through the edit and later serves as a link.
        at("the account page's profile", RootRoute.AccountSetting::class, "大明", "0912345678", "daming@example.org")
        tap(str(Res.string.edit))
        runUntil("the profile form") { nav.currentDestination?.hasRoute<RootRoute.ProfileEdit>() == true && "大明" in texts() }
        // The nickname field is found by the text it holds now, so this replaces 大明 with 小明.
        type("大明", "小明")
        tap(str(Res.string.save))
        shows(str(Res.string.save_success))
        // The account page, back on top, reads the profile again: the nickname the stand-in kept.
        at("the account page with the new nickname", RootRoute.AccountSetting::class, "小明", "0912345678")
        assertTrue(served("POST /ntpc/user/update-by-image-uuid"))

        // The mobile number on the account page is itself the link to the mobile change page.
        tap("0912345678")
        at("the mobile change page", RootRoute.ChangeOTPAccount::class, "0912345678")
        back()
        at("the account page", RootRoute.AccountSetting::class, "0912345678")
        tap(str(Res.string.account_setting_change_pwd))
        at("the password change page", RootRoute.ChangePwd::class)
        back()
        at("the account page", RootRoute.AccountSetting::class, "0912345678")
        tap(str(Res.string.account_setting_delete_account))
        // The run ends once the delete page is reached; nothing on it is tapped.
        at("the delete page", RootRoute.MemberDelete::class)
    }
}
