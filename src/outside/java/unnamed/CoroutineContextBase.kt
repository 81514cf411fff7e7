/*
 * An open internal class that adds no members to RangeChecks.
 */
package unnamed

internal open class CoroutineContextBase : RangeChecks()
