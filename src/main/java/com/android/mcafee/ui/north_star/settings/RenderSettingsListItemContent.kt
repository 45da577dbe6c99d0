/*
 * Holds one setting's activation state and the settings interface, and draws the sign-out row only
 * while that setting is activated.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.android.mcafee.ui.dashboard.settings.SettingActivation

class RenderSettingsListItemContent(
    private val settingActivation: SettingActivation,
    private val settingInterfaceImpl: SettingInterfaceImpl,
) {
    @Composable
    fun renderSignOutIfActivated(item: LazyItemScope) {
        // The flag is read on each recomposition, and when it is false this emits nothing.
        if (settingActivation.isActivated) {
            RenderSignOut(settingInterfaceImpl)
        }
    }
}
