package app.ui5

import android.util.Size
import app.camera.ConfigSource
import app.camera.FormatCategory
import app.camera.SizeCategory
import app.camera.StreamConfig
import app.camera.StreamUseCase
import app.camera.SurfaceSizeDefinition
import app.checks.Checks
import app.geometry.PackedOffsets
import app.input.PointerChanges
import app.input.PointerEvent
import app.sizing.SizeMath
import app.tracking.MotionTracker

/**
 * Feeds the positions of [event] and its history, shifted by [offset], into the x and y trackers.
 * Both trackers are cleared when a gesture starts, and when it ends more than 40 ms after the last event.
 */
fun MotionTracker.updateSampleBuffers(
    event: PointerEvent,
    offset: Long
) {
    val yBuffer = yTracker
    val xBuffer = xTracker
    // A start clears both buffers and resets lastTime to 0 before any sample is added, so no
    // samples from a previous gesture remain.
    val isGestureStart = PointerChanges.startsGesture(event)
    val eventTime = event.uptime

    if (isGestureStart) {
        xBuffer.samples.fill(null)
        xBuffer.index = 0
        yBuffer.samples.fill(null)
        yBuffer.index = 0
        lastTime = 0L
    }

    // An ending event adds no samples, neither its history nor its own position.
    if (!PointerChanges.endsGesture(event)) {
        // A null history is treated as empty, so only the current position is added.
        val history = event.history ?: emptyList()
        val sampleCount = history.size
        for (sampleIndex in 0 until sampleCount) {
            val sample = history[sampleIndex]
            val sampleTime = sample.uptime
            val position = PackedOffsets.translate(sample.position, offset)
            // Packed position: x in the high 32 bits, y in the low 32 bits
            xBuffer.addSample(sampleTime, java.lang.Float.intBitsToFloat((position shr 32).toInt()))
            yBuffer.addSample(sampleTime, java.lang.Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt()))
        }
        // The event's own position is added after all of its history samples.
        val current = PackedOffsets.translate(event.position, offset)
        xBuffer.addSample(eventTime, java.lang.Float.intBitsToFloat((current shr 32).toInt()))
        yBuffer.addSample(eventTime, java.lang.Float.intBitsToFloat((current and 0xFFFFFFFFL).toInt()))
    }

    // Uses lastTime from before this event. Example: last event at 1000 ms, end at 1041 ms clears
    // both buffers; end at 1040 ms keeps them. After a reset lastTime is 0, so an end on the same
    // event as a start clears unless its uptime is 40 ms or less.
    if (PointerChanges.endsGesture(event) && eventTime - lastTime > 40L) {
        xBuffer.samples.fill(null)
        xBuffer.index = 0
        yBuffer.samples.fill(null)
        yBuffer.index = 0
        lastTime = 0L
    }

    // Set after any clearing, so the next event measures its gap from this one.
    lastTime = eventTime
}

/**
 * Creates a stream configuration object.
 *
 * @param streamId The format category
 * @param size The size category
 * @param streamUseCase The stream use case
 * @return A new [StreamConfig]
 */
fun createStreamConfig(streamId: FormatCategory?, size: SizeCategory, streamUseCase: StreamUseCase): StreamConfig {
    return StreamConfig(streamId, size, streamUseCase)
}

/**
 * Classifies [size] for the format [streamIdentifier] into a [SizeCategory] and builds its [StreamConfig].
 */
fun resolveStreamConfig(
    streamIdentifier: Int,
    size: Size,
    surfaceSizeDefinition: SurfaceSizeDefinition,
    surfaceState: Int,
    configSource: ConfigSource,
    streamUseCase: StreamUseCase
): StreamConfig {
    val maximumSizesMap = surfaceSizeDefinition.maximumSizes
    // Identifiers missing from formatTypes are treated as PRIV.
    var streamId: FormatCategory? = StreamConfig.formatTypes[streamIdentifier]
    if (streamId == null) {
        streamId = FormatCategory.PRIV
    }

    var streamConfigId: SizeCategory = SizeCategory.NOT_SUPPORT

    val baseSize = SizeMath.baseSize
    // Sizes are compared by area, not by width or height. Example: 1280x720 gives 921600.
    val metricSum = size.width * size.height // Area of the requested size

    if (surfaceState == 1) {
        // The cast fails when s720pSizes has no entry for streamIdentifier; s1440pSizes is read
        // only when the 720p check fails.
        if (metricSum <= SizeMath.area(surfaceSizeDefinition.s720pSizes[streamIdentifier] as Size)) {
            streamConfigId = SizeCategory.S720P_16_9
        } else if (metricSum <= SizeMath.area(surfaceSizeDefinition.s1440pSizes[streamIdentifier] as Size)) {
            streamConfigId = SizeCategory.S1440P_4_3
        }
        // If neither of the above, it remains NOT_SUPPORT
    } else if (configSource == ConfigSource.FEATURE_COMBINATION_TABLE) {
        val userMaximumSize = maximumSizesMap[streamIdentifier]

        // Exact size match only; the first category in fixedSizeCategories order wins.
        for (candidateConfig in StreamConfig.fixedSizeCategories) {
            if (size == candidateConfig.fixedSize) {
                streamConfigId = candidateConfig
                break
            }
        }

        if (streamConfigId == SizeCategory.NOT_SUPPORT) {
            // Fallback to MAXIMUM if no fixed size matches but the size equals the maximum size
            if (size == userMaximumSize) {
                streamConfigId = SizeCategory.MAXIMUM
            }
        }
    } else {
        // Checked from smallest to largest, so a size fitting several categories gets the
        // smallest.
        if (metricSum <= SizeMath.area(surfaceSizeDefinition.vgaSize)) {
            streamConfigId = SizeCategory.VGA
        } else if (metricSum <= SizeMath.area(surfaceSizeDefinition.previewSize)) {
            streamConfigId = SizeCategory.PREVIEW
        } else if (metricSum <= SizeMath.area(surfaceSizeDefinition.recordSize)) {
            streamConfigId = SizeCategory.RECORD
        } else {
            val userMaximumSize = maximumSizesMap[streamIdentifier]
            val userUltraMaximumSize = surfaceSizeDefinition.ultraMaximumSizes[streamIdentifier]

            // MAXIMUM when the size fits the maximum size (or none is known), except for surface state 2
            var maximumMatch = false
            if (userMaximumSize == null || metricSum <= userMaximumSize.width * userMaximumSize.height) {
                // Surface state 2 never gets MAXIMUM and goes on to the ultra maximum check.
                if (surfaceState != 2) {
                    maximumMatch = true
                }
            }

            if (maximumMatch) {
                streamConfigId = SizeCategory.MAXIMUM
            } else if (userUltraMaximumSize != null && metricSum <= userUltraMaximumSize.width * userUltraMaximumSize.height) {
                streamConfigId = SizeCategory.ULTRA_MAXIMUM
            }
            // If nothing matches, it remains NOT_SUPPORT
        }
    }

    return createStreamConfig(streamId, streamConfigId, streamUseCase)
}

/**
 * Calculates the dot product of two float arrays.
 */
fun dotProduct(a: FloatArray, b: FloatArray): Float {
    var sum = 0f
    // Uses a's length; b must be at least as long.
    val size = a.size
    for (i in 0 until size) {
        sum += a[i] * b[i]
    }
    return sum
}

/**
 * Fits a polynomial of degree at most 2 by least squares, using a Gram–Schmidt QR decomposition.
 *
 * @param x Independent variable values
 * @param y Dependent variable values
 * @param degree Number of points to use from [x] and [y]
 * @param coefficients Output array for the calculated coefficients
 */
fun solvePolynomialFit(x: FloatArray, y: FloatArray, degree: Int, coefficients: FloatArray) {
    // degree is the number of points; x and y must hold at least that many.
    if (degree == 0) Checks.fail("At least one point must be provided")

    // One coefficient per point, capped at three: 1 point gives 1, 2 give 2, 3 or more give 3.
    // coefficients needs at least order entries; index 0 is the constant term.
    val order = 2.coerceAtMost(degree - 1) + 1
    val vandermonde = Array(order) { FloatArray(degree) }

    // Build the Vandermonde matrix (powers of x)
    for (i in 0 until degree) {
        vandermonde[0][i] = 1f // The zeroth power is always 1
        for (j in 1 until order) {
            vandermonde[j][i] = vandermonde[j - 1][i] * x[i] // Each higher power multiplies the previous one by x
        }
    }

    val basisVectors = Array(order) { FloatArray(degree) }

    val upperTriangular = Array(order) { FloatArray(order) }

    // Gram–Schmidt QR decomposition
    for (i in 0 until order) {
        val currentVector = basisVectors[i]
        System.arraycopy(vandermonde[i], 0, currentVector, 0, degree)
        for (j in 0 until i) {
            val dot = dotProduct(currentVector, basisVectors[j]) // Project out components in basis directions

            for (k in 0 until degree) {
                currentVector[k] -= basisVectors[j][k] * dot // Subtract projection
            }
        }
        // The floor keeps the division finite when a column collapses to zero, as with all x
        // equal.
        val magnitude = kotlin.math.sqrt(dotProduct(currentVector, currentVector)).coerceAtLeast(1e-6f) // Normalize the vector
        val normFactor = 1f / magnitude
        for (k in 0 until degree) {
            currentVector[k] *= normFactor
        }

        val upperRow = upperTriangular[i]
        for (j in 0 until order) {
            // Entries left of the diagonal stay zero, keeping the matrix upper triangular.
            upperRow[j] = if (j >= i) dotProduct(currentVector, vandermonde[j]) else 0f
        }
    }

    // Solve R * coefficients = Q.T * y (via backward substitution)
    for (i in order - 1 downTo 0) {
        var sum = dotProduct(basisVectors[i], y)
        val upperRow = upperTriangular[i]
        for (j in order - 1 downTo i + 1) {
            sum -= upperRow[j] * coefficients[j]
        }
        coefficients[i] = sum / upperRow[i]
    }
}
