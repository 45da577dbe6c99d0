/*
 * Holds a map of named input values and prints it as input[...].
 */
package com.zenrivio.vsm.ui.scan.oss

data class InputData(val input:Map<String, Any?>) {
    override fun toString(): String {
        return "input[$input]"
    }
}
