package com.sytenix.internal.io

/**
 * The text without the double quotes around it, as read from a JSON string element.
 */
internal fun String.getDroppingSurroundingText(): String = removeSurrounding("\"")
