/*
 * Sends a map-loaded listener, or a null that replaces it, to the map's stub as a parcel with the
 * fixed code 42.
 */
package maps.compose

import android.os.RemoteException
import b6.h_2
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.functions.Function2
import lb.f_2
import app.core2.e_2

/**
 * Object to bind onMapLoaded events to the map delegate.
 */
internal object MapLoadedBinder :
    Function2<GoogleMap, s_2?, Unit> {
    override fun invoke(map: GoogleMap, event: s_2?) {
        val iStub = map.a
        try {
            // Either branch sends code 42; only the parcel content differs, null or e_2(event).
            if (event == null) {
                val parcel = iStub.i()
                f_2.d(parcel, null)
                iStub.k(parcel, 42)
            } else {
                val ref = e_2(event)
                val parcel = iStub.i()
                f_2.d(parcel, ref)
                iStub.k(parcel, 42)
            }
        } catch (e: RemoteException) {
            // A RemoteException is rethrown inside h_2.
            throw h_2(e)
        }
    }
}
