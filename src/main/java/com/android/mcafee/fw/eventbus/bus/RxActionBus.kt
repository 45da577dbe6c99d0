/*
 * A hot broadcast channel for Action objects, backed by a PublishSubject: publish reaches only
 * current subscribers, so actions published before anyone subscribes are not delivered.
 */
package com.android.mcafee.fw.eventbus.bus

import com.android.mcafee.fw.eventbus.Action
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

open class RxActionBus<T : Action>  {
    private val subject: PublishSubject<T> = PublishSubject.create()

    open fun publish(action: T) {
        subject.onNext(action)
    }

    open fun hasObservable(): Boolean {
        return subject.hasObservers()
    }

    open fun getObservable(): Observable<T> = subject
}
