package com.sytenix.io

/**
 * The JSON `null` value held in a JSON array or dictionary, told apart from a missing value.
 */
public object JsonNull
