/*
 * Supplies images for HTML text shown in a TextView. Each source gets an empty placeholder
 * drawable right away, and an asynchronous load later fills it and scales it to realWidth.
 * Resetting the TextView's text after the load makes it lay out again at the real size.
 */
package ui.richtext

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView

import image.EmptyImageCallback
import image.ImageLoaderDelegate

class HtmlImageGetter(
    private val textView: TextView,
    private val realWidth: Int
) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable {
        // With no levels and default zero bounds, this drawable draws nothing until the callback
        // adds the loaded image.
        val drawable = LevelListDrawable()
        ImageLoaderDelegate.with(textView)
            .load(source)
            .loadWithListener(object : EmptyImageCallback() {

                override fun onResourceReady(resource: Drawable) {
                    val intrinsicWidth = resource.intrinsicWidth
                    val intrinsicHeight = resource.intrinsicHeight
                    val calculatedWidth = realWidth
                    // The height keeps the image's aspect ratio at realWidth. For example, a
                    // 200x100 image with realWidth 600 gets a height of 600*100/200 = 300.
                    val calculatedHeight = (calculatedWidth * intrinsicHeight / (intrinsicWidth * 1.0f)).toInt()
                    drawable.apply {
                        addLevel(1, 1, resource)
                        setBounds(0, 0, calculatedWidth, calculatedHeight)
                        // Switching to level 1 makes the drawable show resource inside the new
                        // bounds.
                        level = 1
                    }
                    // Reassign the text so the TextView lays out again with the loaded image
                    val text = textView.text
                    textView.text = text
                }
            })
        return drawable
    }
}
