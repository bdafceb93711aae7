package tw.gov.dordador.imc.newtaipay.ui.binding

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/** Car plates from the member tab: the list, a plate added. */
@RunWith(RobolectricTestRunner::class)
class CarPlateRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aCarPlateIsAdded() {
        val activity = signedInMain()
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_car_plate))
        activity.at<RootRoute.CarPlate>()
        // The empty-list title must show before adding, so this member starts with no plates.
        shows(str(Res.string.empty_car_plate_title))
        tap(str(Res.string.add_car_plate))
        activity.at<RootRoute.AddCarPlate>()
        type(str(Res.string.input_car_number_placeholder), "ABC-1234")
        tap(str(Res.string.confirm_add))
        shows(str(Res.string.alert_add_success_title))
        assertTrue(served("POST /ntpc/bills/cars"))
    }
}
