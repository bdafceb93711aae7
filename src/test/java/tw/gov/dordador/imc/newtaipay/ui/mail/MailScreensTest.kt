package tw.gov.dordador.imc.newtaipay.ui.mail

import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.empty_mail_record_title
import briraren.composeapp.generated.resources.home_big_btn_mail
import briraren.composeapp.generated.resources.input_mail_place_district_placeholder
import briraren.composeapp.generated.resources.input_mail_place_placeholder
import briraren.composeapp.generated.resources.mail_add
import briraren.composeapp.generated.resources.mail_record
import briraren.composeapp.generated.resources.mail_terms_accept
import briraren.composeapp.generated.resources.new_taipei
import briraren.composeapp.generated.resources.next_step
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.layoutPass
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The mayor's mailbox from home's mail button (Mail): the member's records, none yet (MailRecord),
 * and a new letter, which starts with the stand-in's petition notes (MailAdd), then takes a kind and
 * opens its place page, whose city the stand-in's cities hold with their districts.
 */
@RunWith(RobolectricTestRunner::class)
class MailScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun mailboxShowsTheRecordsAndTheNewLettersNotes() {
        CityStandIn.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        runUntil("home") { nav.currentDestination?.hasRoute<RootRoute.Main>() == true && str(Res.string.home_big_btn_mail) in texts() }
        tap(str(Res.string.home_big_btn_mail))
        runUntil("the mailbox") { nav.currentDestination?.hasRoute<RootRoute.Mail>() == true && str(Res.string.mail_add) in texts() }

        tap(str(Res.string.mail_record))
        runUntil("no records") {
            nav.currentDestination?.hasRoute<RootRoute.MailRecord>() == true && CityStandIn.log.any { "ntpc/cases" in it } &&
                str(Res.string.empty_mail_record_title) in texts()
        }
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the mailbox") { nav.currentDestination?.hasRoute<RootRoute.Mail>() == true && str(Res.string.mail_add) in texts() }
        tap(str(Res.string.mail_add))
        runUntil("the petition notes") {
            nav.currentDestination?.hasRoute<RootRoute.MailAdd>() == true && texts().any { "市長信箱陳情須知" in it }
        }
        tap(str(Res.string.mail_terms_accept))
        tap(str(Res.string.next_step))
        // The kinds' lists are laid out in a drawn frame (layoutPass).
        runUntil("the kinds") { layoutPass(); "交通" in texts() }
        tap("交通")
        runUntil("the sub-kinds") { layoutPass(); "違規停車" in texts() }
        tap("違規停車")
        tap(str(Res.string.input_mail_place_placeholder))
        // The page names its city (new_taipei); its district menu offers the districts of the
        // stand-in's city of that name. (The menu's popup can't be measured under Robolectric.)
        val city = str(Res.string.new_taipei)
        shows(city, str(Res.string.input_mail_place_district_placeholder))
        val letter = activity.model<MailAddViewModel>()
        runUntil("the city's districts") {
            letter.cityList.find { it.name == city }?.districts?.map { it.name } == listOf("板橋區", "新莊區", "淡水區")
        }
    }
}
