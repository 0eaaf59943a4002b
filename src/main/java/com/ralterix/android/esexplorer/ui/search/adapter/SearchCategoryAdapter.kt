/*
 * Shows a single header item that holds a search field, a storage usage summary and a permission
 * prompt, and forwards taps to a SearchItemClickCallBack. The adapter keeps the latest storage
 * figures and permission flag. updateData and updatePermission each store a new value and notify
 * item 0 with their own payload, and the payload bind then refreshes only the matching part of the
 * view. A full bind wires the clicks, applies the permission flag and draws the stored figures.
 */
package com.ralterix.android.esexplorer.ui.search.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.databinding.ItemCategoryHeadBinding
import com.ralterix.android.esexplorer.extensions.hide
import com.ralterix.android.esexplorer.extensions.onPermissionClick
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.ui.search.adapter.StorageCategoryAdapter.StorageCategorys
import com.ralterix.android.esexplorer.utils.AppUtils
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.utils.SpanUtils

class SearchCategoryAdapter(
    private val itemClickCallBack: SearchItemClickCallBack
) : RecyclerView.Adapter<SearchCategoryAdapter.SearchCategoryViewHolder>() {
    companion object {
        /**
         * The two payload tags are distinct, so one notification can refresh the storage figures
         * and the other the permission prompt without either touching the other.
         */
        private const val PayloadData = 1
        private const val PayloadState = 2
    }

    interface SearchItemClickCallBack {
        fun onSearchItemClick()
        fun onPermissionItemClick()
        fun onStorageItemClick()
    }

    class SearchCategoryViewHolder(private val binding: ItemCategoryHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set on every full bind. The search field and storage area use
         * onPermissionClick, while the open-permission button uses onThrottleClick.
         */
        fun bind(isPermission: Boolean, itemClickCallBack: SearchItemClickCallBack) {
            with(binding) {
                editSearch.onPermissionClick {
                    itemClickCallBack.onSearchItemClick()
                }
                layoutStorge.onPermissionClick {
                    itemClickCallBack.onStorageItemClick()
                }
                buttonOpenPermisson.onThrottleClick {
                    itemClickCallBack.onPermissionItemClick()
                }
                updatePermissionState(isPermission)
            }
        }

        fun updatePermissionState(isPermission: Boolean) {
            binding.layoutCheck.hide(isPermission)
        }

        @SuppressLint("SetTextI18n")
        fun updateStorageData(data: StorageCategorys?) {
            if (!AppUtils.checkPermisson(itemView.context)) return
            if (data == null) return
            // If progress is fractional, toInt drops the fraction, so 42.7 draws the ring at 42
            // and the label below reads 42%.
            binding.circleProgressBar.setProgress(data.progress.toInt())
            binding.textPercentNum.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    SpanUtils.makeSpan(
                        data.usage.toHumanReadableSize(),
                        ForegroundColorSpan(Color.parseColor("#ffffff")),
                        AbsoluteSizeSpan(16, true)
                    )
                )
                append(
                    SpanUtils.makeSpan(
                        "/${data.total.toHumanReadableSize()}",
                        ForegroundColorSpan(Color.parseColor("#88FFFFFF")),
                        AbsoluteSizeSpan(14, true)
                    )
                )
            })
            binding.textPercentText.text = "已使用${data.progress.toInt()}%"
        }
    }

    /**
     * Null until updateData is first called, so a full bind before then draws no storage figures.
     */
    private var data: StorageCategorys? = null
    /**
     * Defaults to true until updatePermission is called. Every full bind passes this value to
     * layoutCheck.hide.
     */
    private var isPermission: Boolean = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCategoryViewHolder {
        return SearchCategoryViewHolder(
            ItemCategoryHeadBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * A full bind sets up clicks and permission state and draws the stored storage figures.
     */
    override fun onBindViewHolder(holder: SearchCategoryViewHolder, position: Int) {
        holder.bind(isPermission, itemClickCallBack)
        holder.updateStorageData(data)
    }

    override fun getItemCount(): Int {
        return 1
    }


    /**
     * 更新存储数据
     */
    fun updateData(storageCategorys: StorageCategorys) {
        // Stored before notifying, because the payload bind reads this field to draw the new
        // figures.
        data = storageCategorys
        notifyItemChanged(0, PayloadData)
    }

    /**
     * 更新权限检查状态
     */
    fun updatePermission(isPermission: Boolean) {
        this.isPermission = isPermission
        notifyItemChanged(0, PayloadState)
    }

    override fun onBindViewHolder(
        holder: SearchCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list comes from a full rebind and goes to the base class, which calls
        // the two-argument onBindViewHolder. Otherwise every queued tag is applied in turn, so a
        // data change and a state change posted together both take effect.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                when (it) {
                    PayloadData -> {
                        holder.updateStorageData(data)
                    }
                    PayloadState -> {
                        holder.updatePermissionState(isPermission)
                    }
                }
            }
        }
    }
}
