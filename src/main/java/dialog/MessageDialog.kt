package dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import fit.moling.privatealbum.databinding.AlertDialogBinding

/**
 * A dialog with a title, a message and up to two buttons; each button closes it after its listener.
 */
class MessageDialog(activity: Activity) {
    private val binding = AlertDialogBinding.inflate(activity.layoutInflater)
    private val dialog = Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    init {
        binding.tvTitle.visibility = View.GONE
        binding.tvNegative.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.tvPositive.visibility = View.GONE
    }

    fun setTitle(title: String): MessageDialog {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = View.VISIBLE
        return this
    }

    fun setMessage(message: String): MessageDialog {
        binding.tvContent.text = message
        return this
    }

    fun setCancelable(cancelable: Boolean): MessageDialog {
        dialog.setCancelable(cancelable)
        return this
    }

    fun setPositiveButton(text: String, listener: ((View) -> Unit)?): MessageDialog {
        button(binding.tvPositive, text, listener)
        return this
    }

    fun setNegativeButton(text: String, listener: ((View) -> Unit)?): MessageDialog {
        button(binding.tvNegative, text, listener)
        binding.divider.visibility = View.VISIBLE
        return this
    }

    private fun button(view: android.widget.TextView, text: String, listener: ((View) -> Unit)?) {
        view.text = text
        view.visibility = View.VISIBLE
        view.setOnClickListener {
            listener?.invoke(it)
            dialog.dismiss()
        }
    }

    fun show(): MessageDialog {
        dialog.show()
        return this
    }
}
