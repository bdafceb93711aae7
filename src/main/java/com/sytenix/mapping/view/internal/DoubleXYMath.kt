package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlin.math.sqrt

/** The offset from [other] to this point. */
internal operator fun DoubleXY.minus(other: DoubleXY): DoubleXY = DoubleXY(x - other.x, y - other.y)

/** The length of this offset. */
internal fun DoubleXY.length(): Double = sqrt(x * x + y * y)

internal operator fun DoubleXY.div(divisor: Double): DoubleXY = DoubleXY(x / divisor, y / divisor)
