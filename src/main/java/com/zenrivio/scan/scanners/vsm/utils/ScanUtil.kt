/*
 * Converts untyped values into typed ones. When the value is null or of a type a method does not
 * handle, it returns null or the caller's default instead.
 */
package com.zenrivio.scan.scanners.vsm.utils

object ScanUtil {
        /**
         * Only a real Boolean passes through; any other type, even a String, yields null.
         */
        fun getBoolean(data: Any?): Boolean?{
            if(data == null){
                return null
            }
            if(data is Boolean){
                return data
            }
            return null
        }

        /**
         * A Long is narrowed with toInt, which keeps only its low 32 bits.
         */
        fun getInt(data: Any?, default: Int): Int{
            if(data == null){
                return default
            }
            if(data is Int){
                return data
            }
            if(data is Long){
                return data.toInt()
            }
            return default
        }

        fun getLong(data: Any?, default: Long): Long{
            if(data == null){
                return default
            }
            if(data is Long){
                return data
            }
            if(data is Int){
                return data.toLong()
            }
            return default
        }

        /**
         * Only a Float matches; a Double or an Int returns the default.
         */
        fun getFloat(data: Any?, default: Float): Float{
            if(data == null){
                return default
            }
            if(data is Float){
                return data
            }
            return default
        }

        /**
         * Any non-null value that is not a String is rendered with toString, so the default is
         * used only for null.
         */
        fun getString(data: Any?, default: String? = null): String?{
            if(data == null){
                return default
            }
            if(data is String){
                return data
            }
            return data.toString()
        }
}
