package com.github.commons.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the system share sheet for images.
 */
object ShareUtils {

    fun shareImage(context: Context, title: String, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
        start(context, title, intent)
    }

    fun shareImages(context: Context, title: String, uris: ArrayList<Uri>) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        start(context, title, intent)
    }

    private fun start(context: Context, title: String, intent: Intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
