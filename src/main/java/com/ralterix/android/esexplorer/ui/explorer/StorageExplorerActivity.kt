/*
 * Browses the external storage root and the folders under it, listing folders first and, when
 * showFiles is set, files too. open replaces the current directory and its entries, then refreshes
 * the whole list. Row taps either open a folder or, in type 4, toggle a file in chosen. The
 * confirm button, shown for type 3 and above, either hands chosen to FileConvertActivity or
 * returns current as the result. Back steps up one folder until the root is reached.
 */
package com.ralterix.android.esexplorer.ui.explorer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityStorageExplorerBinding
import com.ralterix.android.esexplorer.databinding.ItemStorageExplorerBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.esexplorer.ui.tools.convert.FileConvertActivity
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.utils.formatDateTime
import java.io.File

/** Browses the storage; type 3 returns the chosen folder as "SelectedFolder", type 4 zips the chosen files. */
class StorageExplorerActivity : BaseActivity() {

    companion object {
        const val TYPE_SELECT_FOLDER = 3

        fun createIntent(context: Context, type: Int, path: String?, showFiles: Boolean): Intent =
            Intent(context, StorageExplorerActivity::class.java)
                .putExtra("type", type)
                .putExtra("path", path)
                .putExtra("showFiles", showFiles)
    }

    private val binding by lazy { ActivityStorageExplorerBinding.inflate(layoutInflater) }
    private val root: File = Environment.getExternalStorageDirectory()
    /**
     * Set by open, which onCreate calls before any tap or back press can read it.
     */
    private lateinit var current: File
    private var entries: List<File> = emptyList()
    private val showFiles by lazy { intent.getBooleanExtra("showFiles", false) }
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * Absolute paths of the files picked in type 4; rows whose path is here show a check mark.
     */
    private val chosen = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        binding.topBarLayout.setTitle(R.string.text_select_dir)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.btnConfirm.show(type >= TYPE_SELECT_FOLDER)
        if (type == 4) binding.btnConfirm.setText(R.string.text_file_zip)
        binding.btnConfirm.onThrottleClick {
            // Any type other than 4 that shows the button, such as 3, returns the current folder
            // under SelectedFolder.
            if (type == 4) FileConvertActivity.launch(this, 2, chosen)
            else setResult(RESULT_OK, Intent().putExtra("SelectedFolder", current.absolutePath))
            finish()
        }
        onBackPressedDispatcher.addCallback(this) {
            // Steps up one level, falling back to root if parentFile is null; at the root, back
            // closes the screen.
            if (current != root) open(current.parentFile ?: root) else finish()
        }

        // A start path outside the storage root is not shown; the root is.
        val start = intent.getStringExtra("path")?.let { File(it) }
        // Kotlin's File.startsWith compares whole path segments, not characters, so a folder whose
        // name merely begins with root's last segment does not count as inside root.
        open(if (start != null && start.isDirectory && start.startsWith(root)) start else root)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun open(dir: File) {
        current = dir
        binding.textPath.text = dir.absolutePath
        // listFiles gives null for a folder it cannot read, and that becomes an empty list.
        // Sorting puts folders before files, then orders by lowercase name. For example, a file
        // b.txt, a folder c and a folder A list as A, c, b.txt.
        entries = dir.listFiles().orEmpty()
            .filter { !it.isHidden && (showFiles || it.isDirectory) }
            .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
        adapter.notifyDataSetChanged()
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ItemStorageExplorerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val file = entries[position]
            val item = ItemStorageExplorerBinding.bind(holder.itemView)
            item.textName.text = if (file.path in chosen) "✓ ${file.name}" else file.name
            item.textDesc.text = if (file.isDirectory) "${file.list()?.size ?: 0}项"
            else "${file.length().toHumanReadableSize()}  ${file.lastModified().formatDateTime()}"
            holder.itemView.onThrottleClick {
                if (file.isDirectory) open(file)
                else if (type == 4 && !chosen.remove(file.path)) chosen.add(file.path)
                // Only file rows need a redraw here, for the check mark; opening a folder already
                // refreshes every row.
                if (!file.isDirectory) notifyItemChanged(position)
            }
        }
    }
}
