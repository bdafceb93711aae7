package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.github.alexzhirkevich.qrose.oned.BarcodeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailViewModel
import tw.gov.dordador.imc.newtaipay.utils.Utils

// Hides the redeem sheet; once hidden, clears the model's flag and runs the optional callback.
@OptIn(ExperimentalMaterial3Api::class)
private fun dismiss(
    scope: CoroutineScope,
    sheetState: SheetState,
    model: PointShopDetailViewModel,
    onDismissed: (() -> Unit)? = null,
) {
    // invokeOnCompletion fires both when hide() finishes and when it is cancelled, so the sheet
    // may still be showing here.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        // Clear the flag only once the sheet is really gone; a cancelled hide leaves it shown.
        if (!sheetState.isVisible) {
            model.showBottomSheet.value = false
        }
        // Runs whether or not the hide completed.
        onDismissed?.invoke()
    }
}

@Composable
fun BigBarcodeBottomSheet(
    title: String,
    code: String,
    showBottomSheet: MutableState<Boolean>,
) {
    CloseBottomSheet(title, showBottomSheet = showBottomSheet) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val image = Utils.getBarCode(code, BarcodeType.Code128, 0.2f)
            // rotate and scale change only drawing, not layout, so the barcode turned 90° still
            // measures as the unrotated full-size box.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(90f)
                    .scale(1.3f),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

@Composable
fun QrCodeBottomSheet(
    title: String,
    code: String,
    showBottomSheet: MutableState<Boolean>,
) {
    CloseBottomSheet(title, showBottomSheet = showBottomSheet) {
        // fill = false lets the column keep its content height instead of stretching, while
        // staying within the space left.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .navigationBarsPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val image = Utils.getQrCode(code)
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp, bottom = 60.dp)
                    .size(240.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
