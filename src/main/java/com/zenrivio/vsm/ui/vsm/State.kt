/*
 * Defines six states: idle, pending, progress, completed, cancelled and failed.
 */
package com.zenrivio.vsm.ui.vsm

enum class State {
    IDLE, PENDING, PROGRESS, COMPLETED, CANCELLED, FAILED;
}
