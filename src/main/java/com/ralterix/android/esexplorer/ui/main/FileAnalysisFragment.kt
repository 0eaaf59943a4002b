/*
 * Shows the main storage analysis page: a permission prompt, a grid of storage tiles, a grid of
 * category tiles, a stacked usage bar with a percentage label, and buttons that open the analysis
 * screens. initView builds both adapters and wires every click. Most routes open
 * AnalysisStorageActivity with an analysisIndex extra. collectFlow, while the view is resumed,
 * re-checks file permission and feeds the view model's storage and category flows into the
 * adapters and the usage bar. onUpdate asks the view model to reload, and each emission of its
 * reload trigger re-checks the permission.
 */
package com.ralterix.android.esexplorer.ui.main

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentFileAnalysisBinding
import com.ralterix.android.esexplorer.dialog.MessageConfirmDialog
import com.ralterix.android.esexplorer.extensions.checkUsageStats
import com.ralterix.android.esexplorer.extensions.hide
import com.ralterix.android.esexplorer.extensions.onPermissionClick
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.openUsagePermissionSetting
import com.ralterix.android.esexplorer.extensions.toast
import com.ralterix.android.esexplorer.ui.analysis.app.PackageAnalysisActivity
import com.ralterix.android.esexplorer.ui.analysis.file.AnalysisStorageActivity
import com.ralterix.android.esexplorer.ui.analysis.file.AnalysisStorageAdapter
import com.ralterix.android.esexplorer.ui.analysis.file.AnalysisStorageViewModel
import com.ralterix.android.esexplorer.ui.analysis.file.FileItemSingleton
import com.ralterix.android.esexplorer.utils.AppUtils
import com.ralterix.android.esexplorer.views.GridDividerItemDecoration
import com.ralterix.android.utils.SpanUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FileAnalysisFragment : BaseMainFragment<FragmentFileAnalysisBinding>(),
    BaseMainFragment.UpdateListener {

    /**
     * activityViewModel scopes the instance to the host activity, so any other fragment of that
     * activity that asks for AnalysisStorageViewModel gets this same object.
     */
    private val viewModel by activityViewModel<AnalysisStorageViewModel>()

    /**
     * Both adapters are assigned in initView, and collectFlow submits lists to them, so they must
     * be set before any flow emits.
     */
    lateinit var storageAdapter : AnalysisStorageAdapter
    lateinit var categoryAdapter : AnalysisStorageAdapter

    override fun provideBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFileAnalysisBinding {
        return FragmentFileAnalysisBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        // Registers this fragment with the base class as its update listener; onUpdate below turns
        // each update into viewModel.reload().
        setUpdateListener(this)

        binding.buttonOpenPermisson.setOnClickListener {
            launchFileExplorer()
        }

        // A storage tile click opens the same analysisIndex 1 screen as btnAnalysis. Without file
        // access it only shows a toast and returns early.
        storageAdapter = AnalysisStorageAdapter(true, {
            if (!AppUtils.checkPermisson(requireContext())) {
                toast("请打开文件访问权限")
                return@AnalysisStorageAdapter
            }
            val intent = Intent(activity, AnalysisStorageActivity::class.java)
            intent.putExtra("analysisIndex", 1)
            startActivity(intent)
        })

        categoryAdapter = AnalysisStorageAdapter(false, {
            if (!AppUtils.checkPermisson(requireContext())) {
                toast("请打开文件访问权限")
                return@AnalysisStorageAdapter
            }
            // Each category view id maps to its own analysisIndex from 2 to 7; storageAdapter uses 1 and
            // the zip button uses 8.
            when (it.id) {
                R.id.analysis_type1 -> {
                    val intent = Intent(activity, AnalysisStorageActivity::class.java)
                    intent.putExtra("analysisIndex", 2)
                    startActivity(intent)
                }
                R.id.analysis_type2 -> {
                    val intent = Intent(activity, AnalysisStorageActivity::class.java)
                    intent.putExtra("analysisIndex", 3)
                    startActivity(intent)
                }
                R.id.analysis_type3 -> {
                    val intent = Intent(activity, AnalysisStorageActivity::class.java)
                    intent.putExtra("analysisIndex", 4)
                    startActivity(intent)
                }
                R.id.analysis_type4 -> {
                    val intent = Intent(activity, AnalysisStorageActivity::class.java)
                    intent.putExtra("analysisIndex", 5)
                    startActivity(intent)
                }
                R.id.analysis_type5 -> {
                    val intent = Intent(activity, AnalysisStorageActivity::class.java)
                    intent.putExtra("analysisIndex", 6)
                    startActivity(intent)
                }
                R.id.analysis_type6 -> {
                    val intent = Intent(activity, AnalysisStorageActivity::class.java)
                    intent.putExtra("analysisIndex", 7)
                    startActivity(intent)
                }
            }
        })

        binding.recyclerView1.adapter = storageAdapter
        // Both grids use three columns; only the category grid gets the 2-wide divider in the
        // window background colour.
        binding.recyclerView1.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.recyclerView2.adapter = categoryAdapter
        binding.recyclerView2.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView2.addItemDecoration(
            GridDividerItemDecoration(
                2,
                ContextCompat.getColor(requireContext(), R.color.windowBackgroundColor)
            )
        )

        binding.btnAnalysis.onPermissionClick {
            val intent = Intent(activity, AnalysisStorageActivity::class.java)
            intent.putExtra("analysisIndex", 1)
            startActivity(intent)
        }

        // App analysis depends on usage stats access, not file access. When that access is
        // missing, the user gets a dialog that leads to its settings page.
        binding.btnApp.onThrottleClick {
            if (requireContext().checkUsageStats()) {
                startActivity(Intent(activity, PackageAnalysisActivity::class.java))
            } else {
                showRemindConfirm()
            }
        }

        binding.btnZip.onPermissionClick {
            val intent = Intent(activity, AnalysisStorageActivity::class.java)
            intent.putExtra("analysisIndex", 8)
            startActivity(intent)
        }

        binding.editSearch.onPermissionClick {
            searchPage.showSearchFragment()
        }
    }

    override fun adLoad() {
        super.adLoad()
        AdLoaders.startFeedAd(requireActivity(), binding.adContainer)
    }

    override fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts on every resume and is cancelled on pause, so returning from a
            // settings screen re-runs the permission check.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                obtainedPermission(AppUtils.checkPermisson(requireContext()))

                launch {
                    viewModel.storageFlow.collectLatest {
                        // 计算[其他]storage
                        if(it.storages.last().data.count < 0) {
                            // A negative count on the last entry marks a size that still includes
                            // the first five entries, so their sizes are subtracted, e.g. 100 −
                            // (30+10+5+3+2) = 50. Setting count to 0 makes this happen once, even
                            // if the same object is emitted again. storages must be non-empty,
                            // since last() throws on an empty list.
                            it.storages.last().data.size -= it.storages.take(5).sumOf { it.data.size }
                            it.storages.last().data.count = 0
                        }

                        storageAdapter.submitList(it.storages)

                        // 更新当前容量
                        updateSandwichView(it.storages)
                    }
                }

                launch {
                    viewModel.categoryFlow.collectLatest {
                        categoryAdapter.submitList(it.storages)
                    }
                }

                launch {
                    // Each emission re-checks file access, so the prompt follows permission
                    // changes that happen while the page stays resumed.
                    viewModel._reloadTrigger.collectLatest {
                        obtainedPermission(AppUtils.checkPermisson(requireContext()))
                    }
                }
            }
        }
    }

    /**
     * Called on every resume and reload trigger with the current file-access result, which is
     * passed to the layoutCheck hide extension.
     */
    fun obtainedPermission(isObtained : Boolean) {
        binding.layoutCheck.hide(isObtained)
    }

    private fun showRemindConfirm() {
        // The confirm action only opens the usage access settings; the next btnApp click checks
        // the permission again.
        MessageConfirmDialog(requireContext()) {
            requireContext().openUsagePermissionSetting()
        }.setTitle("提示")
            .setContent("应用分析需要打开\"E文件管理器\"的使用情况访问权限")
            .show()
    }

    fun updateSandwichView(list: List<AnalysisStorageAdapter.AnalysisStorageItem>) {
        val dataList = mutableListOf<Float>()
        // A zero or negative total on the last item would make both divisions below meaningless,
        // so the bar and label are left unchanged. It also reads last(), so an empty list throws.
        if (list.last().total <= 0L) return

        FileItemSingleton.getInstance()
            .setDiskSize(list.last().total)

        list.forEach { item ->
            val ratio = (item.data.size * 100).toFloat() / item.total.toFloat()
            dataList += if (ratio <= 1f) 1f else ratio
        }
        // The slices are handed over in reverse order of the list.
        binding.sandwichView.setData(dataList.reversed())

        val builder = SpannableStringBuilder()
        // The label is "已用" at 14dip, the number bold at 18dip, then "%" at 14dip, all black; the
        // true flag makes the sizes dip units.
        builder.append(
            SpanUtils.makeSpan("已用", ForegroundColorSpan(Color.parseColor("#000000")), AbsoluteSizeSpan(14, true))
        )
        // The used percent sums every item, including the adjusted last one, against the last
        // item's total with Long division, so it truncates: 191 of 256 gives 74, not 74.6.
        builder.append(SpanUtils.makeSpan(
            ((list.sumOf { it.data.size } * 100) / list.last().total).toString(),
            ForegroundColorSpan(Color.parseColor("#000000")),
            AbsoluteSizeSpan(18, true),
            StyleSpan(Typeface.BOLD)
        ))
        builder.append(SpanUtils.makeSpan(
            "%",
            ForegroundColorSpan(Color.parseColor("#000000")),
            AbsoluteSizeSpan(14, true)
        ))
        // SpannedString copies the builder into an immutable text.
        binding.textProgress.text = SpannedString(builder)
    }

    override fun onUpdate() {
        viewModel.reload()
    }
}
