/*
 * Suspends until a media file's thumbnail loads, then writes it to Compose state so readers
 * recompose.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.info

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

private suspend fun loadMediaThumbnail(mediaFile: MediaFile, bitmapState: MutableState<ImageBitmap?>) {
    val bitmap = mediaFile.thumbnail()
    bitmapState.value = bitmap
}
