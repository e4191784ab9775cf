package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import fit.moling.privatealbum.databinding.LoadDialogBinding

/**
 * A modal dialog with a message, shown while a request runs.
 */
class LoadingDialog(context: Context) {
    private val binding = LoadDialogBinding.inflate(LayoutInflater.from(context))
    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)
    }

    fun setMessage(message: String) {
        binding.tv.text = message
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
