/*
 * Wraps a map of string keys to values of any type as task input.
 */
package com.zenrivio.sdk.scheduler

data class InputData(val data : Map<String, Any>){
}
