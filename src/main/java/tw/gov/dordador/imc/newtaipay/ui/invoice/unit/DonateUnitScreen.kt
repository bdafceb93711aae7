/*
 * Shows a searchable list of donation units and lets the user bind one to the carrier held by the
 * view model. The view model's keyword text state feeds a derived list that keeps units whose name
 * or code contains the trimmed, lowercased keyword. Each row is drawn in a lazy column, and
 * tapping an unbound row opens a confirmation alert whose OK button calls setDonateUnit. A boolean
 * event stream from the view model, when it emits true, shows a success toast and then pops back.
 * The row whose code equals the carrier's loveCode is marked as bound and ignores taps.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.unit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_add_success_title
import briraren.composeapp.generated.resources.alert_bind_donate_unit_message
import briraren.composeapp.generated.resources.alert_bind_donate_unit_title
import briraren.composeapp.generated.resources.bound
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_bind
import briraren.composeapp.generated.resources.donate_unit_title
import briraren.composeapp.generated.resources.empty_filter_list_title
import briraren.composeapp.generated.resources.input_keyword_placeholder
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.ClearSearchTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun DonateUnitScreen(viewModel: DonateUnitViewModel = koinViewModel()) {
    val nav = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; events emitted after that are not shown.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            // Only true emissions act; false values are silently ignored.
            if (it) {
                // getString suspends, so it needs a coroutine; launching into the remembered scope
                // lets the collector go straight back to waiting for the next event instead of
                // waiting on the dialog call.
                scope.launch {
                    dialog?.showDialog(
                        DialogType.SuccessToast(
                            getString(Res.string.alert_add_success_title),
                            onFinished = { nav.popBackStack() }
                        )
                    )
                }
            }
        }
    }

    BaseColumnViewWrapper(
        viewModel,
        backgroundColor = surfaceVariantGray,
    ) {
        DefaultAppBar(stringResource(Res.string.donate_unit_title))

        // remember has no keys, so one derived state lives for the whole composition and
        // recomputes only when state it reads changes, such as keyword.value. Example: keyword "
        // ABC " becomes "abc" and keeps a unit with code "ABC123" or a name containing "abc".
        val searchFilterList by remember {
            derivedStateOf {
                val keyword = viewModel.keyword.value.trim().lowercase()
                // A blank keyword returns the same unitList object unfiltered, so the empty-view
                // check below cannot fire when no keyword is typed.
                if (keyword.isBlank()) viewModel.unitList
                else viewModel.unitList.filter { it.name.lowercase().contains(keyword) || it.code.lowercase().contains(keyword) }
            }
        }

        ClearSearchTextField(
            textState = viewModel.keyword,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(Res.string.input_keyword_placeholder),
        )

        // Only show the empty view when the keyword filtered out every unit
        if (searchFilterList.isEmpty() && viewModel.unitList.isNotEmpty()) {
            // When unitList itself is empty, this branch is skipped and the lazy column below
            // renders with only the trailing spacer.
            EmptyView(
                stringResource(Res.string.empty_filter_list_title),
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            LazyColumn {
                // No item key is given, so rows are identified by position in the filtered list.
                items(searchFilterList) { unit ->
                    val isSame = unit.code == viewModel.carrier?.loveCode
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(surface)
                            .clip(RectangleShape)
                            .darkClick {
                                // Tapping the already bound unit does nothing; rebinding the same
                                // code never opens the alert.
                                if (!isSame) {
                                    scope.launch {
                                        // Binding happens only through this alert's OK button; the
                                        // success toast then comes from the uiEvent collector
                                        // above, not from this callback.
                                        dialog?.showDialog(
                                            DialogType.SystemAlert(
                                                getString(Res.string.alert_bind_donate_unit_title),
                                                getString(
                                                    Res.string.alert_bind_donate_unit_message,
                                                    unit.name
                                                ),
                                                cancelTitle = getString(Res.string.cancel),
                                                okTitle = getString(Res.string.confirm_bind),
                                                onOkClick = {
                                                    viewModel.setDonateUnit(unit)
                                                }
                                            )
                                        )
                                    }
                                }
                            }) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) lets the code take the remaining width and pushes the
                            // bound label to the row's end.
                            Text(
                                unit.code,
                                modifier = Modifier.weight(1f),
                                style = medium14,
                                color = primary
                            )
                            // The bound label appears only on the row whose code equals the
                            // carrier's loveCode; with no carrier, loveCode is null and no row
                            // matches.
                            if (isSame) {
                                Text(
                                    stringResource(Res.string.bound),
                                    style = medium14,
                                    color = primary
                                )
                            }
                        }
                        Text(
                            unit.name,
                            style = normal16,
                            color = onSurfaceVariantMessage500,
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .padding(horizontal = 16.dp)
                        )
                        // A 0.5dp divider inset 8dp on each side separates rows inside each row's
                        // own column, so the last row also ends with one.
                        HorizontalDivider(
                            Modifier.padding(horizontal = 8.dp),
                            0.5.dp,
                            onSurfacePlaceholder300
                        )
                    }
                }
                // Vertical padding of 60dp on an empty spacer gives it 120dp of height, leaving
                // that much blank space after the last row.
                item {
                    Spacer(Modifier.padding(vertical = 60.dp))
                }
            }
        }
    }
}

/**
 * The preview wraps an empty body, so it renders none of this screen's content.
 */
@Preview
@Composable
private fun PagePreview() = PreviewWrapper {

}
