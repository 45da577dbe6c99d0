package com.zenrivio.solnovik.utils

/**
 * Holder for a lazily created, thread-safe singleton that takes one argument on creation.
 */
open class SingletonHolder<out T: Any, in A>(private var creator: ((A) -> T)?) {
    @Volatile
    private var instance: T? = null

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    fun getInstance(arg: A): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        return synchronized(this) {
            // Kotlin uses the field variable instead using a getter for nullable property.
            val checkAgainInstance = instance
            if (checkAgainInstance != null) {
                checkAgainInstance
            } else {
                // Only the first argument is used; later args are ignored once the instance
                // exists.
                val created = creator!!(arg)
                instance = created
                // The creator is released once used so anything it captures can be collected;
                // later calls never reach it.
                creator = null
                created
            }
        }
    }
}
