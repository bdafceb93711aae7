/*
 * Starts a capture for the configured mode. IMAGE and VIDEO create a new output URI, store it in
 * the shared outputUri state and launch the matching launcher. BOTH instead queues a chooser whose
 * two entries are CaptureCallback runs with kind 0 and kind 1.
 */
package capture

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.dialogs.ChooserDialog
import app.dialogs.DialogQueue
import app.lambda2.ActivityLauncher
import tw.gov.dordador.imc.newtaipay.utils.photo.ComposeFileProvider

class CaptureAction (
    val mode: CaptureMode, val chooser: DialogQueue?, val context: Context,
    val imageLauncher: ActivityLauncher<Uri>, val outputUri: MutableState<Uri?>, val videoLauncher: ActivityLauncher<Uri>
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            CaptureMode.IMAGE -> {
                outputUri.value = ComposeFileProvider.createImageUri(context, MediaType.IMAGE)
                // Storing the URI before launching lets whoever holds outputUri know which file
                // was given to the capture app.
                imageLauncher.launch(outputUri.value!!)
            }
            CaptureMode.VIDEO -> {
                outputUri.value = ComposeFileProvider.createImageUri(context, MediaType.VIDEO)
                videoLauncher.launch(outputUri.value!!)
            }
            CaptureMode.BOTH -> {
                // With a null chooser, BOTH does nothing.
                chooser?.addDialog(ChooserDialog(mapOf(
                    "拍照" to CaptureCallback(context, imageLauncher, outputUri, 0),
                    "錄影" to CaptureCallback(context, videoLauncher, outputUri, 1)
                )))
            }
        }
    }
}
