package com.github.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages by swiping only while touchable; its pages can always be set in code.
 */
class TouchableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var touchable = true

    override fun onInterceptTouchEvent(ev: MotionEvent) = touchable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = touchable && super.onTouchEvent(ev)
}
