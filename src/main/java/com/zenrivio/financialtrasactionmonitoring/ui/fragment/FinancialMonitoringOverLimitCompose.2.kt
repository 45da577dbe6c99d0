package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState

// Getters and setters that read and write the screen's boolean and string states.

private fun getEnabledState(state: MutableState<Boolean>): Boolean {
    // Reading value during composition subscribes the caller, so a composable that calls any of
    // these getters recomposes whenever the same state is written later.
    return state.value
}

private fun setEnabledState(state: MutableState<Boolean>, value: Boolean) {
    // Writing value schedules recomposition of every reader of this state; the setters add no
    // checks, so any Boolean is stored as given.
    state.value = value
}

private fun getVisibleState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setVisibleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setDismissedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getConfirmedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setConfirmedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The getter returns whatever String was last stored, an empty one included, and never substitutes
 * a default.
 */
private fun getTextState2(state: MutableState<String>): String {
    return state.value
}

/**
 * Each call replaces the whole text; readers see only the latest string, not intermediate edits.
 */
private fun setTextState2(state: MutableState<String>, value: String) {
    state.value = value
}

private fun getSelectedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSelectedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getExpandedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setExpandedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setErrorState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getLoadingState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setLoadingState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The query state follows the same read-subscribes rule as the Boolean getters, so reading it
 * inside composition ties recomposition to each write.
 */
private fun getQueryState(state: MutableState<String>): String {
    return state.value
}

private fun setQueryState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun getSavedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSavedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getActiveState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setActiveState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setOpenState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getCheckedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setCheckedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getTitleState(state: MutableState<String>): String {
    return state.value
}
