/*
 * Source tag telling which kind of scan produced a DeviceThreat.
 */
package com.zenrivio.onboarding.scan.fw.threats

enum class FROM {
    VSM, WIFI
}
