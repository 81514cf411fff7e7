/*
 * Adapts a java.util.Random supplied by subclasses to Kotlin's Random, forwarding whole ints and
 * longs and taking bit requests from one nextInt.
 */
package unnamed

import kotlin.random.Random

internal abstract class RandomSource : Random() {
    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int =
        random.nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int = random.nextInt()

    override fun nextLong(): Long = random.nextLong()
}

/**
 * For bitCount 8 this shifts right by 24 and keeps the top 8 bits; for bitCount 0 the mask is 0,
 * so the result is 0.
 */
private fun Int.takeUpperBits(bitCount: Int): Int =
    this.ushr(32 - bitCount) and (-bitCount).shr(31)
