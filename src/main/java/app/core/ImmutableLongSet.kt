/*
 * Holds a set of Long values as an immutable value: a 128-bit window made of two words starting at
 * offset, plus a spill array for values below offset that is searched with binarySearch and so
 * must stay in ascending order. Each update returns a new instance, or the same instance when
 * nothing changes, so callers must keep the returned set. When add gets a value above the window,
 * it moves the window up and pushes the bits that fall below the new offset into the spill.
 * contains, remove and the iterator read the same three parts. union and subtract combine the
 * words directly when both sets share offset and the identical spill array; otherwise they call
 * add or remove for each element.
 */
package app.core

import app.collection.LongArrayBuilder

/**
 * Bit i of lowerBits stands for offset + i, and bit i of upperBits for offset + 64 + i. spill
 * holds values below offset, and a null spill means there are none.
 */
class ImmutableLongSet(
    val upperBits: Long,
    val lowerBits: Long,
    val offset: Long,
    val spill: LongArray?
) : Iterable<Long> {

    companion object {
        /**
         * union and subtract compare against this instance by identity, so only it takes their
         * early return.
         */
        val EMPTY = ImmutableLongSet(0, 0, 0, null)
    }

    /**
     * 差集
     * @param other The set to subtract from this set.
     */
    fun subtract(other: ImmutableLongSet): ImmutableLongSet {
        if (other === EMPTY) return this
        if (this === EMPTY) return EMPTY
        val otherSpill = other.spill
        val otherLowBits = other.lowerBits
        val otherHighBits = other.upperBits
        return when {
            // With equal offsets and the very same spill array, each word is cleared bit by bit:
            // e.g. lowerBits 0b0110 minus 0b0100 gives 0b0010.
            other.offset == offset && other.spill === spill -> ImmutableLongSet(
                upperBits and otherHighBits.inv(),
                lowerBits and otherLowBits.inv(),
                offset,
                spill
            )

            else -> {
                // Otherwise each element of other is removed one call at a time, with its bits
                // mapped through other.offset, so the cost grows with the size of other.
                var result = this
                if (otherSpill != null) {
                    for (element in otherSpill) result = result.remove(element)
                }
                if (otherLowBits != 0L) {
                    for (bit in 0 until 64) {
                        if ((1L shl bit) and otherLowBits != 0L) result = result.remove(bit + other.offset)
                    }
                }
                if (otherHighBits != 0L) {
                    for (bit in 0 until 64) {
                        if ((1L shl bit) and otherHighBits != 0L) result = result.remove(bit + other.offset + 64)
                    }
                }
                result
            }
        }
    }

    /**
     * Removes an element from this set, returning the new set.
     *
     * @param value the element to remove from the set.
     * @return A new set with the element removed.
     */
    fun remove(value: Long): ImmutableLongSet {
        // delta places value against the window: 0..63 is the lower word, 64..127 the upper word,
        // and below 0 the spill. Anything above 127 falls through to return this.
        val delta = value - offset
        when {
            delta in 0..63 -> {
                val mask = 1L shl delta.toInt()
                val oldLowerBits = lowerBits
                // An absent bit returns this instead of a copy.
                if (oldLowerBits and mask != 0L) {
                    return ImmutableLongSet(upperBits, oldLowerBits and mask.inv(), offset, spill)
                }
            }

            delta in 64..127 -> {
                val mask = 1L shl (delta - 64).toInt()
                val oldUpperBits = upperBits
                if (oldUpperBits and mask != 0L) {
                    return ImmutableLongSet(oldUpperBits and mask.inv(), lowerBits, offset, spill)
                }
            }

            delta < 0 -> {
                if (spill == null) return this
                // A non-negative index means the value is present at that position.
                val index = binarySearch(spill, value)
                if (index >= 0) {
                    val oldCount = spill.size
                    val newCount = oldCount - 1
                    // The array is rebuilt without that index, and an emptied spill becomes null:
                    // e.g. removing 5 from [2, 5, 9] copies 2, then 9, giving [2, 9].
                    val newArray = if (newCount == 0) null else LongArray(newCount).also { newArr ->
                        if (index > 0) spill.copyInto(newArr, 0, 0, index)
                        if (index < newCount) spill.copyInto(newArr, index, index + 1, oldCount)
                    }
                    return ImmutableLongSet(upperBits, lowerBits, offset, newArray)
                }
            }
        }
        return this
    }

    /**
     * Checks if a value is in the set.
     *
     * @param value the element to check for in the set.
     * @return True if the value is in the set.
     */
    operator fun contains(value: Long): Boolean {
        val delta = value - offset
        return when {
            delta in 0..63 -> {
                (1L shl delta.toInt()) and lowerBits != 0L
            }

            delta in 64..127 -> {
                (1L shl (delta - 64).toInt()) and upperBits != 0L
            }

            // Past both window ranges, a positive delta lies above the window, so the value counts
            // as absent without a search.
            delta > 0 -> false
            spill == null -> false
            else -> binarySearch(spill, value) >= 0
        }
    }

    /**
     * 联集
     */
    fun union(other: ImmutableLongSet): ImmutableLongSet {
        if (other === EMPTY) return this
        if (this === EMPTY) return other

        val otherLowerBits = other.lowerBits
        val otherUpperBits = other.upperBits

        return when {
            // Same offset and identical spill: the union ORs each word and shares the spill.
            other.offset == offset && other.spill === spill -> ImmutableLongSet(
                upperBits or otherUpperBits,
                lowerBits or otherLowerBits,
                offset,
                spill
            )

            spill == null -> {
                // Without a spill array, this set's bits are added into the other set
                var result = other
                if (lowerBits != 0L) {
                    for (bit in 0 until 64) {
                        if ((1L shl bit) and lowerBits != 0L) result = result.add(bit + offset)
                    }
                }
                if (upperBits != 0L) {
                    for (bit in 0 until 64) {
                        if ((1L shl bit) and upperBits != 0L) result = result.add(bit + offset + 64)
                    }
                }
                result
            }

            else -> {
                // Here this has a spill, so other's spill values and window bits are added into
                // this one by one.
                var result = this
                val otherSpill = other.spill
                if (otherSpill != null) {
                    for (element in otherSpill) result = result.add(element)
                }
                if (otherLowerBits != 0L) {
                    for (bit in 0 until 64) {
                        if ((1L shl bit) and otherLowerBits != 0L) result = result.add(bit + other.offset)
                    }
                }
                if (otherUpperBits != 0L) {
                    for (bit in 0 until 64) {
                        if ((1L shl bit) and otherUpperBits != 0L) result = result.add(bit + other.offset + 64)
                    }
                }
                result
            }
        }
    }

    /**
     * Returns a new set with the provided element added.
     *
     * @param[value] the element to add to the set.
     * @return A new set with the element added.
     */
    fun add(value: Long): ImmutableLongSet {
        val delta = value - offset
        var lowerValueBits = lowerBits
        var upperValueBits = upperBits
        return when {
            delta in 0..63 -> {
                val bit = 1L shl delta.toInt()
                if (lowerValueBits and bit != 0L) {
                    return this
                }
                return ImmutableLongSet(upperValueBits, lowerValueBits or bit, offset, spill)
            }

            delta in 64..127 -> {
                val bit = 1L shl (delta - 64).toInt()
                if (upperValueBits and bit != 0L) {
                    return this
                }
                return ImmutableLongSet(upperValueBits or bit, lowerBits, offset, spill)
            }

            delta < 0 -> {
                if (spill == null) {
                    return ImmutableLongSet(upperBits, lowerBits, offset, longArrayOf(value))
                }

                val index = binarySearch(spill, value)
                if (index < 0) {
                    // 值不存在
                    val position = -(index + 1)
                    val oldCount = spill.size
                    val newSpill = LongArray(oldCount + 1)
                    spill.copyInto(newSpill, 0, 0, position)
                    spill.copyInto(newSpill, position + 1, position, oldCount)
                    newSpill[position] = value
                    return ImmutableLongSet(upperBits, lowerBits, offset, newSpill)
                }

                return this
            }

            // Reached for delta above 127, because contains is false there; the window must move
            // up before value can be stored.
            !contains(value) -> {
                // Shift the bit windows up, moving the bits that fall below the new offset into the spill array
                var currentOffset = offset
                // The new offset is value + 1 rounded down to a multiple of 64: e.g. value 200
                // gives 201 / 64 = 3, so newOffset is 192, and the later add places value at lower
                // bit 8.
                var newOffset = ((value + 1) / 64) * 64
                // If value + 1 overflows, the window is pinned to the top 128 values: for
                // Long.MAX_VALUE the offset becomes Long.MAX_VALUE - 127, and the value lands at
                // upper bit 63.
                if (newOffset < 0) {
                    newOffset = Long.MAX_VALUE - 128 + 1
                }
                var newLowerBits = 0L
                var spillBuffer: TaggedDelegate? = null
                // Each pass copies one word's set bits into the spill builder in ascending order,
                // then slides upperBits into the lower word. The loop stops when the offset
                // reaches newOffset, keeping the remaining bits, or when no upper bits are left.
                loop@ while (true) {
                    if (currentOffset >= newOffset) {
                        newOffset = currentOffset
                        newLowerBits = lowerValueBits
                        break@loop
                    }
                    if (lowerValueBits != 0L) {
                        if (spillBuffer == null) {
                            spillBuffer = TaggedDelegate(spill)
                        }
                        var offset2 = 0
                        while (offset2 < 64) {
                            if (lowerValueBits and (1L shl offset2) != 0L) {
                                (spillBuffer.delegate as LongArrayBuilder).add(offset2 + currentOffset)
                            }
                            offset2++
                        }
                    }
                    if (upperValueBits == 0L) {
                        break@loop
                    }
                    currentOffset += 64
                    lowerValueBits = upperValueBits
                    upperValueBits = 0L
                }
                // If the builder collected nothing, the old spill array is kept.
                val newSpill = if (spillBuffer != null) {
                    val builder = spillBuffer.delegate as LongArrayBuilder
                    val count = builder.size
                    val collected = if (count == 0) null else LongArray(count).also { array ->
                        val content = builder.content
                        for (index in 0 until count) array[index] = content[index]
                    }
                    collected ?: spill
                } else {
                    spill
                }
                return ImmutableLongSet(
                    upperValueBits,
                    newLowerBits,
                    newOffset,
                    newSpill
                ).add(value)
            }

            else -> return this
        }
    }

    /**
     * Yields spill values first, then the bits of lowerBits and upperBits from lowest to highest.
     * Each step takes the trailing-zero count and clears that bit with xor: e.g. bits 0b1010 at
     * offset 64 yield 65, then 67.
     */
    override fun iterator(): Iterator<Long> = iterator {
        var value = offset
        var bits = lowerBits
        var remainingUpperBits = upperBits
        var bitIndex: Int
        if (spill != null) for (element in spill) yield(element)
        while (true) {
            while (bits != 0L) {
                bitIndex = bits.countTrailingZeroBits()
                bits = bits xor (1L shl bitIndex)
                yield(value + bitIndex)
            }
            if (remainingUpperBits == 0L) return@iterator
            value += 64
            bits = remainingUpperBits
            remainingUpperBits = 0L
        }
    }

    /**
     * Appends the elements, in iteration order, to the default class-and-hash string from Any.
     */
    override fun toString(): String = super.toString() +
        " [" + (this@ImmutableLongSet).joinToString(", ") { it.toString() } + "]"

}
