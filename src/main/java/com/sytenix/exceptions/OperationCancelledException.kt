package com.sytenix.exceptions

/**
 * A cancellation exception, thrown when an operation is cancelled.
 */
public class OperationCancelledException(
    message: String
) : Exception(message)
