/*
 * Declares shared keys: two attribute keys that carry a ProgressListener, one for uploads and one
 * for downloads, and a client plugin created under the name BodyProgress.
 */
package app.error2

import app.ui5.ClientPlugins
import app.util.AttributeKey
import app.util.ProgressListener

object ProgressAttributes {
    val uploadProgressKey = AttributeKey<ProgressListener>(
        "UploadProgressListenerAttributeKey"
    )
    val downloadProgressKey = AttributeKey<ProgressListener>(
        "DownloadProgressListenerAttributeKey"
    )

    val bodyProgressKey = ClientPlugins.create(
        "BodyProgress",
        com.multiplatform.webview.web.p_2(25),
        d1.z1_2(7)
    )
}
