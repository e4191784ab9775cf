/*
 * Sets the title from the extras and loads the given page in the web view; with no url the web
 * view stays empty.
 */
package fit.moling.privatealbum.ui.web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import fit.moling.privatealbum.R

/**
 * Shows the page at the extra "url" under the title in the extra "title".
 */
class WebPageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_page_activity)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        intent.getStringExtra("url")?.also { findViewById<WebView>(R.id.webView).loadUrl(it) }
    }
}
