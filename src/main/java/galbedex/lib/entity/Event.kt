/*
 * getContentIfNotHandled returns the content once and null afterwards, while peekContent ignores
 * the flag; EventObserver passes each event through that check, skipping null and already handled
 * ones.
 */
package galbedex.lib.entity

import androidx.lifecycle.Observer

/**
 * A value sent once through LiveData: it is handled by the first observer that reads it.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

/**
 * Observes Events, calling onEventUnhandled with each value not handled yet.
 */
class EventObserver<T>(private val onEventUnhandled: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandled)
    }
}
