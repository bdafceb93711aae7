/*
 * Receives element-added callbacks, each carrying a long index and a CoreElement, and forwards
 * them together with the owner object to MutableListImpl.a or ObservableListFlow.c, as chosen by
 * classId.
 */
package com.sytenix.internal.collections;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.internal.jni.CoreElementAddedCallbackListener;

public final class ElementAddedListener implements CoreElementAddedCallbackListener {
    // Selects which function this instance forwards to.
    public final int classId;
    /**
     * Typed as Object and cast on each callback, so an owner that does not match classId throws
     * ClassCastException inside elementAdded rather than at construction.
     */
    public final Object owner;

    public ElementAddedListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void elementAdded(long index, CoreElement coreElement) {
        switch (this.classId) {
            case 0:
                MutableListImpl.a((MutableListImpl) this.owner, index, coreElement);
                return;
            // Every id except 0 goes to ObservableListFlow.
            default:
                ObservableListFlow.c((ObservableListFlow) this.owner, index, coreElement);
                return;
        }
    }
}
