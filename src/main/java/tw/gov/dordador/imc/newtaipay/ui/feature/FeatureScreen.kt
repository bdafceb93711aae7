/*
 * Shows a feature menu as a four-column scrolling grid of round icon buttons grouped under titled
 * sections. FeatureScreen gets one click handler tied to its view model and passes it to every
 * cell. The private LazyGridScope helpers add grid items in the order they are called.
 * featureSection and spacer add full-width rows, while featureCell adds one single-slot button
 * whose image and title come from the key's data. FeatureSmallBtn draws each button.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.feature_section_coin
import briraren.composeapp.generated.resources.feature_section_helper
import briraren.composeapp.generated.resources.feature_section_hot
import briraren.composeapp.generated.resources.feature_section_service
import briraren.composeapp.generated.resources.feature_title
import briraren.composeapp.generated.resources.ic_feature_deco
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.btnShadow

@Composable
fun FeatureScreen(viewModel: FeatureViewModel = koinViewModel()) {
    // One handler serves every cell, and each cell calls it with its own FeatureKey, so the view
    // model side decides what a tap does.
    val onItemAction = rememberFeatureActionHandler(viewModel)

    BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = surface) {
        // 功能頁面
        DefaultAppBar(stringResource(Res.string.feature_title), showArrow = true)
        // Section headers and spacers span all four columns, so each one starts a new row. Cells
        // fill one slot each, so a section's last row may be short: the hot section's three cells
        // leave one slot empty, and the service section's seven cells form a row of four and a row
        // of three.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier =
                Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
            contentPadding = PaddingValues(12.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Carbon, Pregnancy and Library appear in more than one section; each call adds a
            // separate item, and nothing removes duplicates.
            featureSection(Res.string.feature_section_hot)
            featureCell(FeatureKey.Carbon, onItemAction)
            featureCell(FeatureKey.Pregnancy, onItemAction)
            featureCell(FeatureKey.Library, onItemAction)

            // Besides its own 8dp height, each spacer item also gets the grid's 12dp item spacing
            // above and below it.
            spacer(8)
            featureSection(Res.string.feature_section_helper)
            featureCell(FeatureKey.Apply, onItemAction)
            featureCell(FeatureKey.Call, onItemAction)
            featureCell(FeatureKey.Helper, onItemAction)
            featureCell(FeatureKey.Web, onItemAction)

            spacer(8)
            featureSection(Res.string.feature_section_service)
            featureCell(FeatureKey.Pregnancy, onItemAction)
            featureCell(FeatureKey.Garbage, onItemAction)
            featureCell(FeatureKey.Bus, onItemAction)
            featureCell(FeatureKey.Library, onItemAction)
            featureCell(FeatureKey.Hospital, onItemAction)
            featureCell(FeatureKey.Pet, onItemAction)
            featureCell(FeatureKey.Invoice, onItemAction)

            spacer(8)
            featureSection(Res.string.feature_section_coin)
            featureCell(FeatureKey.Carbon, onItemAction)
            featureCell(FeatureKey.Transfer, onItemAction)
            featureCell(FeatureKey.Bind, onItemAction)
            featureCell(FeatureKey.WalletRecord, onItemAction)
            featureCell(FeatureKey.Serial, onItemAction)
            // Adds 86dp of empty scrollable space after the last row of cells.
            spacer(86)
        }
    }
}

/**
 * Adds two full-width items: the header row, then a zero-height spacer.
 */
private fun LazyGridScope.featureSection(titleRes: StringResource) {
    item(span = { GridItemSpan(4) }) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_feature_deco),
                contentDescription = null,
                modifier = Modifier,
            )
            // weight(1f) gives the title all the row width left after the decoration image.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDarkGray700,
                style = semiBold16,
            )
        }
    }
    // With the default height of 0 the spacer draws nothing, but as a separate item it still adds
    // the grid's 12dp vertical spacing below the header.
    spacer()
}

/**
 * value is read as dp, so spacer(8) gives an 8dp-tall full-width row.
 */
private fun LazyGridScope.spacer(value: Int = 0) {
    item(span = { GridItemSpan(4) }) {
        Spacer(modifier = Modifier.height(value.dp))
    }
}

private fun LazyGridScope.featureCell(
    type: FeatureKey,
    onClick: (FeatureKey) -> Unit = {},
) {
    // The item is declared without a key, so the grid identifies it by position; this lets the
    // same FeatureKey appear more than once.
    item {
        type.data.let { data ->
            val onClickAction = remember(onClick, type) { { onClick(type) } }
            FeatureSmallBtn(data.img, data.title, onClick = onClickAction)
        }
    }
}

/**
 * Draws one feature button: a 74dp-wide column with a 60dp circle above a one-line centred title.
 * Taps are handled by darkClick on the whole column. bgColor fills only the circle and defaults to
 * surface.
 */
@Composable
fun FeatureSmallBtn(
    img: DrawableResource,
    title: StringResource,
    bgColor: Color = surface,
    onClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .width(74.dp)
                .darkClick(onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier =
                Modifier
                    .size(60.dp)
                    .btnShadow(CircleShape)
                    .clip(CircleShape)
                    .background(bgColor),
        ) {
            // The icon is drawn at 36dp, centred in the 60dp circle, and scaled with Fit so its
            // aspect ratio is kept.
            Image(
                painter = painterResource(img),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .size(36.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // maxLines = 1 keeps every title to a single line within the column's 74dp width.
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = onSurfaceVariantDarkGray700,
            style = medium14,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        // Called without arguments, so the preview uses the default koinViewModel() parameter.
        FeatureScreen()
    }
}
