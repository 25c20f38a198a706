/*
 * Shows a promotional image dialog at most a set number of times per day. `showAd` first checks
 * and updates a per-day counter kept in `AppLocalStatus`. If the ad may show, it loads the banner
 * image and works out the display size from the bitmap. Only then does it call `show()`, whose
 * first run triggers `onCreate` to apply that image and size. `showAd` must therefore complete its
 * image load before the dialog appears, because `onCreate` reads the `lateinit` fields it fills.
 */
package app.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import app.banner.Banner2
import app.common.DateUtils
import app.prefs.AppLocalStatus
import app.ui.ActivityJumper
import app.ui.binding.DialogAdBinding
import app.ui.ext.dpToPx
import com.tencent.mars.xlog.Log
import image.EmptyImageCallback
import image.ImageLoaderDelegate

class AdDialog(
    context: Context
) : Dialog(context) {
    private val binding = DialogAdBinding.inflate(layoutInflater)
    private lateinit var data: Banner2
    private lateinit var drawable: BitmapDrawable
    private lateinit var sizes: IntArray

    /**
     * Bumps the stored counter on every call, even when it returns false. For example, with
     * popRule 3 and "2_<today>" stored, this returns true and stores 3; the next call returns
     * false and stores 4. On a new day it resets and stores 1. The stored value needs an
     * underscore and an integer prefix, or the indexing or `toInt` throws.
     */
    private fun shouldShow(data: Banner2): Boolean {
        // stored as "<count>_<date>"
        val count = AppLocalStatus.getMainAdCount()
        val infos = count.split("_")
        var count1 = infos[0].toInt()
        val lastShowDate = infos[1]
        val currentDate = DateUtils.formatDate(System.currentTimeMillis())
        val should: Boolean
        if (currentDate == lastShowDate) {
            // 是同一天
            if (count1 < data.popRule) {
                should = true
            } else {
                should = false
            }
        } else {
            // 不是同一天了
            should = true
            count1 = 0
        }
        AppLocalStatus.setMainAdCount("${count1 + 1}_$currentDate")
        return should
    }

    private fun setDrawableAndSizes(drawable: BitmapDrawable) {
        this.drawable = drawable
        val width = drawable.bitmap.width
        val height = drawable.bitmap.height
        val adWidth = 300.dpToPx()
        // The float divisor keeps the aspect ratio. If adWidth is 900 px, a 600×900 bitmap gives a
        // height of 1350.
        val adHeight = (adWidth * height / (width * 1.0f)).toInt()
        this.sizes = intArrayOf(adWidth, adHeight)
    }

    fun showAd(data: Banner2) {
        this.data = data

        if (!shouldShow(data)) {
            Log.d("Elwin", "不需要再显示广告弹窗了")
            return
        }
        ImageLoaderDelegate.with(context)
            .load(data.imageUrl)
            .loadWithListener(object : EmptyImageCallback() {
                override fun onResourceReady(resource: Drawable) {
                    setDrawableAndSizes(resource as BitmapDrawable)
                    // Both `drawable` and `sizes` are set before this call, because the first
                    // `show()` runs `onCreate`, which reads them.
                    show()
                }
            })
    }

    /**
     * A `Dialog` runs `onCreate` only on its first show, so the image and size applied here come
     * from the first load on this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowLayout()

        binding.ivAD.layoutParams = binding.ivAD.layoutParams.apply {
            width = sizes[0]
            height = sizes[1]
        }
        binding.ivAD.setImageDrawable(drawable)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivAD.setOnClickListener {
            dismiss()
            // Dismisses before navigating, then passes the whole banner to the H5 page opener.
            ActivityJumper.openH5Page(context, data)
        }
    }

    /**
     * Makes the window 360dp wide, a little wider than the 300dp image, and gives it a transparent
     * background so only the layout's own content is visible.
     */
    private fun applyWindowLayout() {
        val window = window
        if (window != null) {
            val attributes = window.attributes
            attributes.width = 360.dpToPx()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
