package com.sytenix.internal.io

/**
 * A value written to and read from JSON as one fixed string, its [encoding].
 */
public interface StringEncodable {
    public val encoding: String
}

/**
 * A [StringEncodable] whose decoder also accepts strings it does not know (kept as an unknown case).
 */
public interface UnknownStringEncodable : StringEncodable
