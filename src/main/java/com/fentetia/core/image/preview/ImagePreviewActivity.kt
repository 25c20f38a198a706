/*
 * Full-screen pager of ImagePreview items. start puts the list and a starting position into the
 * Intent; initViews reads them back, registers ImagePreviewAdapter with a callback that calls
 * finish, fills the MultiTypeAdapter and moves the pager to that position. The back button also
 * closes the screen.
 */
package com.fentetia.core.image.preview

import android.content.Context
import android.content.Intent
import app.ui.ext.fullScreen as fullScreen2
import com.drakeet.multitype.MultiTypeAdapter
import com.fentetia.core.base.BaseVBActivity
import imagepreview.ImagePreviewAdapter
import ui.binding.ActvityImagePreviewBinding

class ImagePreviewActivity: BaseVBActivity<ActvityImagePreviewBinding>() {
    private lateinit var adapter: MultiTypeAdapter

    override fun initStatusBar() {
        fullScreen2()
    }

    override fun createBinding() = ActvityImagePreviewBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.backButton.setOnClickListener { finish() }
    }

    override fun initViews() {
        adapter = MultiTypeAdapter()
        adapter.register(ImagePreview::class.java, ImagePreviewAdapter { finish() })
        // A missing extra gives an empty list, so the pager shows no pages.
        val images = intent.getParcelableArrayListExtra<ImagePreview>(EXTRA_IMAGES_KEY) ?: emptyList()
        val pos = intent.getIntExtra(EXTRA_POS_KEY, 0)
        binding.viewPager.adapter = adapter
        adapter.items = images
        adapter.notifyDataSetChanged()
        // Runs after the items are set and notified, so the pager has pages to move to; a missing
        // position means 0.
        binding.viewPager.setCurrentItem(pos)
    }

    companion object {
        private const val EXTRA_IMAGES_KEY = "extra_images"
        private const val EXTRA_POS_KEY = "extra_pos"
        fun start(context: Context, images: ArrayList<ImagePreview>, pos: Int) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_IMAGES_KEY, images)
            intent.putExtra(EXTRA_POS_KEY, pos)
            context.startActivity(intent)
        }
    }
}
