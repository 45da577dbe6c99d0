package com.zenrivio.pdc.ui.fragment

/**
 * "Cancel" action of the profile set-up screen: forwards to [PDCProfileClickListener.onCancel].
 */
internal class CancelClickAction(
    private val clickListener: PDCProfileClickListener
) : () -> Unit {
    /**
     * Adds no behaviour of its own; the screen's cancel handling lives entirely in the listener.
     */
    override fun invoke() = clickListener.onCancel()
}
