/*
 * Builds the category tab as one RecyclerView whose ConcatAdapter stacks the search and storage
 * header, the manage shortcuts and the recent-file list, in that order. initView wires the header
 * and shortcut callbacks to the search overlay, the storage-access setting, the storage explorer,
 * the app manager and the archive list. collectFlow then refreshes the data on each resume.
 * Without file access only the permission state is updated, and the storage figures and recent
 * list keep what they last held.
 */
package com.ralterix.android.esexplorer.ui.main

import android.content.Intent
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.android.esexplorer.databinding.FragmentFileCategoryBinding
import com.ralterix.android.esexplorer.extensions.openExternalStorageManagerSetting
import com.ralterix.android.esexplorer.ui.analysis.file.FileSummaryAdapter
import com.ralterix.android.esexplorer.ui.explorer.StorageExplorerActivity
import com.ralterix.android.esexplorer.ui.explorer.categorys.app.AppManagerActivity
import com.ralterix.android.esexplorer.ui.explorer.categorys.single.SingleTypeFilesActivity
import com.ralterix.android.esexplorer.ui.search.adapter.ManageCategoryAdapter
import com.ralterix.android.esexplorer.ui.search.adapter.SearchCategoryAdapter
import com.ralterix.android.esexplorer.ui.search.adapter.StorageCategoryAdapter.StorageCategorys
import com.ralterix.android.esexplorer.utils.AppUtils
import com.ralterix.android.filemanager.repository.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The category tab: the search box and storage use, the app manager and archives, then the recent files, in one list.
 */
class FileCategoryFragment : BaseMainFragment<FragmentFileCategoryBinding>() {

    /**
     * Created with the fragment, so it survives a view rebuild; the other two adapters are made
     * again in each initView.
     */
    private val recentAdapter = FileSummaryAdapter()
    private lateinit var searchAdapter: SearchCategoryAdapter
    private lateinit var manageAdapter: ManageCategoryAdapter

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFileCategoryBinding.inflate(inflater, container, false)

    override fun initView() {
        searchAdapter = SearchCategoryAdapter(object : SearchCategoryAdapter.SearchItemClickCallBack {
            override fun onSearchItemClick() = searchPage.showSearchFragment()
            override fun onPermissionItemClick() = requireContext().openExternalStorageManagerSetting()
            override fun onStorageItemClick() {
                startActivity(StorageExplorerActivity.createIntent(requireContext(), 0, null, true))
            }
        })
        manageAdapter = ManageCategoryAdapter(object : ManageCategoryAdapter.ItemClickCallBack {
            override fun onAppItemClick() = startActivity(Intent(requireContext(), AppManagerActivity::class.java))
            // Type 2 is the only key SingleTypeFilesActivity maps, and it maps to archives.
            override fun onZipItemClick() = SingleTypeFilesActivity.launch(requireContext(), "压缩包", 2)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ConcatAdapter(searchAdapter, manageAdapter, recentAdapter)
    }

    override fun collectFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on every resume, so a grant made in the system settings shows at once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val permission = AppUtils.checkPermisson(requireContext())
                searchAdapter.updatePermission(permission)
                manageAdapter.updateRecentTitleState(permission)
                // Returning here ends only this pass of the block; the block runs again on the
                // next resume.
                if (!permission) return@repeatOnLifecycle
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                // Used bytes are total minus available. For example, 128 GB total with 32 GB free
                // gives 96 GB used and a progress of 96 * 100 / 128 = 75f.
                val usage = stat.totalBytes - stat.availableBytes
                searchAdapter.updateData(StorageCategorys(usage * 100f / stat.totalBytes, usage, stat.totalBytes))
                // The query runs on the IO dispatcher, newest modification first and capped at
                // RECENT_COUNT rows. The list is then submitted back on the main thread.
                recentAdapter.submitList(withContext(Dispatchers.IO) {
                    FileRepository(requireContext()).queryFiles(
                        FileRepository.Category.ALL,
                        FileRepository.SortOrder(FileRepository.OrderBy.DATE_MODIFIED, FileRepository.OrderType.DESC),
                        limit = RECENT_COUNT
                    )
                })
            }
        }
    }

    private companion object {
        /**
         * Upper bound on the rows shown in the recent list.
         */
        const val RECENT_COUNT = 20
    }
}
