package callback

/**
 * Receives one input. Returning true accepts it (an input dialog then closes); false keeps asking.
 */
fun interface InputCallback<T> {
    fun onInput(data: T): Boolean
}
