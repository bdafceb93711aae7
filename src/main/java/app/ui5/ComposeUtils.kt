/*
 * Shows the carrier screen, which starts the view model's event handling once and renders its
 * content, and turns a ByteInput into a String using the decoder's charset.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import appnavigation.LocalNavigatorContext
import carrier.CarrierViewModel
import carrierscreen.CarrierScreenSingletons
import dialogs.LocalDialogQueue
import contact.ByteInput
import contact.ByteInputReads
import java.nio.charset.CharsetDecoder
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun CarrierScreen(
    carrier: String,
    viewModel: CarrierViewModel = koinViewModel()
) {
    val navController = LocalNavigatorContext.current
    val viewMessages = LocalDialogQueue.current
    val scope = rememberCoroutineScope()
    // Keyed on Unit, this effect starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleEvents(viewMessages, navController)
    }
    viewModel.ShowContent(CarrierScreenSingletons.staticContent) {
        ScreenContentLambda(carrier, scope, viewMessages, viewModel)
    }
}

/**
 * Decodes the sequence of bytes back to a string using given [decoder].
 */
fun CharsetDecoder.decodeToString(input: ByteInput): String {
    // The buffer size is capped at Int.MAX_VALUE before narrowing, so a very large buffer gives
    // the maximum capacity instead of a wrapped negative value.
    val length = input.buffer().size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    val result = StringBuilder(length)
    // UTF-8 input is read with readString; any other charset reads the bytes and decodes them with
    // the String constructor.
    if (charset() == Charsets.UTF_8) {
        result.append(ByteInputReads.readString(input))
    } else {
        InputChecks.prepare(input)
        result.append(String(ByteInputReads.readByteArray(input, -1), charset()))
    }
    return result.toString()
}
