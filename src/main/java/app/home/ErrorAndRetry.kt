/*
 * Carries the error message from a failed version check to the home screen's dialog handler.
 */
package app.home

data class ErrorAndRetry(val message: String) : Base()
