/*
 * Lists the folders that hold images, then the images of one folder, in a single RecyclerView;
 * whether images is null sets the mode. The folder list is loaded once. Tapping a folder runs
 * showImages, which queries every image newest first, keeps those whose parent folder name
 * matches, clears the choice and redraws. Tapping an image toggles its path in chosen, and the
 * convert button passes a copy of that list to FileConvertActivity as type 1. Back leaves the
 * image list first and closes the activity only from the folder list.
 */
package com.ralterix.android.esexplorer.ui.tools.img2pdf

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityImagePagerBinding
import com.ralterix.android.esexplorer.databinding.ItemImageFileBinding
import com.ralterix.android.esexplorer.databinding.ItemMediaDirectoryBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.esexplorer.ui.tools.convert.FileConvertActivity
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.filemanager.model.MediaDirectory
import com.ralterix.android.filemanager.repository.FileRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The folders holding images; choosing one lists its images, and the chosen images, in the order they were chosen,
 * open the image to PDF screen.
 */
class ImagePagerActivity : BaseActivity() {

    private val binding by lazy { ActivityImagePagerBinding.inflate(layoutInflater) }
    private val repository by lazy { FileRepository(applicationContext) }
    /**
     * Empty until the load in onCreate returns.
     */
    private var directories: List<MediaDirectory> = emptyList()
    /**
     * null means the folder list is shown; non-null holds the images of one folder and may be
     * empty.
     */
    private var images: List<FileItem>? = null
    /**
     * Paths in tap order, which becomes the page order of the PDF.
     */
    private val chosen = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Goes through the dispatcher so the callback below handles it the same way as system
        // back.
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { onBackPressedDispatcher.onBackPressed() }
        binding.topBarLayout.setTitle(R.string.text_image_to_pdf)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnConvert.onThrottleClick { FileConvertActivity.launch(this, 1, chosen.toList()) }
        // Inside a folder, back returns to the folder list; only from the folder list does it
        // finish.
        onBackPressedDispatcher.addCallback(this) { if (images != null) showImages(null) else finish() }
        lifecycleScope.launch {
            directories = withContext(Dispatchers.IO) { repository.imageDirectories() }
            // Draws the folder list once the directories are loaded.
            showImages(null)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showImages(directory: MediaDirectory?) {
        lifecycleScope.launch {
            images = directory?.let {
                withContext(Dispatchers.IO) {
                    // Folders are matched by name only: images in /DCIM/Camera and in
                    // /Pictures/Camera both appear under a folder named Camera.
                    repository.queryFiles(
                        FileRepository.Category.IMAGE,
                        FileRepository.SortOrder(FileRepository.OrderBy.DATE_MODIFIED, FileRepository.OrderType.DESC)
                    ).filter { File(it.data).parentFile?.name == directory.displayName }
                }
            }
            // The choice is reset on every switch, both into and out of a folder.
            chosen.clear()
            updateConvertButton()
            binding.btnConvert.show(images != null)
            // The empty view follows whichever list is shown.
            binding.emptyView.show((images ?: directories).isEmpty())
            // A full refresh is needed because every row's view type changes with the mode.
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateConvertButton() {
        binding.btnConvert.isEnabled = chosen.isNotEmpty()
        // e.g. three chosen images show the start label followed by (3).
        binding.btnConvert.text = "${getString(R.string.text_start_convert)}(${chosen.size})"
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images?.size ?: directories.size

        // 0 is a folder row and 1 an image row; all rows share the current mode.
        override fun getItemViewType(position: Int) = if (images == null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == 0) ItemMediaDirectoryBinding.inflate(inflater, parent, false).root
            else ItemImageFileBinding.inflate(inflater, parent, false).root
            // Plain holders; onBindViewHolder binds the row's views again on each call.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Read once into a local so the null check holds for the rest of the call.
            val shown = images
            if (shown == null) {
                val directory = directories[position]
                val item = ItemMediaDirectoryBinding.bind(holder.itemView)
                item.textName.text = directory.displayName
                // Image count, then total size.
                item.textDesc.text = "${directory.count}张  ${directory.size.toHumanReadableSize()}"
                holder.itemView.onThrottleClick { showImages(directory) }
                return
            }
            val image = shown[position]
            val item = ItemImageFileBinding.bind(holder.itemView)
            item.textName.text = image.displayName
            item.textDesc.text = image.size.toHumanReadableSize()
            item.image.setImageBitmap(File(image.data).inputStream().use {
                // inSampleSize 8 decodes at one eighth of the width and height, which is 1/64 of
                // the pixels.
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = 8 })
            })
            // Rows are reused, so the check mark is recomputed from chosen on every bind.
            item.checkbox.isChecked = image.data in chosen
            holder.itemView.setOnClickListener {
                // remove returns false when the path was not chosen, and it is then added at the
                // end. Tapping C, A, B gives C, A, B; untapping and retapping A gives C, B, A.
                if (!chosen.remove(image.data)) chosen.add(image.data)
                item.checkbox.isChecked = image.data in chosen
                updateConvertButton()
            }
        }
    }
}
