package com.android.mcafee.ui.notification

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * A row of an animated list: the item and whether it is (becoming) visible. Two rows are the same
 * when their items are equal, so a row keeps its transition across list updates.
 */
class AnimatedItem<T>(
    val item: T,
    val visibility: MutableTransitionState<Boolean> = MutableTransitionState(true),
) {
    override fun hashCode(): Int = item?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean = other is AnimatedItem<*> && item == other.item
}

/**
 * Rows for this list: items already shown keep their row, new items animate in, and items no
 * longer in the list stay until they have animated out.
 */
@Composable
fun <T> List<T>.updateAnimatedItemsState(): State<List<AnimatedItem<T>>> {
    val state = remember { mutableStateOf(emptyList<AnimatedItem<T>>()) }
    val previous = state.value
    val rows = map { item ->
        previous.firstOrNull { it.item == item }?.also { it.visibility.targetState = true }
            ?: AnimatedItem(item, MutableTransitionState(previous.isEmpty()).apply { targetState = true })
    }.toMutableList()
    previous.forEachIndexed { index, row ->
        if (row !in rows && (row.visibility.currentState || row.visibility.targetState)) {
            row.visibility.targetState = false
            rows.add(index.coerceAtMost(rows.size), row)
        }
    }
    if (rows != previous || rows.size != previous.size) {
        state.value = rows
    }
    return state
}
