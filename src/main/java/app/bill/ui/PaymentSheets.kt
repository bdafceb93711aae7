/*
 * Wraps sheet bodies in a CloseBottomSheet bound to showBottomSheet: the web and barcode sheets
 * delegate to SheetContent with mode 0 or 1, and the localized sheet delegates to PointShopDialog
 * with id 2 and the current density.
 */
package app.bill.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import app.functions.PointShopDialog
import app.ui.sheet.CloseBottomSheet

object PaymentSheets {

// ── WebView 頁面 ──
    @Composable
    fun showWebSheet(title: String, url: String?, showBottomSheet: MutableState<Boolean>) {
        // Only this sheet passes false as the second argument; the other two leave it at
        // CloseBottomSheet's default.
        CloseBottomSheet(title, false, showBottomSheet) {
            SheetContent(url, 0).invoke(this)
        }
    }

    @Composable
    fun showLocalizedSheet(title: String, content: String?, showBottomSheet: MutableState<Boolean>) {
        val density = LocalDensity.current
        CloseBottomSheet(title, showBottomSheet = showBottomSheet) {
            PointShopDialog(id = 2, text = content, density = density).invoke(this)
        }
    }

    // ── QR Code 頁面 ──
    @Composable
    fun showBarcodeSheet(title: String, data: String?, showBottomSheet: MutableState<Boolean>) {
        CloseBottomSheet(title, showBottomSheet = showBottomSheet) {
            SheetContent(data, 1).invoke(this)
        }
    }
}
