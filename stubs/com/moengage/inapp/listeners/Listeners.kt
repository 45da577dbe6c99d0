// Stand-in for the marketing SDK's in-app listeners: the registry does not serve the library.
package com.moengage.inapp.listeners

import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.InAppData

interface InAppLifeCycleListener {
    fun onShown(data: InAppData)

    fun onDismiss(data: InAppData)
}

interface OnClickActionListener {
    fun onClick(data: ClickData): Boolean
}
