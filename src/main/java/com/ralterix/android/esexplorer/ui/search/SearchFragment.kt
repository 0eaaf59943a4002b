/*
 * Searches file names as the user types. Each text change trims the input and cancels the previous
 * search job. Unless the text is empty, it then starts a new job that loads every file from
 * FileRepository on the IO dispatcher and keeps the names containing the text, ignoring case.
 * Cancel pops this fragment off the parent back stack.
 */
package com.ralterix.android.esexplorer.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.android.esexplorer.databinding.FragmentSearchBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.ui.analysis.file.FileSummaryAdapter
import com.ralterix.android.filemanager.repository.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Finds the files whose names contain the typed text. */
class SearchFragment : Fragment() {

    companion object {
        fun newInstance() = SearchFragment()
    }

    private lateinit var binding: FragmentSearchBinding
    private val adapter = FileSummaryAdapter()
    /**
     * Holds the latest search. Keeping it lets a newer keystroke cancel an older query before its
     * stale results reach the list.
     */
    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.textCancel.onThrottleClick { parentFragmentManager.popBackStack() }
        binding.editSearch.doAfterTextChanged { search(it?.toString()?.trim().orEmpty()) }
        // Focus goes to the box at once so typing can start.
        binding.editSearch.requestFocus()
    }

    private fun search(text: String) {
        searchJob?.cancel()
        // Empty text clears the list instead of matching every file.
        if (text.isEmpty()) {
            adapter.submitList(emptyList())
            return
        }
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitList(withContext(Dispatchers.IO) {
                FileRepository(requireContext())
                    .queryFiles(FileRepository.Category.ALL)
                    .filter { it.displayName.contains(text, ignoreCase = true) }
            })
        }
    }
}
