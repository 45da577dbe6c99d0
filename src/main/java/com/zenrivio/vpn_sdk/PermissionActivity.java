/*
 * Declares an empty Activity subclass that adds nothing to Activity itself.
 */
package com.zenrivio.vpn_sdk;

import android.app.Activity;

public class PermissionActivity extends Activity {
}
