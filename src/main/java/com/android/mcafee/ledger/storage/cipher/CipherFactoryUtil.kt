/*
 * Turns a text passphrase into an SQLCipher SupportFactory for opening an encrypted database; an
 * empty passphrase yields null instead of a factory.
 */
package com.android.mcafee.ledger.storage.cipher

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

object CipherFactoryUtil {

	fun getCipherSupportFactory(passPhrase: String) : SupportFactory? {

		if (passPhrase.isEmpty()) {
			return null
		}

		val chars: CharArray = passPhrase.toCharArray()
		val bytes: ByteArray = SQLiteDatabase.getBytes(chars)
		return SupportFactory(bytes)
	}
}
