/*
 * Binds a fixed list of setting items into rows, each showing its title and icon, and passes the
 * clicked item to the optional listener. The click handler is attached once per created holder. It
 * reads the item that onBindViewHolder stored on the binding, so the reported item is the one last
 * bound to that row.
 */
package fit.moling.privatealbum.ui.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fit.moling.privatealbum.databinding.SettingItemBinding
import fit.moling.privatealbum.entity.SettingItem

class OtherSettingsAdapter(
    private val activity: Activity,
    private val list: List<SettingItem>
) : RecyclerView.Adapter<OtherSettingsAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: SettingItem)
    }

    var listener: OnItemClickListener? = null

    // 定义独立的 ViewHolder 类
    class ViewHolder(val binding: SettingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // 使用 holder.binding 访问绑定对象
        holder.binding.item = item
        holder.binding.title.text = item.title
        holder.binding.icon.setImageResource(item.resId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SettingItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        binding.root.setOnClickListener {
            // binding.item is set in onBindViewHolder, which runs before a row is shown and can be
            // clicked; the !! relies on that order.
            listener?.onItemClick(binding.item!!)
        }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size
}
