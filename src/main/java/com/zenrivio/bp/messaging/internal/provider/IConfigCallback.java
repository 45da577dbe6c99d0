/*
 * Callback that receives the configuration as a JSON string once it is available.
 */
package com.zenrivio.bp.messaging.internal.provider;

import androidx.annotation.NonNull;

public interface IConfigCallback {
    void onConfigAvailable(@NonNull String configJson);
}
