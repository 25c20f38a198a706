/*
 * Contract for image loaders: blocking typed loads and file downloads that may throw on interrupt
 * or failure, callback-driven loads, cache clearing and display into an ImageView.
 */
package image

import android.widget.ImageView
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * 图像加载器接口规范
 */
interface ImageLoader {
    /**
     * 同步加载并返回指定类型的资源
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun <T> load2(clazz: Class<T>): T

    fun loadWithListener(listener: ImageCallback)

    fun clear()

    /**
     * 图像下载到本地
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun downloadOnly(): File

    /**
     * 图像加载器设置参数并加载显示在imageView上
     * @param imageView
     */
    fun into(imageView: ImageView)
}
