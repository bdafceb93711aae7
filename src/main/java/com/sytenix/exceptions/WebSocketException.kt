package com.sytenix.exceptions

/**
 * An exception thrown when a web socket is unable to connect or loses its connection.
 *
 * @property code The code sent by the server upon an unsuccessful operation.
 * @param reason the reason for the exception
 */
public class WebSocketException internal constructor(reason: String, public val code: Int) :
    RuntimeException(reason)
