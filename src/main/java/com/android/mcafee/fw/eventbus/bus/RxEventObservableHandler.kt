/*
 * Routes commands through a suspendable priority-queue bus to an executor and fans processed
 * events out to registered subscribers. publish feeds queueBus, and its emissions reach
 * dispatchEvent, which processes each event at once or after an Event's delay. processEvent
 * republishes to the plain bus, may suspend the queue, and then hands the event to the executor.
 * The plain bus stream is filtered by the registry, so only events whose key is registered reach
 * notifyToSubscribedListener, which wraps each subscriber and runs them through
 * SubscribersExecutor.
 */
package com.android.mcafee.fw.eventbus.bus

import android.annotation.SuppressLint
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.EventBusContext
import com.android.mcafee.eventsbus.Subscriber
import com.android.mcafee.eventsbus.Unsubscribe
import com.android.mcafee.eventsbus.events.EventInitial
import com.android.mcafee.eventsbus.events.EventSuspendProcessing
import com.android.mcafee.executor.BaseExecutor
import com.android.mcafee.executor.ExecutorFactory
import com.android.mcafee.executor.subscibe.SubscribersExecutor
import com.android.mcafee.fw.eventbus.config.EventToActionConfiguration
import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class RxEventObservableHandler<T : Command> {
    /**
     * The subscription that connects dispatchEvent to the queue bus; stop disposes it and clears
     * it.
     */
    private var busDisposable: Disposable? = null
    /**
     * The subscription that connects the subscriber fan-out to bus; stop also clears it.
     */
    private var filterDisposable: Disposable? = null
    private val subscriberRegistry = SubscriberRegistry()
    private val queueBus: RxEventBusWithQueue<T> = RxEventBusWithQueue()
    //re-publishes processed events to subscribed listeners
    private val bus: RxEventBus<T> = RxEventBus()

    /**
     * Only refreshSubscribedEvents reads this; while it is null, that call does nothing.
     */
    var mEventToClassMappingConfig: EventToActionConfiguration? = null
    private lateinit var eventContext: EventBusContext
    private lateinit var eventExecutor: BaseExecutor

    fun startRxObserver(eventContext: EventBusContext) {
        Debug.d(TAG, "startRxObserver called")
        this.eventContext = eventContext
        // startRxObserver must run before processEvent, because eventExecutor is lateinit and
        // would throw if used first.
        eventExecutor = ExecutorFactory.getExecutor(ExecutorFactory.Executor.EVENT, this.eventContext.androidContext)
        // Both streams are subscribed synchronously so no early event is missed.
        busDisposable = queueBus.getObservable().subscribe(createCommandConsumer(),
                                                                                        createErrorConsumer())
        subscribeToEventStream({ e -> notifyToSubscribedListener(e) })
    }

    fun stop() {
        // Delayed events that postEventDelayed has already scheduled are not tracked here, so they
        // still reach processEvent after stop.
        busDisposable?.dispose()
        busDisposable = null
        filterDisposable?.dispose()
        filterDisposable = null
    }

    fun publish(event: T) {
        // While the bus is suspended, an EventInitial skips the queue and is processed at once on
        // the caller's thread. Every other command, and EventInitial when the bus is not
        // suspended, goes to the queue bus, which holds it until resume.
        if (queueBus.isSuspended && event is EventInitial) {
            Debug.d(TAG, "Processing special Event During suspend:$event")
            processEvent(event)
            return
        }
        queueBus.publish(event)
    }

    fun refreshSubscribedEvents() {
        // Drops the whole subscriber list of every configured event key, including subscribers not
        // yet notified, so those keys stop passing the stream filter.
        mEventToClassMappingConfig?.getEventsAsString()?.let { subscriberRegistry.removeEvents(it) }
    }

    private fun subscribeToEventStream(block: (T) -> Unit) {
        // The filter only checks that the key exists, so a key whose list has become empty still
        // passes, and notifyToSubscribedListener then finds nothing to run.
        filterDisposable = bus.getObservable().filter { event ->
                subscriberRegistry.hasSubscribers(event.toStringId())
            }.subscribe(
                    { block(it) },
                            { ex ->
                                Debug.e(TAG, "[ERROR] error while notification evt process:$ex")
                                ex.printStackTrace()
                            })
    }

    private fun createCommandConsumer(): Consumer<T> = Consumer { command -> dispatchEvent(command) }

    /**
     * In RxJava, an error that reaches this consumer ends the queue-bus subscription, so events
     * published later are no longer dispatched.
     */
    private fun createErrorConsumer(): Consumer<in Throwable> = Consumer { error ->
        Debug.e(TAG, "[ERROR] Error while processing events: $error")
    }

    private fun dispatchEvent(event: T) {
        val delay = getDelayInMillis(event)
        // Example: an Event with delayedInMillis 500 goes to postEventDelayed, while a value of 0,
        // a negative value, or a Command that is not an Event is processed immediately on the
        // emitting thread.
        if (delay > 0)
            postEventDelayed(event, delay)
        else
            processEvent(event)
    }

    private fun getDelayInMillis(cmd: T): Long = if (cmd is Event) cmd.delayedInMillis else 0

    @SuppressLint("CheckResult")
    private fun postEventDelayed(event: T, delayedInMS: Long) {
        Debug.d(TAG, "postEventDelayed: called:${event.toStringId()}, delay:$delayedInMS")
        // delay uses RxJava's computation scheduler by default, so the delayed processEvent runs
        // there; subscribeOn only affects where the subscription starts.
        Observable.just(event).delay(delayedInMS, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.single())
                .subscribeWith(object : DisposableObserver<T>() {
                    override fun onNext(event: T) {
                        processEvent(event)
                    }

                    // Disposing on completion or error releases this one-shot observer, whose
                    // disposable is not kept anywhere else.
                    override fun onComplete() {
                    dispose()
                    }

                    override fun onError(e: Throwable) {
                    Debug.e(TAG,"postEventDelayed:onError disposing:$this")
                    dispose()
                    }

                })
    }

    private fun processEvent(event: T) {
        // Publishing first notifies subscribers before the executor sees the event. The suspend
        // event itself is still published and executed; only events dispatched after it wait in
        // the queue.
        bus.publish(event)
        if (event is EventSuspendProcessing) {
            Debug.d(TAG, "processEvent exec special event suspend")
            suspend()
        }
        Debug.d(TAG, "processEvent post to executor ${event.toStringId()}")
        eventExecutor.executeEvent(event)
    }

    private fun notifyToSubscribedListener(event: T) {
        // Works on a copy so that once-subscribers can be removed from the registry during the
        // loop.
        subscriberRegistry.copySubscribers(event.toStringId())?.also { subscriberDetails ->
            if (subscriberDetails.isNotEmpty()) {
                val blocks = arrayListOf<Subscriber>()
                for (detail in subscriberDetails) {
                    // The wrapper forwards only notifyEventReceived and leaves onHandle empty.
                    blocks.add(object : Subscriber {
                        override fun notifyEventReceived(command: Command) {
                            Debug.d(TAG, "notifyToSubscribedListener onHandle for ${command.toStringId()}")
                            detail.subscriber.notifyEventReceived(command)
                        }
                        override fun onHandle(event: Event) { /* for internal */ }
                    })

                    // Removal happens before SubscribersExecutor runs the blocks, so a later copy
                    // for the same key no longer includes this subscriber.
                    if (detail.once)
                        subscriberRegistry.removeSubscriber(event.toStringId(), detail)
                }

                Debug.d(TAG, "notifyToSubscribedListener blocks.size:${blocks.size} from size:${subscriberDetails.size} for evt:${event.toStringId()}")
                SubscribersExecutor.execute(blocks, event)
            }
        }
    }

    fun subscribe(
            event: Command,
            once :Boolean = true,
            subscriber: Subscriber
    ): Unsubscribe {
        // Subscribers are keyed by toStringId, so different commands with the same id share one
        // list. Because once defaults to true, a subscriber is removed after its first
        // notification unless false is passed.
        val detail = SubscriberDetail(subscriber = subscriber, once = once)
        subscriberRegistry.addSubscriber(event.toStringId(), detail)
        return object : Unsubscribe {
            override fun unsubscribe() {
                // Removes the exact detail created above; because SubscriberDetail is a data
                // class, equal details registered twice are removed one match at a time.
                subscriberRegistry.removeSubscriber(event.toStringId(), detail)
            }
        }
    }

    private data class SubscriberDetail(val subscriber: Subscriber, val once: Boolean)

    /**
     * Backed by a plain map; access is synchronized because callers on different threads share it.
     */
    private class SubscriberRegistry {
        private val subscribersByEvent =
                mutableMapOf<String, MutableList<SubscriberDetail>>()

        @Synchronized
        fun addSubscriber(event: String, subscriberDetail: SubscriberDetail) {
            getOrCreateSubscribers(event).add(subscriberDetail)
        }

        @Synchronized
        fun hasSubscribers(event: String): Boolean {
            // Returns true even for a key whose list is empty, because lists are never removed
            // when they become empty.
            return subscribersByEvent.containsKey(event)
        }

        @Synchronized
        fun getOrCreateSubscribers(event: String): MutableList<SubscriberDetail> {
            var subscribers = subscribersByEvent[event]
            if (subscribers == null) {
                subscribers = arrayListOf()
                subscribersByEvent[event] = subscribers
            }
            return subscribers
        }

        @Synchronized
        fun getSubscribers(event: String): List<SubscriberDetail>? {
            return subscribersByEvent[event]
        }

        @Synchronized
        fun copySubscribers(event: String): List<SubscriberDetail>? {
            getSubscribers(event)?.let { return ArrayList(it) }
            return null
        }

        @Synchronized
        fun removeSubscriber(event: String, subscriberDetail: SubscriberDetail) {
            // Going through getOrCreateSubscribers means that removing from an unknown key leaves
            // an empty list behind, which makes hasSubscribers true for that key.
            getOrCreateSubscribers(event).remove(subscriberDetail)
        }

        @Synchronized
        fun removeEvents(events: List<String>) {
            // Keys are collected first and removed afterwards, so the map is not changed while
            // forEach iterates over it.
            val toBeRemoved: MutableList<String> = mutableListOf()
            subscribersByEvent.forEach {
                if(events.contains(it.key)) {
                    toBeRemoved.add(it.key)
                }
            }
            toBeRemoved.forEach {
                subscribersByEvent.remove(it)
            }
        }
    }

    fun resume() {
        // Clears the suspended flag and re-emits once per queued event; each emission polls the
        // highest-priority event.
        queueBus.resume()
    }

    fun suspend() {
        // Only sets the flag; events published afterwards, apart from EventInitial, stay queued
        // until resume.
        queueBus.suspend()
    }
    companion object {
        private const val TAG = "RxEvenetHdlr"
    }
}
