/*
 * Backs 30 different conversions across camera, scene view, gesture, portal, realtime and task
 * helpers with a single Function1, choosing the conversion by an index fixed at construction. Each
 * branch casts the argument to the type its helper expects: CoreElement, DoubleXY, PortalItem or
 * JsonBuilder. A caller must pair each index with the matching argument type, because a mismatch
 * only surfaces as ClassCastException when invoke runs.
 */
package com.sytenix.mapping.view;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.mapping.PortalItem;
import com.sytenix.mapping.view.geometryeditor.SnapRules;
import com.sytenix.mapping.view.internal.LongPressGestureRecognizer;
import com.sytenix.portal.Portal;
import com.sytenix.portal.PortalGroup;
import com.sytenix.portal.PortalHelperServices;
import com.sytenix.portal.PortalInfo;
import com.sytenix.portal.PortalUser;
import com.sytenix.realtime.DynamicEntityDataSource;
import com.sytenix.tasks.JobImpl;
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesTask;
import com.sytenix.tasks.geocode.LocatorTask;
import com.sytenix.tasks.geodatabase.GeodatabaseSyncTask;

import app.callback.model.JsonBuilder;

import functions.Function1;

// Applies the conversion selected by the index given at construction.
public final class v_2 implements Function1 {
    /**
     * Dispatch index, read on every invoke. Values outside 0 to 28 fall through to the default
     * branch.
     */
    public final int c;

    public v_2(int i) {
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast sits inside each case rather than before the switch because the argument type
        // depends on the index. For example, index 6 expects a DoubleXY while index 7 expects a
        // PortalItem.
        switch (this.c) {
            case 0:
                return OrbitLocationCameraController.d((CoreElement) obj);
            case 1:
                return SceneView.y((CoreElement) obj);
            case 2:
                return SceneView.A((CoreElement) obj);
            case 3:
                return SceneView.x((CoreElement) obj);
            case 4:
                return ((SnapRules.Companion) null).b((CoreElement) obj);
            case 5:
                return ((SnapRules.Companion) null).a((CoreElement) obj);
            case 6:
                // The only branch that takes a DoubleXY argument.
                return LongPressGestureRecognizer.a((DoubleXY) obj);
            case 7:
                // Indices 7, 8, 11, 12 and 16 take a PortalItem, while 10, 13, 14, 15 and 17 take
                // a JsonBuilder.
                return Portal.f((PortalItem) obj);
            case 8:
                return Portal.a((PortalItem) obj);
            case 9:
                return Portal.d((CoreElement) obj);
            case 10:
                return Portal.g((JsonBuilder) obj);
            case 11:
                return Portal.c((PortalItem) obj);
            case 12:
                return Portal.e((PortalItem) obj);
            case 13:
                return PortalGroup.a((JsonBuilder) obj);
            case 14:
                return PortalHelperServices.a((JsonBuilder) obj);
            case 15:
                return PortalInfo.a((JsonBuilder) obj);
            case 16:
                return PortalUser.a((PortalItem) obj);
            case 17:
                return PortalUser.b((JsonBuilder) obj);
            case 18:
                // Indices 18 through 28 all take a CoreElement and call a static helper on a
                // realtime or task class.
                return DynamicEntityDataSource.b((CoreElement) obj);
            case 19:
                return JobImpl.c((CoreElement) obj);
            case 20:
                return JobImpl.a((CoreElement) obj);
            case 21:
                return ExportVectorTilesTask.a((CoreElement) obj);
            case 22:
                // Indices 22 to 26 each route the same kind of CoreElement argument to a different
                // LocatorTask helper.
                return LocatorTask.c((CoreElement) obj);
            case 23:
                return LocatorTask.e((CoreElement) obj);
            case 24:
                return LocatorTask.d((CoreElement) obj);
            case 25:
                return LocatorTask.a((CoreElement) obj);
            case 26:
                return LocatorTask.b((CoreElement) obj);
            case 27:
                // Indices 27 and 28 route to GeodatabaseSyncTask's static helpers.
                return GeodatabaseSyncTask.b((CoreElement) obj);
            case 28:
                return GeodatabaseSyncTask.a((CoreElement) obj);
            default:
                return ((GeodatabaseSyncTask.Companion) null).a((CoreElement) obj);
        }
    }
}
