/*
 * Stores event data as user attribute rows. After injection, it launches a coroutine on the IO
 * dispatcher, so run returns before the database work ends. The coroutine loads all stored items
 * into a map by key. It then builds a row for each entry whose key is absent or whose stored item
 * differs from the entry value. Non-empty values are encoded by StorageEncryptor, all rows share
 * one timestamp, and the batch is inserted in one call.
 */
package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.storage.database.AnalyticsDao
import com.zenrivio.android.analytics.storage.database.UserAttributeItem
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.StorageEncryptor

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Action to store User Attributes into database.
 */
class UserAttributeDBInsertAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    private val tag = UserAttributeDBInsertAction::class.java.simpleName

    @Inject
    lateinit var analyticsDao: AnalyticsDao

    @Inject
    lateinit var mStorageEncryptor: StorageEncryptor

    override fun run() {
        super.run()

        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)

        CoroutineScope(Dispatchers.IO).launch {
            val allItems = analyticsDao.getAllItems()
            McLog.d(tag, "Insert data to Analytics DB ${event.data.size} ")
            val list = ArrayList<UserAttributeItem>()

            val time = System.currentTimeMillis()
            val dbKeys = HashMap<String, UserAttributeItem>()

            allItems.forEach {
                dbKeys[it.key] = it
            }

            for (entry in event.data.entries) {
                // Values are stored as their toString form, so a null value becomes the text
                // "null", which is not empty and is therefore encoded.
                val value = entry.value.toString()

                if (!dbKeys.containsKey(entry.key) || (dbKeys[entry.key] != entry.value)) {
                    val encryptedValue =
                        if (value.isNotEmpty()) mStorageEncryptor.encode(
                            value
                        ) else value

                    list.add(UserAttributeItem(entry.key, encryptedValue, time))
                }
            }

            // Skips the DAO call when no row was built, including when the event data is empty.
            if (list.isNotEmpty()) {
                analyticsDao.insert(list)
            }
        }
    }
}
