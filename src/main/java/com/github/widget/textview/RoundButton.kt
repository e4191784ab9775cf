package com.github.widget.textview

import android.content.Context
import android.util.AttributeSet

/**
 * A rounded button: clickable, and dimmed while disabled.
 */
class RoundButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundTextView(context, attrs) {

    init {
        isClickable = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
