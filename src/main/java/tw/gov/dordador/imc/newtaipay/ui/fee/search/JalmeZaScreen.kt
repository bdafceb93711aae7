/*
 * Renders a fee search screen that takes an identity number and opens the bill list for either
 * unpaid or paid bills of the given fee type. On first composition it stores the type in the view
 * model and then calls fetchData. The view model's idNumber state backs the text field and is read
 * when a button is clicked, so the route carries whatever was typed last. The info icon sets
 * showBottomSheet, and while that flag is true and the model holds information, a sheet shows the
 * content as plain text or HTML depending on its announcement type.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.fee_search_fine_title
import briraren.composeapp.generated.resources.fee_search_hint
import briraren.composeapp.generated.resources.fee_search_or
import briraren.composeapp.generated.resources.fee_search_rent_title
import briraren.composeapp.generated.resources.input_fee_identity_placeholder
import briraren.composeapp.generated.resources.input_fee_identity_title
import briraren.composeapp.generated.resources.notice_title
import briraren.composeapp.generated.resources.search_paid_bill
import briraren.composeapp.generated.resources.search_unpaid_bill
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.AnnouncementType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.InfoAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.HtmlBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.InfoBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.input.FeeTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun JalmeZaScreen(type: FeeType, model: JalmeZaViewModel = koinViewModel()) {
    val controller = LocalRootNavController.current
    val manager = LocalFocusManager.current
    // Keyed on Unit, this runs once when the screen enters composition and not on recomposition,
    // so a later change of type does not rerun it; the type is assigned before fetchData is
    // called.
    LaunchedEffect(Unit) {
        model.feeType.value = type
        model.fetchData()
    }

    BaseViewWrapper(model) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(color = surface),
        ) {
            // FeeType.RENT gets the rent title, and any other fee type falls through to the fine
            // title.
            InfoAppBar(
                title =
                    if (type == FeeType.RENT) {
                        stringResource(Res.string.fee_search_rent_title)
                    } else {
                        stringResource(Res.string.fee_search_fine_title)
                    },
                onIconClick = {
                    model.showBottomSheet.value = true
                },
            )
            HorizontalDivider(thickness = 1.dp, color = outline)

            // Padding comes after verticalScroll, so it sits inside the scrolled content and
            // scrolls with it instead of staying fixed.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(state = rememberScrollState())
                        .padding(horizontal = 32.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The field is bound to model.idNumber, so typed text lands in the state that both
                // buttons read.
                FeeTitleTextField(
                    title = stringResource(Res.string.input_fee_identity_title),
                    textState = model.idNumber,
                    placeholder = stringResource(Res.string.input_fee_identity_placeholder),
                )
                ActionButton(
                    stringResource(Res.string.search_unpaid_bill),
                    modifier =
                        Modifier
                            .padding(top = 24.dp),
                ) {
                    // Focus is dropped before navigating, so the text field gives up focus and the
                    // soft keyboard does not carry over to the bill screen.
                    manager.clearFocus()
                    // The id number is read at click time and sent as it stands, even when empty;
                    // isPaid false selects unpaid bills.
                    controller.navigate(
                        route =
                            RootRoute.FeeBill(
                                idNumber = model.idNumber.value,
                                type = type,
                                isPaid = false,
                            ),
                    )
                }
                // Each divider has weight 1f, so the two split the width left after the text and
                // the 24dp gaps equally, centring the text between them.
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = 0.dp, vertical = 36.dp)
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HorizontalDivider(modifier = Modifier.weight(1f), thickness = 1.dp, color = outline)
                    Text(
                        text = stringResource(Res.string.fee_search_or),
                        modifier = Modifier,
                        style = normal18,
                        textAlign = TextAlign.Center,
                        color = onSurfaceVariantDisable100,
                    )
                    HorizontalDivider(modifier = Modifier.weight(1f), thickness = 1.dp, color = outline)
                }
                // This button differs from the unpaid one only in its background colour and in
                // sending isPaid true.
                ActionButton(
                    stringResource(Res.string.search_paid_bill),
                    enabledBgColor = primaryVariant500,
                ) {
                    // Focus is cleared here for the same reason as in the unpaid button.
                    manager.clearFocus()
                    controller.navigate(
                        route =
                            RootRoute.FeeBill(
                                idNumber = model.idNumber.value,
                                type = type,
                                isPaid = true,
                            ),
                    )
                }
                Text(
                    text = stringResource(Res.string.fee_search_hint),
                    modifier =
                        Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                    style = normal14,
                    textAlign = TextAlign.Center,
                    color = onSurfaceVariantMessage500,
                )
                // Fixed bottom space keeps the hint clear of the screen edge when the column is
                // scrolled to the end.
                Spacer(modifier = Modifier.height(86.dp))
            }
        }
        // The comparison with true opens the sheet only when the flag is exactly true.
        if (model.showBottomSheet.value == true) {
            // If information is null, nothing is drawn even though the flag stays true.
            model.information?.let {
                // Only the text announcement type uses the plain sheet; every other type is
                // rendered as HTML, and both sheets receive the same flag state.
                if (it.type == AnnouncementType.text) {
                    InfoBottomSheet(
                        model.showBottomSheet,
                        stringResource(Res.string.notice_title),
                        it.content,
                    )
                } else {
                    HtmlBottomSheet(
                        model.showBottomSheet,
                        stringResource(Res.string.notice_title),
                        it.content,
                    )
                }
            }
        }
    }
}

/**
 * The preview shows an empty wrapper and does not render the screen itself.
 */
@Composable
@Preview
private fun FeePreview() {
    PreviewWrapper {
    }
}
