/*
 * Measure scope for subcomposing layout code. Density, unit and result-building calls go to the
 * owning HospitalBookingCompanion's measureScope, while subcomposeContent works on that owner's
 * shared maps, slot list and root node. For each slot id it either returns a node already placed
 * earlier in this pass, or records the id in the approach list and composes it. Composition goes
 * into a mapped, reused or newly inserted child when the root is attached. It then registers a
 * handle and requests relayout or remeasure of the root. It returns the marked child measurables
 * of the slot's node, or an empty list.
 */
package app.dispatch;

import checks.ErrorReporter;
import collect.ObjectMap;
import collect.SlotList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;
import lists.EmptyCollections;
import node.LayoutChild;
import node.LayoutNode;
import node.LayoutState;
import androidx.compose.ui.unit.LayoutDirection;
import vector.SlotIdList;

public final class SubcomposeMeasureScopeImpl implements SubcomposeMeasureScope, SubcomposeScope {

    public final HospitalBookingCompanion scope;
    public final SubcomposeScopeState density;

    public SubcomposeMeasureScopeImpl(HospitalBookingCompanion hospitalBookingCompanion) {
        this.scope = hospitalBookingCompanion;
        // The reference is taken once at construction; if the owner later assigns a different
        // measureScope, this scope keeps the old one.
        this.density = hospitalBookingCompanion.measureScope;
    }

    @Override
    public final long toSize(long j) {
        return this.density.toSize(j);
    }

    @Override
    public final float textToPx(long j) {
        return this.density.textToPx(j);
    }

    @Override
    public final float textToDp(long j) {
        return this.density.textToDp(j);
    }

    @Override
    public final MeasureResult subcomposeFull(int i, int i2, Map map, Function1 function1, Function1 placementBlock) {
        return this.density.subcomposeFull(i, i2, map, function1, placementBlock);
    }

    @Override
    public final MeasureResult subcompose(int i, int i2, Map map, Function1 function1) {
        // Passes null as the fourth argument and the given function as placementBlock, matching
        // the interface default.
        return this.density.subcomposeFull(i, i2, map, null, function1);
    }

    @Override
    public final long dpToSp(float f) {
        return this.density.dpToSp(f);
    }

    @Override
    public final float intToDp(int i) {
        return this.density.intToDp(i);
    }

    @Override
    public final float getDensity() {
        // getDensity reads the field directly, while pxToDp and dpToPx call getDensity(). For
        // example, a density of 2 turns 10 px into 5 dp.
        return this.density.density;
    }

    @Override
    public final float pxToDp(float f) {
        return f / this.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.fontScale;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.density.layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override
    public final float dpToPx(float f) {
        return this.density.getDensity() * f;
    }

    @Override
    public final List subcomposeContent(Object slotId, Function2 content) {
        HospitalBookingCompanion scope = this.scope;
        ObjectMap scopeMap = scope.precomposedHandles;
        ObjectMap slotIdToNode = scope.nodeBySlotId;
        LayoutNode node = scope.root;
        ObjectMap slotIdToNodeMap = scope.cachedNodes;
        LayoutNode precomposed = (LayoutNode) slotIdToNodeMap.get(slotId);
        // A node in cachedNodes whose child index is below currentIndex counts as already handled
        // in this pass. Its measurables are returned without touching the approach list or the
        // counters.
        if (precomposed != null && ((SlotIdList) ((SlotList) node.children()).vector).indexOf(precomposed) < scope.currentIndex) {
            return precomposed.measurables();
        }
        SlotIdList slotIdList = scope.approachSlotIds;
        // Checks that currentApproachIndex, used next as a write position, does not exceed the
        // list size.
        if (slotIdList.size < scope.currentApproachIndex) {
            ErrorReporter.report("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        int listSize = slotIdList.size;
        int approachIndex = scope.currentApproachIndex;
        // At the end of the list the id is appended; otherwise the entry at that position is
        // overwritten. For example, size 3 with index 1 replaces the second entry, and the index
        // then becomes 2.
        if (listSize == approachIndex) {
            slotIdList.add(slotId);
        } else {
            Object[] objArr = slotIdList.items;
            Object previous = objArr[approachIndex];
            objArr[approachIndex] = slotId;
        }
        scope.currentApproachIndex++;
        // Ids already mapped in nodeBySlotId recompose only when their NodeState has
        // needsRecompose set.
        boolean composed = slotIdToNode.containsKey(slotId);
        if (!composed) {
            // A detached root gets no node or composition, but still gets a handle and a measure
            // request below.
            if (node.isAttached()) {
                scope.syncState();
                // The owner's state is synced before the maps are read, and ids present in
                // cachedNodes are not composed here.
                if (!slotIdToNodeMap.contains(slotId)) {
                    // Any earlier handle for the id is dropped; a new one is put once this branch
                    // finishes.
                    scopeMap.remove(slotId);
                    Object cachedNode = slotIdToNode.get(slotId);
                    if (cachedNode == null) {
                        // With no mapped node, a reusable node is taken first, and only if none
                        // exists is a new node created.
                        cachedNode = scope.takeReusableNode(slotId);
                        if (cachedNode != null) {
                            int index = ((SlotIdList) ((SlotList) node.children()).vector).indexOf(cachedNode);
                            int size = ((SlotIdList) ((SlotList) node.children()).vector).size;
                            // The reuse move and the insert below each run with suppressRequests
                            // set to true and then back to false, and each adds one to
                            // precomposedCount. For example, a reused node at index 1 among 4
                            // children is moved with move(1, 4, 1).
                            node.suppressRequests = true;
                            node.move(index, size, 1);
                            node.suppressRequests = false;
                            scope.precomposedCount++;
                        } else {
                            int size2 = ((SlotIdList) ((SlotList) node.children()).vector).size;
                            // The new LayoutNode(2) is inserted at the current child count, after
                            // all existing children.
                            LayoutNode newNode = new LayoutNode(2);
                            node.suppressRequests = true;
                            node.insert(size2, newNode);
                            node.suppressRequests = false;
                            scope.precomposedCount++;
                            cachedNode = newNode;
                        }
                        // The node is stored under the id before composing, so later calls with
                        // the same id take the already-mapped branch.
                        slotIdToNode.put(slotId, cachedNode);
                    }
                    scope.subcompose((LayoutNode) cachedNode, slotId, false, content);
                }
            }
            // A detached root gets an ErrorHandler; an attached one gets a SlotHandle tied to the
            // owner and this id.
            scopeMap.put(slotId, !node.isAttached() ? new ErrorHandler() : new SlotHandle(scope, slotId));
            // While the root is laying out, only a relayout is requested. In any other state a
            // remeasure is requested, passing 6 as the last argument.
            if (node.layoutDelegate.state == LayoutState.LayingOut) {
                node.requestRelayout(true);
            } else {
                LayoutNode.requestRemeasure(node, true, 6);
            }
        } else {
            LayoutNode existing = (LayoutNode) slotIdToNode.get(slotId);
            NodeState state;
            if (existing != null) {
                state = (NodeState) scope.nodeStates.get(existing);
            } else {
                state = null;
            }
            if (state != null && state.needsRecompose) {
                scope.subcompose(existing, slotId, false, content);
            }
        }
        // The map is read again because the branches above may have added the node. A new id under
        // a detached root stores no node, so the empty list is returned.
        LayoutNode result = (LayoutNode) slotIdToNode.get(slotId);
        if (result != null) {
            List childList = result.layoutDelegate.measurePass.childDelegates();
            SlotList realChildList = (SlotList) childList;
            int realSize = ((SlotIdList) realChildList.vector).size;
            // Every child delegate's measureState.dirty is set, and that same list is returned.
            for (int i = 0; i < realSize; i++) {
                ((LayoutChild) realChildList.get(i)).measureState.dirty = true;
            }
            return childList;
        }
        return EmptyCollections.EMPTY;
    }

    @Override
    public final long pxToSp(float f) {
        return this.density.pxToSp(f);
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final long toDpSize(long j) {
        return this.density.toDpSize(j);
    }
}
