/*
 * Turns a scanned text into an add-invoice request and draws the invoice form fields, all bound to
 * one shared InvoiceState. onScanned checks the text, cuts it at fixed positions into an
 * AddInvoiceRequest, vibrates briefly and then starts state.addInvoice in the state's
 * viewModelScope. If the text is rejected, it calls resume at once. Each composable binds a text
 * or date field to a value held in state and shows that field's error flag. Editing a field clears
 * its flag through InvoiceFlagReset, and this class never sets a flag to true. The file-level
 * opt-in covers the use of kotlin.time.Clock.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)
package app.invoice

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import resources.address
import resources.address_error
import resources.branch
import resources.input_error
import resources.invoice_date
import resources.invoice_number
import resources.merchant_name
import resources.total
import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import widget.dateField
import widget.textField

class InvoiceScreenContent(private val state: InvoiceState) {

    /**
     * A value is accepted only if it does not start with "**", contains "==" and is at least 77
     * characters long, because the last slice reads index 76. Anything else goes straight to
     * resume.
     */
    fun onScanned(value: String, resume: () -> Unit) {
        if (!value.startsWith("**") && value.contains("==") && value.length >= 77) {
            val invoiceNumber = value.substring(0..9)
            // The year is stored with an offset of 1911
            val year: Any = value.substring(10..12).toIntOrNull()?.plus(1911) ?: ""
            val month = value.substring(13..14)
            val day = value.substring(15..16)
            val invoiceDate = "$year/$month/$day"
            val randomNumber = value.substring(17..20)
            // Characters 21 to 44 are skipped, and only the slices 45..52 and 53..76 go into the
            // request.
            val sellerId = value.substring(45..52)
            val encryption = value.substring(53..76)
            val request = AddInvoiceRequest(
                invoiceNumber,
                invoiceDate,
                randomNumber,
                sellerId,
                encryption,
                type = 1,
            )
            val context: Context = MainApplication.instance
            // VibratorManager exists only from API level 31, so older devices fetch the Vibrator
            // service directly.
            val vibrator = if (Build.VERSION.SDK_INT >= 31) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
            // resume is passed into addInvoice inside the coroutine, so this branch does not call
            // resume itself.
            state.viewModelScope.launch {
                state.addInvoice(request, resume)
            }
        } else {
            resume()
        }
    }

    @Composable
    fun InvoiceDate() {
        // The current time is read again on each recomposition and passed along with the date
        // state, with null as the last argument.
        dateField(
            state.date,
            kotlin.time.Clock.System.now().toEpochMilliseconds(),
            stringResource(Res.string.invoice_date),
            null,
        )
    }

    @Composable
    fun StoreAddressRow() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            textField(
                state = state.storeName,
                modifier = Modifier.weight(2f),
                label = stringResource(Res.string.merchant_name),
                keyboardType = KeyboardType.Ascii,
                isError = state.storeNameError.value,
                errorMessage = stringResource(Res.string.input_error),
                onValueChange = remember(state) { InvoiceFlagReset(state, 1) },
            )
            textField(
                state = state.address,
                modifier = Modifier.weight(3f),
                label = stringResource(Res.string.address),
                keyboardType = KeyboardType.Number,
                isError = state.addressError.value,
                errorMessage = stringResource(Res.string.address_error),
                onValueChange = remember(state) { InvoiceFlagReset(state, 2) },
            )
        }
    }

    @Composable
    fun Branch() {
        // The branch field has no error flag and no change callback, so nothing is checked or
        // reset here.
        textField(
            state = state.branch,
            modifier = Modifier,
            label = stringResource(Res.string.branch),
        )
    }

    @Composable
    fun InvoiceNumber() {
        textField(
            state = state.invoiceNumber,
            modifier = Modifier,
            label = stringResource(Res.string.invoice_number),
            maxLength = 10,
            singleLine = true,
            keyboardType = KeyboardType.Number,
            isError = state.invoiceNumberError.value,
            errorMessage = stringResource(Res.string.input_error),
            onValueChange = remember(state) { InvoiceFlagReset(state, 3) },
        )
    }

    @Composable
    fun Total() {
        textField(
            state = state.total,
            modifier = Modifier,
            label = stringResource(Res.string.total),
            isError = state.totalError.value,
            errorMessage = stringResource(Res.string.input_error),
            onValueChange = remember(state) { InvoiceFlagReset(state, 0) },
        )
    }
}
