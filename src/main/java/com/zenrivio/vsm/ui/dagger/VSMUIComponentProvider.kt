package com.zenrivio.vsm.ui.dagger

/**
 * Implemented by whatever owns the component, so the action and card classes listed in
 * VSMUIComponent can fetch it and inject themselves.
 */
interface VSMUIComponentProvider {
    /**
     * Returns dependencies provided by this component to its consumers.
     *
     * @return [VSMUIComponent] instance.
     */
    fun getVSMUIComponent(): VSMUIComponent
}
