package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when loading a symbol dictionary or accessing a symbol in a symbol dictionary.
 */
public class SymbolDictionaryException(
    coreError: CoreError,
) : ArcGISException(coreError)
