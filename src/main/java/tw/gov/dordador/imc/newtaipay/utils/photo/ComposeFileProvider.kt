package tw.gov.dordador.imc.newtaipay.utils.photo

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import tw.gov.evneZo.android.R

/**
 * Shareable file paths come from R.xml.path_provider, given to the superclass constructor.
 */
class ComposeFileProvider : FileProvider(R.xml.path_provider) {
    companion object {
        /**
         * A new empty file in the cache for the camera to write, as a content Uri of this provider.
         */
        fun getTempUri(context: Context, type: MediaType): Uri {
            val file = when (type) {
                MediaType.IMAGE -> File.createTempFile("image_", ".jpg", context.cacheDir)
                MediaType.VIDEO -> File.createTempFile("video_", ".mp4", context.cacheDir)
            }
            return getUriForFile(context, context.packageName + ".provider", file)
        }
    }
}
