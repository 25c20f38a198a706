/*
 * Entry point for image loading. A with() call picks the lifecycle source, Builder setters record
 * options, and load(uri) ends the chain by wrapping a GlideImageLoader built on that same Builder.
 * The delegate forwards every ImageLoader call to that loader, and its private constructor means
 * instances come only from Builder.load.
 */
package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import java.io.File
import java.util.concurrent.ExecutionException

class ImageLoaderDelegate private constructor(private val delegate: ImageLoader) : ImageLoader by delegate {

    companion object {
        /**
         * Sentinel for unset resource ids and sizes; loaders compare against it rather than
         * against zero.
         */
        const val NONE = -1

        /**
         * Each with() fills exactly one of the three sources that the loader checks in order:
         * context, fragment, view.
         */
        fun with(context: Context): Builder = Builder(context = context)

        fun with(view: View): Builder = Builder(view = view)

        fun with(fragment: Fragment): Builder = Builder(fragment = fragment)
    }

    /**
     * <p> 图片加载器构建 </p>
     */
    class Builder(
        val context: Context? = null,
        val fragment: Fragment? = null,
        val view: View? = null
    ) {
        /**
         * A value other than NONE takes precedence over errorDrawable; placeholderId works the
         * same way over placeholderDrawable.
         */
        @DrawableRes
        var errorId = NONE

        var errorDrawable: Drawable? = null

        @DrawableRes
        var placeholderId = NONE

        var placeholderDrawable: Drawable? = null

        /**
         * load() turns a null argument into an empty string.
         */
        var uri: String? = ""

        /**
         * Null or empty means no thumbnail request is added.
         */
        var thumbnail: String? = ""

        var isAnimate: Boolean = false

        /**
         * When true, the loader crops the image to a circle.
         */
        var isNoTransition: Boolean = false

        // 为图片设置尺寸，默认不需要调用
        var width = NONE

        /**
         * Sizes apply only when both width and height differ from NONE.
         */
        var height = NONE

        /**
         * <p> 开启动画效果，默认没有 </p>
         */
        fun enableAnimation(): Builder {
            isAnimate = true
            return this
        }

        fun withoutTransition(): Builder {
            isNoTransition = true
            return this
        }

        /**
         * <p> 设置错误占位图  </p>
         *
         * @param error
         */
        fun errorResId(@DrawableRes error: Int): Builder {
            errorId = error
            return this
        }


        /**
         * <p> 设置错误占位 </p>
         * @param error
         */
        fun errorDrawable(error: Drawable): Builder {
            errorDrawable = error
            return this
        }

        /**
         * <p> 加载缩略图 </p>
         * @param thumb
         */
        fun thumbnail(thumb: String?): Builder {
            thumbnail = thumb
            return this
        }

        /**
         * <p> 设置图片加载uri </p>
         *
         * @param uri
         */
        fun load(uri: String?): ImageLoaderDelegate {
            // Every loader built here keeps a reference to this Builder, so setter calls made
            // after load() change what that loader uses.
            this.uri = uri ?: ""
            return build()
        }

        /**
         * <p> 为图片设置尺寸，默认不需要调用 </p>
         *
         * @param width
         * @param height
         */
        fun override(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        /**
         * 设置占位图
         * @param placeholder
         */
        fun placeholderResId(@DrawableRes placeholder: Int): Builder {
            placeholderId = placeholder
            return this
        }

        /**
         * <p> 设置占位图 </p>
         * @param placeholder
         */
        fun placeholderDrawable(placeholder: Drawable): Builder {
            placeholderDrawable = placeholder
            return this
        }

        /**
         * <p> 建造者模式获取目标加载器 </p>
         *
         */
        private fun build(): ImageLoaderDelegate {
            // GlideImageLoader is the only backing implementation created here.
            return ImageLoaderDelegate(GlideImageLoader(this))
        }
    }
}
