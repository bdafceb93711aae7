/*
 * Renders a scrollable form for giving the place of a mail item in one of two ways: an address in
 * the view model's GPS text field, or a district picked within one fixed city plus optional free
 * text. The page keeps the chosen mode and district in local state. It reads the two text field
 * states and the city list from MailAddViewModel, and it loads that list once when the page is
 * first shown. The location button runs a permission request, then a current-location lookup, then
 * viewModel.getAddress. The confirm button becomes enabled once the chosen mode has non-blank
 * input, and it reports the result through the action callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.place

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm_input
import briraren.composeapp.generated.resources.get_location_now
import briraren.composeapp.generated.resources.ic_current_location
import briraren.composeapp.generated.resources.input_mail_place_district_placeholder
import briraren.composeapp.generated.resources.input_mail_place_gps_placeholder
import briraren.composeapp.generated.resources.input_mail_place_gps_title
import briraren.composeapp.generated.resources.input_mail_place_manual_placeholder
import briraren.composeapp.generated.resources.input_mail_place_manual_title
import briraren.composeapp.generated.resources.input_others
import briraren.composeapp.generated.resources.mail_place_hint
import briraren.composeapp.generated.resources.mail_place_title
import briraren.composeapp.generated.resources.new_taipei
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.DropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.FreeText
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnItemShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.BasicRadioButton
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The caller handles every outcome through action: Back from the app bar arrow, Setting when
 * location permission is not granted, and Confirm with the location string and the manual text.
 */
@Composable
fun MailPlacePage(
    viewModel: MailAddViewModel,
    action: (MailPlaceActionType) -> Unit
) {
    // remember keeps one LocationManager for as long as the page stays in composition. The
    // permission and location calls from the click handler therefore reuse the same object across
    // recompositions.
    val locationManager = remember { LocationManager() }
    // The scope is cancelled when the page leaves composition, so a permission or location lookup
    // still running then is abandoned.
    val scope = rememberCoroutineScope()
    // An empty string means no district has been picked yet, which keeps MANUAL mode from counting
    // as done.
    val districtState = remember { mutableStateOf("") }
    // null means neither radio button is selected. Starting at null leaves the confirm button
    // disabled until the user picks a mode.
    val mailPlaceTypeState = remember { mutableStateOf<MailPlaceInputType?>(null) }
    // Only the selected mode's input is checked. In GPS mode, a field holding only spaces is
    // blank, so the button stays disabled. In MANUAL mode, a picked district is enough and the
    // manual free text is not required.
    val isDoneState = remember {
        derivedStateOf {
            when (mailPlaceTypeState.value) {
                MailPlaceInputType.GPS -> !viewModel.gpsTextFieldState.text.isBlank()
                MailPlaceInputType.MANUAL -> !districtState.value.isBlank()
                else -> false
            }
        }
    }
    // The same string is matched against city names in viewModel.cityList and prefixed to the
    // confirmed location. A city only supplies districts if its name equals this string exactly.
    val cityString = stringResource(Res.string.new_taipei)

    // The Unit key runs the city list load once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getCityList()
    }

    BaseColumnViewWrapper(
        viewModel,
        surface
    ) {
        DefaultAppBar(
            title = stringResource(Res.string.mail_place_title),
            showArrow = true,
            onBack = { action(MailPlaceActionType.Back) }
        )

        // weight 1f gives the scrolling area all the height left after the app bar, divider and
        // button, so the confirm button stays fixed at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        ) {
            Text(
                text = stringResource(Res.string.mail_place_hint),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantUnedit600,
                textAlign = TextAlign.Center,
                style = normal16
            )

            Spacer(modifier = Modifier.height(14.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Selecting a mode does not clear the other mode's inputs, so switching back shows
                // the earlier text or district again.
                BasicRadioButton(
                    checked = true && mailPlaceTypeState.value == MailPlaceInputType.GPS,
                    modifier = Modifier
                        .clearClick {
                            mailPlaceTypeState.value = MailPlaceInputType.GPS
                        }
                        .padding(10.dp)
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.input_mail_place_gps_title),
                        modifier = Modifier.padding(vertical = 7.dp).fillMaxWidth(),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold18
                    )

                    // Tapping this row does not select GPS mode by itself. The user must still
                    // pick the radio button before confirming.
                    Row(
                        modifier = Modifier
                            .border(1.dp, outlineVariant, btnItemShape)
                            .clip(btnItemShape)
                            .background(surface)
                            .darkClick {
                                // Ask for location permission, then fill in the address of the current position
                                scope.launch {
                                    // Any status other than Granted sends Setting to the caller
                                    // instead of reading the location.
                                    val status = locationManager.requestPermission()
                                    if (status == PermissionStatus.Granted) {
                                        val location = locationManager.getCurrentLocation()
                                        // A failed lookup becomes null through getOrNull and is
                                        // silently ignored. A result is handed to
                                        // viewModel.getAddress, and this page never writes the GPS
                                        // field itself.
                                        location.getOrNull()?.let { location ->
                                            viewModel.getAddress(location)
                                        }
                                    } else {
                                        action(MailPlaceActionType.Setting)
                                    }
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_current_location),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = stringResource(Res.string.get_location_now),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )
                    }

                    // Only this field shows the required marker. This matches isDoneState, which
                    // checks the GPS text but never the manual free text.
                    FreeText(
                        textFieldState = viewModel.gpsTextFieldState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(134.dp),
                        placeholder = stringResource(Res.string.input_mail_place_gps_placeholder),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                        requiredFieldIndicator = true
                    )
                }
            }

            Spacer(modifier = Modifier.height(30.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                BasicRadioButton(
                    checked = true && mailPlaceTypeState.value == MailPlaceInputType.MANUAL,
                    modifier = Modifier
                        .clearClick {
                            mailPlaceTypeState.value = MailPlaceInputType.MANUAL
                        }
                        .padding(10.dp)
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.input_mail_place_manual_title),
                        modifier = Modifier.padding(vertical = 7.dp).fillMaxWidth(),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold18
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = cityString,
                            color = onSurfaceVariantDarkGray700,
                            style = normal16
                        )

                        // The options are the district names of the city whose name equals
                        // cityString, with the "others" label appended. For example, districts A
                        // and B give [A, B, others]. If the list is not loaded yet or no city
                        // matches, the chain yields null and orEmpty gives no options. Picking
                        // "others" stores that label, which is non-blank and so enables confirm.
                        DropDown(
                            text = districtState,
                            options = viewModel.cityList.find { cityModel ->
                                cityModel.name == cityString
                            }?.districts?.map { districtModel ->
                                districtModel.name
                            }?.plus(stringResource(Res.string.input_others)).orEmpty(),
                            modifier = Modifier.padding(top = 10.dp),
                            placeholder = stringResource(Res.string.input_mail_place_district_placeholder)
                        )
                    }

                    // This text is sent only in MANUAL mode, as the second value of Confirm.
                    FreeText(
                        textFieldState = viewModel.manualTextFieldState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(134.dp),
                        placeholder = stringResource(Res.string.input_mail_place_manual_placeholder),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
            }

            // The tall spacer leaves room below the last field so it can scroll clear of the
            // bottom edge.
            Spacer(modifier = Modifier.height(86.dp))
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = outline
        )

        // isEnable reads the derived state, so the button updates as soon as the mode, the GPS
        // text or the district changes.
        ActionButton(
            title = stringResource(Res.string.confirm_input),
            modifier = Modifier.navigationBarsPadding().padding(16.dp),
            isEnable = isDoneState.value
        ) {

            // GPS sends the field text untrimmed. MANUAL joins city and district with no
            // separator, so city X and district Y give XY. The else branch covers the no-mode
            // case, which the disabled button prevents from being confirmed.
            val locationString = when (mailPlaceTypeState.value) {
                MailPlaceInputType.GPS -> viewModel.gpsTextFieldState.text.toString()
                MailPlaceInputType.MANUAL -> cityString + districtState.value
                else -> ""
            }

            // In GPS mode, any manual text typed earlier is dropped and an empty string is sent.
            val manualInputString = when (mailPlaceTypeState.value) {
                MailPlaceInputType.MANUAL -> viewModel.manualTextFieldState.text.toString()
                else -> ""
            }

            action(MailPlaceActionType.Confirm(locationString, manualInputString))
        }
    }
}

/**
 * The preview builds a MailAddViewModel through viewModel() and passes a no-op action, so clicks
 * in the preview have no effect.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        MailPlacePage(viewModel(), {})
    }
}
