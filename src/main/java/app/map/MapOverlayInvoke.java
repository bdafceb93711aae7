/*
 * Compose content lambda that captures every argument of MapComposables.MapContent. The
 * constructor stores a modifier, camera state, map properties, UI settings, four overlay lists and
 * three callbacks. When the runtime invokes it with a Composer and an int, it casts the first
 * argument and unboxes the second without using it. It then computes changed flags with
 * updateChangedFlags(7) and passes the captured fields, the composer and those flags to MapContent
 * in constructor order.
 */
package app.map;

import androidx.compose.runtime.Composer;

import app.ui5.MapComposables;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;


public final class MapOverlayInvoke implements Function2 {
    public final Modifier context;
    public final CameraPosition2 navigator;
    public final MapProperties mapState;
    public final MapUiSettings uiSettings;
    public final List markers;
    public final List polylines;
    public final List polygons;
    public final List circles;
    public final Function1 onMapClick;
    public final Function1 onMapLoaded;
    public final Function1 onCameraMove;

    /**
     * The trailing int parameter is not stored.
     */
    public MapOverlayInvoke(
        Modifier modifier2,
        CameraPosition2 cameraPositionState2,
        MapProperties mapState,
        MapUiSettings uiSettings,
        List list,
        List list2,
        List list3,
        List list4,
        Function1 overlayStackCall,
        Function1 function1,
        Function1 function12,
        int i) {
        this.context = modifier2;
        this.navigator = cameraPositionState2;
        this.mapState = mapState;
        this.uiSettings = uiSettings;
        this.markers = list;
        this.polylines = list2;
        this.polygons = list3;
        this.circles = list4;
        this.onMapClick = overlayStackCall;
        this.onMapLoaded = function1;
        this.onCameraMove = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from runtime.ComposeEffects.updateChangedFlags(7), not from the int passed in as the second argument.
        int changed = runtime.ComposeEffects.updateChangedFlags(7);
        // The callback stored from overlayStackCall goes in the onMapClick position, so the
        // argument order here must stay aligned with MapContent's signature.
        MapComposables.MapContent(
            this.context,
            this.navigator,
            this.mapState,
            this.uiSettings,
            this.markers,
            this.polylines,
            this.polygons,
            this.circles,
            this.onMapClick,
            this.onMapLoaded,
            this.onCameraMove,
            composer,
            changed);
        // The lambda's own result is always Unit; the work happens through the composer.
        return Unit.INSTANCE;
    }
}
