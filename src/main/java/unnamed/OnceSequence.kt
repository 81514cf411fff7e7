package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A [TypedIterable] that constrains the number of consumer [iterator] calls to 1.
 * Throws an IllegalStateException with a descriptive message otherwise.
 */
internal class OnceSequence<T>(sequence: TypedIterable<T>) : TypedIterable<T> {
    private val sequenceRef = AtomicReference<TypedIterable<T>?>(sequence)
    override fun iterator(): Iterator<T> {
        // getAndSet swaps in null atomically, so exactly one of several concurrent or repeated
        // calls gets the sequence. Every later call throws.
        val sequence: TypedIterable<T> = sequenceRef.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
