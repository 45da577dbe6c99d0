package com.android.mcafee.eventsbus

import com.android.mcafee.eventsbus.events.EventResult
import com.android.mcafee.fw.eventbus.scheduler.EventBusExecutor
import org.json.JSONException

/**
 * Open class for all type of command type that can be executed on EventBus
 *
 * @constructor Create empty Command
 */
open class Command {

    /**
     * The Priority.
     */
    enum class Priority {
        LOWEST,
        LOW,
        /**
         * Declaration order sets the ordinals and the comparison order, and serialized events
         * store the ordinal. Reordering these constants therefore changes stored priorities.
         */
        BAKGROUND,
        DEFAULT,
        HIGH,
        HIGHEST;

        companion object Factory {

            /**
             * Return valid priority
             *
             * @param ordinal
             * @return the priority with the given ordinal, DEFAULT if none matches
             */
            fun getPriority(ordinal: Int): Priority {
                for (priority in Priority.values()) {
                    if (priority.ordinal == ordinal) {
                        return priority
                    }
                }
                // An ordinal outside 0..5, for example from stored JSON, falls back to DEFAULT
                // instead of failing.
                return DEFAULT
            }
        }

    }

    private var mNotification: Notification? = null

    /**
     * To string id
     *
     * @return
     */
    fun toStringId(): String {
        // For an anonymous or local class qualifiedName is null, and this returns the string
        // "null".
        return this::class.qualifiedName.toString()
    }

    /**
     * Publish event on eventbus
     */
    fun publish(postingStyle: NotificationQueue.PostingStyle = NotificationQueue.PostingStyle.NOW) {
        // NOW publishes on the calling thread. Any other style publishes later on the shared
        // executor.
        if (NotificationQueue.PostingStyle.NOW == postingStyle) {
            internalPublish()
        } else {
            EventBusExecutor.instance.getSharedExecutor().submit {
                internalPublish()
            }
       }
    }

    private fun internalPublish() {
        val instance = EventsManager.getInstance()
        // This cast throws ClassCastException when this Command is not an Event.
        instance.publish(this as Event)
    }

    /**
     * Run a command: subscribes once to the result event and publishes this command.
     *
     * @param result
     * @param resultBlock
     */
    open fun <ResultEvent : EventResult> run(result: ResultEvent, resultBlock: Subscriber) {
        // Forwards only notifyEventReceived to resultBlock; onHandle calls are discarded.
        val callback = object : Subscriber {
            override fun onHandle(event: Event) {}

            override fun notifyEventReceived(command: Command) {
                resultBlock.notifyEventReceived(command)
            }
        }

        // Subscribing before publish lets a result raised synchronously during publish still reach
        // the callback. With once left at true, the callback is removed after its first call.
        Factory.subscribe(result, callback)

        publish()
    }


    /**
     * Subscribe to a perticular command application can have multiple different types of
     * subscribers. and perticular event can have any number of subscribers
     *
     * @param block - Subscriber which will be called when this command will be executed
     * @param once - if true, single time subscriber will be called and will be removed from the list
     * @return
     */
    fun subscribe(block: Subscriber, once: Boolean = true): Unsubscribe {
        return Factory.subscribe(this, block, once)
    }

    companion object Factory {
        /**
         * Publish a command on the event bus right away.
         *
         * @param command the command to publish
         */
        fun publish(command: Command) {
            command.publish()
        }

        /**
         * Subscribe to a command.
         *
         * @param <T>     the type parameter
         * @param command the command to subscribe to
         * @param block   the subscriber
         * @param once    if true, the subscriber is removed after the first call
         */
        fun <T : Command> subscribe(
            command: T,
            block: Subscriber,
            once: Boolean = true
        ): Unsubscribe {
            val eventsManager = EventsManager.getInstance()
            return eventsManager.subscribe(command, block, once)
        }

    }

    @Throws(JSONException::class)
    open fun toNotification(): Notification? {
        return Notification(toStringId())
    }
}
