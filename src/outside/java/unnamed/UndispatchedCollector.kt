package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.c0
import kotlin.coroutines.CoroutineContext

/**
 * A [FlowCollector] that passes each value to [collector] inside [context] without dispatching.
 */
internal class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once from context and reused on every emit, not recomputed for each value.
     */
    private val contextState = c0.b(context)
    /**
     * The block is built once, so emit does not allocate a new lambda for each value.
     */
    private val emitBlock: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T): Unit = withContextUndispatched(context, value, contextState, emitBlock)
}
