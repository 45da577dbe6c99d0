/*
 * Maps text to a category by exact, case-sensitive name match; anything else, including "malware"
 * in lowercase, yields GENERIC.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

enum class Category {

    MALWARE,
    PUP,
    GENERIC;

    companion object {
        fun getCategory(typeAsStr: String): Category {
            Category.values().forEach {
                if (typeAsStr == it.name) {
                    return it
                }
            }
            return GENERIC
        }
    }
}
