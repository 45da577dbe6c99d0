package com.android.mcafee.identity.ui.data

/**
 * This data class to show breach resolve steps
 * @param stepName : Step name or action name to resolve breach
 */
data class BreachResolveSteps(var stepName: String)
