/*
 * Shows the amount being cleaned while the view model deletes files. It reads the state once, when
 * its view is built, and does not follow later changes.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentTrashCleaningBinding
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Shows while the scanned trash is deleted. */
class TrashCleaningFragment : Fragment() {

    /**
     * Activity-scoped, so it is the instance collectTrashClean observes.
     */
    private val viewModel: TrashCleanViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTrashCleaningBinding.inflate(inflater, container, false)
        binding.topBarLayout.setTitle(R.string.text_trash_clean)
        val state = viewModel.cleanState.value
        // Any state other than Cleaning shows 0, for example Cleaned reached before this view is
        // made.
        val size = (state as? TrashCleanViewModel.CleanState.Cleaning)?.trashSize ?: 0L
        binding.textProgress.text = "正在清理 ${size.toHumanReadableSize()}…"
        return binding.root
    }
}
