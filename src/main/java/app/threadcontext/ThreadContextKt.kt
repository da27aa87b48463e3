package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Compared by identity only, so it can never be mistaken for a real element state.
 */
@JvmField
val noThreadElementsMarker = Symbol("NO_THREAD_ELEMENTS")

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElementsMarker) return // very fast path when there are no thread context elements
    if (oldState is ThreadState) {
        // Several elements: restore them in reverse order
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
    } else {
        // A single element: find it and restore its state
        val element = fold<ThreadContextElement<*>?>(null) { found, element ->
            found ?: (element as? ThreadContextElement<*>)
        }
        (element as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
    }
}

// Returns the marker when there are no thread context elements, the state of the only element,
// or a ThreadState holding the states of several elements
internal fun CoroutineContext.enterThreadContext(oldState: Any?): Any? {
    // Counts elements in the fold: 0 means none, a single element stands for itself, and an Int of
    // 2 or more means several. With three elements the accumulator goes 0 → e1 → 2 → 3.
    val countOrElement = oldState ?: fold<Any?>(0) { acc, element ->
        if (element is ThreadContextElement<*>) {
            val count = acc as? Int ?: 1
            if (count == 0) element else count + 1
        } else {
            acc
        }
    }!!
    return when {
        countOrElement === 0 -> noThreadElementsMarker // very fast path when there are no thread context elements
        countOrElement is Int -> {
            // several thread context elements: collect their states
            fold(ThreadState(this, countOrElement), ::threadState_storeThreadState)
        }
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

/**
 * Fills values and elements at the same index, in fold order, so restoring walks them backward.
 */
private fun threadState_storeThreadState(state: ThreadState, element: CoroutineContext.Element): ThreadState {
    if (element is ThreadContextElement<*>) {
        val value = element.updateThreadContext(state.context)
        val index = state.index
        state.values[index] = value
        state.index = index + 1
        state.elements[index] = element as ThreadContextElement<Any?>
    }
    return state
}
