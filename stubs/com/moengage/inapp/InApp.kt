// Stand-in for the marketing SDK's in-app messaging API: the registry does not serve the library. In-app messages are
// not rebuilt: listeners are kept and no message is ever shown.
package com.moengage.inapp

import android.content.Context
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import java.util.concurrent.CopyOnWriteArraySet

class MoEInAppHelper private constructor() {
    private val lifeCycleListeners = CopyOnWriteArraySet<InAppLifeCycleListener>()
    private var clickActionListener: OnClickActionListener? = null

    fun addInAppLifeCycleListener(listener: InAppLifeCycleListener) {
        lifeCycleListeners.add(listener)
    }

    fun removeInAppLifeCycleListener(listener: InAppLifeCycleListener) {
        lifeCycleListeners.remove(listener)
    }

    fun setClickActionListener(listener: OnClickActionListener?) {
        clickActionListener = listener
    }

    fun showInApp(context: Context) {
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
