/*
 * Adapts one-argument callbacks for push input, choosing behavior by kind. Kind 0 clears the state
 * and forwards a PushAction, and kind 1 caps text at 200 characters before storing and forwarding
 * it. Kind 2, and any other kind, turns a boolean result into an image or video SelectedFile built
 * from the Uri held in state, or into null.
 */
package app.push

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.media.MediaType
import app.media.SelectedFile

class PushInputCallback(
    private val callback: (Any?) -> Unit,
    private val state: MutableState<Any?>?,
    private val kind: Int,
) : (Any?) -> Unit {
    constructor(
        state: MutableState<Any?>?,
        callback: (Any?) -> Unit,
        kind: Int,
    ) : this(callback, state, kind)

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val action = p0 as PushAction
                state?.value = null
                callback(action)
            }

            // Input is limited to 200 characters
            1 -> (p0 as String).let {
                // A 250-character string has its first 200 characters both written to state and
                // passed on; state must be non-null for this kind.
                if (it.length > 200) {
                    val truncated = it.take(200)
                    state!!.value = truncated
                    callback(truncated)
                } else {
                    state!!.value = it
                    callback(it)
                }
            }

            2 -> if (p0 as Boolean) {
                callback((SelectedFile(uri = (state!!.value as Uri).toString(), fileType = MediaType.IMAGE)))
            } else {
                callback(null)
            }

            else -> if (p0 as Boolean) {
                callback((SelectedFile(uri = (state!!.value as Uri).toString(), fileType = MediaType.VIDEO)))
            } else {
                callback(null)
            }
        }
    }
}
