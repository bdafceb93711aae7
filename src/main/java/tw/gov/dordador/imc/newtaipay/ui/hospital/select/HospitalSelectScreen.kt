/*
 * Builds the hospital booking picker: a dropdown of hospitals on top, then two tabs, departments
 * and doctors, shown as pages of a horizontal pager. HospitalSelectScreen owns navigation and
 * hands one action callback to DepartmentPage and DoctorPage. A tap on either page becomes a
 * HospitalSelectActionType, which the callback turns into HospitalBookingData and a
 * HospitalBooking route with the matching HospitalBookingType. Both pages read their lists from
 * the shared HospitalSelectViewModel, and the screen writes the selected hospital and the doctor
 * filter keyword back into it. Picking a hospital stores it and asks the view model to fetch
 * again.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.hospital_booking_title
import briraren.composeapp.generated.resources.hospital_new_taipay_icon
import briraren.composeapp.generated.resources.hospital_select_tab_department
import briraren.composeapp.generated.resources.hospital_select_tab_doctor
import briraren.composeapp.generated.resources.input_select_hospital_placeholder
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.ArrowDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.SearchRow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.tab.FixedTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.contentPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.topTabSelectedUnderline
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun HospitalSelectScreen(viewModel: HospitalSelectViewModel = koinViewModel()) {
    // This scope is tied to the composition and runs the suspending tab switch from the click
    // handler; its coroutines are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val navController = localRootNavController.current

    // 觸發資料抓取: once on entering, the hospitals (the first one selected) and its departments.
    LaunchedEffect(Unit) { fetchDataEffect(viewModel) }

    // 依點選的科別或醫生導向掛號頁
    val action: (HospitalSelectActionType) -> Unit = { selected ->
        when (selected) {
            is HospitalSelectActionType.Department -> {
                // Hospital fields are read from the view model at click time, not from the
                // department. With no hospital selected, areaCode and hospitalName fall back to
                // empty strings while the department id and name are still passed on.
                val hospitalNewTaipayData = HospitalBookingData(
                    areaCode = viewModel.currentSelectHospital?.areaCode ?: "",
                    hospitalName = viewModel.currentSelectHospital?.hospitalName ?: "",
                    deptId = selected.data.deptId,
                    deptName = selected.data.deptName
                )
                navController.navigate(
                    route = RootRoute.HospitalBooking(
                        type = HospitalBookingType.Department,
                        data = hospitalNewTaipayData
                    )
                )
            }

            is HospitalSelectActionType.Doctor -> {
                // A doctor tap carries both its department and the doctor, so all six booking
                // fields are filled; the hospital fields use the same empty-string fallback as the
                // department case.
                val hospitalNewTaipayData = HospitalBookingData(
                    areaCode = viewModel.currentSelectHospital?.areaCode ?: "",
                    hospitalName = viewModel.currentSelectHospital?.hospitalName ?: "",
                    deptId = selected.department.deptId,
                    deptName = selected.department.deptName,
                    doctorId = selected.doctor.doctorId,
                    doctorName = selected.doctor.doctorName
                )
                navController.navigate(
                    route = RootRoute.HospitalBooking(
                        type = HospitalBookingType.Doctor,
                        data = hospitalNewTaipayData
                    )
                )
            }
        }
    }

    BaseViewWrapper(viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DefaultAppBar(stringResource(Res.string.hospital_booking_title), showArrow = true)

            /**
             * 醫院下拉選單
             */
            val searchHospitalText = remember { mutableStateOf("") }
            val hintText = stringResource(Res.string.input_select_hospital_placeholder)
            // Names keep the list order, but the dropdown maps a choice back by name, not by
            // position. derivedStateOf inside remember re-runs the mapping only when state read
            // inside it changes, not on every recomposition.
            val listHospitalName by remember { derivedStateOf { viewModel.hospitalList.map { it.hospitalName } } }
            // Keyed on the current selection, so the field text follows every change, including
            // the first hospital chosen by the initial fetch; a null selection clears the field to
            // an empty string.
            LaunchedEffect(viewModel.currentSelectHospital) {
                searchHospitalText.value = viewModel.currentSelectHospital?.hospitalName ?: ""
            }
            // The chosen name resolves to the first hospital with an equal hospitalName, so
            // duplicate names resolve to the earliest entry. A name with no match sets the
            // selection to null, and fetchData still runs afterwards.
            ArrowDropDown(
                text = searchHospitalText,
                modifier = Modifier
                    .background(surface)
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp),
                options = listHospitalName,
                placeholder = hintText,
                onValueChangeListener = { name ->
                    val hospital = viewModel.hospitalList.firstOrNull { item ->
                        item.hospitalName == name
                    }
                    viewModel.currentSelectHospital = hospital
                    viewModel.fetchData()
                }
            )

            /**
             * 科別/醫生切換Tab
             */
            LaunchedEffect(Unit) {
                // Resets the doctor filter once, when this part first composes, so the doctor list
                // starts without a keyword.
                viewModel.filterKeyword.value = ""
            }
            val tabList = listOf(
                stringResource(Res.string.hospital_select_tab_department),
                stringResource(Res.string.hospital_select_tab_doctor)
            )
            // The page count is taken from tabList, which has two entries, so pager pages and tab
            // indices line up: 0 is departments and 1 is doctors.
            val state = rememberPagerState { tabList.size }
            // selectedIndex follows the pager's currentPage, so a hand swipe also moves the tab
            // highlight, even though it does not trigger a fetch.
            FixedTab(
                modifier = Modifier
                    .background(surface)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 12.dp),
                selectedIndex = state.currentPage,
                tabs = tabList,
                onSelected = { index ->
                    coroutineScope.launch {
                        // scrollToTabAndFetch suspends until the page has changed and the tab's
                        // list is requested, so the keyword is cleared only after that. Swiping
                        // the pager by hand neither fetches nor clears it; only tab clicks do.
                        scrollToTabAndFetch(state, index, viewModel)
                        viewModel.filterKeyword.value = ""
                    }
                }
            )
            // Only pages 0 and 1 have content; any other index would render nothing, and with a
            // page count of two none occurs.
            HorizontalPager(state, modifier = Modifier.fillMaxSize()) { index ->
                when (index) {
                    0 -> DepartmentPage(
                        viewModel = viewModel,
                        action = action
                    )

                    1 -> DoctorPage(
                        viewModel = viewModel,
                        action = action
                    )
                }
            }
        }
    }
}

/**
 * 科別列表區
 */
@Composable
fun DepartmentPage(
    viewModel: HospitalSelectViewModel,
    action: (action: HospitalSelectActionType) -> Unit = {},
) {
    // Two fixed columns with 11dp gaps both ways. For example, five departments fill three rows,
    // with the last row holding one cell, and then the full-width footer follows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp)
    ) {
        // Each cell sends a Department action with its own department; the screen then adds the
        // selected hospital before navigating.
        items(viewModel.departmentList) { department ->
            Row(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        shape = RoundedCornerShape(8.dp),
                        color = topTabSelectedUnderline
                    )
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .clickable { action(HospitalSelectActionType.Department(department)) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so its contentDescription is null and accessibility
                // services skip it; the department name beside it carries the meaning.
                Image(
                    painter = painterResource(Res.drawable.hospital_new_taipay_icon),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = department.deptName,
                    color = contentPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The span of 2 makes this empty 20dp row cover both columns, which adds blank space after
        // the last row on top of the 16dp content padding.
        item(span = {
            GridItemSpan(2)
        }) {
            Column(
                modifier = Modifier.fillMaxSize().height(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) { }
        }
    }
}

/**
 * 醫生列表區
 */
@Composable
fun DoctorPage(
    viewModel: HospitalSelectViewModel,
    action: (action: HospitalSelectActionType) -> Unit = {},
) {
    // The typed query lives only in this page's composition. The view model sees it only when a
    // search is submitted through onSearch.
    val searchDoctorText = remember { mutableStateOf("") }
    // The search row is the first list item, so it scrolls away with the doctors. The doctors
    // follow by index, and a blank footer ends the list.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
    ) {
        // 顯示搜尋
        item {
            // The filter button is hidden. Submitting copies the current text into filterKeyword,
            // and a tab click on the screen later clears that keyword again.
            SearchRow(
                searchDoctorText,
                showFilter = false,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .padding(bottom = 5.dp),
                onSearch = { viewModel.filterKeyword.value = searchDoctorText.value }
            )
        }
        // 顯示醫生列表
        items(viewModel.doctorList.size) { index ->
            DoctorPageItem(viewModel.doctorList, index, viewModel, action)
        }
        // This empty 20dp-high column adds blank space after the last doctor, matching the footer
        // on the department grid.
        item {
            Column(
                modifier = Modifier.fillMaxSize().height(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) { }
        }
    }
}

@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
}
