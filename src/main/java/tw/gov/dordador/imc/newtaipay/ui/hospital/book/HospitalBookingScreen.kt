/*
 * Renders an outpatient booking form whose editable fields depend on the booking type. It also
 * lists the patient's profile and offers a confirm button that is enabled only when the required
 * selections exist. On first composition, one effect stores a copy of the incoming data, with
 * opdDate URL-decoded, in the view model and calls fetchData. A second effect collects the view
 * model's uiEvent flow into BookingSuccessCollector, which shows the success dialog. Dropdowns
 * share MutableState text holders with the view model. Each selection callback maps the picked
 * label back to a list item by exact-match find and clears any selections that depended on the old
 * value.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.book

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.ktor.http.decodeURLQueryComponent
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm_booking_opd
import briraren.composeapp.generated.resources.hospital_booking_birthday
import briraren.composeapp.generated.resources.hospital_booking_branch
import briraren.composeapp.generated.resources.hospital_booking_country
import briraren.composeapp.generated.resources.hospital_booking_date
import briraren.composeapp.generated.resources.hospital_booking_department
import briraren.composeapp.generated.resources.hospital_booking_detail_title
import briraren.composeapp.generated.resources.hospital_booking_doctor
import briraren.composeapp.generated.resources.hospital_booking_email
import briraren.composeapp.generated.resources.hospital_booking_hint
import briraren.composeapp.generated.resources.hospital_booking_id
import briraren.composeapp.generated.resources.hospital_booking_info_title
import briraren.composeapp.generated.resources.hospital_booking_name
import briraren.composeapp.generated.resources.hospital_booking_phone
import briraren.composeapp.generated.resources.hospital_booking_time
import briraren.composeapp.generated.resources.hospital_booking_title
import briraren.composeapp.generated.resources.hospital_booking_type
import briraren.composeapp.generated.resources.ic_circle_check_white
import briraren.composeapp.generated.resources.input_select_placeholder
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun HospitalBookingScreen(
    type: HospitalBookingType,
    data: HospitalBookingData,
    viewModel: HospitalBookingViewModel = koinViewModel()
) {
    val dialog = LocalCustomDialog.current
    val controller = LocalRootNavController.current

    // The Unit key makes this run once while the screen stays in composition, not on every
    // recomposition. bookingData is assigned before fetchData, so any read of it inside that call
    // sees the decoded date.
    LaunchedEffect(Unit) {
        viewModel.bookingData = data.copy(opdDate = data.opdDate?.decodeURLQueryComponent())
        viewModel.fetchData()
    }
    // Collection gets its own effect because collect suspends for as long as the flow is active.
    // In the first effect it would either hold up or be held up by the other work.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(BookingSuccessCollector(dialog, controller))
    }

    BaseViewWrapper(viewModel) {
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .background(surface)
        ) {
            DefaultAppBar(
                title = stringResource(Res.string.hospital_booking_title)
            )
            // Padding applied after verticalScroll lands inside the scrolled content, so it
            // scrolls with the form. navigationBarsPadding keeps the confirm button clear of the
            // system navigation bar.
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .padding(bottom = 14.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                //region hint
                Text(
                    text = stringResource(Res.string.hospital_booking_hint),
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 2.dp),
                    color = onSurfaceVariantUnedit600,
                    textAlign = TextAlign.Center,
                    style = semiBold18
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 1.dp,
                    color = outlinePrimeFocus
                )
                //endregion

                //region booking detail
                Text(
                    text = stringResource(Res.string.hospital_booking_detail_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = primaryVariant800,
                    style = semiBold18
                )
                InfoColumn(Res.string.hospital_booking_branch, data.hospitalName)
                InfoColumn(Res.string.hospital_booking_department, data.deptName)
                // Only Department bookings let the user choose a doctor. Doctor and OPD bookings
                // show the doctor named in the incoming data.
                if(type == HospitalBookingType.Department) {
                    DropdownColumn(
                        Res.string.hospital_booking_doctor,
                        viewModel.doctor,
                        viewModel.doctorList.map { it.doctorName }
                    ) {
                        // The match is by display name, so the first doctor with that name wins,
                        // and a name with no match leaves currentDoctor null. Date and time belong
                        // to the previous doctor, so both their text and their selected items are
                        // cleared before refreshAvailableTime reloads the options.
                        viewModel.currentDoctor = viewModel.doctorList.find { doctorData -> doctorData.doctorName == it }
                        viewModel.date.value = ""
                        viewModel.currentDate = null
                        viewModel.time.value = ""
                        viewModel.currentTime = null
                        viewModel.refreshAvailableTime()
                    }
                }else{
                    InfoColumn(Res.string.hospital_booking_doctor, data.doctorName)
                }
                // For OPD the date and time come fixed from the incoming data. This reads data
                // directly, not the decoded copy in the view model, so the date is decoded again
                // here.
                if(type == HospitalBookingType.OPD) {
                    InfoColumn(Res.string.hospital_booking_date, data.opdDate?.decodeURLQueryComponent())
                    InfoColumn(Res.string.hospital_booking_time, data.opdTimeName)
                } else {
                    DropdownColumn(
                        Res.string.hospital_booking_date,
                        viewModel.date,
                        viewModel.dateList.map { it.opdDate }
                    ) {
                        // The available times hang on the chosen date, so a new date clears the
                        // time text and the time selection.
                        viewModel.currentDate = viewModel.dateList.find { dateItem -> dateItem.opdDate == it }
                        viewModel.time.value = ""
                        viewModel.currentTime = null
                    }
                    DropdownColumn(
                        Res.string.hospital_booking_time,
                        viewModel.time,
                        viewModel.timeList.map { it.opdTimeName }
                    ) {
                        // An unmatched label sets currentTime to null, which keeps the confirm
                        // button disabled for Department and Doctor bookings.
                        viewModel.currentTime = viewModel.timeList.find { timeItem -> timeItem.opdTimeName == it }
                    }
                }
                DropdownColumn(
                    Res.string.hospital_booking_type,
                    viewModel.type,
                    VisitDoctorType.entries.map { it.value }
                ) {
                    // The dropdown offers each VisitDoctorType value string, and the picked string
                    // is mapped back to its enum entry.
                    viewModel.currentType = VisitDoctorType.entries.find { doctorType -> doctorType.value == it }
                }
                // There is a single fixed option and no callback, so the default no-op listener
                // applies. Only the country text holder reflects the choice.
                DropdownColumn(
                    Res.string.hospital_booking_country,
                    viewModel.country,
                    listOf("本國")
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 1.dp,
                    color = outlinePrimeFocus
                )
                //endregion

                //region booking info
                Text(
                    text = stringResource(Res.string.hospital_booking_info_title),
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 2.dp),
                    color = primaryVariant800,
                    style = semiBold18
                )
                // While profile is null, each of these rows shows an empty value, because
                // InfoColumn renders null as an empty string.
                InfoColumn(Res.string.hospital_booking_name, viewModel.profile?.name)
                InfoColumn(Res.string.hospital_booking_id, viewModel.profile?.preferredUsernameHidden)
                InfoColumn(Res.string.hospital_booking_birthday, viewModel.profile?.birthday)
                InfoColumn(Res.string.hospital_booking_phone, viewModel.profile?.mobile)
                InfoColumn(Res.string.hospital_booking_email, viewModel.profile?.email)
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 1.dp,
                    color = outlinePrimeFocus
                )
                //endregion

                //region button
                val state =
                    remember {
                        // The derived state recomputes only when a snapshot state it read changes,
                        // so the button recolors only when the result flips. For example, a Doctor
                        // booking with type and date chosen but no time gives false. Choosing a
                        // time turns it true. An OPD booking needs only the visit type.
                        derivedStateOf {
                            when(type) {
                                HospitalBookingType.Department -> viewModel.currentType != null && viewModel.currentTime != null && viewModel.currentDate != null && viewModel.currentDoctor != null
                                HospitalBookingType.Doctor -> viewModel.currentType != null && viewModel.currentTime != null && viewModel.currentDate != null
                                HospitalBookingType.OPD -> viewModel.currentType != null
                            }
                        }
                    }
                Box(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(top = 52.dp)
                ) {
                    // Clip and background come before the click and inner padding, so the whole
                    // stadium shape is both the colored area and the touch target.
                    Text(
                        text = stringResource(Res.string.confirm_booking_opd),
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(stadiumShape)
                            .background(
                                if (state.value) {
                                    primary
                                } else {
                                    onSurfaceVariantDisable100
                                }
                            )
                            .ifTrue(state.value) { lightClick() { viewModel.bookOPD() } }
                            .padding(12.dp),
                        color = if (state.value) onPrimary else onSurfaceVariantGray400,
                        textAlign = TextAlign.Center,
                        style = semiBold18
                    )
                    // Sits in the same Box as the button text, aligned to the end, so the check
                    // icon overlays the button's right side.
                    Image(
                        painter = painterResource(Res.drawable.ic_circle_check_white),
                        contentDescription = null,
                        modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = 16.dp)
                            .size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                //endregion
            }
        }
    }
}

/**
 * Lays out one label/value row: the label gets a fixed 88dp column and the value takes the rest of
 * the width. alignByBaseline lines up the first text lines of both even when the value wraps.
 */
@Composable
private fun InfoColumn(title: StringResource, message: String?) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(title),
            modifier =
            Modifier
                .width(88.dp)
                .alignByBaseline(),
            color = primaryVariant800,
            style = normal16
        )
        Text(
            text = message ?: "",
            modifier =
            Modifier
                .weight(1f)
                .alignByBaseline(),
            color = onSurfaceVariantDarkGray700,
            style = normal16
        )
    }
}

/**
 * Passes the caller's MutableState straight to InnerTitleDropDown, so the dropdown and the view
 * model use the same text holder. onValueChange defaults to doing nothing for fields with no
 * dependent state.
 */
@Composable
private fun DropdownColumn(
    title: StringResource,
    value: MutableState<String>,
    options: List<String>,
    onValueChange: (String) -> Unit = {}
) {
    InnerTitleDropDown(
        stringResource(title),
        value,
        options,
        Modifier,
        placeholder = stringResource(Res.string.input_select_placeholder),
        onValueChangeListener = onValueChange
    )
}

/**
 * Previews the Department layout with only area, hospital and department fields set. The view
 * model comes from the default koinViewModel parameter.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        HospitalBookingScreen(
            HospitalBookingType.Department,
            HospitalBookingData(
                areaCode = "6300013",
                hospitalName = "臺北醫學大學附設醫院",
                deptId = "11",
                deptName = "皮膚科"
            )
        )
    }
}
