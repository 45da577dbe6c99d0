/*
 * Reusable executor whose bus subscription uses RxJava's single scheduler.
 */
package com.android.mcafee.executor.actions.impl

import io.reactivex.rxjava3.schedulers.Schedulers

class ActionSingleThreadReusableExecutor :
    ActionReusableExecutor(Schedulers.single())
