package com.sytenix.internal.jni;

import java.io.Closeable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the map SDK's native core dictionary (the core library is not available): an
 * insertion-ordered map from key elements to value elements of the given types.
 */
public class CoreDictionary implements Closeable {
    private final Map<CoreElement, CoreElement> mEntries = new LinkedHashMap<>();
    private final CoreElementType mKeyType;
    private final CoreElementType mValueType;

    public CoreDictionary(CoreElementType keyType, CoreElementType valueType) {
        this.mKeyType = keyType;
        this.mValueType = valueType;
    }

    public boolean insert(CoreElement key, CoreElement value) {
        if (mEntries.containsKey(key)) {
            return false;
        }
        mEntries.put(key, value);
        return true;
    }

    public void replace(CoreElement key, CoreElement value) {
        mEntries.put(key, value);
    }

    public CoreElement at(CoreElement key) {
        return mEntries.get(key);
    }

    public boolean contains(CoreElement key) {
        return mEntries.containsKey(key);
    }

    public void remove(CoreElement key) {
        mEntries.remove(key);
    }

    public void removeAll() {
        mEntries.clear();
    }

    public CoreArray getKeys() {
        CoreArrayBuilder builder = CoreArray.createBuilder(mKeyType);
        for (CoreElement key : mEntries.keySet()) {
            builder.add(key);
        }
        return builder.moveToArray();
    }

    public long getSize() {
        return mEntries.size();
    }

    public CoreElementType getKeyType() {
        return mKeyType;
    }

    public CoreElementType getValueType() {
        return mValueType;
    }

    /**
     * Does nothing in this stub, so entries stay readable after dispose or close, whereas the
     * native dictionary frees its native memory here.
     */
    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }
}
