// Stand-in for the marketing SDK's in-app actions: the registry does not serve the library.
package com.moengage.inapp.model.actions

open class Action(@JvmField val actionType: String)

class NavigationAction(
    actionType: String,
    @JvmField val navigationType: String,
    @JvmField val navigationUrl: String,
    @JvmField val keyValuePairs: Map<String, Any>?
) : Action(actionType)
