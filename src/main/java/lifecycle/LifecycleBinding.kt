package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Ties a stream to a lifecycle: the stream ends when the owner reaches the given event.
 */
object LifecycleBinding {
    fun <T : Any> bindUntil(
        observable: Observable<T>,
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ): Observable<T> {
        val reached = Observable.create<Lifecycle.Event> { emitter ->
            val observer = LifecycleEventObserver { _, e ->
                if (e == event) emitter.onNext(e)
            }
            owner.lifecycle.addObserver(observer)
            emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
        }
        return observable.takeUntil(reached)
    }
}
