/*
 * Runs a two-step picker for the mail category: first a list of main types, then the sub-types of
 * the chosen main type, with both lists loaded through MailAddViewModel. MailTypePage keeps the
 * main type being browsed in local state and shows the main list while that state is null and the
 * sub list otherwise. The view model is written only when a sub-type is tapped, and then main and
 * sub are stored together before the page reports its exit. The app-bar back button goes up one
 * level, so it leaves the page only from the main list.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.type

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.mail_add_title
import briraren.composeapp.generated.resources.mail_id_select_title
import briraren.composeapp.generated.resources.mail_type_submenu_title
import briraren.composeapp.generated.resources.ic_circle_check_line
import briraren.composeapp.generated.resources.ic_circle_check_blue
import briraren.composeapp.generated.resources.ic_arrow_right
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.colorClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onClickPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun MailTypePage(viewModel: MailAddViewModel, action: (MailTypeActionType) -> Unit) {
    // The main type being browsed, kept only for this composition; it is not written to the view
    // model until a sub-type is chosen, and it is lost if the page leaves composition.
    val selectedMain = remember { mutableStateOf<MailTypeItem?>(null) }
    // derivedStateOf makes readers recompose only when null-ness flips, not each time a different
    // main item is assigned.
    val isMainNull by remember { derivedStateOf { selectedMain.value == null } }
    // Picks the exit from the view model's stored sub-type rather than local state: Back when a
    // sub-type is stored (picked now or earlier), End when none has been stored.
    val backAction: () -> Unit = {
        if (viewModel.selectedSubType.value != null) {
            action(MailTypeActionType.Back)
        } else {
            action(MailTypeActionType.End)
        }
    }
    // Keyed on Unit, so the main types are requested once each time the page enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getMainType()
    }
    BaseViewWrapper(viewModel) {
        // Gives back two levels: from the sub list it only clears the local main choice to show
        // the main list again; from the main list it leaves the page through backAction.
        val appBarBack: () -> Unit = {
            if (isMainNull) {
                backAction()
            } else {
                selectedMain.value = null
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().background(background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DefaultAppBar(stringResource(Res.string.mail_add_title), true, appBarBack)
            // The local main choice alone decides which list is shown; the view model's stored
            // main type plays no part here.
            if (isMainNull) {
                MainCategory(viewModel) { selected -> selectedMain.value = selected }
            } else {
                // let turns the state value into a non-null main for the sub list and its
                // selection callback.
                selectedMain.value?.let { main ->
                    SubCategory(viewModel, main) { selectedSuvType ->
                        viewModel.selectedMainType.value = main
                        viewModel.selectedSubType.value = selectedSuvType
                        backAction()
                    }
                }
            }
        }
    }
}

@Composable
private fun MainCategory(model: MailAddViewModel, onClick: (MailTypeItem) -> Unit) {
    // One header item, one card per main type and an empty spacer item, with 8dp between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(background),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Row(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .padding(
                            horizontal = 12.dp,
                        ),
            ) {
                Text(
                    text = stringResource(Res.string.mail_id_select_title),
                    modifier = Modifier.weight(1f).padding(vertical = 16.dp),
                    style = semiBold20,
                    color = onSurfaceVariantDark800,
                )
            }
        }
        items(model.mainTypeList) { item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier =
                    Modifier
                        .then(
                            Modifier.fillMaxWidth()
                                .border(
                                    width = 1.dp,
                                    color = outline,
                                    shape = storeCardShape,
                                ).clip(storeCardShape)
                                .background(surface)
                                .colorClick(surface, onClickPrime) {
                                    // A tap only sets the page's local main choice; the view model
                                    // keeps its earlier main type until a sub-type is confirmed.
                                    onClick(item)
                                }
                        ).padding(12.dp),
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    style = medium16,
                    color = onSurfaceVariantDarkGray700,
                )
                // 與選取狀態比較
                if (item.code == model.selectedMainType.value?.code) {
                    // The check mark follows the main type stored by an earlier confirmed pick,
                    // matched by code, not the main type being browsed.
                    Image(
                        painter = painterResource(Res.drawable.ic_circle_check_line),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                }
                Image(
                    painter = painterResource(Res.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .width(10.dp)
                            .height(20.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // An empty 16dp row that adds space after the last card, on top of the 16dp content
        // padding.
        item {
            Row(
                modifier = Modifier.height(16.dp),
            ) {
            }
        }
    }
}

@Composable
private fun SubCategory(
    model: MailAddViewModel,
    item: MailTypeItem,
    onSelected: (MailTypeItem) -> Unit = {},
) {
    // Loads the sub-types for this main type's code when the sub list enters composition. Going
    // back clears the main choice and removes this list, so choosing another main type enters
    // again and loads again.
    LaunchedEffect(Unit) {
        model.getSubType(item.code)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(surface),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .padding(horizontal = 12.dp),
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    style = semiBold20,
                    color = onSurfaceVariantDark800,
                )
                Text(
                    text = stringResource(Res.string.mail_type_submenu_title),
                    style = normal16,
                    modifier = Modifier,
                    color = onSurfaceVariantUnedit600,
                )
            }
        }
        items(model.subTypeList) { sub ->
            val isSel = model.selectedSubType.value?.let { it.id == sub.id } == true
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier =
                    Modifier
                        .then(
                            Modifier.fillMaxWidth()
                                .border(
                                    1.dp,
                                    if (isSel) outlinePrimeFocus else surfaceVariantGray,
                                    storeCardShape,
                                ).clip(storeCardShape)
                                .background(
                                    if (isSel) surfaceVariantPrime else surfaceVariantGray,
                                ).ifTrue(!isSel) {
                                    // Only unselected rows get a click handler. If the stored sub
                                    // has id 5, the row with id 5 ignores taps, and a tap on any
                                    // other row goes to onSelected.
                                    colorClick(surfaceVariantGray, surfaceVariantPrime) { onSelected(sub) }
                                },
                        ).padding(12.dp),
            ) {
                Text(
                    text = sub.name,
                    modifier = Modifier.weight(1f),
                    style = medium16,
                    color = onSurfaceVariantDarkGray700,
                )
                // The blue check and the prime border and background all come from the same isSel
                // value, so they always agree.
                if (isSel) {
                    Image(
                        painter = painterResource(Res.drawable.ic_circle_check_blue),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    // The preview draws only the empty wrapper; no page content is placed inside it.
    PreviewWrapper {
    }
}
