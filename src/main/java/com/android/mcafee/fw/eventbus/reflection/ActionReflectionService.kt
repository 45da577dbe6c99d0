/*
 * Builds an Action instance from a class name by reflection, passing the triggering Command to its
 * constructor. It first resolves the class through ReflectionService. When an AndroidContext is
 * given, it looks for a two-parameter constructor whose first parameter is Application. If that
 * yields no action, it falls back to the primary constructor taking only the Command.
 */
package com.android.mcafee.fw.eventbus.reflection

import android.app.Application
import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.fw.eventbus.Action
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor

/**
 * Reponsible to instantiate object of a given action class. It uses the reflection
 */
object ActionReflectionService {
    fun actionFromString(actionClassName: String, basedOnEvent: Command, androidContext: AndroidContext? = null): Action? {
        val targetClassToInstantiate = ReflectionService.getClassFromString(actionClassName)
        // An unknown class name ends here with null, and ReflectionService has already logged it.
        targetClassToInstantiate ?: return null

        var action = createWithApplicationContext(targetClassToInstantiate, basedOnEvent, androidContext)

        // Also reached when no context was passed or no Application constructor matched.
        if (action == null) {
            action = createViaPrimaryConstructor(targetClassToInstantiate, basedOnEvent)
        }

        return action
    }

    private fun createViaPrimaryConstructor(
        targetClassToInstantiate: KClass<out Any>,
        basedOnEvent: Command
    ): Action? {
        var action: Action? = null
        // Only IllegalArgumentException, such as a wrong argument count or type, is swallowed and
        // yields null; other failures propagate.
        try {
            // Gives null if the class has no primary constructor; a constructed object that is not
            // an Action fails the cast.
            action = targetClassToInstantiate.primaryConstructor?.call(basedOnEvent) as Action?
        } catch (ex: IllegalArgumentException) {
            // It won't happen if the right convention followed
        }
        return action
    }

    private fun createWithApplicationContext(
        targetClassToInstantiate: KClass<out Any>,
        basedOnEvent: Command,
        androidContext: AndroidContext?
    ): Action? {
        var action: Action? = null
        when (androidContext) {
            null -> {
            }
            else -> {
                var applicationContructor: KFunction<Any>?
                targetClassToInstantiate.constructors.also {
                    applicationContructor = findApplicationConstructor(it, Application::class)
                }

                applicationContructor?.let {
                    // Arguments follow the matched constructor's order: the Application first,
                    // then the Command.
                    action = it.call(androidContext.application, basedOnEvent) as Action?
                }
            }
        }
        return action
    }

    private fun findApplicationConstructor(
        constructors: Collection<KFunction<Any>>,
        firstParamClass: KClass<Application>
    ): KFunction<Any>? {
        var constructorFunction: KFunction<Any>? = null
        // Matching compares the parameter type's string form with "android.app.Application"
        // exactly, so a subclass of Application or a nullable parameter type does not match.
        constructors.forEach { kFunction ->
            if (2 == kFunction.parameters.size) {
                kFunction.parameters.forEach { kParameter ->
                    if (kParameter.index == 0
                        && firstParamClass.qualifiedName.equals(kParameter.type.toString(), false)
                    ) {
                        constructorFunction = kFunction
                        return@forEach
                    }
                }
            }
        }
        return constructorFunction
    }

}
