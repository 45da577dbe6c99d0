/*
 * Turns JSON text into string maps and loads asset files into typed objects with Gson. The two map
 * builders swallow errors and return whatever they collected, while the asset reader rethrows its
 * failures.
 */
package com.android.mcafee.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

object JSONUtil {
    /**
     * Reads only top-level keys, and nested objects or arrays are stored as their JSON text.
     * Invalid input gives an empty map, and a failure partway through keeps the entries already
     * added.
     */
    fun getJSONPropertiesMap(jsonData: String): Map<String, String> {
        var properties = hashMapOf<String, String>()
        try {
            var i: String
            var json = JSONObject(jsonData)
            val iterator = json.keys()
            while (iterator.hasNext()) {
                i = iterator.next().toString()
                properties[i] = json[i].toString()
            }
        } catch (e: Exception) {
        }

        return properties
    }

    /**
     * Copies five known claims and renames some keys to lowercase forms, e.g. appId becomes appid.
     * Claims that are absent are left out of the map.
     */
    fun getCustomClaimsJSONPropertiesMap(jsonData: String): Map<String, String> {
        var properties = hashMapOf<String, String>()
        try {
            var json = JSONObject(jsonData)
            if (json.has("prtnrrefid")){
                properties["prtnrrefid"] = json["prtnrrefid"].toString()
            }

            if (json.has("appId")){
                properties["appid"] = json["appId"].toString()
            }

            if (json.has("deviceId")){
                properties["devid"] = json["deviceId"].toString()
            }

            if (json.has("grid")){
                properties["grid"] = json["grid"].toString()
            }

            if (json.has("subRefId")){
                properties["subrefid"] = json["subRefId"].toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return properties
    }

    /**
     * Read and parse failures become IllegalArgumentException naming the file, and any other
     * failure is wrapped in a plain Exception.
     */
    fun <T> readJsonFromFile(context: Context, fileName: String, classType: Class<T>): T {
        return try {
            val inputStream: InputStream = context.assets.open(fileName)
            val json = inputStream.bufferedReader().use { it.readText() }
            val gson = Gson()
            gson.fromJson(json, classType)
        } catch (e: IOException) {
            throw IllegalArgumentException("Error reading file $fileName", e)
        } catch (e: JsonSyntaxException) {
            throw IllegalArgumentException("Error parsing JSON in file $fileName", e)
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

}
