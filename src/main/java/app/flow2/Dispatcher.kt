@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow2

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.health.connect.client.impl.platform.aggregate.Aggregator
import androidx.health.connect.client.records.Record
import androidx.lifecycle.Lifecycle
import capture.ScopeHolder
import dev.chrisbanes.haze.HazeSourceNode
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.utils.EnvType as Flavor

// Flow collector whose reaction to each emitted value is chosen by ctor and applied to target.
class Dispatcher(val target: Any?, val ctor: Int) : FlowCollector<Any?> {

    // Raises the flag, waits 500 ms, then lowers it again.
    suspend fun pulseFlag(): Any {
        (target as MutableState<Any?>).value = true
        delay(500L)
        target.value = false
        return Unit
    }


    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (ctor) {
            // Cases 0, 2, 4, 8, 9 and the former else branch are copies of library collectors whose
            // library member was not found on the class path (nothing in the build constructs
            // them); their first-commit text stays below as comments.
            // The value must be a Number; it is narrowed to Float.
            // 0 -> { (target as FloatStateOwner).state.setFloat((value as Number).toFloat()) }
            // Handwriting starts only on API 34 and above (inside the input method manager); older
            // devices ignore the emission.
            1 -> { (target as ComposeInputMethodManager).startStylusHandwriting() }
            // 2 -> { (target as InputMethodBridge).refresh() }
            3 -> { (target as ComposeInputMethodManager).updateCursorAnchorInfo(value as CursorAnchorInfo) }
            // 4 -> { (target as TextInputState).pending.setValue(false) }
            // The platform records that fall into the aggregation's time range are aggregated.
            5 -> {
                val aggregator = target as Aggregator<Record, *>
                for (record in value as List<*>) {
                    aggregator.filterAndAggregate(record as Record)
                }
            }
            /*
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
            */
            // A null value is sent as the surrogate marker.
            6 -> { (target as ProducerScope<Any>).channel.send(value ?: NULL) }
            7 -> {
                val interactions = target as SnapshotStateList<Interaction>
                // End events remove their start event, so the list holds only interactions still
                // in progress; other values are ignored.
                when (value) {
                    is HoverInteraction.Enter -> interactions.add(value)
                    is HoverInteraction.Exit -> interactions.remove(value.enter)
                    is FocusInteraction.Focus -> interactions.add(value)
                    is FocusInteraction.Unfocus -> interactions.remove(value.focus)
                    is PressInteraction.Press -> interactions.add(value)
                    is PressInteraction.Release -> interactions.remove(value.press)
                    is PressInteraction.Cancel -> interactions.remove(value.press)
                }
            }
            // No refresh is started once the state is Finished.
            // 8 -> { val controller = target as RefreshController; if (controller.state.current() !is Finished) { RefreshController.refresh(controller, true) } }
            // 9 -> {
            //     val update = value as SettingsUpdate
            //     val loader = target as SettingsLoader
            //     loader.current = update
            //     SettingsLoader.load(loader, update.source.value, LoadReason.GENERAL)
            // }
            // emit suspends for the whole 500 ms, so the next value is collected only after the
            // flag is lowered.
            10 -> { pulseFlag() }
            11 -> { val uri = value as Uri; val watcher = target as ScopeHolder
                // If the activity has been collected, the event does nothing.
                val context: Context? = (watcher.activityRef as WeakReference<*>).get() as Activity?
                if (context != null) {
                    val activity = (watcher.activityRef as WeakReference<*>).get() as Activity?
                    if (activity != null && ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    var filePath: String? = null
                    try {
                        val projection: Array<String> = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
                        // A null cursor, an empty result, a missing DATA column or any exception
                        // leaves filePath null, and no callback runs.
                        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null) {
                            cursor.moveToFirst()
                            val count = cursor.getCount()
                            if (count > 0) {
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
                // CREATED, INITIALIZED and DESTROYED release the haze area's layer; later states keep
                // it.
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val node = target as HazeSourceNode
                    with(node) { node.area.releaseLayer() }
                }
            }
            /*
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
            */
        }
    }

}
