package unnamed

/**
 * Returns the empty set for size 0, a one-element set for size 1, otherwise this set itself.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    // A one-element set is replaced by a new single-element set built from its only element.
    1 -> setOf(iterator().next())
    else -> this
}

/**
 * Returns an empty read-only set.
 */
public fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

/**
 * Returns a set of the given elements, or the empty set when there are none.
 */
public fun <T> setOf(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()
