package com.zenrivio.android.debug

import android.content.Context
import android.os.Environment
import com.zenrivio.android.security.AREReflect
import com.zenrivio.android.security.AREString
import com.zenrivio.android.security.BuiltInKeyLogs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Cipher based file logging. Log entries are encrypted with a generated AES key, which is
 * itself sealed with the built-in public key and stored in a header record ahead of them.
 */
open class CipherLogger: FileLogger {

    private var cipher:Any? = null
    @Volatile
    private var enabled = true

    /**
     * Constructs a logger with the given clear policy
     *
     * @param dir Log directory
     * @param file Log file name
     * @param clearPolicy Policy for clearing old log files
     */
    constructor(dir: String, file: String, clearPolicy:ClearPolicy) : super(dir, file, clearPolicy) {}

    /**
     * Constructs a logger, supports limit by count
     *
     * @param dir Log directory
     * @param file Log file name
     * @param num Number of log files to keep
     */
    constructor(dir: String, file: String, num:Int): this(dir, file, ClearPolicy(ClearMode.MAX_FILE_COUNT, num, -1)) {
    }
    /**
     * Write record to the stream
     */
    @Throws(IOException::class)
    private fun writeRecord(os:OutputStream, record:Int, data:ByteArray)
    {
        // Record type byte comes first: 0 marks the sealed key header, 1 marks an encrypted log
        // entry.
        os.write(record)
        writeChunk(os, data)
    }

    /**
     * Writes chunk of bytes to the stream
     */
    @Throws(IOException::class)
    private fun writeChunk(os:OutputStream, data:ByteArray)
    {
        // Length prefix lets a reader split the file back into chunks without delimiters.
        writeLength(os, data.size)
        os.write(data)
    }

    @Throws(Exception::class)
    protected fun createLogCipher(file:File?, sealKey:Any?) : Any {
        //Create random secret and iv key gen
        val secureRandom = AREReflect.newInstance(AREReflect.classForName(AREString("java.security.SecureRandom")), null)
        val secretKeyGen = AREReflect.invokeMethod(AREString("javax.crypto.KeyGenerator"),
                AREString("getInstance"),
                arrayOf<Any>(String::class.java), null, AES_KEY_ALGORITHM.get())
        // Key size is 128 bits.
        AREReflect.invokeMethod(AREString("init"), arrayOf(Int::class.javaPrimitiveType, AREReflect.classForName(AREString("java.security.SecureRandom"))), secretKeyGen, 128, secureRandom)

        //Create log encrypt cipher
        val secretKey = AREReflect.invokeMethod(AREString("generateKey"), null, secretKeyGen)
        val encCipher = AREReflect.invokeMethod(AREString("javax.crypto.Cipher"),
                AREString("getInstance"),
                arrayOf<Any>(String::class.java), null, AES_CIPHER_ALGORITHM.get())

        // 1 == Cipher.ENCRYPT_MODE
        AREReflect.invokeMethod(AREString("init"), arrayOf(Int::class.javaPrimitiveType, AREReflect.classForName(AREString("java.security.Key"))), encCipher, 1, secretKey)

        //The secret key is sealed with the RSA cipher before it is stored.
        val cipher = AREReflect.invokeMethod(AREString("javax.crypto.Cipher"),
                AREString("getInstance"),
                arrayOf<Any>(String::class.java), null, RSA_CIPHER_ALGORITHM.get())

        AREReflect.invokeMethod(AREString("init"), arrayOf(Int::class.javaPrimitiveType, AREReflect.classForName(AREString("java.security.Key"))), cipher, 1, sealKey)

        //Create cipher stream
        val bos = ByteArrayOutputStream()
        val cos = AREReflect.newInstance(AREReflect.classForName(AREString("javax.crypto.CipherOutputStream")),
                arrayOf<Any>(OutputStream::class.java, AREReflect.classForName(AREString("javax.crypto.Cipher"))), bos, cipher) as OutputStream

        // Key bytes, key algorithm name and IV are all needed to rebuild the AES cipher when
        // reading the log.
        val encoded = AREReflect.invokeMethod(AREString("getEncoded"), null, secretKey)
        val algorithm = AREReflect.invokeMethod(AREString("getAlgorithm"), null, secretKey)
        val iv = AREReflect.invokeMethod(AREString("getIV"), null, encCipher)
        // Order here is key, algorithm, IV; a reader must parse the chunks in this same order.
        writeChunk(cos, encoded as ByteArray)
        writeChunk(cos, (algorithm as String).toByteArray(charset("UTF-8")))
        writeChunk(cos, iv as ByteArray)

        // Closing the cipher stream runs the final RSA block with padding; the sealed bytes in bos
        // are incomplete until then.
        cos.flush()
        cos.close()
        // Opened in append mode, so the header record lands after any existing content of the
        // file.
        val fos = FileOutputStream(file, true)
        fos.use {
            val readBytes = bos.toByteArray()
            writeRecord(fos, 0, readBytes)
        }
        // Only the AES cipher is kept; the RSA cipher is used once to seal the header.
        return encCipher
    }

    /**
     * Enable/disable logger
     * @param enable true to enable the logger. Allows runtime to disable for example in production
     */
    public override fun enable(enable: Boolean) {
        this.enabled = enable
    }

    /**
     * Return the file log target directory. This uses app's external file to store the log files
     * @param context Context to use for locating the log target directory
     * @return Log target directory
     */
    fun getLogDir(context: Context): String? {
        val dir = context.getExternalFilesDir("log")
        // Falls back to a package-named folder on external storage when app external files are
        // unavailable.
        val target = dir ?: File(Environment.getExternalStorageDirectory(), context.packageName)
        return target.absolutePath
    }

    /**
     * Return output stream of the log file. Every write is encrypted with the log cipher
     * @param file Target log file
     */

    @Throws(FileNotFoundException::class)
    override fun getLogStream(file: File): OutputStream? {
        // The file check is made before the stream below creates the file.
        if (!file.exists()|| cipher == null) {
           // A new key and header are written when the file is new or no cipher exists yet; close()
           // drops the cipher, so each stream, one log entry, gets its own key, IV and header.
           cipher = createLogCipher(file, BuiltInKeyLogs.getPublicKey()) //Keeps changing the key for each new stream.
        }
        val b = FileOutputStream(file, true)
        return object: OutputStream() {

            @Throws(IOException::class)
            override fun write(data:ByteArray?, off:Int, len:Int) {
                try {
                    // Each write is encrypted as a separate CipherOutputStream on this stream's AES
                    // cipher; closing it finishes the block, and the cipher reuses the same key
                    // and IV for a further write on this stream.
                    val bos = ByteArrayOutputStream()
                    val cos = AREReflect.newInstance(AREString("javax.crypto.CipherOutputStream"),
                            arrayOf<Any>(OutputStream::class.java, AREReflect.classForName(AREString("javax.crypto.Cipher"))), bos, cipher) as OutputStream
                    cos.write(data, off, len)
                    cos.flush()
                    cos.close()
                    val logBytes = bos.toByteArray()
                    // Record type 1 follows the header written by createLogCipher.
                    writeRecord(b, 1, logBytes)
                } catch (e:java.lang.Exception) {
                    // Reflection and cipher failures are surfaced as IOException to match the
                    // OutputStream contract.
                    throw IOException(e)
                }
            }

            @Throws(IOException::class)
            override fun write(value: Int) {
               // Single-byte writes are rejected; callers must use the array form so each entry
               // forms a whole record.
               throw IOException("Not supported")
            }

            override fun close() {
                // Closing also drops the cipher, so the next stream seals a new key and IV.
                b.close()
                cipher = null
            }
        }
    }

    /**
     * Indicates if we can log a message at specific level
     * @param tag The tag used to indicate the category of log
     * @param priority The priority level of the message
     */
    override fun isLoggable(tag: String?, priority:Int): Boolean {
        // Ignores tag and priority; only the enable flag decides.
        return enabled
    }

    /**
     * Similar to the Android log method
     * @param priority The priority level
     * @param tag The tag used to indicate the category of log
     * @param message Message to log
     * @param t Throwable object to log
     */
    override fun log(priority: Int, tag: String, message: String, t:Throwable?) {
        if (isLoggable(tag, priority))
            super.log(priority, tag, message, t)
    }

    /**
     * Write variable length integer
     */
    @Throws(IOException::class)
    fun writeLength(os:OutputStream,  len:Int) {
        // Each byte carries 7 bits, low bits first, with the high bit set while more bytes follow.
        // Example: 300 is written as 0xAC then 0x02.
        var len = len
        // The loop stops once the remaining value fits in 7 bits, so values 0 to 127 take exactly
        // one byte.
        while (len.shr(7) != 0) {
            os.write(len and 0x7f or 0x80)
            len = len.shr(7)
        }
        os.write(len and 0x7f)
    }

    companion object {
        private val RSA_CIPHER_ALGORITHM = AREString("RSA/ECB/PKCS1Padding")
        private val AES_CIPHER_ALGORITHM = AREString("AES/CBC/PKCS7Padding")
        private val AES_KEY_ALGORITHM = AREString("AES")
    }
}
