/*
 * Shows a list of permissions with their granted state. setData replaces the list at any time, the
 * adapter exists from construction so that works before the view does, and each bind checks the
 * permission afresh, so resuming only has to rebind.
 */
package galbedex.lib.ui.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import galbedex.lib.databinding.PermissionFragmentBinding
import galbedex.lib.databinding.PermissionItemBinding
import galbedex.lib.entity.PermissionItem

/**
 * Lists the given permissions, each with whether it is granted; a permission not granted leads to
 * the app's system settings.
 */
class PermissionFragment : Fragment() {
    private var items: List<PermissionItem> = emptyList()
    /**
     * Created with the fragment, not the view, so setData can notify it before onCreateView and a
     * recreated view reuses it.
     */
    private val adapter = Adapter()

    fun setData(items: List<PermissionItem>) {
        this.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PermissionFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // the user may have changed them in the system settings
        adapter.notifyDataSetChanged()
    }

    private fun openSettings() {
        val context = requireContext()
        // The package: address opens this app's own details page in the system settings.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
    }

    private class Holder(val binding: PermissionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PermissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Checked on every bind, so a grant made in the settings shows once the list rebinds.
            val allowed = requireContext().checkSelfPermission(item.permission) == PackageManager.PERMISSION_GRANTED
            holder.binding.item = item
            holder.binding.allowed = allowed
            holder.binding.executePendingBindings()
            // allowed is fixed at bind time, so the tap follows the state last shown until
            // onResume rebinds the row.
            holder.binding.statusView.setOnClickListener { if (!allowed) openSettings() }
        }
    }
}
