/*
 * Runs a once-per-second countdown on the main dispatcher, reporting whole seconds left through
 * onTick and calling onFinish at zero. The end is held as an epoch-millisecond deadline rather
 * than a count. That lets a typed countdown be saved as JSON in PreferenceManager under its
 * CountdownType, and tryResume can then pick it up again in a new timer object. stop cancels the
 * coroutine and deletes that saved entry.
 */
package tw.gov.dordador.imc.newtaipay.utils

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class CountdownTimer(
    private val scope: CoroutineScope,
    private val onTick: (Int) -> Unit,
    private val onFinish: () -> Unit
) {
    private var job: Job? = null

    private var type: CountdownType? = null
    private var content: String? = null
    private var finishAt: Long? = null // 系統時間 ms

    private val json = Json { ignoreUnknownKeys = true }

    /** 開始一次新的倒數 (不帶 type/content) */
    fun start(seconds: Int) {
        // Cancelling first keeps a single coroutine ticking, and also clears any entry persisted
        // under the type set earlier.
        stop()
        finishAt = currentTimeMillis() + seconds * 1000
        runCountdown()
    }

    /** 開始一次新的倒數 (帶 type/content，並持久化) */
    fun start(seconds: Int, type: CountdownType, content: String) {
        stop()
        this.type = type
        this.content = content
        this.finishAt = currentTimeMillis() + seconds * 1000

        // 儲存到 PreferenceManager
        val state = CountdownState(type, content, finishAt!!)
        val stateJson = state.encodeToStringOrNull()
        // The entry is keyed by type, which is where tryResume looks for it again.
        PreferenceManager.setCountdownState(type, stateJson)

        runCountdown()
    }

    /** 嘗試恢復倒數 */
    fun tryResume(type: CountdownType, content: String): Boolean {
        val stateJson = PreferenceManager.getCountdownState(type)
        if (stateJson == null) return false

        // A missing entry and a null decode result both end in false, so the caller starts fresh.
        val state = stateJson.decodeFromStringOrNull<CountdownState>()
            ?: return false

        // Both type and content must match to resume; a mismatch returns false and leaves the
        // stored entry as it is.
        if (state.type == type && state.content == content) {
            // Rounds down, so 1500 ms left gives 1 and resumes, while 800 ms gives 0 and is
            // treated as expired.
            val remaining = ((state.finishAt - currentTimeMillis()) / 1000).toInt()
            if (remaining > 0) {
                this.type = state.type
                this.content = state.content
                this.finishAt = state.finishAt
                runCountdown()
                return true
            } else {
                // 時間到了 → 清除
                PreferenceManager.setCountdownState(type, null)
            }
        }
        return false
    }

    /** 停止倒數 */
    fun stop() {
        job?.cancel()
        job = null
        // Without a typed start or resume nothing was persisted, so there is nothing to clear;
        // type itself is not reset here.
        type ?: return
        // 清除持久化
        PreferenceManager.setCountdownState(type!!, null)
    }

    /** 執行倒數 */
    private fun runCountdown() {
        val endTime = finishAt ?: return
        // Dispatchers.Main means onTick and onFinish run on the main thread.
        job = scope.launch(Dispatchers.Main) {
            while (true) {
                // Recomputed from the clock on each pass, so delay overruns don't build up;
                // start(3) ticks 3, 2, then 1.
                val remaining = ((endTime - currentTimeMillis() + 999) / 1000).toInt()
                if (remaining <= 0) break
                onTick(remaining)
                delay(1000)
            }
            onFinish()
            // Calling stop after onFinish removes the saved state, so a later tryResume finds
            // nothing.
            stop()
        }
    }

    /** 系統時間 (毫秒) */
    @OptIn(ExperimentalTime::class)
    private fun currentTimeMillis(): Long =
        Clock.System.now().toEpochMilliseconds()
}
