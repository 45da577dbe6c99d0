/*
 * Opens the license.txt asset through the stored Application's assets. A missing asset surfaces as
 * an IOException, which callers must handle.
 */
package com.zenrivio.vpn

import android.app.Application
import java.io.IOException
import java.io.InputStream

class ResourceUtils(mApplication: Application){

    private val application = mApplication

    @Throws(IOException::class)
    fun getLicenseStream(): InputStream? {
        return application.assets.open("license.txt")
    }

}
