/*
 * A fun interface whose iterator operator lets any implementation be used in a for loop.
 */
package unnamed

fun interface TypedIterable<out T> {
    operator fun iterator() : Iterator<T>
}
