package com.android.mcafee.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A row of one-digit boxes for entering a one-time code. Typing a digit moves to the next box,
 * delete on an empty box moves back; once every box holds a digit the listener is told.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface PinViewEventListener {
        fun onDataEntered(pinView: PinView?, fromUser: Boolean)
    }

    private val boxes = ArrayList<EditText>()
    private var listener: PinViewEventListener? = null

    /** The digits entered so far, box by box. */
    val value: String
        get() = boxes.joinToString("") { it.text?.toString() ?: "" }

    /** The box that holds the input focus. */
    var cursorIndex: Int = 0
        set(index) {
            field = index.coerceIn(0, boxes.size - 1)
            boxes[field].requestFocus()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 0 until PIN_LENGTH) {
            val box = EditText(context)
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.isSingleLine = true
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) return
                    if (i < PIN_LENGTH - 1) {
                        cursorIndex = i + 1
                    }
                    if (value.length == PIN_LENGTH) {
                        listener?.onDataEntered(this@PinView, true)
                    }
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isNullOrEmpty() && i > 0
                ) {
                    boxes[i - 1].text?.clear()
                    cursorIndex = i - 1
                    true
                } else {
                    false
                }
            }
            boxes.add(box)
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setPinViewEventListener(listener: PinViewEventListener?) {
        this.listener = listener
    }

    /** Empties every box and puts the cursor back on the first one. */
    fun clearValue() {
        boxes.forEach { it.text?.clear() }
        cursorIndex = 0
    }

    fun pinViewEnabled(enabled: Boolean) {
        isEnabled = enabled
        boxes.forEach { it.isEnabled = enabled }
    }

    fun setPinBackgroundRes(resId: Int) {
        boxes.forEach { it.setBackgroundResource(resId) }
    }

    companion object {
        private const val PIN_LENGTH = 6
    }
}
