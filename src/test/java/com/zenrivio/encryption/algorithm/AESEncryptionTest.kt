package com.zenrivio.encryption.algorithm

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class AESEncryptionTest {

    @Test
    fun cbcEncryptionIsAesAndDecryptsBack() {
        val plain = "thirty-two bytes of plain text!!".toByteArray()
        for (keyBytes in listOf(16, 32)) {
            val key = ByteArray(keyBytes) { it.toByte() }
            val keyHex = key.joinToString("") { "%02x".format(it) }

            val encrypted = AESEncryption.CBCEncryptData(plain, keyHex)!!

            val aes = Cipher.getInstance("AES/CBC/NoPadding")
            aes.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
            assertArrayEquals(aes.doFinal(plain), encrypted)
            assertArrayEquals(plain, AESEncryption.CBCDecryptData(encrypted, keyHex))
        }
    }

    @Test
    fun cbcDecryptionOfEmptyDataIsEmpty() {
        val keyHex = "00".repeat(16)
        assertArrayEquals(ByteArray(0), AESEncryption.CBCDecryptData(ByteArray(0), keyHex))
        assertArrayEquals(ByteArray(0), com.zenrivio.android.encryption.AESEncryption.CBCDecryptData(ByteArray(0), keyHex))
    }
}
