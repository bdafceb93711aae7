package app.flow2

import aggregate.RecordAccumulator
import aggregate.TimeWindow
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.lifecycle.Lifecycle
import app.poll.ValueHolder
import buildconfig.Flavor
import capture.CaptureNode
import fallback.FallbackAggregation
import flowsupport.NullSurrogate
import graphics.LayerContext
import inputbridge.InputMethodBridge
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Press
import interaction.PressCancel
import interaction.Release
import java.lang.ref.WeakReference
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nodelocal.NodeLocals
import permission.PermissionCheck
import pressfeedback.PressFeedbackEffect
import pressfeedback.PressFeedbackNode
import records.CountSample
import records.InstantRecord
import records.IntervalRecord
import records.LevelSample
import records.OptionalAmountRecord
import records.RateSample
import records.Record
import records.SeriesRecord
import recordtypes.RecordTypeNames
import refresh.Finished
import refresh.RefreshController
import screenshot.ScreenshotWatcher
import settings.LoadReason
import settings.SettingsLoader
import settings.SettingsUpdate
import snapshot.StateList
import textinput.CursorAnchorTarget
import textinput.HandwritingTarget
import textinput.TextInputState
import timecheck.OverlapChecks
import timecheck.TimeRangeChecks
import tw.gov.dordador.imc.newtaipay.MainActivity

// Flow collector whose reaction to each emitted value is chosen by ctor and applied to target.
class Dispatcher(val target: Any?, val ctor: Int) : FlowCollector<Any?> {

    // Raises the flag, waits 500 ms, then lowers it again.
    suspend fun pulseFlag(): Any {
        (target as ValueHolder).setValue(true)
        delay(500L)
        (target as ValueHolder).setValue(false)
        return Unit
    }


    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (ctor) {
            // The value must be a Number; it is narrowed to Float.
            0 -> { (target as FloatStateOwner).state.setFloat((value as Number).toFloat()) }
            // Handwriting starts only on API 34 and above; older devices ignore the emission.
            1 -> {val t = target as HandwritingTarget; if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { (t.inputMethodManager()).startStylusHandwriting(t.view) } }
            2 -> { (target as InputMethodBridge).refresh() }
            3 -> {
                val bridge = (target as CursorAnchorTarget).bridge
                bridge.inputMethodManager().updateCursorAnchorInfo(bridge.view as View, value as CursorAnchorInfo)
            }
            4 -> { (target as TextInputState).pending.setValue(false) }
            5 -> {
                val aggregation = target as FallbackAggregation
                // Records that fall into the time window are handed to the accumulator.
                for (record in value as List<*>) {
                    record as Record
                    val timeRange = aggregation.timeRange as TimeWindow
                    // Instant records match by time, amount records need a non-null amount and a
                    // positive overlap, and series records match when any sample lies in the
                    // window; any other record or sample type throws.
                    val matches = when (record) {
                        is InstantRecord -> TimeRangeChecks.isWithin(record.time, timeRange, record.zoneOffset)
                        is OptionalAmountRecord -> record.amount != null && OverlapChecks.overlap(record as IntervalRecord, timeRange) > 0.0
                        is SeriesRecord -> record.samples().any { sample ->
                            val time: Instant = when (sample) {
                                is CountSample -> sample.time
                                is RateSample -> sample.time
                                is LevelSample -> sample.time
                                else -> throw IllegalStateException("Unsupported type for time: $sample")
                            }
                            TimeRangeChecks.isWithin(time, timeRange, record.zoneOffset())
                        }
                        else -> throw IllegalStateException(
                            "Unsupported record type for aggregation fallback: " + (RecordTypeNames.byClass[record::class] as String?)
                        )
                    }
                    if (matches) {
                        (aggregation.accumulator as RecordAccumulator).add(record)
                    }
                }
            }
            // A null value is sent as the surrogate marker.
            6 -> { (target as ProducerScope<Any>).channel.send(value ?: NullSurrogate.NULL) }
            7 -> {
                val interactions = target as StateList<Any>
                // End events remove their start event, so the list holds only interactions still
                // in progress; other values are ignored.
                when (value) {
                    is HoverEnter -> interactions.add(value)
                    is HoverExit -> interactions.remove(value.enter)
                    is FocusGained -> interactions.add(value)
                    is FocusLost -> interactions.remove(value.focus)
                    is Press -> interactions.add(value)
                    is Release -> interactions.remove(value.press)
                    is PressCancel -> interactions.remove(value.press)
                }
            }
            // No refresh is started once the state is Finished.
            8 -> { val controller = target as RefreshController; if (controller.state.current() !is Finished) { RefreshController.refresh(controller, true) } }
            9 -> {
                val update = value as SettingsUpdate
                val loader = target as SettingsLoader
                loader.current = update
                SettingsLoader.load(loader, update.source.value, LoadReason.GENERAL)
            }
            // emit suspends for the whole 500 ms, so the next value is collected only after the
            // flag is lowered.
            10 -> { pulseFlag() }
            11 -> { val uri = value as Uri; val watcher = target as ScreenshotWatcher
                // If the activity has been collected, the event does nothing.
                val context: Context? = (watcher.activityRef as WeakReference<*>).get() as Activity?
                if (context != null) {
                    val activity = (watcher.activityRef as WeakReference<*>).get() as Activity?
                    if (activity != null && PermissionCheck.check(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    var filePath: String? = null
                    try {
                        val projection: Array<String> = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
                        // A null cursor, an empty result, a missing DATA column or any exception
                        // leaves filePath null, and no callback runs.
                        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null) {
                            cursor.moveToFirst()
                            val ret = cursor.getCount()
                            if (ret > 0) {
                                val index: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                                filePath = if (index >= 0) {
                                    cursor.getString(index)
                                } else {
                                    null
                                }
                                cursor.close()
                            }
                            else {
                                cursor.close()
                            }
                        }
                    } catch (exception: Exception) {
                        val message = exception.message ?: ""
                        if (Flavor.valueOf("PROD") != Flavor.PROD) {
                            Log.e("ScreenshotDetection", message)
                        }
                        filePath = null
                    }
                    if (filePath != null) {
                        // Both sides are lowercased with Locale.ROOT so that matching does not
                        // depend on the device locale; "/Pictures/Screenshots/a.png" matches
                        // through "screenshot".
                        val path=filePath.lowercase(Locale.ROOT)
                        // DIRECTORY_SCREENSHOTS is available from Android Q; older versions rely
                        // on the "screenshot" substring alone.
                        val screenshotPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_SCREENSHOTS).name.lowercase(Locale.ROOT)
                        } else {
                            null
                        }
                        if ((screenshotPath != null && path.contains(screenshotPath)) || path.contains("screenshot")) {
                            (watcher.host as MainActivity).onScreenshot.invoke()
                        }
                    }
                    }
                }}
            12 -> {
                // CREATED, INITIALIZED and DESTROYED release the layer through the graphics
                // context and clear the stored layer; later states keep it.
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val node = target as CaptureNode
                    val state = node.captureState
                    val layer = state.layer()
                    if (layer != null) {
                        (NodeLocals.currentValueOf(node, Locals.graphicsContext) as LayerContext).releaseLayer(layer)
                    }
                    state.layerState.setValue(null)
                }
            }
            else -> {
                // Reached for any ctor outside 0 to 12.
                val node = target as PressFeedbackNode
                when {
                    // A press cancels both a pending release effect and the previous press effect
                    // before starting a new one.
                    value is Press -> {
                        node.releaseJob?.cancel(null)
                        node.pressJob?.cancel(null)
                        node.pressJob = node.scope().launch(block = PressFeedbackEffect(node, null, 0))
                    }
                    (value is Release || (value is PressCancel)) -> {
                        node.releaseJob?.cancel(null)
                        node.releaseJob = node.scope().launch(block = PressFeedbackEffect(node, null, 1))
                    }
                    else -> {Unit}
                }
            }
        }
    }

}
