/*
 * The same PublishSubject broadcast, but for Command objects; mBus is protected so subclasses can
 * emit onto it directly, and late subscribers miss earlier events.
 */
package com.android.mcafee.fw.eventbus.bus

import com.android.mcafee.eventsbus.Command
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

open class RxEventBus<T : Command>  {
    protected val mBus: PublishSubject<T> = PublishSubject.create()

    open fun publish(event: T) {
        mBus.onNext(event)
    }

    open fun hasObservable(): Boolean {
        return mBus.hasObservers()
    }

    open fun getObservable(): Observable<T> = mBus
}
