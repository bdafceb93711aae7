/*
 * Links Compose measurables to a constraint layout state, places measured children from their
 * frames, and completes Tasks TaskCompletionSource objects from a Status. bindMeasurables looks up
 * each measurable's widget reference by its layout id and points that reference and its widget at
 * the measurable. placeWithFrameTransform places a child at its frame's left and top, and uses a
 * graphics layer only when some transform property is set. The two status helpers turn a Status
 * into either a result or an ApiException on the task.
 */
package app.ui5

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.IntOffset
import app.constraints.LayoutState
import app.ids.AutoId
import app.widgets.LayoutFrame
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

fun bindMeasurables(state: LayoutState, measurables: List<Measurable>) {
    val size = measurables.size
    for (i in 0 until size) {
        val measurable = measurables[i]
        var idObj = measurable.layoutId
        if (idObj == null) {
            // parentData is read here; its value is not used
            measurable.parentData
            // A child without a layout id gets an AutoId(8) key, and the lookup below uses that
            // key's string form.
            idObj = AutoId(8)
        }

        // A missing reference is skipped without error; when one is found, both the reference and
        // its widget point at this measurable.
        val reference = state.widgetFor(idObj.toString())
        if (reference != null) {
            reference.view = measurable
            val widget = reference.widget
            if (widget != null) {
                widget.companion = measurable
            }
        }

        measurable.parentData
    }
}

fun placeWithFrameTransform(
    placementScope: Placeable.PlacementScope,
    placeable: Placeable,
    frame: LayoutFrame
) {
    if (frame.visibility == 8) return // GONE

    // NaN marks a transform property as unset, and the child is placed without a layer only when
    // all nine are unset.
    val isNeutralTransform = frame.rotationX.isNaN() &&
        frame.rotationY.isNaN() &&
        frame.rotationZ.isNaN() &&
        frame.translationX.isNaN() &&
        frame.translationY.isNaN() &&
        frame.translationZ.isNaN() &&
        frame.scaleX.isNaN() &&
        frame.scaleY.isNaN() &&
        frame.alpha.isNaN()

    if (isNeutralTransform) {
        val x = frame.left
        val y = frame.top
        with(placementScope) {
            placeable.place(IntOffset(x, y))
        }
        return
    }

    // A transform is set: place on a graphics layer
    with(placementScope) {
        // The layer lets the frame configure the graphics layer; an unset translationZ gives a
        // zIndex of 0.
        placeable.placeWithLayer(
            x = frame.left,
            y = frame.top,
            zIndex = if (frame.translationZ.isNaN()) 0f else frame.translationZ,
            layerBlock = { frame.applyToGraphicsLayer(this) }
        )
    }
}

fun setResultOrStatusError(
    status: Status,
    result: Any?,
    taskCompletionSource: TaskCompletionSource<Any?>
) {
    // A status code of zero or below counts as success; otherwise the task fails with
    // ResolvableApiException when the status has a resolution, else with ApiException. setResult
    // and setException throw if the task is already complete.
    if (status.statusCode <= 0) taskCompletionSource.setResult(result) else taskCompletionSource.setException(if (status.hasResolution()) ResolvableApiException(status) else ApiException(status))
}

fun setResultOrStatusErrorDirect(
    status: Status,
    result: Any?,
    taskCompletionSource: TaskCompletionSource<Any?>
) {
    // Same outcome as setResultOrStatusError, but the try variants leave an already completed task
    // unchanged instead of throwing.
    if (status.statusCode <= 0) {
        taskCompletionSource.trySetResult(result)
        return
    }

    val exception = if (status.hasResolution()) {
        ResolvableApiException(status)
    } else {
        ApiException(status)
    }
    taskCompletionSource.trySetException(exception)
}
