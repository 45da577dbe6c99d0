// Stand-in for the device-print SDK's configuration (FraudForceConfiguration): the SDK is not
// available. It carries no options; the Builder only builds it.
package com.welrovex.mobile.android

class FraudForceConfiguration private constructor() {

    class Builder {
        fun build(): FraudForceConfiguration = FraudForceConfiguration()
    }
}
