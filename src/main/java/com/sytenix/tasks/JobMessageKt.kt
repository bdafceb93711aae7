/*
 * Exposes a job message's core message as a CoreElement, built through CoreElement.fromJobMessage.
 */
@file:JvmName("JobMessageKt")

package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

internal val JobMessage.coreElementForJobMessage: CoreElement
    get() = CoreElement.fromJobMessage(coreJobMessage)
