package com.sytenix.annotations

/**
 * Marks an API that is experimental: it may change or go away in a later release.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "This API is experimental.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
public annotation class SyteNixApiExperimental
