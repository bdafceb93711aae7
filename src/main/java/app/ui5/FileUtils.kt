/*
 * Creates a cache-directory temp file for a photo or video and exposes it as a FileProvider
 * content Uri, and writes a nullable Parcelable with a presence flag.
 */
package app.ui5

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.FileProvider
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaType as CaptureType
import java.io.File

object FileUtils {
    fun createImageUri(context: Context, type: CaptureType): Uri {
        val (suffix, prefix) = when(type) {
            CaptureType.IMAGE -> Pair<String, String>(".jpg", "picture_")
            CaptureType.VIDEO -> Pair<String, String>(".mp4", "video_")
        }
        // The name starts with the type prefix and the current time, with .jpg or .mp4 as the
        // suffix; the Uri authority is the application package name plus ".provider".
        val file = File.createTempFile(
            prefix + System.currentTimeMillis(),
            suffix,
            context.cacheDir
        )

        file.createNewFile()
        return FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.provider",
            file
        )
    }

    fun writeNullableParcelable(out: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            // A 1 flag comes before the data and a 0 stands for null, so a reader must read the
            // int first and read the object only on 1.
            out.writeInt(1)
            parcelable.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }
    }
}
