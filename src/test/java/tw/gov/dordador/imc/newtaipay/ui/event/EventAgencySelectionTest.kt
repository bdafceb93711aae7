package tw.gov.dordador.imc.newtaipay.ui.event

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.filter_all
import briraren.composeapp.generated.resources.home_big_btn_event
import briraren.composeapp.generated.resources.ok
import briraren.composeapp.generated.resources.search
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.windows
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The events' filter: its agency row opens the shared selection page (Selection) with the
 * stand-in's agencies; the one picked comes back to the filter, whose search lists only that
 * agency's events.
 */
@RunWith(RobolectricTestRunner::class)
class EventAgencySelectionTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun pickedAgencyFiltersTheEvents() {
        val activity = signedInMain()
        tap(str(Res.string.home_big_btn_event))
        activity.at<RootRoute.Event>()
        val events = activity.model<EventViewModel>()
        runUntil("the events") { events.eventList.any { it.name == "市集報到" } }
        tapBarEnd()
        // The agency row shows "all" as the reward-status chip below it does: the row is the first.
        tapFirst(str(Res.string.filter_all))
        activity.at<RootRoute.Selection>()
        shows("新聞局", "環保局")
        tap("環保局")
        settle()
        tap(str(Res.string.ok))
        activity.at<RootRoute.Event>()
        shows("環保局")
        tap(str(Res.string.search))
        runUntil("the agency's events") { events.eventList.isNotEmpty() && events.eventList.none { it.name == "市集報到" } }
        assertEquals(setOf("環保局"), events.eventList.map { it.agencyName }.toSet())
    }

    private fun click(find: () -> SemanticsNode?) {
        var target: SemanticsNode? = null
        runUntil("something to tap") { target = find(); target != null }
        Thread.sleep(400) // the app drops a click within 300 ms of the one before
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the clickable node around the first node showing [text] in the topmost window that has one. */
    private fun tapFirst(text: String) = click {
        windows().firstNotNullOfOrNull { w ->
            w.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        }
    }

    /** Taps the icon at the end of the screen's app bar (an image without description: the filter). */
    private fun tapBarEnd() = click {
        windows().first().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom in 1f..64f }.maxByOrNull { it.boundsInRoot.right }
    }
}
