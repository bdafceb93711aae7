/*
 * Applies a value picked in a booking form Select to the view model. The constructor's kind number
 * decides which field is set and which later selections are reset.
 */
package app.hospital.booking

import androidx.lifecycle.viewModelScope
import api.call.ErrorResult
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType

// kind selects which booking form field the picked value is applied to
class BookingSelectionCallback(private val viewModel: BookingViewModel, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            // A new doctor clears the date and time text and their selections, because those
            // belonged to the previous doctor. It then loads that doctor's dates in
            // viewModelScope. A name that isn't found sets selectedDoctor to null, which keeps
            // submit disabled.
            0 -> {
                val value = it as String
                viewModel.selectedDoctor.value = viewModel.doctorsState.value
                    .firstOrNull { doc -> doc.doctorName == value }
                viewModel.districtState.value = ""
                viewModel.selectedDate.value = null
                viewModel.hospitalCodeState.value = ""
                viewModel.selectedTime.value = null
                viewModel.viewModelScope.launch { viewModel.loadAvailableDates() }
            }
            // A new date clears only the time. An unmatched date string leaves selectedDate null.
            1 -> {
                val value = it as String
                viewModel.selectedDate.value = viewModel.availableDates.value
                    .firstOrNull { date -> date.opdDate == value }
                viewModel.hospitalCodeState.value = ""
                viewModel.selectedTime.value = null
            }
            2 -> {
                val value = it as String
                viewModel.selectedTime.value = viewModel.derivedState.value
                    .firstOrNull { t -> t.opdTimeName == value }
            }
            3 -> {
                val value = it as String
                viewModel.visitType.value = VisitDoctorType.entries.firstOrNull { vt -> vt.value == value }
            }
            // Kind 4 forwards a list of strings, and any other kind, including negative numbers,
            // forwards an ErrorResult.
            4 -> viewModel.sendList(it as List<String>)
            else -> viewModel.sendMessage(it as ErrorResult)
        }
    }
}
