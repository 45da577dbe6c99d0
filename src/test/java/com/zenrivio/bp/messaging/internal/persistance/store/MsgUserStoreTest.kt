package com.zenrivio.bp.messaging.internal.persistance.store

import android.app.Application
import com.zenrivio.bp.messaging.internal.constants.User_Context_Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsgUserStoreTest {

    /**
     * A number stored in the user context reads back as the number it was, not as its text.
     */
    @Test
    fun aStoredNumberReadsBackAsANumber() {
        val store = MsgUserStore(RuntimeEnvironment.getApplication())

        store.set(mapOf<String, Any>("visits" to 3), User_Context_Type.USER, false)

        assertEquals(3, store.getCachedValuesForKeys(setOf("visits"))["visits"])
    }
}
