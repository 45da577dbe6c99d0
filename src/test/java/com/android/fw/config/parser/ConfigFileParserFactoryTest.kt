package com.android.fw.config.parser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigFileParserFactoryTest {

    @Test
    fun plainConfigSkipsCommentsAndShortLines() {
        val text = "# comment\n\nretries;INTEGER;5\nbroken;INTEGER\nhost;STRING;a.example;true\n"
        val iterator = ConfigFileParserFactory.getIterator(null, text.byteInputStream())

        val first = iterator.nextItem!!
        assertEquals(listOf("retries", "INTEGER", "5"), listOf(first.key, first.type, first.value))
        assertFalse(first.canOverwriteConfigFlag())
        val second = iterator.nextItem!!
        assertEquals("host", second.key)
        assertTrue(second.canOverwriteConfigFlag())
        assertNull(iterator.nextItem)
        iterator.close()
    }
}
