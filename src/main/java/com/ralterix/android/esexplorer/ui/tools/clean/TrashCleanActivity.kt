/*
 * Shows the trash-clean screen in a fragment-container layout, with TrashCleanViewModel supplied
 * by Koin; on creation it starts collecting trash-clean state through collectTrashClean and then
 * starts an interstitial ad.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.databinding.ActivityFragmentContainerBinding
import com.ralterix.android.esexplorer.ui.BaseActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrashCleanActivity : BaseActivity() {
    private lateinit var binding: ActivityFragmentContainerBinding
    private val viewModel: TrashCleanViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        collectFlow()
        AdLoaders.startInterstitialAd(this)
    }

    private fun collectFlow() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled once it
            // falls below that state, so it stops when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) { collectTrashClean(this@TrashCleanActivity) }
        }
    }


}
