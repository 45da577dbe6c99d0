/*
 * Delivers one Command to a list of Subscriber instances away from the calling thread. execute
 * wraps the list in an RxJava Observable, subscribes on the io scheduler and gives each element to
 * an anonymous Observer whose onNext calls notifyEventReceived. The object keeps no state, so each
 * execute call runs its own delivery.
 */
package com.android.mcafee.executor.subscibe

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Subscriber
import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

object SubscribersExecutor {
    /**
     * Returns RxJava's shared io pool, which adds workers as needed.
     */
    private fun ioScheduler(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Returns at once; an empty list completes with no notifications.
     */
    fun execute(subscribers: List<Subscriber>, event: Command) {
        Debug.d("SubscribeExecutor", "execute called :${subscribers.size}")
        // Subscribers are notified one after another on a single io worker, so the caller never
        // waits; a subscriber that throws is logged and later subscribers are still notified.
        Observable.fromIterable(subscribers)
                .subscribeOn(ioScheduler())
                .subscribe(object : Observer<Subscriber> {

                    // The Disposable is dropped, so nothing here can cancel a delivery once it
                    // starts.
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: Subscriber) {
                        try {
                            t.notifyEventReceived(event)
                        } catch (e: Exception) {
                            Debug.e("SubscribeExecutor", "notify failed :${e.message}")
                        }
                    }

                    // Reached only for failures outside onNext's try block, because an Exception
                    // from a subscriber is caught there.
                    override fun onError(e: Throwable) {
                        Debug.e("SubscribeExecutor", "onError called :${e.message}")
                    }

                    override fun onComplete() {}

                })
    }
}
