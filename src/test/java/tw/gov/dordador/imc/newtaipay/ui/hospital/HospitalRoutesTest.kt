package tw.gov.dordador.imc.newtaipay.ui.hospital

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType
import tw.gov.dordador.imc.newtaipay.ui.hospital.book.HospitalBookingViewModel

/**
 * The hospital registration from Home: no bookings yet, the first hospital's department chosen, a booking made (the
 * dropdowns' choices set as their listeners set them), listed, and cancelled; then the doctor tab's list.
 */
@RunWith(RobolectricTestRunner::class)
class HospitalRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aBookingIsMadeAndCancelled() {
        val activity = signedInMain()
        tap(str(Res.string.home_func_hospital))
        activity.at<RootRoute.Hospital>()
        shows(str(Res.string.empty_appointment_record_title))
        tap(str(Res.string.online_register))
        activity.at<RootRoute.HospitalSelect>()
        tap("家醫科")
        activity.at<RootRoute.HospitalBooking>()
        val booking = activity.model<HospitalBookingViewModel>()
        runUntil("the doctors") { booking.doctorList.isNotEmpty() }
        // refreshAvailableTime runs after currentDoctor is set, so the dates awaited below belong
        // to that doctor.
        activity.runOnUiThread { booking.currentDoctor = booking.doctorList.first(); booking.refreshAvailableTime() }
        runUntil("the dates") { booking.dateList.isNotEmpty() }
        activity.runOnUiThread {
            booking.currentDate = booking.dateList.first()
            // timeList is read just after currentDate is set. If it is still empty, first() throws
            // NoSuchElementException.
            booking.currentTime = booking.timeList.first()
            booking.currentType = VisitDoctorType.entries.first()
        }
        settle()
        tap(str(Res.string.confirm_booking_opd))
        tap(str(Res.string.confirm))
        activity.at<RootRoute.Hospital>()
        // booking still refers to the view model after leaving HospitalBooking, so its doctorList
        // supplies the name to look for.
        shows(booking.doctorList.first().doctorName)

        tap(str(Res.string.cancel))
        shows(str(Res.string.hospital_cancel_ask))
        tap(str(Res.string.confirm))
        shows(str(Res.string.hospital_cancel_success))
        assertTrue(served("PUT /ntpc/hospitals/schedule"))

        tap(str(Res.string.online_register))
        activity.at<RootRoute.HospitalSelect>()
        tap(str(Res.string.hospital_select_tab_doctor))
        shows("家醫科", "張醫師", "黃醫師") // the first hospital's doctors by department, fetched for the tab
    }
}
