package com.android.mcafee.activation.dagger

/**
 * Interface Class to extend activity/fragment to provide access to component.
 */
interface ActivationComponentProvider {
    /**
     * Implementers must return the same instance on every access. Building a fresh component each
     * time would break ActivationScope sharing between callers.
     */
    val activationComponent: ActivationComponent
}
