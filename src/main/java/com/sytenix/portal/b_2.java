/*
 * Exposes six values of the held PortalItemGroups as a Function0. Each value is read through a
 * static helper that takes the instance as its argument. Indices 0 to 4 each pick one helper, and
 * every other index picks the last.
 */
package com.sytenix.portal;

import functions.Function0;

// Returns the group value selected by the index given at construction.
public final class b_2 implements Function0 {
    public final int c;
    public final PortalItemGroups X;

    public b_2(PortalItemGroups portalItemGroups, int i) {
        this.c = i;
        this.X = portalItemGroups;
    }

    @Override
    public final Object invoke() {
        // Example: an index of 3 returns PortalItemGroups.e(X), while 5 and 9 both return
        // PortalItemGroups.c(X).
        switch (this.c) {
            case 0:
                return PortalItemGroups.f(this.X);
            case 1:
                return PortalItemGroups.b(this.X);
            case 2:
                return PortalItemGroups.d(this.X);
            case 3:
                return PortalItemGroups.e(this.X);
            case 4:
                return PortalItemGroups.a(this.X);
            default:
                return PortalItemGroups.c(this.X);
        }
    }
}
