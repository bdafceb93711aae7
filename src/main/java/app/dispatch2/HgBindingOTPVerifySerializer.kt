/*
 * Runs one action on payload, chosen by kind. The actions include committing field state,
 * executing a load, session or sync task, and emitting the default screen event. Others show a
 * tooltip and wait, delete migrated preference keys, run a pending action, or report a click code.
 * Only kind 6 returns the action's own result, and every other kind returns Unit. Payload is cast
 * for each kind, so a mismatched kind and payload throws ClassCastException.
 */
package app.dispatch2

import app.api.NetworkServices
import app.loader.LoadTask
import app.screen.ScreenEvent
import app.screen.ScreenModel
import app.session.SessionTask
import app.sync.SyncTask
import app.work.PendingAction
import kotlinx.coroutines.suspendCancellableCoroutine
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import java.io.IOException

class HgBindingOTPVerifySerializer(
    val payload: Any?,
    val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> run0()
            1 -> (payload as LoadTask).execute()
            2 -> (payload as SessionTask).execute()
            3 -> (payload as ScreenModel).events.i(ScreenEvent.DEFAULT)
            4 -> runShow()
            5 -> runMigrate()
            6 -> return (payload as PendingAction).invoke()
            7 -> (payload as SyncTask).execute()
            else -> runCheckMaintenance()
        }
        return Unit
    }

    private suspend fun run0() {
        val holder = payload as ConfigHolder
        holder.fieldState.x()
        val handler = holder.commitHandler
        // The commit handler is optional, and the u flag is set to true whether or not it runs.
        if (handler != null) {
            handler.c(holder.fieldState.a.d().Y, holder.fieldState.a.d().Z)
        }
        holder.fieldState.u.value = true
    }

    private suspend fun runShow() {
        val tooltip = payload as n2.p6
        // Suspends until the stored continuation is resumed elsewhere.
        suspendCancellableCoroutine<Unit> { continuation ->
            tooltip.b.Y.value = true
            // The continuation is stored so other code can resume it, and cancelling the caller
            // also ends the wait.
            tooltip.c = continuation
        }
    }

    private fun runMigrate() {
        val c = payload as q6.c_2

        val editor = c.e.value.edit()
        val migratedKeys = c.f
        // A null key set clears every entry; otherwise only the listed keys are removed.
        if (migratedKeys == null) {
            editor.clear()
        } else {
            for (key in migratedKeys) {
                editor.remove(key)
            }
        }
        // commit() returns false when the write fails, and that result is raised as an
        // IOException.
        if (!editor.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
        // Once no entries remain, q6.a_2.a is called, but only when both the context and the name
        // are non-null.
        if (c.e.value.all.isEmpty()) {
            val context = c.c
            if (context != null) {
                val name = c.d
                if (name != null) {
                    q6.a_2.a(context, name)
                }
            }
        }
        // The key set is emptied only after a successful commit, because a failed commit throws
        // first.
        migratedKeys?.clear()
    }

    private suspend fun runCheckMaintenance() {
        NetworkServices.trackRepository.value.trackClick(payload as TrackClickCode)
    }
}
