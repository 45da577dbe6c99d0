/*
 * Encrypts and decrypts bytes and strings with RijndaelApi in CBC mode, using a key given as hex
 * text and optionally Base64 text on the outside. Each public method passes its input to
 * encryptText/encryptBytes or decryptToString/decryptBytes. Those methods first have
 * createKeyInstance check the hex key and build a key instance. They then set up a cipher instance
 * through cipherInit, with an optional IV, and run blockEncrypt or blockDecrypt over whole 16-byte
 * blocks. Every call builds its own key and cipher instances, so those calls share no state.
 * decryptInput is separate: it uses the platform AES/CBC/PKCS5Padding cipher with the companion's
 * key and iv fields.
 */
package com.zenrivio.encryption.algorithm

import android.util.Base64
import com.zenrivio.encryption.logging.Logging
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * All behaviour lives in the companion object, so callers use the methods statically and never
 * create an instance.
 */
class AESEncryption{

    companion object{

        private const val tagCodeA = 1357
        private const val tagCodeB = 2468
        private const val TAG = "AESEncryption"

        /**
         * This value is the Rijndael block length, not the key length: 128 bits gives the 16-byte
         * block (keySizeBits / 8) used in the padding and length math. The key length comes from
         * the length of the hex key material.
         */
        private const val keySizeBits = 128

        /**
         * Only decryptInput reads these, as the raw AES key and IV for the platform cipher.
         */
        private lateinit var iv:ByteArray
        private lateinit var key:ByteArray
        private lateinit var dcipher: Cipher

        /**
         * Checks that the key material is hex text of a legal length and only then calls makeKey,
         * so a bad key throws before any cipher work starts. aDirection picks the encrypt or
         * decrypt key schedule through its byte value.
         */
        private fun createKeyInstance(aKeyMaterial:String, aDirection:Direction) : RijndaelApi.Companion.keyInstance {
            val keyInst = RijndaelApi.Companion.keyInstance()

            var keyEncodingLength:Int
            //Check key material length
            if(aKeyMaterial.length % 2 != 0){
                throw Exception("Bad key material length")
            }
            //Validate key material data
            for (i in 0 until aKeyMaterial.length ){
                val keyChar = aKeyMaterial[i]
                var bSuccess : Boolean = false

                // These are the ASCII ranges A–F, 0–9 and a–f, so upper and lower case hex digits
                // are both accepted. Any other character, including a space, throws.
                if ((keyChar.toInt() >= 65) and (keyChar.toInt() <= 70)){
                    bSuccess = true;
                }
                else if ((keyChar.toInt() >= 48) and (keyChar.toInt() <= 57)){
                    bSuccess = true;
                }
                else if ((keyChar.toInt() >= 97) and (keyChar.toInt() <= 102)){
                    bSuccess = true;
                }

                if (!bSuccess){
                    throw Exception("Bad key material data")
                }
            }

            // Each hex digit holds 4 bits, so 32 digits give 128, 48 give 192 and 64 give 256. Any
            // other even length, for example 40 digits giving 160, is rejected below.
            keyEncodingLength = aKeyMaterial.length * 4

            if((keyEncodingLength != 128) and (keyEncodingLength != 192) and (keyEncodingLength != 256)){
                throw Exception("Bad key material length")
            }

            keyInst.blockLen = keySizeBits
            RijndaelApi.makeKey(keyInst, aDirection.byteVal, keyEncodingLength, aKeyMaterial)
            return keyInst

        }

        /**
         * The text is encoded as UTF-8 before encryption, so decryptToString must decode with the
         * same charset for the text to match.
         */
        private fun encryptText(aPlainText: String,
                        aKeyMaterial:String ,
                        aInitVector: String?,
                        mode: EncryptionMode
        ) : ByteArray {

            return encryptBytes(aPlainText.toByteArray(Charset.forName("UTF-8")), aKeyMaterial, aInitVector, mode)

        }

        /**
         * Returns ciphertext whose length is the input length rounded up to a multiple of 16.
         * Empty input gives zero blocks and an empty result.
         */
        private fun encryptBytes(src: ByteArray,
                         aKeyMaterial:String,
                         aInitVector: String?,
                         mode: EncryptionMode
        ) : ByteArray {

            val cipherInst: RijndaelApi.Companion.cipherInstance?
            var memoizedIV:ByteArray? = null
            val keyInst = createKeyInstance(aKeyMaterial,
                Direction.EEncrypt
            )
            cipherInst = RijndaelApi.Companion.cipherInstance()
            cipherInst.blockLen = keySizeBits

            // The loop trims characters with code 32 or less from both ends, only to test whether
            // the IV is blank. For example, "  " ends with startIndex 2 past endIndex 1, giving an
            // empty range and a null IV.
            if (aInitVector != null){
                var startIndex = 0
                var endIndex = aInitVector.length-1
                var addedNonAscii = false
                while (startIndex<=endIndex){
                    if (!addedNonAscii){
                        if (aInitVector[startIndex].code>32){
                            addedNonAscii=true
                        }else{
                            startIndex++
                        }
                    }
                    if (addedNonAscii){
                        if (aInitVector[endIndex].code<=32){
                            endIndex--
                        }else{
                            break
                        }
                    }

                }

                // When the IV is not blank, the whole untrimmed string is converted with Kotlin's
                // default UTF-8, so surrounding spaces stay in the IV bytes.
                if (aInitVector.subSequence(startIndex,endIndex+1).toString().isNotEmpty()){
                    memoizedIV = aInitVector.toByteArray()
                }
            }




            val init = RijndaelApi.cipherInit(cipherInst,
                mode.byteVal,
                memoizedIV
            )
            // cipherInit reports success with 1, and any other value stops the call before
            // encryption.
            if (init != 1){
                throw Exception("Error initializing cipher")
            }

            // Round the input up to whole cipher blocks
            var lengthOfCipherBlockArray = src.size / (keySizeBits / 8)
            // With 16-byte blocks, 20 input bytes give 20 / 16 = 1 block plus a remainder of 4, so
            // 2 blocks and a 32-byte buffer.
            if (src.size % (keySizeBits / 8) != 0 )
                lengthOfCipherBlockArray++

            val encryptCipherL = lengthOfCipherBlockArray * (keySizeBits / 8)
            // The unused tail of a new ByteArray is already zero, so the last block is padded with
            // zero bytes. decryptToString relies on this when it cuts the text at the first NUL.
            val tempEncipherId = ByteArray(encryptCipherL)
            //copy plaintext into the zero-padded block buffer
            System.arraycopy(src, 0, tempEncipherId, 0, src.size)
            val bEncryptedText = ByteArray((keySizeBits / 8) * lengthOfCipherBlockArray)

            // The length is passed in bits, not bytes: 2 blocks × 128 = 256.
            RijndaelApi.blockEncrypt(cipherInst, keyInst , tempEncipherId, lengthOfCipherBlockArray*keySizeBits, bEncryptedText)

            return bEncryptedText

        }

        /**
         * Passes a null IV, so cipherInit always gets null here whatever the caller intends.
         */
        fun CBCEncryptData(data: ByteArray, aKeyMaterial:String) : ByteArray? {

           return encryptBytes(data, aKeyMaterial, null,
                EncryptionMode.EModeCBC)

        }

        @JvmOverloads
        fun CBCEncryptAndBase64EncodeString(aPlainText: String,
                                                          aKeyMaterial:String ,
                                                          aInitVector: String? =null
        ) : String? {
            return Base64.encodeToString(
                encryptText(aPlainText, aKeyMaterial, aInitVector,
                    EncryptionMode.EModeCBC), Base64.NO_WRAP
            )
        }

        @JvmOverloads
        fun CBCEncryptAndBase64Encode(data: ByteArray,
                                        aKeyMaterial: String,
                                        aInitVector: String? =null
        ) : String? {
            return Base64.encodeToString(
                encryptBytes(data, aKeyMaterial, aInitVector,
                    EncryptionMode.EModeCBC), Base64.NO_WRAP
            )
        }


        @JvmOverloads
        fun CBCEncrypt(aPlainText: String,
                       aKeyMaterial:String ,
                       aInitVector: String? =null
        ) : ByteArray? {
            return encryptText(aPlainText, aKeyMaterial, aInitVector, EncryptionMode.EModeCBC)
        }

        /**
         * Decodes the plaintext as UTF-8 and drops everything from the first NUL onward, which
         * removes the zero padding. A NUL at index 0 is not cut, because the check needs an index
         * greater than 0.
         */
        private fun decryptToString(aEncryptedText: ByteArray,
                                    aKeyMaterial:String ,
                                    aInitVector: String?,
                                    mode: EncryptionMode) :String? {

            val bDecryptedText = decryptBytes(aEncryptedText, aKeyMaterial, aInitVector, mode)

            var clearText = String(bDecryptedText, Charset.forName("UTF-8"))
            val nZeroIndex = clearText.indexOf(0.toChar())
            if (nZeroIndex > 0) {
                // String can be terminated by zero
                clearText = clearText.substring(0, nZeroIndex)
            }
            return clearText

        }

        /**
         * Mirrors encryptBytes, except that the key is built for decryption and the output buffer
         * is the same size as the ciphertext.
         */
        private fun decryptBytes(aEncryptedText: ByteArray,
                                 aKeyMaterial:String ,
                                 aInitVector: String?,
                                 mode: EncryptionMode) : ByteArray {

            val keyInst = createKeyInstance(aKeyMaterial,
                Direction.EDecrypt
            )
            val cipherInst = RijndaelApi.Companion.cipherInstance()
            cipherInst.blockLen = keySizeBits

            cipherInst.blockLen = keySizeBits
            var memoizedIV: ByteArray? = null
            // This uses the same blank test as encryptBytes, so an IV must give the same bytes on
            // both sides for CBC to round-trip.
            if (aInitVector != null) {
                var startIndex = 0
                val startCode = aInitVector.length - 1
                var endIndex = startCode
                var addedNonAscii = false
                while (startIndex <= endIndex) {
                    if (!addedNonAscii) {
                        if (aInitVector[startIndex].code > 32) {
                            addedNonAscii = true
                        } else {
                            startIndex++
                        }
                    }
                    if (addedNonAscii) {
                        if (aInitVector[endIndex].code <= 32) {
                            endIndex--
                        } else {
                            break
                        }
                    }

                }
                if (aInitVector.subSequence(startIndex, endIndex + 1).toString().isNotEmpty()) {
                    memoizedIV = aInitVector.toByteArray()
                }
            }

            val init = RijndaelApi.cipherInit(
                cipherInst,
                mode.byteVal,
                memoizedIV
            )
            if (init != 1) {
                throw Exception("Error initializing cipher")
            }

            val bDecryptedText = ByteArray(aEncryptedText.size)
            // Only whole blocks are counted, in bits: 40 bytes give 40 / 16 = 2 blocks, so 256
            // bits. The last 8 bytes are left out of that length.
            val encryptCipherL: Int =
                (aEncryptedText.size / (keySizeBits / 8)) * keySizeBits


            RijndaelApi.blockDecrypt(cipherInst,keyInst,aEncryptedText,encryptCipherL,bDecryptedText)

            return bDecryptedText

        }

        /**
         * Like CBCEncryptData, this uses a null IV, so the two methods pair with each other.
         */
        fun CBCDecryptData(data: ByteArray, aKeyMaterial:String) : ByteArray? {

            return decryptBytes(data, aKeyMaterial, null,
                EncryptionMode.EModeCBC)
        }

        @JvmOverloads
        fun CBCDecrypt(aEncryptedText: ByteArray,
                aKeyMaterial:String ,
                aInitVector: String? =null
        ) : String? {
            return decryptToString(aEncryptedText, aKeyMaterial, aInitVector, EncryptionMode.EModeCBC)
        }

        @JvmOverloads
        fun CBCBase64DecodeAndDecryptString(aEncodedEncryptedText: String?,
                               aKeyMaterial:String ,
                               aInitVector: String? =null
        ) : String? {
            // DEFAULT decoding accepts input with line breaks, so it also reads output from the
            // NO_WRAP encoders.
            val byteArray =  Base64.decode(aEncodedEncryptedText, Base64.DEFAULT)
            return decryptToString(byteArray,aKeyMaterial,aInitVector,EncryptionMode.EModeCBC)

        }

        @JvmOverloads
        fun CBCBase64DecodeAndDecrypt(aEncodedEncryptedText: String?,
                                                    aKeyMaterial:String ,
                                                    aInitVector: String? =null
        ) : ByteArray? {
            val byteArray =  Base64.decode(aEncodedEncryptedText, Base64.DEFAULT)
            return decryptBytes(byteArray,aKeyMaterial,aInitVector,EncryptionMode.EModeCBC)

        }

        /**
         * Returns null and logs when cipher setup or doFinal throws, for example on a padding
         * mismatch. Unlike the Rijndael path, PKCS5 padding is removed here, so no NUL trimming is
         * needed.
         */
        fun decryptInput(encryptedInput:String?):String?{

            // This decode runs before the try block, so a Base64 error goes to the caller instead
            // of returning null.
            val decodedValue =  android.util.Base64.decode(encryptedInput, Base64.DEFAULT)
            try {
                val dcipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                dcipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key,"AES"), IvParameterSpec(iv))
                val decryptedValue = dcipher.doFinal(decodedValue)
                return String(decryptedValue, Charset.forName("UTF-8"))
            }catch (e:Exception){
                Logging.e(TAG, "Exception",e)
                return null
            }


        }

        /**
         * makeKey receives the byte value: 0 for encryption and 1 for decryption.
         */
        private enum class Direction(val byteVal:Byte) {
            EEncrypt(0),
            EDecrypt(1);
        }

        /**
         * cipherInit receives the byte value. Every public method in this class passes EModeCBC.
         */
        private enum class EncryptionMode(val byteVal:Byte) {
            EModeECB(1),
            EModeCBC(2);
        }

    }
}
