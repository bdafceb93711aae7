/*
 * Runs one chooser entry: it creates an image or video output URI depending on kind, stores it in
 * the shared outputUri state and launches the given launcher with it.
 */
package capture

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.lambda2.ActivityLauncher
import tw.gov.dordador.imc.newtaipay.utils.photo.ComposeFileProvider

class CaptureCallback (
    val context: Context, val launcher: ActivityLauncher<Uri>,
    val outputUri: MutableState<Uri?>, val kind: Int
) : () -> Unit{
    override fun invoke() {
        // Any kind other than 0, not just 1, takes the video path. The launcher itself is not
        // switched, so callers must pass the launcher that matches kind, as CaptureAction does.
        when (kind) {
            // 0: Camera, else: Video
            0 -> { //1. 產生該張照片的檔案
                outputUri.value =
                    ComposeFileProvider.createImageUri(context, MediaType.IMAGE)

                //2. 開啟相機 APP，傳給 Camera 該張照片的路徑
                launcher.launch(outputUri.value!!)
            }
            else -> {//1. 產生該段影片的檔案
                outputUri.value =
                    ComposeFileProvider.createImageUri(context, MediaType.VIDEO)

                //2. 開啟相機 APP，傳給 Camera 該段影片的路徑
                launcher.launch(outputUri.value!!)
            }
        }
    }
}
