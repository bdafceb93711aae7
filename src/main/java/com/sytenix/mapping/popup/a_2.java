/*
 * Maps a CoreElement to a result through one of 30 static helpers, chosen by an integer fixed at
 * construction, so one class can back many distinct Function1 callbacks. The caller picks the
 * index once. Every later invoke casts its argument to CoreElement and dispatches on that stored
 * index. Helpers that return a primitive boolean are boxed, so every branch fits the Object return
 * type.
 */
package com.sytenix.mapping.popup;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.mapping.reduction.AggregateGeoElement;
import com.sytenix.mapping.symbology.DictionarySymbolStyle;
import com.sytenix.mapping.symbology.Symbol;
import com.sytenix.mapping.symbology.SymbolStyle;
import com.sytenix.mapping.symbology.SymbolStyleSearchResult;
import com.sytenix.mapping.view.GeoView;
import com.sytenix.mapping.view.MapView;
import com.sytenix.mapping.view.OrbitGeoElementCameraController;

import functions.Function1;

// Applies the element conversion selected by the index given at construction.
public final class a_2 implements Function1 {
    /**
     * Dispatch index that never changes after construction, so a given instance always takes the
     * same branch.
     */
    public final int c;

    public a_2(int i) {
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-CoreElement argument fails with
        // ClassCastException before any helper runs.
        CoreElement element = (CoreElement) obj;
        // Indices 0 through 28 each map to one helper. Anything else, including negative values or
        // 29 and up, falls to the default branch.
        switch (this.c) {
            case 0:
                return PopupMedia.a(element);
            case 1:
                return AggregateGeoElement.a(element);
            case 2:
                return DictionarySymbolStyle.d(element);
            case 3:
                return Symbol.b(element);
            case 4:
                return Symbol.a(element);
            case 5:
                return SymbolStyle.a(element);
            case 6:
                return SymbolStyle.b(element);
            case 7:
                return SymbolStyle.c(element);
            case 8:
                return SymbolStyleSearchResult.a(element);
            case 9:
                return GeoView.n(element);
            case 10:
                return GeoView.p(element);
            case 11:
                // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance, so
                // this boxing allocates nothing.
                return Boolean.valueOf(GeoView.o(element));
            case 12:
                return GeoView.f(element);
            case 13:
                return GeoView.d(element);
            case 14:
                return GeoView.e(element);
            case 15:
                return GeoView.b(element);
            case 16:
                return GeoView.s(element);
            case 17:
                return GeoView.k(element);
            case 18:
                return Boolean.valueOf(GeoView.c(element));
            case 19:
                return GeoView.r(element);
            case 20:
                return Boolean.valueOf(GeoView.a(element));
            case 21:
                return Boolean.valueOf(MapView.F(element));
            case 22:
                return Boolean.valueOf(MapView.A(element));
            case 23:
                return Boolean.valueOf(MapView.D(element));
            case 24:
                return Boolean.valueOf(MapView.x(element));
            case 25:
                return Boolean.valueOf(MapView.C(element));
            case 26:
                return Boolean.valueOf(MapView.G(element));
            case 27:
                return Boolean.valueOf(MapView.y(element));
            case 28:
                return Boolean.valueOf(OrbitGeoElementCameraController.b(element));
            // Covers index 29 and every out-of-range value. For example, an index of 40 still
            // calls this helper rather than failing.
            default:
                return Boolean.valueOf(OrbitGeoElementCameraController.a(element));
        }
    }
}
