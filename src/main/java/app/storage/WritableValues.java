/*
 * Write-side counterpart of ReadableValues, with the same split between g_2 and FieldRef keys. It
 * adds hasRecord, and a getRef that returns a RecordSink.
 */
package app.storage;

import app.dispatch3.FieldRef;

import app.serial.Serializer;

import gj.g_2;

public interface WritableValues {
    void reset(g_2 serialDescriptor);

    boolean hasRecord(g_2 serialDescriptor);

    RecordSink getRef(FieldRef ref, int index);

    void setBoolean(g_2 serialDescriptor, int i, boolean z);

    void setByte(FieldRef fieldRef, int i, byte b);

    void setChar(FieldRef fieldRef, int i, char c);

    void setDouble(g_2 serialDescriptor, int i, double d);

    void setFloat(g_2 serialDescriptor, int i, float f);

    /**
     * Unlike the other setters, setInt takes its two ints first and the g_2 last, so check
     * argument order at call sites.
     */
    void setInt(int i, int i2, g_2 serialDescriptor);

    void setLong(g_2 serialDescriptor, int i, long j);

    void setObject(g_2 serialDescriptor, int i, Serializer serializer, Object obj);

    void setShort(FieldRef fieldRef, int i, short s);

    void setString(g_2 serialDescriptor, int i, String str);

    void setTypedObject(g_2 serialDescriptor, int i, Serializer serializer, Object obj);
}
