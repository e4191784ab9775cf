/*
 * Pages through the cell models in a full-screen dialog, building one image view per page on
 * demand and removing it when the pager drops the page; each page decrypts its picture at full
 * size and a tap closes the dialog.
 */
package fit.moling.privatealbum.ui.main

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import fit.moling.privatealbum.databinding.ViewImageDialogBinding
import java.io.File

/**
 * Shows the album's pictures full screen, one page each, starting at the given one.
 */
class ViewImageDialog(activity: Activity, private val items: List<ImageItemModel>, position: Int) :
    Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    init {
        val binding = ViewImageDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            // instantiateItem returns the view itself, so identity is the match.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = items[position]
                val imageView = ImageView(context)
                imageView.setOnClickListener { dismiss() }
                // maxSize 0 skips subsampling, so the whole picture is decoded.
                ImageLoader.loadEncrypted(imageView, item.username, File(FileNameCodec.path(item.image)), 0)
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // Set after the adapter, so the pager has pages to move to.
        binding.viewPager.currentItem = position
    }
}
