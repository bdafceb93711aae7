package tw.gov.dordador.imc.newtaipay.ui.fee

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
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill.ParkingBillViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.car.AddCarPlateViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.fee.search.bill.FeeBillViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/** Fee and parking bills: the screens' view models against the city's stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FeeScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun finesAreLookedUpByTheIdNumberEntered() {
        val viewModel = KoinPlatform.getKoin().get<FeeBillViewModel>()
        viewModel.setData(RootRoute.FeeBill("A123456789", FeeType.FINE, isPaid = false))
        viewModel.getBillingList()
        // Waiting on isLoading alone could end before a load begins. Requiring getDataBefore as
        // well ties the wait to a finished fetch.
        runUntil("the fines") { viewModel.getDataBefore && !viewModel.isLoading.value }

        // assertEquals compares lists element by element, so the fines must come back as F11400001
        // and then F11400002.
        assertEquals(listOf("F11400001", "F11400002"), viewModel.fineList.map { it.noticeNo })
        assertTrue(viewModel.rentList.isEmpty())
        assertTrue(viewModel.paymentLink.isNotEmpty())
    }

    @Test
    fun anIdNumberOfTheWrongFormShowsTheServersMessage() {
        val viewModel = KoinPlatform.getKoin().get<FeeBillViewModel>()
        viewModel.setData(RootRoute.FeeBill("A12345", FeeType.RENT, isPaid = false))
        viewModel.getBillingList()
        val title = viewModel.errorMessage.awaitFirst().title

        // The title is passed as the message, so a failure prints the text actually received.
        assertTrue(title, title.contains("身分證字號格式錯誤"))
        assertTrue(viewModel.rentList.isEmpty())
    }

    @Test
    fun parkingBillsAreLookedUpByThePlateEntered() {
        val viewModel = KoinPlatform.getKoin().get<ParkingBillViewModel>()
        viewModel.setData(RootRoute.ParkingBill("ABC-1234", VehicleType.CAR, isFavorite = false, isPaid = false))
        viewModel.fetchData()
        runUntil("the parking bills") { viewModel.getDataBefore && !viewModel.isLoading.value }

        assertEquals(listOf("P11400001", "P11400002"), viewModel.billingList.map { it.noticeNo })
    }

    @Test
    fun aPlateOfTheWrongFormShowsTheServersMessage() {
        // This is the only test here that signs in first. The other view models are used without a
        // session.
        CityStandIn.signIn()
        val viewModel = KoinPlatform.getKoin().get<AddCarPlateViewModel>()
        // ABC1234 lacks the hyphen that the accepted plate ABC-1234 in the parking lookup has.
        viewModel.carNo.value = "ABC1234"
        viewModel.addCarPlate()
        val title = viewModel.errorMessage.awaitFirst().title

        assertTrue(title, title.contains("車牌格式錯誤"))
    }
}
