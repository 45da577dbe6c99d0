/*
 * A transaction that always empties the local directory and unzips the download, then hands the
 * directory to the cooperator when the download succeeds.
 */
package com.zenrivio.dynamicbranding

import android.content.Context
import java.net.HttpURLConnection

class DynamicBrandingTask constructor(
    context: Context,
    url: String?,
    bid: String?,
    dir: String?,
    productKey: String?,
    mCooperator: DynamicBrandingCooperator
) : DynamicBrandingTransaction(context, url, bid, dir, productKey, true, true) {

    private val cooperator: DynamicBrandingCooperator = mCooperator

    @Throws(Exception::class)
    override fun handleSuccessResponse(conn: HttpURLConnection): Int {
        val ret = super.handleSuccessResponse(conn)
        // The cooperator is told only when the base handling returned 0.
        if (ret == 0) {
            cooperator.onReceiveSecondaryContent(mLocalDir)
        }
        return ret
    }

    override fun run(): Int {
        val ret = super.run()
        // The result 9 is reported as 0, and any other value passes through unchanged; for
        // example, 8 stays 8.
        return if (9 == ret) {
            0
        } else ret
    }

}
