/*
 * Shows installed apps in a list and lets the user uninstall one. onCreate binds the layout,
 * builds the adapter in initView and only then calls collectFlow, which feeds each app list from
 * the view model to the adapter while the screen is resumed. A tap on a row goes through
 * appItemCallback, which opens the system delete screen only from a reward ad's onReward callback.
 * A list that arrives one item shorter than the one shown raises a toast.
 */
package com.ralterix.android.esexplorer.ui.explorer.categorys.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.databinding.ActivityEditableRecyclerViewBinding
import com.ralterix.android.esexplorer.extensions.gone
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.toast
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.pkgmanager.ApkInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppManagerActivity : BaseActivity() {

    private lateinit var binding: ActivityEditableRecyclerViewBinding

    internal val viewModel: AppManagerViewModel by viewModel()

    /**
     * Assigned in initView, and collectFlow reads its currentList, so initView must run before
     * collectFlow.
     */
    internal lateinit var adapter: AppManagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditableRecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        collectFlow()

        AdLoaders.startInterstitialAd(this)
    }

    fun initView() {
        binding.textTitle.text = "应用管理"

        binding.btnBack.onThrottleClick {
            finish()
        }

        adapter = AppManagerAdapter(this, appItemCallback)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.btnEdit.gone()
    }

    /**
     * This is initialized with the instance, before onCreate runs, so it is ready when initView
     * passes it to the adapter.
     */
    private val appItemCallback = object : AppManagerAdapter.ApkItemAdapterCallback {
        override fun onItemClicked(data: ApkInfo) {
            AdLoaders.startRewardAd(this@AppManagerActivity, onReward = {
                val intent = Intent(Intent.ACTION_DELETE).apply {
                    // The package scheme with the row's package name tells ACTION_DELETE which app
                    // to remove.
                    setData(Uri.parse("package:${data.packageName}"))
                }
                startActivity(intent)
            })
        }
    }

    private fun collectFlow() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and starts again on each resume,
            // for example after returning from the delete screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {

                // With 10 rows shown, a new list of 9 counts as one uninstall and shows the toast.
                // A list of any other size just replaces the rows.
                viewModel.flowOfAppList.collectLatest { list ->
                    if (list.size == adapter.currentList.size - 1) {
                        // 有项目被卸载
                        toast("卸载成功!")
                    }

                    adapter.submitList(list)
                }
            }
        }
    }

    companion object

}
