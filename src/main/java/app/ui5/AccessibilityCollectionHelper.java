/*
 * Fills Android accessibility collection and collection-item info for a node from its semantics
 * properties. populateCollectionInfo prefers the explicit counts in the k4.t_2.f property. Failing
 * that, it keeps the entries of k4.o_2.j(4, node) that carry k4.t_2.H and reports them as one row
 * or one column. populateCollectionItemInfo derives an item's index the same way from its parent's
 * list. Both call isGridAligned on the filtered list to choose row or column, so a collection and
 * its items agree. booleanToByte and byteToBoolean map a nullable Boolean to a byte and back, with
 * -1 for null.
 */
package app.ui5;

import android.view.accessibility.AccessibilityNodeInfo;

import app.accessibility.NodeInfoHolder;
import app.checks.Preconditions;
import app.collections.EmptyCollections;
import app.collections.StringJoiner;
import app.geometry.PackedFloatPair;
import app.semantics.CollectionInfoData;
import app.semantics.CollectionItemInfoData;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessibilityCollectionHelper {

    /**
     * Returns true for fewer than two nodes. Otherwise, for each neighbouring pair, it takes the
     * absolute differences of the high and low float halves packed in g() and folds them left to
     * right with PackedFloatPair.combine. It returns true only when the folded low half is
     * strictly below the folded high half: a folded (10, 0) gives true, while (0, 10) or (5, 5)
     * gives false.
     */
    public static final boolean isGridAligned(ArrayList nodes) {
        if (nodes.size() >= 2) {
            List diffs;
            if (nodes.size() <= 1) {
                diffs = EmptyCollections.EMPTY_LIST;
            } else {
                ArrayList<PackedFloatPair> tmp = new ArrayList<>();
                Object prev = nodes.get(0);
                int last = ClassArrays.lastIndex(nodes);
                // i is bumped before use, so each pass compares nodes i-1 and i, and n nodes yield
                // n-1 diffs; prev then steps forward to curr.
                for (int i = 0; i < last;) {
                    i++;
                    Object curr = nodes.get(i);
                    k4.o_2 curNode = (k4.o_2) curr;
                    k4.o_2 prevNode = (k4.o_2) prev;
                    long packed = prevNode.g().packed();
                    float px = Float.intBitsToFloat((int)(packed >> 32));
                    long packed2 = curNode.g().packed();
                    float dx = Math.abs(px - Float.intBitsToFloat((int)(packed2 >> 32)));
                    packed = prevNode.g().packed();
                    float py = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
                    packed2 = curNode.g().packed();
                    float dy = Math.abs(py - Float.intBitsToFloat((int)(packed2 & 0xFFFFFFFFL)));
                    // dx goes into the high 32 bits and dy into the low 32 as raw float bits, the
                    // same layout that is unpacked into maxDx and maxDy at the end.
                    long combined = ((long)Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
                    tmp.add(new PackedFloatPair(combined));
                    prev = curr;
                }
                diffs = tmp;
            }

            // reduction over diffs
            long reduced;
            if (diffs.size() == 1) {
                PackedFloatPair single = (PackedFloatPair) StringJoiner.first(diffs);
                reduced = single.packed;
            } else {
                if (diffs.isEmpty()) {
                    Preconditions.fail("Empty collection can't be reduced.");
                }
                PackedFloatPair accum = (PackedFloatPair) StringJoiner.first(diffs);
                int last2 = ClassArrays.lastIndex(diffs);
                // Starts from the first diff and folds in entries 1 through last2 inclusive; the
                // break at i == last2 stops the loop right after the last entry.
                for (int i = 1; i <= last2;) {
                    long dpacked = ((PackedFloatPair) diffs.get(i)).packed;
                    long combined = PackedFloatPair.combine(accum.packed, dpacked);
                    accum = new PackedFloatPair(combined);
                    if (i == last2) {
                        break;
                    }
                    i++;
                }
                reduced = accum.packed;
            }

            float maxDx = Float.intBitsToFloat((int)(reduced >> 32));
            float maxDy = Float.intBitsToFloat((int)(reduced & 0xFFFFFFFFL));
            if (!(maxDy < maxDx)) {
                return false;
            }
        }
        return true;
    }

    public static final void populateCollectionInfo(NodeInfoHolder holder, k4.o_2 node) {
        AccessibilityNodeInfo accessibilityNodeInfo = holder.nodeInfo;
        // collection info set directly on the node
        CollectionInfoData explicit = (CollectionInfoData) node.k().props.get(k4.t_2.f);
        if (explicit != null) {
            // Explicit counts are passed through unchanged and the method returns without scanning
            // the node's list; both paths mark the collection non-hierarchical with selection mode
            // 0.
            AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(explicit.rowCount, explicit.columnCount, false, 0);
            accessibilityNodeInfo.setCollectionInfo(collectionInfo);
            return;
        }

        ArrayList selectableChildren = new ArrayList();
        k4.w_2 isCollection = k4.t_2.e;
        Object isCollectionVal = node.k().props.get(isCollection);
        // Without the k4.t_2.e property the list is not scanned, so selectableChildren stays empty
        // and the early return below leaves the node info untouched.
        if (isCollectionVal != null) {
            List descendants = k4.o_2.j(4, node);
            int size = descendants.size();
            for (int i = 0; i < size; i++) {
                Object rawChild = descendants.get(i);
                k4.o_2 child = (k4.o_2) rawChild;
                // only children carrying the selection property count as items
                if (child.k().props.contains(k4.t_2.H)) {
                    selectableChildren.add(child);
                }
            }
        }

        if (!(!selectableChildren.isEmpty())) {
            return;
        }

        boolean gridAligned = isGridAligned(selectableChildren);
        // Aligned entries form one row of n columns, otherwise n rows of one column; three aligned
        // entries give 1 row by 3 columns.
        AccessibilityNodeInfo.CollectionInfo collectionInfo2 = AccessibilityNodeInfo.CollectionInfo.obtain(
                gridAligned ? 1 : selectableChildren.size(),
                gridAligned ? selectableChildren.size() : 1,
                false,
                0
        );
        accessibilityNodeInfo.setCollectionInfo(collectionInfo2);
    }

    public static final void populateCollectionItemInfo(NodeInfoHolder holder, k4.o_2 node) {
        // Selected is true only when k4.t_2.H holds Boolean.TRUE, so a missing value reads as
        // false. Execution continues after this block, so when the parent checks below pass, the
        // derived item info set at the end replaces this one.
        CollectionItemInfoData explicitItem = (CollectionItemInfoData) node.k().props.get(k4.t_2.g);
        if (explicitItem != null) {
            Boolean explicitSelected = (Boolean) node.k().props.get(k4.t_2.H);
            AccessibilityNodeInfo.CollectionItemInfo explicitInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    explicitItem.rowIndex,
                    explicitItem.rowSpan,
                    explicitItem.columnIndex,
                    explicitItem.columnSpan,
                    false,
                    Boolean.TRUE.equals(explicitSelected)
            );
            holder.nodeInfo.setCollectionItemInfo(explicitInfo);
        }

        // Item info is derived from the parent only when the node has a parent that carries the
        // collection property and the node itself carries the selection property.
        k4.o_2 parent = node.l();
        if (parent == null) {
            return;
        }

        if (parent.k().props.get(k4.t_2.e) == null) {
            return;
        }

        CollectionInfoData collectionInfo = (CollectionInfoData) parent.k().props.get(k4.t_2.f);
        // Only an explicit parent info with a negative row or column count stops the derivation; a
        // missing parent info does not.
        if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
            return;
        }

        if (!node.k().props.contains(k4.t_2.H)) {
            return;
        }

        ArrayList selectableChildren = new ArrayList();
        // The index is the number of selectable siblings with a smaller c.getPlaceOrder() than this
        // node. For example, place orders 0, 1, 2 with this node at 2 give index 2.
        int depthBias = 0;
        List descendants = k4.o_2.j(4, parent);
        int size = descendants.size();
        for (int i = 0; i < size; i++) {
            Object raw = descendants.get(i);
            k4.o_2 child = (k4.o_2) raw;
            if (child.k().props.contains(k4.t_2.H)) {
                selectableChildren.add(child);
                if (child.c.getPlaceOrder() < node.c.getPlaceOrder()) {
                    depthBias++;
                }
            }
        }

        if (!selectableChildren.isEmpty()) {
            boolean gridAligned = isGridAligned(selectableChildren);
            // The index goes to the column when aligned and to the row otherwise, matching the
            // 1-by-n or n-by-1 shape from populateCollectionInfo, and each item spans one cell;
            // index 2 in an aligned list gives row 0, column 2.
            int rowIndex = gridAligned ? 0 : depthBias;
            int colIndex = gridAligned ? depthBias : 0;
            Boolean selected = (Boolean) node.k().props.get(k4.t_2.H);
            if (selected == null) {
                selected = Boolean.FALSE;
            }
            AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    1,
                    colIndex,
                    1,
                    false,
                    selected
            );
            holder.nodeInfo.setCollectionItemInfo(info);
        }
    }

    /**
     * Encodes true as 1, false as 0 and null as -1, which byteToBoolean turns back into the same
     * values.
     */
    public static byte booleanToByte(Boolean value) {
        if (value != null) {
            return !value ? (byte) 0 : (byte) 1;
        }
        return (byte) -1;
    }

    public static Boolean byteToBoolean(byte b) {
        // 0 maps to FALSE, 1 to TRUE, and every other byte, including -1, maps to null.
        if (b != 0) {
            if (b == 1) {
                return Boolean.TRUE;
            }
            return null;
        }
        return Boolean.FALSE;
    }
}
