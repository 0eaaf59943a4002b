/*
 * Shows ApkInfo rows in a RecyclerView through DiffUtil. A submitted list is matched to the old
 * one by package name, and rows whose ApkInfo is not equal are redrawn. Each holder shows the
 * date, icon, name and size, and it sends taps on the row and on the uninstall button to the same
 * callback. A bind that carries the PayloadEditMode payload only rewires the row click and does
 * not redraw the row.
 */
package com.ralterix.android.esexplorer.ui.explorer.categorys.app

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ralterix.android.esexplorer.databinding.ItemAppManagerBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.pkgmanager.ApkInfo
import com.ralterix.android.utils.formatDateTime

class AppManagerAdapter(private val context: Context, private val adapterCallback: ApkItemAdapterCallback) :
    ListAdapter<ApkInfo, AppManagerAdapter.AppManagerItemViewHolder>(diffCallback) {

    /**
     * The screen implements this. Both tap targets of a row call onItemClicked with that row's
     * ApkInfo.
     */
    interface ApkItemAdapterCallback {
        fun onItemClicked(data: ApkInfo)
    }

    override fun onBindViewHolder(holder: AppManagerItemViewHolder, position: Int) {
        getItem(position)
            ?.let { data ->
                val pm = context.packageManager
                holder.bind(pm, data, adapterCallback)
            }
    }

    /**
     * With no payload, the base class falls through to the full bind. PayloadEditMode refreshes
     * only the row click, and any other payload gets the full bind.
     */
    override fun onBindViewHolder(holder: AppManagerItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val data = getItem(position)
            for (payload in payloads) {
                when (payload) {
                    PayloadEditMode -> {
                        data?.let { holder.updateEditMode(it, adapterCallback) }
                    }
                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppManagerItemViewHolder {
        return AppManagerItemViewHolder(
            ItemAppManagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class AppManagerItemViewHolder(private val binding: ItemAppManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pm: PackageManager, data: ApkInfo, adapterCallback: ApkItemAdapterCallback) {
            binding.textDate.text = data.apkDate.formatDateTime()
            binding.cover.load(getAppInfo(pm, data.packageName).loadIcon(pm))
            binding.title.text = data.apkName
            binding.textSize.text = data.apkSize.toHumanReadableSize()
            binding.btnUninstall.onThrottleClick {
                adapterCallback.onItemClicked(data)
            }

            // This also sets the row click, so the whole row and the uninstall button behave the
            // same way.
            updateEditMode(data, adapterCallback)
        }

        /**
         * With flag 0, no extra data is requested. The call throws
         * PackageManager.NameNotFoundException for a package that is not installed, so each
         * package must still be installed when its row is bound.
         */
        private fun getAppInfo(pm: PackageManager, packageName: String): ApplicationInfo {
            return pm.getApplicationInfo(packageName, 0)
        }

        fun updateEditMode(data: ApkInfo, adapterCallback: ApkItemAdapterCallback) {
            binding.root.onThrottleClick {
                adapterCallback.onItemClicked(data)
            }
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ApkInfo>() {
            override fun areItemsTheSame(oldItem: ApkInfo, newItem: ApkInfo): Boolean {
                return oldItem.packageName == newItem.packageName
            }

            override fun areContentsTheSame(oldItem: ApkInfo, newItem: ApkInfo): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * This is compared by value against each payload in the payload-aware onBindViewHolder.
         */
        const val PayloadEditMode = 101

    }

}
