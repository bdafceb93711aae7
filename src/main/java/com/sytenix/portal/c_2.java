/*
 * Adapts one of two PortalUser helpers into a Function1 that receives a LockableStringSerializer
 * and returns the helper's result, passing the held PortalUser along. Index 0 picks one helper,
 * and any other index picks the second.
 */
package com.sytenix.portal;

import com.sytenix.internal.io.LockableStringSerializer;

import functions.Function1;

// Applies the serializer callback selected by the index given at construction.
public final class c_2 implements Function1 {
    public final int c;
    public final PortalUser X;

    public c_2(PortalUser portalUser, int i) {
        this.c = i;
        this.X = portalUser;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast to LockableStringSerializer, so any other argument type throws
        // ClassCastException.
        switch (this.c) {
            case 0:
                return PortalUser.d(this.X, (LockableStringSerializer) obj);
            default:
                return PortalUser.c(this.X, (LockableStringSerializer) obj);
        }
    }
}
