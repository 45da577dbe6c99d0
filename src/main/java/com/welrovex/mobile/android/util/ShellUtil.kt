/*
 * Runs a shell command and collects its standard output as newline-terminated text, checks whether
 * the caller or this app holds a permission, and takes the first line of command output.
 * execCommand reads the output to the end before waiting for the process, and returns null when
 * the process cannot be started.
 */
package com.welrovex.mobile.android.util

import android.content.Context
import android.content.pm.PackageManager
import android.system.ErrnoException
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object ShellUtil{
    fun hasPermission(permission: String?, context: Context): Boolean{
        val status = context.checkCallingOrSelfPermission(permission!!)
        return status == PackageManager.PERMISSION_GRANTED
    }

    fun execCommand(cmd: String): String?{
        try {
            val process = Runtime.getRuntime().exec(cmd)
            val out = readStream(process.inputStream)
            try {
                process.waitFor()
            } catch (e: InterruptedException){
                // Restores the interrupt flag and destroys the process; the output already read is
                // still returned.
                Thread.currentThread().interrupt()
                try {
                    process.destroy()
                } catch (e: ErrnoException){
                }
            }
            return out
        } catch (e: IOException){
            return null
        }
    }

    private fun readStream(stream: InputStream): String{
        val sb = StringBuilder()
        val br = BufferedReader(InputStreamReader(stream))
        var line: String?
        try{
            while (true){
                line= br.readLine()
                if(line == null) break
                sb.append(line).append("\n")
            }
        } catch (e: IOException){
            Log.e("DetailUtil", "------ getStringFromInputStream " + e.message)
        } finally {
            try{
                br.close()
            } catch (e: IOException){
                Log.e("DetailUtil", "------ getStringFromInputStream " + e.message)
            }

        }
        return sb.toString()
    }

    fun firstLine(output: String?): String?{
        if(output == null) return null
        // For output "abc\ndef\n" the split gives ["abc", "def", ""], so "abc" is returned; empty
        // output yields an empty string.
        val lines = output.split("\n")
        return lines[0]
    }
}
