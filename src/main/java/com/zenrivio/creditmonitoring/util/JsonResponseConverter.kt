/*
 * Deserializes a JSON string into an instance of clazz, using a new Gson on each call.
 */
package com.zenrivio.creditmonitoring.util

import com.google.gson.Gson

class JsonResponseConverter<T> {
    fun convert(input: String, clazz: Class<T>) : T{
        return Gson().fromJson(input, clazz)
    }
}
