/*
 * Loads a session state from the injected source, publishes it as the holder's value, and queues a
 * camera permission alert whenever that state is anything other than LoginState.
 */
package app.camera2

import app.dialogs.DialogQueue
import app.dialogs.PermissionAlert
import app.dialogs.PermissionType
import app.location.LoginState
import app.location.SessionState
import app.scanner.EmptyCameraResult
import capture.CaptureRequest
import q2.b1_2

class CameraStateCollector(
    val value: EmptyCameraResult,
    val notifyOnMainThread: b1_2<SessionState>,
    val chated: DialogQueue?,
    val requireFragment: Int,
) {
    suspend fun collect() {
        val state = value.load(CaptureRequest)
        notifyOnMainThread.value = state
        if (state != LoginState) {
            // With a null queue the state is still published but no alert is shown.
            chated?.addDialog(PermissionAlert(PermissionType.CAMERA))
        }
    }
}
