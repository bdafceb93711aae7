/*
 * Builds the hospital booking form screen: a title bar over a scrolling column of read-only cards,
 * pickers and the patient's profile details, ending in a submit button. The booking type decides
 * which fields are fixed cards filled from the passed booking data and which are Select pickers
 * backed by view-model state. Each picker gets a BookingSelectionCallback whose kind number tells
 * it which view-model field to update: 0 for doctor, 1 for date, 2 for time and 3 for visit type.
 * Submit stays disabled until the selections the current type needs are present, and a tap calls
 * viewModel.submit().
 */
package app.hospital.booking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.tasks.CoroutineLauncher
import app.ui.CommonStrings
import app.ui.DrawableResources
import app.ui.ErrorHandler
import common.TitleBar
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType
import app.ui5.MessageCards
import widgets.Select
import widgets.safeClickable

class BookingScreenContent(
    private val data: HospitalBookingData,
    private val type: HospitalBookingType,
    private val viewModel: BookingViewModel,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize().background(AppColors.screenBackground)) {
            TitleBar(stringResource(ErrorHandler.screenTitle.value), true)
            // Scrolling comes before the padding, so the 16dp padding and the extra 14dp at the
            // bottom scroll with the content. The IME padding is applied last, so the fields can
            // still be scrolled above the on-screen keyboard.
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .padding(bottom = 14.dp)
                    .imePadding(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(ErrorHandler.formTitle.value),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
                    color = AppColors.formTitleText,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 1.dp,
                    color = AppColors.divider,
                )
                Text(
                    text = stringResource(ErrorHandler.bookingInfoTitle.value),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.sectionTitleText,
                    style = AppTypography.body,
                )
                MessageCards(CommonStrings.hospital.value, data.hospitalName)
                MessageCards(ErrorHandler.department.value, data.deptName)
                // Only the Department type lets the user pick a doctor, from the names in
                // doctorsState. Every other type shows the doctor fixed in the booking data.
                if (type == HospitalBookingType.Department) {
                    Select(
                        ErrorHandler.doctor.value,
                        viewModel.doctorNameState,
                        viewModel.doctorsState.value.map { doc -> doc.doctorName },
                        remember(viewModel) { BookingSelectionCallback(viewModel, 0) },
                    )
                } else {
                    MessageCards(ErrorHandler.doctor.value, data.doctorName)
                }
                // The OPD type already has its date and time in the booking data. The other types
                // pick them, with date options taken from availableDates and time options from
                // derivedState.
                if (type == HospitalBookingType.OPD) {
                    MessageCards(ErrorHandler.opdDate.value, data.opdDate)
                    MessageCards(ErrorHandler.opdTime.value, data.opdTimeName)
                } else {
                    Select(
                        ErrorHandler.opdDate.value,
                        viewModel.districtState,
                        viewModel.availableDates.value.map { date -> date.opdDate },
                        remember(viewModel) { BookingSelectionCallback(viewModel, 1) },
                    )
                    Select(
                        ErrorHandler.opdTime.value,
                        viewModel.hospitalCodeState,
                        viewModel.derivedState.value.map { t -> t.opdTimeName },
                        remember(viewModel) { BookingSelectionCallback(viewModel, 2) },
                    )
                }
                Select(
                    ErrorHandler.visitType.value,
                    viewModel.visitTypeState,
                    VisitDoctorType.entries.map { vt -> vt.value },
                    remember(viewModel) { BookingSelectionCallback(viewModel, 3) },
                )
                // This picker offers one fixed option and passes no selection callback, so picking
                // a value here changes none of the view-model fields that the submit check reads.
                Select(ErrorHandler.nationality.value, viewModel.nationalityState, listOf("\u672c\u570b"))
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 1.dp,
                    color = AppColors.divider,
                )
                Text(
                    text = stringResource(ErrorHandler.patientInfoTitle.value),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
                    color = AppColors.sectionTitleText,
                    style = AppTypography.body,
                )
                // The profile may be null, for example before it is loaded. Each card below then
                // gets null instead of the field's text.
                val profileData = viewModel.profile.value
                MessageCards(ErrorHandler.name.value, profileData?.name)
                MessageCards(ErrorHandler.username.value, profileData?.preferredUsernameHidden)
                MessageCards(CommonStrings.birthday.value, profileData?.birthday)
                MessageCards(ErrorHandler.mobile.value, profileData?.mobile)
                MessageCards(ErrorHandler.email.value, profileData?.email)
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 1.dp,
                    color = AppColors.divider,
                )
                // remember has no keys here because type and viewModel are fixed for this
                // instance. derivedStateOf recomputes the flag from the selections it reads.
                // Department needs a doctor, a time and a visit type. OPD needs only a visit type.
                // Any other type needs a time and a visit type. The date is not checked directly,
                // because choosing a doctor or a date clears the time.
                val submitEnabled by remember {
                    derivedStateOf {
                        (type != HospitalBookingType.Department || viewModel.selectedDoctor.value != null) &&
                            (type == HospitalBookingType.OPD || viewModel.selectedTime.value != null) &&
                            viewModel.visitType.value != null
                    }
                }
                // The Box lays the icon over the right end of the button, and the 52dp top padding
                // separates the button from the profile cards.
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(top = 52.dp)) {
                    Text(
                        text = stringResource(CoroutineLauncher.submitText.value),
                        modifier = Modifier.fillMaxWidth()
                            .clip(AppShapes.button)
                            .background(if (submitEnabled) AppColors.buttonEnabled else AppColors.buttonDisabled)
                            .safeClickable(submitEnabled) { viewModel.submit() }
                            .padding(12.dp),
                        color = if (submitEnabled) AppColors.buttonTextEnabled else AppColors.buttonTextDisabled,
                        textAlign = TextAlign.Center,
                        style = AppTypography.body,
                    )
                    // The icon is decorative, so it has no content description.
                    Image(
                        painter = painterResource(DrawableResources.submitIcon.value),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterEnd).padding(horizontal = 16.dp).size(24.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
