package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core symbol layer (the core library is not available): the kind of layer and the values it was given, kept; a layer that reads a resource (a picture) loads at once. */
public abstract class CoreSymbolLayer extends CoreLoadable implements Cloneable {
    private boolean mColorLocked;
    private boolean mEnabled = true;

    public abstract CoreSymbolLayerType getObjectType();

    public boolean getColorLocked() {
        return mColorLocked;
    }

    public void setColorLocked(boolean value) {
        this.mColorLocked = value;
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean value) {
        this.mEnabled = value;
    }

    public CoreSymbolLayer clone() {
        try {
            return (CoreSymbolLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
