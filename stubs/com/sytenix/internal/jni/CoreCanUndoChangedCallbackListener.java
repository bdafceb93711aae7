package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the can undo changed (with the new value) (the core library is not available). */
public interface CoreCanUndoChangedCallbackListener {
    void canUndoChanged(boolean value);
}
