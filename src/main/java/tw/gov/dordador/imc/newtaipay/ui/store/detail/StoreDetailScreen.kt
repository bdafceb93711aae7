/*
 * Shows one store's details. When the screen first enters composition, it asks the view model to
 * load the store with the given id. It then renders from the view model's storeData, and while
 * that is null nothing is drawn below the app bar. The view model is the only shared state, and
 * the screen reads storeData again on each recomposition. The layout is one scrolling column: a
 * banner image; a header with name, industry and distance; optional tappable rows for address,
 * phone and website that hand off to the map, dialer and browser helpers; and two always-present
 * label rows for introduction and business hours.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_distance
import briraren.composeapp.generated.resources.ic_store_location
import briraren.composeapp.generated.resources.ic_store_phone
import briraren.composeapp.generated.resources.ic_store_web
import briraren.composeapp.generated.resources.store_detail_info
import briraren.composeapp.generated.resources.store_detail_time
import briraren.composeapp.generated.resources.store_detail_title
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.decimalsFormat
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.openMap
import tw.gov.dordador.imc.newtaipay.utils.openPhoneApp

/**
 * id selects the store to load. viewModel defaults to one resolved through Koin, so a caller such
 * as a test can pass its own instance instead.
 */
@Composable
fun StoreDetailScreen(
    id: Int,
    viewModel: StoreDetailViewModel = koinViewModel()
) {
    // remember keeps a single LocationManager across recompositions, so fetchData gets the same
    // instance rather than a new one on each redraw.
    val manager = remember { LocationManager() }
    // The dialog host is read here because CompositionLocal values can only be read during
    // composition. The address row's click lambda captures it for later use.
    val dialog = LocalCustomDialog.current

    // The Unit key runs this effect once each time the screen enters composition. A recomposition
    // with a different id does not restart it, so a new id is loaded only when the screen is
    // composed afresh.
    LaunchedEffect(Unit) {
        viewModel.fetchData(id, manager)
    }

    BaseColumnViewWrapper(
        viewModel,
        background
    ) {
        // The app bar sits outside the let block, so it is shown before storeData arrives and also
        // if storeData stays null.
        DefaultAppBar(stringResource(Res.string.store_detail_title), true)
        // The content below is composed only for a non-null storeData. It appears on the first
        // recomposition that reads a non-null value.
        viewModel.storeData?.let { storeData ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The fixed aspect ratio makes the height follow the width: on a 360dp wide screen
                // the image is about 202.6dp tall. Crop fills that box and trims any overflow
                // instead of letterboxing.
                ImageLoader(
                    url = storeData.image,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1.77725118483f)
                        .background(surface),
                    contentScale = ContentScale.Crop,
                )
                // spacedBy(8.dp) places 8dp between the name, industry and distance lines without
                // padding each item.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(surface)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null name falls back to empty text instead of removing the line.
                    Text(
                        text = storeData.name ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        style = medium20,
                        color = onSurfaceVariantDark800,
                    )
                    // A null industry type name falls back to empty text, as the name does.
                    Text(
                        text = storeData.industryTypeName ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        style = normal18,
                        color = onSurfaceVariantGray400,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The distance icon is fixed at 12dp wide and tinted the same gray as the
                        // distance text beside it.
                        Image(
                            painter = painterResource(Res.drawable.ic_distance),
                            contentDescription = null,
                            modifier = Modifier.width(12.dp),
                            colorFilter = ColorFilter.tint(onSurfaceVariantGray400)
                        )
                        // Null counts as 0.0. Above 1000 the value is divided by 1000 and shown as
                        // kilometres, so 2500.0 gives 2.5.decimalsFormat(2) with " Km". Exactly
                        // 1000 is not above 1000, so it stays in metres. Zero or negative values
                        // skip formatting and print the raw Double, so a missing distance shows
                        // "0.0".
                        val distance = storeData.distance ?: 0.0
                        // weight(1f) gives the distance text all the row width left after the icon
                        // and the 4dp spacing.
                        Text(
                            text = if (distance > 1000) {
                                "${(distance / 1000).decimalsFormat(2)} Km"
                            } else if (distance > 0) {
                                "${distance.decimalsFormat(2)} m"
                            } else {
                                "$distance"
                            },
                            modifier = Modifier
                                .weight(1f),
                            style = normal14,
                            color = onSurfaceVariantGray400,
                        )
                    }
                }
                // Null parts become empty strings, and the parts are joined with no separator. For
                // example, city "X", district null and address "Y" give "XY".
                val address = "${storeData.city ?: ""}${storeData.district ?: ""}${storeData.address ?: ""}"
                // The address row is hidden when all three parts are null, empty or whitespace
                // only.
                if (address.isNotBlank()){
                    // Modifier order matters here. The top padding comes before background, so the
                    // 12dp gap is not painted with surface and separates this row from the header.
                    // The click covers the surface-coloured box, and the inner padding sits inside
                    // it, so the padded area is tappable too.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .background(surface)
                            .darkClick {
                                // The map helper receives the same joined string the row displays,
                                // together with the dialog host read at the top of the screen.
                                openMap(address, dialog)
                            }
                            .padding(horizontal = 16.dp, vertical = 11.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = address,
                            modifier = Modifier
                                .weight(1f),
                            style = medium14,
                            color = onSurfaceVariantDark800,
                        )
                        Image(
                            painter = painterResource(Res.drawable.ic_store_location),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                }
                // This check uses isNullOrEmpty rather than the isNotBlank test used for the
                // address, so a whitespace-only phone still gets a row.
                if (!storeData.phone.isNullOrEmpty()) {
                    // The 1dp top padding sits outside the background, leaving a thin unpainted
                    // line between stacked rows that acts as a divider.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 1.dp)
                            .background(surface)
                            .darkClick {
                                // The phone string shown in the row is passed unchanged to the
                                // dialer helper.
                                openPhoneApp(storeData.phone)
                            }
                            .padding(horizontal = 16.dp, vertical = 11.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) lets the text take the remaining width and pushes the 18dp
                        // icon to the end of the row. A long value therefore wraps instead of
                        // squeezing the icon.
                        Text(
                            text = storeData.phone,
                            modifier = Modifier
                                .weight(1f),
                            style = medium14,
                            color = onSurfaceVariantDark800,
                        )
                        Image(
                            painter = painterResource(Res.drawable.ic_store_phone),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                }
                // The website row appears under the same non-null, non-empty rule as the phone
                // row.
                if (!storeData.website.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 1.dp)
                            .background(surface)
                            .darkClick {
                                // The website text shown in the row is passed unchanged to the
                                // browser helper.
                                openBrowser(storeData.website)
                            }
                            .padding(horizontal = 16.dp, vertical = 11.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = storeData.website,
                            modifier = Modifier
                                .weight(1f),
                            style = medium14,
                            color = onSurfaceVariantDark800,
                        )
                        Image(
                            painter = painterResource(Res.drawable.ic_store_web),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                }
                // The introduction row has no condition and no click handler. It always shows,
                // with empty text when introduction is null.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 1.dp)
                        .background(surface)
                        .padding(horizontal = 16.dp, vertical = 11.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label keeps its natural width while the value takes the rest through
                    // weight(1f), so a long introduction wraps beside the label. Alignment.Top
                    // keeps the label level with the first line of the value.
                    Text(
                        text = stringResource(Res.string.store_detail_info),
                        modifier = Modifier,
                        style = medium14,
                        color = onSurfaceVariantGray400,
                    )

                    Text(
                        text = storeData.introduction ?: "",
                        modifier = Modifier
                            .weight(1f),
                        style = medium14,
                        color = onSurfaceVariantDark800,
                    )
                }
                // The business hours row uses the same always-shown label and value layout as the
                // introduction row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 1.dp)
                        .background(surface)
                        .padding(horizontal = 16.dp, vertical = 11.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(Res.string.store_detail_time),
                        modifier = Modifier,
                        style = medium14,
                        color = onSurfaceVariantGray400,
                    )
                    // Null business hours show as empty text next to the label.
                    Text(
                        text = storeData.businessHours ?: "",
                        modifier = Modifier
                            .weight(1f),
                        style = medium14,
                        color = onSurfaceVariantDark800,
                    )
                }
            }
        }
    }
}

/**
 * The preview gives PreviewWrapper an empty content block, so StoreDetailScreen itself is not
 * rendered in it.
 */
@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
    }
}
