/*
 * Shows a single-row list item with two tappable entries and a recent label, and sends taps to a
 * callback supplied by the caller. The adapter holds the label's visibility flag. A full bind
 * wires both click listeners and applies the flag. updateRecentTitleState changes the flag and
 * posts a payload, so the payload bind refreshes only the label.
 */
package com.ralterix.android.esexplorer.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.databinding.ItemCategoryManageBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show

class ManageCategoryAdapter(
    private val itemClickCallBack: ItemClickCallBack,
    private var isShowRecent: Boolean =false
) : RecyclerView.Adapter<ManageCategoryAdapter.ManageCategoryViewHolder>() {
    companion object {
        const val PayloadState = 1
    }

    interface ItemClickCallBack {
        fun onAppItemClick()
        fun onZipItemClick()
    }

    class ManageCategoryViewHolder(
        private val binding: ItemCategoryManageBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every full bind and sets the click listeners again each time. The manager entry
         * calls onAppItemClick and the zip entry calls onZipItemClick.
         */
        fun bind(isShowRecent: Boolean, itemClickCallBack: ItemClickCallBack) {
            with(binding) {
                iconTextViewManager.onThrottleClick {
                    itemClickCallBack.onAppItemClick()
                }
                iconTextViewZip.onThrottleClick {
                    itemClickCallBack.onZipItemClick()
                }
                updateRecentState(isShowRecent)
            }
        }

        fun updateRecentState(isShowRecent: Boolean) {
            binding.textViewRecent.show(isShowRecent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageCategoryViewHolder {
        return ManageCategoryViewHolder(
            ItemCategoryManageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    /**
     * Item 0 is the only position because getItemCount returns 1. Tagging the change with
     * PayloadState makes the payload overload update just textViewRecent instead of running bind
     * again.
     */
    fun updateRecentTitleState(isShowRecent:Boolean){
        this.isShowRecent=isShowRecent
        notifyItemChanged(0, PayloadState)
    }

    override fun onBindViewHolder(
        holder: ManageCategoryViewHolder,
        position: Int
    ) {
        holder.bind(isShowRecent,itemClickCallBack)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(
        holder: ManageCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list means a full rebind, and the base class routes it to the two-argument
        // onBindViewHolder. Several queued payloads are each applied, and any unknown ones are
        // skipped.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                when (it) {
                    PayloadState -> {
                        holder.updateRecentState(isShowRecent)
                    }
                }
            }
        }
    }
}
