package com.zenrivio.dsf.scan.impl

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MmsMessageEnumeratorTest {

    /** Two messages in the MMS store; their parts and addresses are empty. */
    class TwoMessages : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.path.isNullOrEmpty() || uri.path == "/") {
                MatrixCursor(arrayOf("_id", "sub", "date", "msg_box", "tr_id")).apply {
                    addRow(arrayOf(1, "first", 1000L, 1, "t1"))
                    addRow(arrayOf(2, "second", 2000L, 1, "t2"))
                }
            } else {
                MatrixCursor(arrayOf("_id", "ct", "text", "cl", "address"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun resetAfterHasNextStartsAgainFromTheFirstMessageOnce() {
        Robolectric.setupContentProvider(TwoMessages::class.java, "mms")
        val enumerator = MmsMessageEnumerator(RuntimeEnvironment.getApplication())
        enumerator.open()
        enumerator.hasNext()
        enumerator.reset()
        val ids = generateSequence { enumerator.next() as MessageBaseScanObj? }.map { it.msgId }.toList()
        enumerator.close()
        assertEquals(listOf(1, 2), ids)
    }

    @Test
    fun closeAfterHasNextThenOpenStartsFromTheFirstMessageOnce() {
        Robolectric.setupContentProvider(TwoMessages::class.java, "mms")
        val enumerator = MmsMessageEnumerator(RuntimeEnvironment.getApplication())
        enumerator.open()
        enumerator.hasNext()
        enumerator.close()
        enumerator.open()
        val ids = generateSequence { enumerator.next() as MessageBaseScanObj? }.map { it.msgId }.toList()
        enumerator.close()
        assertEquals(listOf(1, 2), ids)
    }
}
