/*
 * Reusable executor whose bus subscription uses RxJava's io scheduler.
 */
package com.android.mcafee.executor.actions.impl

import io.reactivex.rxjava3.schedulers.Schedulers

class ActionMultiThreadReusableExecutor :
    ActionReusableExecutor(Schedulers.io()) {
}
