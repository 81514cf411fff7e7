/*
 * A fun interface for zero-argument functions, called with plain invocation syntax.
 */
package unnamed

fun interface NoArgFunction<out R> : Function<R> {
    operator fun invoke() : R
}
