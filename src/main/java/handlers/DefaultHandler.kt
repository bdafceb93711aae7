package handlers

/**
 * The handler MainApplication installs in AppHandlers. kind selects which of the app's handlers it
 * stands for; MainApplication uses 20.
 */
class DefaultHandler(@JvmField val kind: Int)
