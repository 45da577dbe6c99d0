package com.zenrivio.encryption.algorithm

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class AESEncryptionTest {

    @Test
    fun cbcEncryptionIsAesAndDecryptsBack() {
        val keyHex = "000102030405060708090a0b0c0d0e0f"
        val plain = "thirty-two bytes of plain text!!".toByteArray()

        val encrypted = AESEncryption.CBCEncryptData(plain, keyHex)!!

        val key = ByteArray(16) { it.toByte() }
        val aes = Cipher.getInstance("AES/CBC/NoPadding")
        aes.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
        assertArrayEquals(aes.doFinal(plain), encrypted)
        assertArrayEquals(plain, AESEncryption.CBCDecryptData(encrypted, keyHex))
    }
}
