package functions

import io.reactivex.rxjava3.functions.Consumer

/**
 * A Consumer of one request's result, written as a lambda: ResultConsumer { result -> ... }.
 */
fun interface ResultConsumer<T : Any> : Consumer<T>
