/*
 * Implements the four DynamicBrandingObserver callbacks shown with empty bodies, so branding start
 * and finish events and their result codes are ignored.
 */
package com.zenrivio.dynamicbranding

class DMListener : DynamicBrandingObserver {

    override fun onDynamicBrandingFinish(result: Int) {

    }

    override fun onDynamicBrandingStart() {

    }

    override fun onPrimaryDynamicBrandingFinish(result: Int) {
    }

    override fun onSecondaryDynamicBrandingFinish(result: Int) {
    }

}
