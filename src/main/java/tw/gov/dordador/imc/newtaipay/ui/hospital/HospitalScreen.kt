/*
 * Draws the hospital screen: a tab bar, an appointment list or a hospital-filtered outpatient
 * list, and a fixed online-register button at the bottom. HospitalScreen gets the view model from
 * Koin, collects its uiEvent flow into HospitalUiEventCollector, and turns each HospitalActionType
 * that HospitalView reports into a confirm dialog or a navigation call. HospitalView only reads
 * model state (currentTabIndex, bookingList, hospitalList, currentSelectHospital, opdList) and
 * writes currentSelectHospital back when the dropdown changes. It calls model.fetchData on first
 * composition and after each dropdown pick, and it routes tab clicks through SelectTabAndFetch.
 * AppointmentCell and OpdCell each draw one row and report taps only through their callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import org.koin.mp.KoinPlatform
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.empty_appointment_record_title
import briraren.composeapp.generated.resources.hospital_booking_date
import briraren.composeapp.generated.resources.hospital_call_number_format
import briraren.composeapp.generated.resources.hospital_current_number_progress
import briraren.composeapp.generated.resources.hospital_current_progress
import briraren.composeapp.generated.resources.hospital_doctor
import briraren.composeapp.generated.resources.hospital_tab_appointment
import briraren.composeapp.generated.resources.hospital_tab_opd
import briraren.composeapp.generated.resources.hospital_title
import briraren.composeapp.generated.resources.ic_hospital_register
import briraren.composeapp.generated.resources.input_select_hospital_placeholder
import briraren.composeapp.generated.resources.online_register
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem
import tw.gov.dordador.imc.newtaipay.model.OPDListItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.ArrowDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.QAListShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * Entry point that owns the side effects: dialogs, coroutines and navigation live here, so
 * HospitalView can be previewed with a no-op action.
 */
@Composable
fun HospitalScreen(model: HospitalViewModel = koinViewModel()) {
    // Dialog host, coroutine scope and root nav controller are read once from composition locals
    // and closed over by the action handler below; the scope is cancelled when this composable
    // leaves composition.
    val dialog = LocalCustomDialog.current
    val scope = rememberCoroutineScope()
    val controller = LocalRootNavController.current

    // Keyed on Unit, so the collector starts once per entry into composition and keeps the flow
    // collected for as long as the screen stays composed.
    LaunchedEffect(Unit) {
        model.uiEvent.collect(HospitalUiEventCollector(dialog, model))
    }
    HospitalView(model) {
        when (it) {
            is HospitalActionType.Cancel -> scope.launch {
                CancelConfirmDialog(dialog, model, it).show()
            }

            is HospitalActionType.Booking -> {
                // With no hospital selected, both values fall back to empty strings rather than
                // null, so the booking data still builds, for example with areaCode "" and
                // hospitalName "".
                val code = model.currentSelectHospital?.areaCode.orEmpty()
                val name = model.currentSelectHospital?.hospitalName.orEmpty()
                // Joins the hospital picked in the dropdown with the department, doctor, date and
                // time slot of the tapped outpatient row; apart from area code and hospital name,
                // every field comes from it.data.
                val data = HospitalBookingData(
                    areaCode = code,
                    hospitalName = name,
                    deptId = it.data.deptId,
                    deptName = it.data.deptName,
                    doctorId = it.data.doctorId,
                    doctorName = it.data.doctorName,
                    opdDate = it.data.opdDate,
                    opdTimeId = it.data.opdTimeId,
                    opdTimeName = it.data.opdTimeName
                )
                // The booking route always gets HospitalBookingType.OPD from this screen, since
                // bookings here only start from an outpatient row.
                controller.navigate(
                    RootRoute.HospitalBooking(
                        HospitalBookingType.OPD, data
                    )
                )
            }

            // The bottom register button goes to the hospital selection route and passes no data.
            HospitalActionType.Select -> controller.navigate(RootRoute.HospitalSelect)
        }
    }
}

/**
 * Stateless apart from a coroutine scope and the dropdown state; every user intent leaves through
 * action, whose default does nothing, so the preview can show it without navigation.
 */
@Composable
private fun HospitalView(
    model: HospitalViewModel,
    action: (HospitalActionType) -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // The order of these labels sets the tab indices: 0 is the appointment list and 1 is the
    // outpatient list, which the currentTabIndex check below depends on.
    val tabItems = listOf(
        stringResource(Res.string.hospital_tab_appointment),
        stringResource(Res.string.hospital_tab_opd)
    )
    // Loads data once when the view first enters composition; later loads come from tab switches
    // and dropdown picks.
    LaunchedEffect(Unit) {
        model.fetchData()
    }
    BaseViewWrapper(model) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DefaultAppBar(
                stringResource(Res.string.hospital_title), true
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surface),
                contentAlignment = Alignment.TopStart
            ) {
                // Aligned to the bottom of the Box, so the line runs under the whole tab row as
                // its baseline.
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp, color = outline
                )
                TextTab(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    selectedIndex = model.currentTabIndex,
                    tabs = tabItems
                ) {
                    // The tab index is handed to SelectTabAndFetch in a coroutine, so switching
                    // the tab and loading its data happen outside the click handler.
                    scope.launch {
                        SelectTabAndFetch(model, it).execute()
                    }
                }
            }

            // Only index 0 shows appointments; any other index falls through to the outpatient
            // branch.
            if (model.currentTabIndex == 0) {
                if (model.bookingList.isEmpty()) {
                    // weight(1f) makes the empty view fill the height left over, which keeps the
                    // register button pinned to the bottom just as the list would.
                    EmptyView(
                        stringResource(Res.string.empty_appointment_record_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        items(model.bookingList) {
                            // Each booking row wraps its own item into a Cancel action, so the
                            // handler knows which booking to cancel.
                            AppointmentCell(it) {
                                action.invoke(HospitalActionType.Cancel(it))
                            }
                        }
                        // Trailing 48dp spacer adds room after the last card so it is not flush
                        // against the register button.
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                            )
                        }
                    }
                }
            } else {
                // Text shown in the dropdown; it is remembered inside this branch only, so going
                // to tab 0 and back resets it to empty until the effect below fills it again.
                val selectList = remember {
                    mutableStateOf("")
                }
                // The remember has no key, so the name list refreshes only through
                // derivedStateOf's tracking of the state read in hospitalList.
                val list = remember {
                    derivedStateOf {
                        model.hospitalList.map { hospital -> hospital.hospitalName }
                    }
                }

                val selectHospital = model.currentSelectHospital
                // Keyed on the selected hospital, so it runs on branch entry and on each change; a
                // null selection leaves whatever text the dropdown already shows.
                LaunchedEffect(selectHospital) {
                    if (model.currentSelectHospital != null) {
                        selectList.value = model.currentSelectHospital?.hospitalName.orEmpty()
                    }
                }
                // The dropdown gets the mutable text state directly, and its callback receives the
                // chosen option string.
                ArrowDropDown(
                    text = selectList,
                    options = list.value,
                    modifier = Modifier
                        .background(surface)
                        .padding(top = 16.dp, bottom = 6.dp)
                        .padding(horizontal = 16.dp),
                    placeholder = stringResource(Res.string.input_select_hospital_placeholder)
                ) {
                    // Maps the chosen name back to a hospital by first name match: duplicate names
                    // resolve to the first entry, and a name with no match sets the selection to
                    // null before fetchData still runs.
                    model.currentSelectHospital =
                        model.hospitalList.firstOrNull { hospital -> hospital.hospitalName == it }
                    model.fetchData()
                }
                // Unlike the appointment tab, this list has no empty-state view; an empty opdList
                // shows only the padding and the trailing spacer.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(background),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(model.opdList) {
                        OpdCell(it) {
                            // Passes the whole OPD row up, since the Booking handler copies its
                            // department, doctor, date and time fields.
                            action.invoke(HospitalActionType.Booking(it))
                        }
                    }
                    item {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                        )
                    }
                }
            }
            // Sits outside the tab branches, so the register button appears on both tabs;
            // navigationBarsPadding lifts it above the system navigation bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .navigationBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The click is attached after clip and background but before the inner padding, so
                // the whole rounded button, padding included, responds to taps.
                Text(
                    text = stringResource(Res.string.online_register),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(primary)
                        .lightClick {
                            action.invoke(HospitalActionType.Select)
                        }
                        .padding(12.dp),
                    color = onPrimary,
                    textAlign = TextAlign.Center,
                    style = semiBold18,
                )
                // Decorative icon with no content description, drawn over the right end of the
                // button in the same Box.
                Image(
                    painter = painterResource(Res.drawable.ic_hospital_register),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 16.dp)
                        .size(24.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * One booking card: hospital, department, called-number progress and date on the left; time slot,
 * registration number, doctor and a cancel button on the right.
 */
@Composable
internal fun AppointmentCell(
    data: OPDBookingListItem,
    onCancel: () -> Unit = {}
) {
    // IntrinsicSize.Min height lets the VerticalDivider's fillMaxHeight match the taller of the
    // two columns instead of growing without bound.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .border(
                width = 1.dp,
                color = outlinePrimeFocus,
                shape = listCardShape,
            )
            .clip(shape = listCardShape)
            .background(surface)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = data.hospitalName,
                modifier = Modifier.fillMaxWidth(),
                color = primaryVariant800,
                style = semiBold14,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
            )
            // The department name is cut to one line with an ellipsis, while the hospital name
            // above it may wrap.
            Text(
                text = data.deptName,
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDark800,
                style = semiBold20,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                lineHeight = 32.sp,
            )
            // The called number is put into the progress string resource as its format argument.
            Text(
                text = stringResource(
                    Res.string.hospital_current_number_progress,
                    data.calledNumber
                ),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                style = normal14,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.hospital_booking_date),
                    color = onSurfaceVariantUnedit600,
                    style = normal14,
                    letterSpacing = 0.2.sp,
                    lineHeight = 24.sp,
                )
                // A 2dp by 12dp rounded bar in the primary colour separates the date label from
                // the date.
                Box(
                    modifier = Modifier
                        .height(12.dp)
                        .width(2.dp)
                        .clip(RoundedCornerShape(1.dp))
                        .background(primary)
                )
                // weight(1f) gives the date all the width left after the label and the bar.
                Text(
                    text = data.opdDate,
                    modifier = Modifier.weight(1f),
                    color = onSurfaceVariantUnedit600,
                    style = normal14,
                    letterSpacing = 0.2.sp,
                    lineHeight = 24.sp,
                )
            }
        }
        VerticalDivider(modifier = Modifier.fillMaxHeight(), thickness = 1.dp, color = outline)
        Column(
            modifier = Modifier.padding(horizontal = 2.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.opdTimeName,
                color = onSurfaceVariantDark800,
                style = normal16,
                textAlign = TextAlign.Center,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
            )
            // The registration number uses hospital_call_number_format, the same format OpdCell
            // uses for the called number.
            Text(
                text = stringResource(Res.string.hospital_call_number_format, data.regNumber),
                color = primaryVariant500,
                style = bold20,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp,
            )
            Text(
                text = data.doctorName,
                color = onSurfaceVariantDark800,
                style = semiBold16,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
            // The cancel button only calls onCancel; turning that into a Cancel action with this
            // item happens in HospitalView.
            Text(
                text = stringResource(Res.string.cancel),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clip(shape = stadiumShape)
                    .background(primary)
                    .lightClick {
                        onCancel.invoke()
                    }
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = onPrimary,
                style = semiBold16,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
    }
}

/**
 * One outpatient slot row: time and department, then doctor, then current progress, then a
 * register icon whose look and tap depend on canReg.
 */
@Composable
internal fun OpdCell(
    data: OPDListItem,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .dropShadow(
                shape = QAListShape,
                color = petShadow,
                blur = 4.dp,
                spread = 0.dp
            )
            .clip(QAListShape)
            .background(surface)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the time and department column all the width the fixed-minimum columns
        // do not take.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.opdTimeName,
                modifier = Modifier.fillMaxWidth(),
                color = primary,
                style = semiBold14,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
            )
            Text(
                text = data.deptName,
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDark800,
                style = semiBold16,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
            )
        }

        VerticalDivider(modifier = Modifier.fillMaxHeight(), thickness = 1.dp, color = outline)

        // The 66dp and 57dp minimum widths keep the doctor and progress columns from shrinking to
        // short text, so columns line up across rows with different values.
        Column(
            modifier = Modifier.defaultMinSize(minWidth = 66.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Res.string.hospital_doctor),
                color = onSurfaceVariantUnedit600,
                style = normal14,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = data.doctorName,
                color = onSurfaceVariantDark800,
                style = semiBold16,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
            )
        }

        VerticalDivider(modifier = Modifier.fillMaxHeight(), thickness = 1.dp, color = outline)

        Column(
            modifier = Modifier.defaultMinSize(minWidth = 57.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Res.string.hospital_current_progress),
                color = onSurfaceVariantUnedit600,
                style = normal14,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
            // Formats calledNumber with the same call-number resource that AppointmentCell uses
            // for regNumber.
            Text(
                text = stringResource(Res.string.hospital_call_number_format, data.calledNumber),
                color = onSurfaceVariantDark800,
                style = semiBold16,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
            )
        }

        VerticalDivider(modifier = Modifier.fillMaxHeight(), thickness = 1.dp, color = outline)

        // When canReg is false the icon is drawn at 0.2 alpha, and the click is added only through
        // ifTrue(data.canReg), so the callback is attached just for rows that report canReg.
        Image(
            painter = painterResource(Res.drawable.ic_hospital_register),
            contentDescription = null,
            modifier = Modifier
                .alpha(if (data.canReg) 1.0f else 0.2f)
                .dropShadow(
                    shape = listCardShape,
                    color = btnShadow,
                    blur = 6.dp,
                    spread = 0.dp
                )
                .clip(listCardShape)
                .background(primary)
                .ifTrue(data.canReg) {
                    lightClick { onClick.invoke() }
                }
                .padding(10.dp)
                .size(28.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Resolves the model from the global Koin instance instead of koinViewModel and keeps the default
 * no-op action, so taps in the preview do nothing.
 */
@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        HospitalView(
            model = KoinPlatform.getKoin().get(),
        )
    }
}
