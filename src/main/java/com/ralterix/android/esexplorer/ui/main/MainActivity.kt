/*
 * Sets up the main screen, a ViewPager whose tabs come from MainPagerAdapter.itemData, and serves
 * as the callback target for the WorkFlows main flow, which asks it to show privacy and VIP
 * dialogs and a search fragment. onCreate inflates the binding and runs initView before starting
 * the main flow, so the pager and tabs exist before any flow callback runs. Each tab selection
 * records its position in TabSwitchInsertAdViewModel and may start an interstitial ad. When that
 * ad finishes, the ad flag for that tab is cleared. The tab listener added in initView is removed
 * again in onDestroy.
 */
package com.ralterix.android.esexplorer.ui.main

import android.os.Bundle
import androidx.fragment.app.commit
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.DialogBlockChain
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.workflow.WorkFlows
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityMainBinding
import com.ralterix.android.esexplorer.dialog.PrivacyDialog
import com.ralterix.android.esexplorer.dialog.VipDialog
import com.ralterix.android.esexplorer.extensions.toast
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.esexplorer.ui.search.SearchFragment
import com.ralterix.android.esexplorer.ui.search.SearchPage
import com.ralterix.android.utils.LOG
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class MainActivity : BaseActivity(), SearchPage, WorkFlows.MainFlowCallback,
    AndroidScopeComponent {

    private val channelInfoProvider: ChannelInfoProvider by inject()
    private lateinit var binding: ActivityMainBinding

    private val userProfileViewModel: UserProfileViewModel by viewModel()
    private val tabSwitchInsertAdViewModel: TabSwitchInsertAdViewModel by viewModel()
    private lateinit var pagerAdapter: MainPagerAdapter


    /**
     * Required by AndroidScopeComponent and built with activityScope, so objects in this scope are
     * tied to this activity's lifecycle.
     */
    override val scope: Scope by activityScope()

    private val vipDialog: VipDialog by inject()

    /**
     * Kept in a field so onDestroy can remove this same instance.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            LOG.d("Main", "onTabSelected $position")
            // The position is recorded on every selection, before the ad check, whether or not an
            // ad is shown.
            tabSwitchInsertAdViewModel.setLastPosition(position)
            if (tabSwitchInsertAdViewModel.isInsertAdEnabled(position)) {
                // The interstitial is shown only once per tab
                AdLoaders.startInterstitialAd(this@MainActivity, onAdFinished = {
                    tabSwitchInsertAdViewModel.updateInsertAdEnable(position, false)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        WorkFlows.startMainFlow(this, this)
    }

    private fun initView() {
        pagerAdapter = MainPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // Each tab's title and icon come from the pair at the same index in itemData, so itemData
        // needs an entry for every pager position. The mediator is attached before the selection
        // listener is added.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val data = MainPagerAdapter.itemData[position]
            tab.text = data.first
            tab.setIcon(data.second)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }


    override fun showPrivacyDialog(chain: DialogBlockChain) {
        // The second argument is true only when the channel equals "003".
        PrivacyDialog(this, channelInfoProvider.channel == "003", {
            // On accept, the chain is told to continue with an empty follow-up action.
            chain.onAccept {
            }
        }, {
            chain.onDenied()
        }).show()
    }

    override fun showVipDialog(chain: DialogBlockChain) {
        vipDialog.showVipDialog(this, { accept, dismiss ->
            if (accept) {
                // VIP, dismiss and toast wait for the chain's callback, which comes after the reward.
                chain.onAccept {
                    userProfileViewModel.updateVip()
                    dismiss()
                    toast("领取成功")
                }
            } else {
                // Declining still goes through the chain via deniedWithAd, and the dialog is
                // dismissed and the toast shown only in its callback.
                chain.deniedWithAd {
                    dismiss()
                    toast("支持成功")
                }
            }
        }, {
            // This third callback skips the ad path and reports the denial directly.
            chain.onDenied()
        })
    }

    override fun showSearchFragment() {
        // allowStateLoss lets the commit go ahead even after the activity state is saved, in which
        // case the transaction can be lost if the activity is restored.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            // The back stack entry lets a back press remove the search fragment and bring back the
            // previous content.
            addToBackStack(null)
            replace(R.id.full_fragment_container, SearchFragment.newInstance())
        }
    }

    private fun hideSearchFragment() {
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
    }
}
