package unnamed

fun <K, V> Map<out K, V>.toList(): List<Pair<K, V>> {
    // An empty map returns at once without creating an iterator.
    if (size == 0) return emptyList()
    val iterator = entries.iterator()
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    // A single entry yields a singleton list instead of an ArrayList.
    if (!iterator.hasNext()) return listOf(Pair(first.key, first.value))
    // Presized to the full size, so adding every entry never reallocates.
    val result = ArrayList<Pair<K, V>>(size)
    result.add(Pair(first.key, first.value))
    do {
        val entry = iterator.next()
        result.add(Pair(entry.key, entry.value))
    } while (iterator.hasNext())
    return result
}
