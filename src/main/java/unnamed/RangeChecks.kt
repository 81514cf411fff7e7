package unnamed

/**
 * Checks that given [toIndex] is not greater than [size].
 */
internal fun checkRangeIndexes(toIndex: Int, size: Int) {
    // toIndex equal to size passes because it is an exclusive end. With size 5, toIndex 5 passes
    // and 6 throws.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
