/*
 * Caches one T, built by creator from the argument of the first getInstance call. Later calls
 * return that instance and ignore their argument.
 */
package com.zenrivio.contextstore.utils

/**
 * Lazily creates a single instance from an argument, using double-checked locking.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val getInstance = instance
        if (getInstance != null) {
            return getInstance
        } else {
            return synchronized(this) {
                var checkInstance = instance
                if (null == checkInstance) {
                    val singletonClass = creator!!.invoke(arg)
                    checkInstance = singletonClass
                    instance = checkInstance
                    // Dropping creator frees the lambda. The !! above only runs while instance is
                    // null, which is before this line has run.
                    creator = null
                }
                checkInstance
            }
        }
    }
}
