/*
 * Abstract base extending n; subclasses supply the closed, offer-result and two-step resume hooks,
 * with optional cancellation setup.
 */
package unnamed

import kotlinx.coroutines.internal.n
import kotlinx.coroutines.internal.y

internal abstract class AbstractSend : n() {
    abstract fun resumeClosed(closedToken: Closed<*>)

    abstract val offerResult: Any

    abstract fun tryResume(otherOp: n.b?): y?

    abstract fun completeResume()

    open fun onCancellationConstructor() {}
}
