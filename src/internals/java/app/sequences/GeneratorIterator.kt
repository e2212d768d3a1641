/*
 * Lazily walks a GeneratorSequence, taking the first value from getInitialValue and each later one
 * from getNextValue of the previous value; a null result ends iteration.
 */
package app.sequences

import java.util.NoSuchElementException

class GeneratorIterator<T : Any>(private val generator: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    // -2: not started, -1: next value pending, 0: exhausted, 1: value ready
    private var nextState: Int = -2

    private fun calcNext() {
        nextValue = if (nextState == -2) generator.getInitialValue() else generator.getNextValue(nextValue!!)
        nextState = if (nextValue == null) 0 else 1
    }

    override operator fun hasNext(): Boolean {
        if (nextState < 0) {
            calcNext()
        }
        return nextState == 1
    }

    override operator fun next(): T {
        if (nextState < 0) {
            calcNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue!!
        // Marks the value consumed, so the next hasNext or next computes its successor, and
        // repeated hasNext calls compute it only once.
        nextState = -1
        return result
    }

}
