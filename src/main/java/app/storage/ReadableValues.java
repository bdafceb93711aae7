/*
 * Reads typed values at an element index. Booleans, numbers, strings and objects are keyed by a
 * g_2, while bytes, chars, shorts and record references are keyed by a FieldRef. Object reads also
 * take a Serializer and an extra object, and size and reset take only the g_2.
 */
package app.storage;

import app.dispatch3.FieldRef;

import app.serial.Serializer;

import app.storage.DescriptorRef;

import gj.g_2;

public interface ReadableValues {
    boolean getBoolean(g_2 serialDescriptor, int i);

    byte getByte(FieldRef fieldRef, int i);

    char getChar(FieldRef fieldRef, int i);

    DescriptorRef getDescriptor();

    double getDouble(g_2 serialDescriptor, int i);

    float getFloat(g_2 serialDescriptor, int i);

    int getInt(g_2 serialDescriptor, int i);

    long getLong(g_2 serialDescriptor, int i);

    Object getObject(g_2 serialDescriptor, int i, Serializer serializer, Object obj);

    Object getTypedObject(g_2 serialDescriptor, int i, Serializer serializer, Object obj);

    RecordRef getRef(FieldRef fieldRef, int i);

    short getShort(FieldRef fieldRef, int i);

    String getString(g_2 serialDescriptor, int i);

    void reset(g_2 serialDescriptor);

    int size(g_2 serialDescriptor);
}
