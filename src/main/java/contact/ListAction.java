/*
 * A one-argument callback over a captured ArrayList whose meaning depends on kind. Kinds 0 and 3
 * collect values into the list, while the other kinds treat the list as layout children and place
 * each one on the DrawScope they receive. Items must match the kind, because each one is cast when
 * it is used.
 */
package contact;

import api.call.ErrorResult;
import app.dispatch.DrawScope;
import app.dispatch.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import geometry.Units;
import items.PlacementRun;
import java.util.ArrayList;
import java.util.List;
import text.Checks;

public final class ListAction implements Function1 {

    public final int kind;

    public final ArrayList items;

    public ListAction(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 appends a String and kind 3 appends an ErrorResult; both then return Unit.
        ArrayList list = this.items;
        switch (this.kind) {
            case 0:
                list.add((String) obj);
                break;
            // Places every Placeable at 0, 0 with placeRelative; the default branch does the same
            // with place.
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    DrawScope.placeRelative((Placeable) list.get(i), 0, 0, drawScope);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope drawScope = (DrawScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    PlacementRun run = (PlacementRun) list.get(i);
                    List placeables = run.placeables;
                    boolean withLayer = run.withLayer;
                    // A layoutSize of Integer.MIN_VALUE means the run has no position yet, so
                    // placing that run is reported as an illegal state.
                    if (run.layoutSize == Integer.MIN_VALUE) {
                        Checks.throwIllegalState("position() should be called first");
                    }
                    // offsets holds one x, y pair per placeable, so it needs at least twice as
                    // many entries as there are placeables.
                    int count = placeables.size();
                    for (int j = 0; j < count; j++) {
                        Placeable placeable = (Placeable) placeables.get(j);
                        int[] offsets = run.offsets;
                        int index = j * 2;
                        int x = offsets[index];
                        // packs x into the high and y into the low 32 bits
                        long offset = Units.add(offsets[index + 1] & 0xffffffffL | (long) x << 32, run.extraOffset);
                        // withLayer is read once per run, so all the placeables in a run go
                        // through the same call.
                        if (withLayer) {
                            DrawScope.placeWithLayer(drawScope, placeable, offset);
                        } else {
                            DrawScope.placeAtOffset(drawScope, placeable, offset);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                list.add((ErrorResult) obj);
                break;
            default: {
                DrawScope drawScope = (DrawScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    DrawScope.place((Placeable) list.get(i), 0, 0, drawScope);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
