package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class PlainLinkSpan : ClickableSpan() {
	// Keeps the link color but drops the underline
	override fun updateDrawState(ds : TextPaint){
		// Set here because super, which would also underline, is skipped.
		ds.color = ds.linkColor
		ds.isUnderlineText = false
	}
}
