/*
 * Exception for Content-Type errors; the text-and-kind constructor prefixes a format message
 * unless kind is 8.
 */
package app.core

class ContentTypeException : Exception {
    constructor(text: String, kind: Int) : super(if (kind == 8) text else "Bad Content-Type format: " + text)
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
