package tw.gov.dordador.imc.newtaipay.ui.base.image

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import tw.gov.dordador.imc.newtaipay.MainApplication

private val imageClient by lazy { OkHttpClient() }

/**
 * Shows the picture at url (a web address; a picked photo's file or content address, or a file path,
 * is read on the device), decoded off the main thread; until it arrives, or when the url is empty or
 * cannot be read, the placeholder is shown instead.
 */
@Composable
fun ImageLoader(
    url: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    val bitmap by produceState<ImageBitmap?>(initialValue = null, url) {
        value = if (url.isNullOrEmpty()) null else withContext(Dispatchers.IO) {
            runCatching {
                when (Uri.parse(url).scheme) {
                    "http", "https" -> imageClient.newCall(Request.Builder().url(url).build()).execute().use { it.body?.bytes() }
                    null -> File(url).readBytes()
                    else -> MainApplication.instance.contentResolver.openInputStream(Uri.parse(url))?.use { it.readBytes() }
                }?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
            }.getOrNull()
        }
    }
    val image = bitmap
    when {
        image != null -> Image(bitmap = image, contentDescription = null, modifier = modifier, contentScale = contentScale, colorFilter = colorFilter)
        placeholder != null -> Image(painter = placeholder, contentDescription = null, modifier = modifier, contentScale = contentScale, colorFilter = colorFilter)
        else -> Box(modifier = modifier)
    }
}
