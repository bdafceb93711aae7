package com.sytenix.httpcore

/**
 * A file sent in a multipart request under a parameter name.
 */
public class FilePart(
    public val parameterName: String,
    public val contentType: String?,
    public val fileName: String,
    public val data: ByteArray
)
