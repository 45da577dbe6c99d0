package com.zenrivio.solnovik.rulevalidator

/*
* To check value in range, given by max and min.
*/
data class InRange(val max: Double, val min: Double)
