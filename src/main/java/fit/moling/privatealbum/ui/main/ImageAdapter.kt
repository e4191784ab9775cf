/*
 * Binds the album's cell models to grid cells: each bind sets the model and the selection-mode
 * flag, starts decrypting the cell's picture at most 300 px a side, and forwards taps to the
 * screen.
 */
package fit.moling.privatealbum.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fit.moling.privatealbum.databinding.ImageItemBinding

/**
 * The album's grid: each cell shows its decrypted picture, and the check mark while selecting.
 */
class ImageAdapter(private val viewModel: MainViewModel, private val onClick: (ImageItemModel) -> Unit) :
    RecyclerView.Adapter<ImageAdapter.Holder>() {
    var items: List<ImageItemModel> = emptyList()
        set(value) {
            field = value
            // Every new list rebinds all cells, which is also how a toggled tick shows after the
            // screen reassigns the same list.
            notifyDataSetChanged()
        }

    class Holder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        holder.binding.selected = viewModel.selectionMode.value == true
        // Applies the bindings now, so a recycled cell does not show the previous item until the
        // next frame.
        holder.binding.executePendingBindings()
        ImageLoader.loadEncrypted(holder.binding.imageView, item.username, java.io.File(FileNameCodec.path(item.image)), 300)
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
