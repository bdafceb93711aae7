/*
 * Compose content lambda that captures the arguments of MapScreenKt.MapScreen. These are a
 * modifier, camera state, a map id, four strings, an int, a drawable resource, an item list and
 * two callbacks. On invoke it casts the first argument to Composer and unboxes the second without
 * using it. It then derives the changed flags with updateChangedFlags(1) and forwards all captured
 * fields, the composer and those flags to MapScreen in constructor order.
 */
package app.map;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import org.jetbrains.compose.resources.DrawableResource;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;


public final class MapRenderer implements Function2 {
    public final Modifier context;
    public final CameraPosition2 navigator;
    public final String mapId;
    public final String key;
    public final String title;
    public final String subtitle;
    public final String label;
    public final int zoom;
    public final DrawableResource listener;
    public final List items;
    public final Function2 callback;
    public final Function0 onDone;

    /**
     * The final int parameter is not kept in any field.
     */
    public MapRenderer(
        Modifier modifier2,
        CameraPosition2 cameraPositionState2,
        String mapId,
        String str,
        String str2,
        String str3,
        String str4,
        int i,
        DrawableResource uiLogo,
        List list,
        Function2 function2,
        Function0 function0,
        int i2) {
        this.context = modifier2;
        this.navigator = cameraPositionState2;
        this.mapId = mapId;
        this.key = str;
        this.title = str2;
        this.subtitle = str3;
        this.label = str4;
        this.zoom = i;
        this.listener = uiLogo;
        this.items = list;
        this.callback = function2;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument makes this cast throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from runtime.ComposeEffects.updateChangedFlags(1), not from the int passed in as the second argument.
        int changed = runtime.ComposeEffects.updateChangedFlags(1);
        // Fields are passed positionally, so their order must match MapScreen's parameter list
        // exactly.
        MapScreenKt.MapScreen(
            this.context,
            this.navigator,
            this.mapId,
            this.key,
            this.title,
            this.subtitle,
            this.label,
            this.zoom,
            this.listener,
            this.items,
            this.callback,
            this.onDone,
            composer,
            changed);
        return Unit.INSTANCE;
    }
}
