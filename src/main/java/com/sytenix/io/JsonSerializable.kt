package com.sytenix.io

/**
 * An object that can be written out as JSON.
 */
public interface JsonSerializable {
    public fun toJson(): String
}
