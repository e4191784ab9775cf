/*
 * Shows one album's pictures and hands its actions to the view model. It observes images,
 * selection mode, one-off position events and menu state and pushes them into the grid or views; a
 * cell tap toggles selection or opens the viewer, and picking, sorting, sharing, exporting and
 * deleting go to the view model.
 */
package fit.moling.privatealbum.ui.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import fit.moling.privatealbum.R
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.databinding.MainActivityBinding
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.ui.BaseBindingActivity

/**
 * The album screen: the album in the extra "album", its pictures in a grid of three columns.
 */
class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>() {
    private lateinit var adapter: ImageAdapter

    override fun getLayoutId() = R.layout.main_activity

    override fun getViewModelClass() = MainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an album there is nothing to show, so the screen closes and onCreate stops
        // before anything else is set up.
        val album = intent.getParcelableExtra<Album>("album") ?: return finish()
        binding.viewModel = viewModel
        viewModel.bindAlbum(album)
        adapter = ImageAdapter(viewModel) { item ->
            if (viewModel.selectionMode.value == true) {
                item.selected = !item.selected
                // Reassigning the same list still notifies observers, which hands it to the
                // adapter and rebinds the grid to show the new tick.
                viewModel.images.value = viewModel.images.value
            } else {
                // item.position must be the cell's index in adapter.items, since the viewer opens
                // that page.
                ViewImageDialog(this, adapter.items, item.position).show()
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        viewModel.images.observe(this) { adapter.items = it }
        // Entering or leaving selection mode rebinds every cell so the check marks appear or
        // vanish.
        viewModel.selectionMode.observe(this) { adapter.notifyDataSetChanged() }
        // Each position event is consumed once, so an observer that sees it again does not redraw
        // the cell twice.
        viewModel.positionEvents.observe(this) { event -> event.getContentIfNotHandled()?.let { adapter.notifyItemChanged(it) } }
        viewModel.isExpanded.observe(this) { binding.menu.visibility = if (it) View.VISIBLE else View.GONE }

        binding.ivHead.setOnClickListener { ActivityNavigator.openMine(this, viewModel.album) }
        binding.ivCreate.setOnClickListener { ActivityNavigator.openCreateAlbum(this) }
        binding.password.setOnClickListener { pickImages() }
        binding.ivEmpty.setOnClickListener { pickImages() }
        findViewById<View>(R.id.tvSelectAll).setOnClickListener { viewModel.selectAll() }
        findViewById<View>(R.id.tvInvert).setOnClickListener { viewModel.invertSelection() }
        findViewById<View>(R.id.tvSort).setOnClickListener { v ->
            SortPopupHelper(this) { option ->
                viewModel.album.sortMode = option.sortMode
                viewModel.album.sortAsc = option.sortAsc
                // updateAlbum gets the album with its new order before loadAll reloads the
                // pictures in it.
                viewModel.updateAlbum()
                viewModel.loadAll()
            }.show(v)
        }
        binding.tvShare.setOnClickListener { v -> viewModel.shareSelected(v.context) {} }
        binding.tvExport.setOnClickListener { v -> viewModel.exportSelected(binding.coordinator) {} }
        binding.tvDelete.setOnClickListener { viewModel.deleteSelected {} }
        viewModel.loading.value = true
        // postValue works from any thread, whichever thread loadAll calls back on.
        viewModel.loadAll { viewModel.loading.postValue(false) }
    }

    private fun pickImages() {
        // The picker draws its thumbnails through ImageLoader; the chosen files go to the view
        // model to import into this album.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageLoader)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    viewModel.importSelected(binding.coordinator, result) {}
                }

                override fun onCancel() {}
            })
    }
}
