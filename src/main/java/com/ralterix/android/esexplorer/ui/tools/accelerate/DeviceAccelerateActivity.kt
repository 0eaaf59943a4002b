/*
 * Hosts the accelerate flow in a single fragment container. It first shows
 * DeviceAccelerateFragment, then collects the view model's accelerateResult. For each emitted
 * amount it swaps in an accelerate-type ProcessResultFragment.
 */
package com.ralterix.android.esexplorer.ui.tools.accelerate

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityFragmentContainerBinding
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.esexplorer.ui.tools.ProcessResultFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAccelerateActivity : BaseActivity() {

    private lateinit var binding: ActivityFragmentContainerBinding

    internal val viewModel: DeviceAccelerateViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs only on first creation, because after recreation the fragment manager restores
        // whichever fragment was showing.
        if (savedInstanceState == null) supportFragmentManager.commit { replace(R.id.fragment_container, DeviceAccelerateFragment()) }
        collectFlow()
        AdLoaders.startInterstitialAd(this)
    }

    private fun collectFlow() {
        lifecycleScope.launch {
            // At CREATED, collection continues while the activity is stopped, so a result emitted
            // in the background still commits; allowStateLoss lets that commit go through after
            // the state has been saved.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Each emission replaces the container again, and memorySaved becomes the
                    // fragment's totalSize.
                    viewModel.accelerateResult.collect { memorySaved ->
                        val fragment = ProcessResultFragment.createInstance(
                            memorySaved,
                            ProcessResultFragment.TypeAccelerate
                        )
                        supportFragmentManager.commit(allowStateLoss = true) {
                            setReorderingAllowed(true)
                            replace(R.id.fragment_container, fragment)
                        }
                    }
                }
            }
        }
    }
}
