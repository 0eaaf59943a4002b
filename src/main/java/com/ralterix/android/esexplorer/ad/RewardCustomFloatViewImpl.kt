/*
 * Builds the custom floating tip view the ad library shows during a reward flow. It inflates the
 * layout, then fills the tip text with the current AdConfigCache.businessId.
 */
package com.ralterix.android.esexplorer.ad

import android.view.LayoutInflater
import android.view.View
import com.ralterix.android.ad.core.config.RewardCustomFloatView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.esexplorer.databinding.DialogRewardVideoTipBinding

class RewardCustomFloatViewImpl : RewardCustomFloatView {
    private lateinit var binding: DialogRewardVideoTipBinding
    override fun onCreateView(layoutInflater: LayoutInflater): View {
        binding = DialogRewardVideoTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        // Relies on onCreateView having run first; otherwise the lateinit binding throws on
        // access.
        binding.mustTipTv.text = "奖励申请中(" + AdConfigCache.businessId + ")...请勿退出"
    }
}
