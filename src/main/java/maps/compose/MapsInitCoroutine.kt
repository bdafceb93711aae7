/*
 * Sends the attribution string once per process from an IO coroutine and then sets a_2.b to true.
 * The call returns at once without waiting for the send.
 */
package maps.compose

import android.content.Context
import android.os.RemoteException
import android.util.Log
import fb.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lb.f_2
import app.ui5.xb_2
import zd.a_2

/**
 * Adds the internal usage attribution id once per process and then marks it as added.
 */
internal fun initMapsServices(context: Context) {
    // Only the first caller flips the flag from false to true. Every later caller returns here,
    // even while the first send is still running or after it has failed.
    if (!a_2.a.compareAndSet(false, true)) {
        return
    }

    // The scope is created here and not kept, so the launched job cannot be cancelled from
    // outside.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val usageTrackerStub = xb_2.c(context)
            val parcel = usageTrackerStub.i()
            f_2.d(parcel, b_2(context))
            parcel.writeString("gmp_git_androidmapscompose_v6.7.2")
            usageTrackerStub.k(parcel, 12)
        } catch (e: RemoteException) {
            // Both caught exception types are logged with the same tag and message, and neither is
            // rethrown.
            Log.e(
                /* tag= */ "db",
                /* msg= */ "Failed to add internal usage attribution id.",
                /* tr= */ e
            )
        } catch (e: ta.f_2) {
            Log.e(
                /* tag= */ "db",
                /* msg= */ "Failed to add internal usage attribution id.",
                /* tr= */ e
            )
        }
        // Runs after a successful send or after either caught failure; any other exception skips
        // it.
        a_2.b.value = true
    }
}
