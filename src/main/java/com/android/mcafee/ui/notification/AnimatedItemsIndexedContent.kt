/*
 * Draws one row of the animated notification list. The entry at the given index supplies both the
 * item and its own visibility state, and that state drives AnimatedVisibility with the given enter
 * and exit transitions. Inside, the row content is wrapped in SwipeActions. Its end-side config
 * holds a DeleteNotificationAction built from the shared notification list, this item and the view
 * model, which ties the end-side swipe action to this one item.
 */
package com.android.mcafee.ui.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.ui.viewmodel.NotificationListViewModel

/**
 * Animated items Indexed Content
 */
internal class AnimatedItemsIndexedContent(
    private val state: List<AnimatedItem<NotificationItem>>,
    private val keySelector: ((NotificationItem) -> Any)?,
    private val enterTransition: EnterTransition,
    private val exitTransition: ExitTransition,
    private val notificationList: SnapshotStateList<NotificationItem>,
    private val viewModel: NotificationListViewModel,
    private val param: ItemClick
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // The index must lie within state, or the lookup throws.
        var item = state[index]
        val visibility = item.visibility
        // Keying by the selected value ties this row's composition state to the item rather than
        // to its position, so rows that shift keep their own animation and swipe state.
        key(keySelector?.invoke(item.item)) {
            AnimatedVisibility(
                visibleState = visibility,
                enter = enterTransition,
                exit = exitTransition
            ) {
                val notificationItem = item.item
                SwipeActions(
                    endActionsConfig = SwipeActionsConfig(
                        0.4f,
                        com.android.mcafee.ui.framework.R.drawable.ic_delete,
                        Color(0xFFFF4444),
                        Color(0xFFFF4444),
                        true,
                        DeleteNotificationAction(notificationList, notificationItem, viewModel)
                    ),
                ) {
                    NotificationListItemContent(
                        it,
                        notificationItem,
                        param,
                        index,
                        viewModel
                    )
                }
            }
        }
    }
}
