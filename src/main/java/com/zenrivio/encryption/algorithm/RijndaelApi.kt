/*
 * Wraps a Rijndael block cipher behind integer-coded calls. A caller sets blockLen on a
 * cipherInstance and a keyInstance, then calls cipherInit to pick the mode and parse a hex IV, and
 * makeKey to parse hex key material and build the round keys. After that it calls blockEncrypt,
 * blockDecrypt or cipherUpdateRounds. Each of these three copies the input bytes column by column
 * into a 4-row matrix, hands it to RijndaelEngine or RijndaelAlg, and copies the result back out.
 * Success returns 1 or a bit count, validation failures return the negative codes below, and
 * keyInstance.keySched is shared by every later block call made with that key.
 */
package com.zenrivio.encryption.algorithm

import com.zenrivio.android.encryption.RijndaelEngine
import com.zenrivio.encryption.logging.Logging

class RijndaelApi {

    companion object {
        /**
         * Every status code here is negative, so none can be mistaken for the 1 or the bit count
         * returned on success.
         */
        val BAD_KEY_DIR = -1 /*!& Key direction is invalid, e.g., unknown value */

        val BAD_KEY_MAT = -2 /*!&  Key material not of correct length */

        val BAD_KEY_INSTANCE = -3 /*!&  Key passed is not valid  */

        val BAD_CIPHER_MODE = -4 /*!& Params struct passed to cipherInit invalid */

        val BAD_CIPHER_STATE = -5 /*!&  Cipher in wrong state (e.g., not initialized) */

        val BAD_CIPHER_INSTANCE = -7 /*!&  Cipher instance is not valid */

        val DIR_ENCRYPT = 0  /*!< Are we encrypting? */
        val DIR_DECRYPT = 1   /*!< Are we decrypting? */

        /**
         * 256 bits split into 32-bit columns gives 8, which is the width of each of the four rows
         * in the key and state matrices.
         */
        val MAXKC = 256 / 32            /* Max #cols in the key */
        val MAXBC = 256 / 32            /* Max #cols in a block */
        val MODE_ECB = 1   /*   Electronic Code Book   */
        val MODE_CBC = 2  /*!< Cipher Block Chaining  */
        val MODE_CFB1 = 3 /*!< Cipher FeedBack        */

        val TAG = "RijndaelApi"

        /**
         * Checks and stores the mode first, then fills the first blockLen/8 bytes of cipher.IV, so
         * cipher.blockLen must already be set; with its default of 0 nothing is written. A
         * non-null IV is read as two ASCII hex characters per byte, so a 128-bit block needs 32
         * characters, and a null IV zeroes those bytes instead. Returns 1, BAD_CIPHER_MODE for an
         * unknown mode, or BAD_CIPHER_INSTANCE on a non-hex character, leaving the stored mode and
         * any bytes already decoded in place.
         */
        fun cipherInit(cipher: cipherInstance, mode: Byte, IV: ByteArray?): Int {

            if (mode.toInt() == MODE_ECB || mode.toInt() == MODE_CBC || mode.toInt() == MODE_CFB1)
                cipher.mode = mode
            else
                return BAD_CIPHER_MODE

            if (IV != null) {
                for (iByte in 0 until cipher.blockLen / 8) {
                    val temp1 = IV[iByte * 2]
                    var intTemp1 = temp1.toInt()
                    if ((intTemp1 >= '0'.toInt()) && (intTemp1 <= '9'.toInt()))
                        intTemp1 -= '0'.toInt()
                    else if ((intTemp1 >= 'a'.toInt()) && (intTemp1 <= 'f'.toInt()))
                        // Subtracting 'a' - 10 maps 'a'..'f' onto 10..15; for example, 'c' is 99
                        // and 99 - 87 gives 12. The uppercase branch does the same from 'A'.
                        intTemp1 -= 'a'.toInt() - 10
                    else if ((intTemp1 >= 'A'.toInt()) && (intTemp1 <= 'F'.toInt()))
                        intTemp1 -= 'A'.toInt() - 10
                    else
                        return BAD_CIPHER_INSTANCE

                    intTemp1 = intTemp1 shl 4
                    val temp2 = IV[iByte * 2 + 1]
                    var intTemp2 = temp2.toInt()
                    if ((intTemp2 >= '0'.toInt()) && (intTemp2 <= '9'.toInt()))
                        intTemp2 -= '0'.toInt()
                    else if ((intTemp2 >= 'a'.toInt()) && (intTemp2 <= 'f'.toInt()))
                        intTemp2 -= 'a'.toInt() - 10
                    else if ((intTemp2 >= 'A'.toInt()) && (intTemp2 <= 'F'.toInt()))
                        intTemp2 -= 'A'.toInt() - 10
                    else
                        return BAD_CIPHER_INSTANCE

                    // The high nibble was already shifted left by 4, so xor just merges the two
                    // halves: "3F" gives 0x30 xor 0x0F, which is 0x3F.
                    cipher.IV[iByte] = (intTemp1 xor intTemp2).toByte()

                }
            } else {
                for (iByte in 0 until cipher.blockLen / 8)
                    cipher.IV[iByte] = 0
            }

            return 1
        }

        /**
         * Checks run in the order key, direction, keyLen, and each returns its own code before
         * anything later is touched. The material is trimmed and, if anything remains, replaces
         * key.keyMaterial; otherwise the bytes already stored there are parsed. keyLen/8 bytes are
         * then decoded from pairs of hex characters, so a 256-bit key needs 64 of them. The result
         * is laid into a 4-row matrix and passed to RijndaelEngine.expandKey with key.blockLen and
         * key.keySched, the schedule the block calls read later. Returns 1 on success.
         */
        @Throws(Exception::class)
        fun makeKey(key: keyInstance?, direction: Byte, keyLen: Int, keyMaterial: String?): Int {
            var tmpString: String
            val intermediateKey = arrayOf<ByteArray?>(ByteArray(MAXKC), ByteArray(MAXKC), ByteArray(MAXKC), ByteArray(MAXKC))

            if (key == null) {
                return BAD_KEY_INSTANCE
            }

            if (direction.toInt() == DIR_ENCRYPT || direction.toInt() == DIR_DECRYPT) {
                key!!.direction = direction
            } else {
                return BAD_KEY_DIR
            }

            if (keyLen == 128 || keyLen == 192 || keyLen == 256)
                key.keyLen = keyLen
            else
                return BAD_KEY_MAT

            if (keyMaterial != null) {

                var start: Int
                var end: Int
                var skipbegin: Boolean

                start = 0
                end = keyMaterial.length - 1
                skipbegin = true

                /* skip leading and trailing whitespace */
                while (start <= end) {
                    // Two-phase scan: while skipbegin is true, start moves past characters at or
                    // below ' '. The first visible character switches to moving end backward, and
                    // the next visible character at end stops the loop. For "  ab " this leaves
                    // start 2 and end 3, while an all-blank string pushes start past end and
                    // yields an empty substring.
                    if (keyMaterial[if (skipbegin) start else end] <= ' ') {
                        if (skipbegin) {
                            ++start
                        } else {
                            --end
                        }
                    } else if (skipbegin) {
                        skipbegin = false
                    } else {
                        break
                    }
                }

                tmpString = keyMaterial.subSequence(start, end + 1).toString()


                if (tmpString.length > 0) {
                    /* The user has provided a non-zero length string. Convert it to a byte array */
                    key.keyMaterial = tmpString.toByteArray()
                }
            }

            for (iByte in 0 until key.keyLen / 8) {

                val temp1 = key.keyMaterial[iByte * 2]
                var intTemp1 = temp1.toInt()

                if ((intTemp1 >= '0'.toInt()) && (intTemp1 <= '9'.toInt()))
                    intTemp1 -= '0'.toInt()
                else if ((intTemp1 >= 'a'.toInt()) && (intTemp1 <= 'f'.toInt()))
                    intTemp1 -= 'a'.toInt() - 10
                else if ((intTemp1 >= 'A'.toInt()) && (intTemp1 <= 'F'.toInt()))
                    intTemp1 -= 'A'.toInt() - 10
                else
                    return BAD_KEY_MAT
                intTemp1 = intTemp1 shl 4

                val temp2 = key.keyMaterial[iByte * 2 + 1]
                var intTemp2 = temp2.toInt()
                if ((intTemp2 >= '0'.toInt()) && (intTemp2 <= '9'.toInt()))
                    intTemp2 -= '0'.toInt()
                else if ((intTemp2 >= 'a'.toInt()) && (intTemp2 <= 'f'.toInt()))
                    intTemp2 -= 'a'.toInt() - 10
                else if ((intTemp2 >= 'A'.toInt()) && (intTemp2 <= 'F'.toInt()))
                    intTemp2 -= 'A'.toInt() - 10
                else
                    return BAD_KEY_MAT

                val result = intTemp1 xor intTemp2
                // Byte k lands in row k % 4 and column k / 4, filling the matrix column by column:
                // byte 5 goes to row 1, column 1, and the 32 bytes of a 256-bit key fill columns 0
                // to 7, exactly MAXKC.
                intermediateKey[iByte % 4]!![iByte / 4] = result.toByte()
            }

            RijndaelEngine.expandKey(intermediateKey, key.keyLen, key.blockLen, key.keySched)

            return 1
        }

        /**
         * Processes one block of cipher.blockLen bits taken from the start of input, passing the
         * caller's round count to RijndaelAlg in the key's direction. key.blockLen must equal
         * cipher.blockLen, so a key still holding the default -1 is rejected with
         * BAD_CIPHER_STATE. A direction other than the two known values returns BAD_KEY_DIR before
         * outBuffer is written.
         */
        @Throws(Exception::class)
        fun cipherUpdateRounds(cipher: cipherInstance?, key: keyInstance?, input: ByteArray, inputLen: Int, outBuffer: ByteArray, rounds: Int): Int {
            val block = arrayOf<ByteArray?>(ByteArray(MAXBC), ByteArray(MAXBC), ByteArray(MAXBC), ByteArray(MAXBC))

            if (cipher == null || key == null || cipher.blockLen != key.blockLen)
                return BAD_CIPHER_STATE

            for (iCol in 0 until cipher.blockLen / 32)    /* parse input stream into rectangular array */
                for (i in 0..3)
                    // Byte iCol*4+i goes to row i, column iCol, so input is read as 4-byte
                    // columns: for a 128-bit block, bytes 0 to 3 form column 0 and bytes 12 to 15
                    // form column 3.
                    block[i]!![iCol] = (input[iCol * 4 + i].toInt() and 0xFF).toByte()


            when (key.direction.toInt()) {
                DIR_ENCRYPT -> RijndaelAlg.rijndaelEncryptRound(block, key.keyLen, cipher.blockLen, key.keySched, rounds)
                DIR_DECRYPT -> RijndaelAlg.rijndaelDecryptRound(block, key.keyLen, cipher.blockLen, key.keySched, rounds)

                else -> return BAD_KEY_DIR
            }

            for (iCol in 0 until cipher.blockLen / 32)    /* parse rectangular array into output bytes */
                for (i in 0..3)
                    outBuffer[iCol * 4 + i] = block[i]!![iCol]


            return 1

        }

        /**
         * Every key problem, including a decrypt-direction key, is reported as BAD_KEY_MAT, and
         * every cipher problem as BAD_CIPHER_STATE. inputLen is counted in bits: n = inputLen /
         * blockLen whole blocks are processed and any remainder is dropped. For example, 300 bits
         * with a 128-bit block gives 2 blocks of 16 bytes and a return of 256. Block k starts at
         * byte blockLen/8 * k in both input and outBuffer.
         */
        @Throws(Exception::class)
        fun blockEncrypt(cipher: cipherInstance?, key: keyInstance?, input: ByteArray, inputLen: Int, outBuffer: ByteArray): Int {
            val block = arrayOf<ByteArray?>(ByteArray(MAXBC), ByteArray(MAXBC), ByteArray(MAXBC), ByteArray(MAXBC))

            var n: Int       /* how many blocks we process */

            if (key == null || key.direction.toInt() != DIR_ENCRYPT || (key.keyLen != 128 && key.keyLen != 192 && key.keyLen != 256))
                return BAD_KEY_MAT

            if (cipher == null || (cipher.mode.toInt() != MODE_ECB && cipher.mode.toInt() != MODE_CBC && cipher.mode.toInt() != MODE_CFB1) || (cipher.blockLen != 128 && cipher.blockLen != 192 && cipher.blockLen != 256))
                return BAD_CIPHER_STATE

            n = inputLen / cipher.blockLen

            when (cipher.mode.toInt()) {
                MODE_ECB -> {
                    for (iBlock in 0 until n) {
                        for (iCol in 0 until cipher.blockLen / 32)    /* parse input stream into rectangular array */
                            for (i in 0..3)
                                block[i]!![iCol] = (input[cipher.blockLen / 8 * iBlock + iCol * 4 + i].toInt() and 0xFF).toByte()

                        RijndaelEngine.encrypt(block, key.keyLen, cipher.blockLen, key.keySched)

                        for (iCol in 0 until cipher.blockLen / 32)  /* parse rectangular array into output ciphertext bytes */
                            for (i in 0..3)
                                outBuffer[cipher.blockLen / 8 * iBlock + iCol * 4 + i] = block[i]!![iCol]
                    }
                }
                // The matrix is seeded with cipher.IV and is not cleared between blocks, so after
                // each encryption it holds the previous ciphertext and the next plaintext is xored
                // straight into it. cipher.IV itself is only read, so a second call starts again
                // from the same IV.
                MODE_CBC -> {
                    /* load IV into rectangular array */
                    for (iCol in 0 until cipher.blockLen / 32)
                        for (i in 0..3)
                            block[i]!![iCol] = (cipher.IV[iCol * 4 + i].toInt() and 0xFF).toByte()

                    for (iBlock in 0 until n) {
                        for (iCol in 0 until cipher.blockLen / 32)    /* parse input stream into rectangular array and xor in previous block */
                            for (i in 0..3)
                                block[i]!![iCol] = (block[i]!![iCol].toInt() xor (input[cipher.blockLen / 8 * iBlock + iCol * 4 + i].toInt() and 0xFF)).toByte()

                        RijndaelEngine.encrypt(block, key.keyLen, cipher.blockLen, key.keySched)

                        for (iCol in 0 until cipher.blockLen / 32)  /* parse rectangular array into output ciphertext bytes */
                            for (i in 0..3)
                                outBuffer[cipher.blockLen / 8 * iBlock + iCol * 4 + i] = block[i]!![iCol]
                    }

                }

                MODE_CFB1 -> {
                    return BAD_CIPHER_STATE
                }
                else -> return BAD_CIPHER_STATE
            }

            return n * cipher.blockLen

        }

        /**
         * Rejects a null argument, an encrypt-direction key or mismatched block lengths with
         * BAD_CIPHER_STATE before the key length is examined. The two empty if branches act as
         * positive checks whose else returns the error. Like blockEncrypt, it handles inputLen /
         * blockLen whole blocks and returns the number of bits processed.
         */
        @Throws(Exception::class)
        fun blockDecrypt(cipher: cipherInstance?, key: keyInstance?, input: ByteArray, inputLen: Int, outBuffer: ByteArray): Int {
            val block = arrayOf<ByteArray?>(ByteArray(MAXBC), ByteArray(MAXBC), ByteArray(MAXBC), ByteArray(MAXBC))
            var n: Int        /* how many blocks we process */
            var iBlock: Int   /* iterator thru each block */

            if (cipher == null || key == null || key.direction.toInt() == DIR_ENCRYPT || cipher.blockLen != key.blockLen) {
                return BAD_CIPHER_STATE
            }

            if (key.direction.toInt() == DIR_DECRYPT && (key.keyLen == 128 || key.keyLen == 192 || key.keyLen == 256))
            else
                return BAD_KEY_MAT

            if ((cipher.mode.toInt() == MODE_ECB || cipher.mode.toInt() == MODE_CBC || cipher.mode.toInt() == MODE_CFB1) && (cipher.blockLen == 128 || cipher.blockLen == 192 || cipher.blockLen == 256))
            else
                return BAD_CIPHER_STATE

            n = inputLen / cipher.blockLen


            when (cipher.mode.toInt()) {
                MODE_ECB -> {
                    iBlock = 0
                    while (iBlock < n) {

                        for (iCol in 0 until cipher.blockLen / 32)
                        /* parse input stream into rectangular array */
                            for (i in 0..3)
                                block[i]!![iCol] = (input[cipher.blockLen / 8 * iBlock + iCol * 4 + i].toInt() and 0xFF).toByte()

                        RijndaelEngine.decrypt(block, key.keyLen, cipher.blockLen, key.keySched)

                        for (iCol in 0 until cipher.blockLen / 32)
                        /* parse rectangular array into output plaintext bytes */
                            for (i in 0..3)
                                outBuffer[cipher.blockLen / 8 * iBlock + iCol * 4 + i] = block[i]!![iCol]
                        iBlock++
                    }
                }

                // With no complete block there is nothing to chain from, so 0 is returned.
                // Otherwise the first block is decrypted alone and xored with cipher.IV.
                MODE_CBC -> {
                    /* first block, only if the input holds a full block */
                    if (n == 0) return 0

                    for (iCol in 0 until cipher.blockLen / 32)
                    /* parse input stream into rectangular array */
                        for (i in 0..3)
                            block[i]!![iCol] = (input[iCol * 4 + i].toInt() and 0xFF).toByte()

                    RijndaelEngine.decrypt(block, key.keyLen, cipher.blockLen, key.keySched)

                    for (iCol in 0 until cipher.blockLen / 32)
                    /* parse rectangular array into output plaintext bytes and xor in IV */
                        for (i in 0..3)
                            outBuffer[iCol * 4 + i] = (block[i]!![iCol].toInt() xor cipher.IV[iCol * 4 + i].toInt()).toByte()

                    for (iBlock in 1 until n) {
                        for (iCol in 0 until cipher.blockLen / 32)
                        /* parse input stream into rectangular array */
                            for (i in 0..3)
                            {
                                val temp = (input[cipher.blockLen / 8 * iBlock + iCol * 4 + i].toInt() and 0xFF).toByte()
                                if(iBlock == 2 && i == 0 && iCol == 4)
                                    Logging.d("Here",""+temp)
                                block[i]!![iCol] = temp
                            }

                        RijndaelEngine.decrypt(block, key.keyLen, cipher.blockLen, key.keySched)

                        for (iCol in 0 until cipher.blockLen / 32)
                        /* parse rectangular array into output plaintext bytes and xor in previous ciphertext block */
                            for (i in 0..3)
                                // Each later block is xored with the ciphertext block just before
                                // it, read back from input at blockLen*4/32 = blockLen/8 bytes
                                // earlier, which is 16 bytes for a 128-bit block. Because that
                                // earlier ciphertext is read from input after outBuffer has been
                                // written, input must not be the same array as outBuffer, or the
                                // plaintext already written would be used in its place.
                                outBuffer[cipher.blockLen / 8 * iBlock + iCol * 4 + i] = (block[i]!![iCol].toInt() xor input[cipher.blockLen / 8 * iBlock + iCol * 4 + i - cipher.blockLen * 4 / 32].toInt()).toByte()
                    }
                }

                MODE_CFB1 -> {

                    return BAD_CIPHER_STATE

                }
                else -> return BAD_CIPHER_STATE
            }


            return n * cipher.blockLen
        }

        /**
         * Holds per-stream cipher settings. blockLen starts at 0 and has to be set to 128, 192 or
         * 256 before cipherInit, since IV parsing and the block calls size their loops from it. IV
         * has MAXBC*4 = 32 bytes, which is room for a 256-bit block.
         */
        class cipherInstance {
            val BITSPERBLOCK = 128
            val MAX_IV_SIZE = MAXBC * 4
            var IV = ByteArray(MAX_IV_SIZE) /* initialization vector */
            var mode: Byte = 0 /* MODE_ECB, MODE_CBC, or MODE_CFB1 */
            var blockLen: Int = 0   /* block length */

        }

        /**
         * Holds the parsed key state. keySched is allocated as 15 round entries of 4 rows by 8
         * bytes each, so every row is wide enough for MAXBC columns. blockLen starts at -1, which
         * matches no valid cipherInstance, so it has to be set before cipherUpdateRounds or
         * blockDecrypt will accept the key. keyMaterial holds 65 bytes, enough for the 64 hex
         * characters of a 256-bit key.
         */
        class keyInstance {
            var direction: Byte = 0 /* DIR_ENCRYPT or DIR_DECRYPT */
            var keyLen: Int = 0     /* Key length in bits */
            val MAXROUNDS: Int = 14
            var MAX_KEY_SIZE = 64  /* Max string length */
            var keyMaterial = ByteArray(64 + 1)

            var blockLen = -1
            var keySched: Array<Array<ByteArray?>?> = arrayOfNulls(14 + 1) //maxRounds + 1

            init {
                for (round in 0 until 14 + 1) {
                    keySched[round] = arrayOfNulls(4)
                    for (row in 0..3)
                        keySched[round]?.set(row, ByteArray(8))
                }
            }

        }
    }
}
