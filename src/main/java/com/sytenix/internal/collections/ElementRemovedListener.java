/*
 * Does for removals what the add listener does for additions: each element-removed callback's long
 * index and CoreElement are passed, along with the owner, to MutableListImpl.h when classId is 0
 * and to ObservableListFlow.b otherwise.
 */
package com.sytenix.internal.collections;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener;

public final class ElementRemovedListener implements CoreElementRemovedCallbackListener {
    // Selects which function this instance forwards to.
    public final int classId;
    /**
     * Cast at every callback. Its runtime class must be MutableListImpl for id 0 and
     * ObservableListFlow for any other id, or ClassCastException is thrown at that point.
     */
    public final Object owner;

    public ElementRemovedListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void elementRemoved(long index, CoreElement coreElement) {
        switch (this.classId) {
            case 0:
                MutableListImpl.h((MutableListImpl) this.owner, index, coreElement);
                return;
            default:
                ObservableListFlow.b((ObservableListFlow) this.owner, index, coreElement);
                return;
        }
    }
}
