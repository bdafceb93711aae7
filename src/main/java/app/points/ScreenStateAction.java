/*
 * Zero-argument action whose kind, fixed at construction, picks one operation on a
 * SessionViewModel. Kinds 0 and 2 clear selected, kind 1 writes the current epoch milliseconds
 * into lastRefresh, and any other kind builds a CameraPosition2 from the stored userLocation.
 */
package app.points;

import app.location.DefaultLatLng;
import app.location.LatLng2;
import app.map.CameraPosition2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda bridging SessionViewModel state.
 */
public final class ScreenStateAction implements Function0 {
    public final int kind;
    public final SessionViewModel state;

    public ScreenStateAction(SessionViewModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.state.selected.setValue(null);
                break;
            case 1:
                // Uses kotlin.time.Clock.System, so the stored value is wall-clock milliseconds
                // since the epoch.
                this.state.lastRefresh.setValue(kotlin.time.Clock.System.INSTANCE.now().toEpochMilliseconds());
                break;
            case 2:
                this.state.selected.setValue(null);
                break;
            default: {
                SessionViewModel viewModel = this.state;
                // Read for its side effect only; the value is unused.
                viewModel.lastRefresh.getValue();
                LatLng2 stored = (LatLng2) viewModel.userLocation.getValue();
                // With no stored user location, DefaultLatLng.INSTANCE is used, so the camera
                // target is never null.
                LatLng2 target = stored == null ? DefaultLatLng.INSTANCE : stored;
                return new CameraPosition2(target, 18.5F, null, null, 28);
            }
        }
        // Kinds 0, 1 and 2 return Unit; only the default branch returns the camera position.
        return kotlin.Unit.INSTANCE;
    }
}
