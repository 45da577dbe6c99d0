package com.android.mcafee.usermanagement.myaccount

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * FunctionDelegateObserver có nghiệm vụ lắng nghe quan sát + xử lý event tương ứng
 */
internal class FunctionDelegateObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality is based on this delegate, so two observers wrapping the same lambda count as one
     * observer when it is added or removed.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * So sánh để biết được onChanged có gán cho cùng một function không
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, which keeps equal observers in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
