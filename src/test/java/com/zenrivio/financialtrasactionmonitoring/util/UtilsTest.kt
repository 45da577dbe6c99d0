package com.zenrivio.financialtrasactionmonitoring.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class UtilsTest {

    @Test
    fun currencySymbolKeepsLettersThatBelongToIt() {
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            assertEquals("R$", Utils.getCurrencySymbol("BRL"))
            assertEquals("$", Utils.getCurrencySymbol("CAD"))
            Locale.setDefault(Locale("pl", "PL"))
            assertEquals("zł", Utils.getCurrencySymbol("PLN"))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
