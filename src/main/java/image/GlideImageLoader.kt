/*
 * Runs image requests through Glide, using settings read from an ImageLoaderDelegate.Builder. Each
 * public method gets a RequestManager from the builder's context, fragment or view and starts a
 * request for builder.uri. Most of them then pass it through applyOptions for size, transition,
 * placeholder, error image and an optional circle crop. into and loadWithListener are
 * asynchronous; load2 and downloadOnly block on a future. The builder is held by reference, so its
 * values at call time apply.
 */
package image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * Description 通过Glide加载图片
 */
class GlideImageLoader constructor(builder: ImageLoaderDelegate.Builder) : BaseImageLoader(builder) {

    /**
     * Without isAnimate the request gets dontAnimate. With it, a cross-fade is chosen by resource
     * class, and any other class, such as File, gets no transition.
     */
    @SuppressLint("CheckResult")
    private fun <T> applyTransition(clazz: Class<T>, request: RequestBuilder<T>) {
        if (!builder.isAnimate) request.dontAnimate()
        else when (clazz) {
            Drawable::class.java -> (request as RequestBuilder<Drawable>).transition(DrawableTransitionOptions.withCrossFade())
            Bitmap::class.java -> (request as RequestBuilder<Bitmap>).transition(BitmapTransitionOptions.withCrossFade())
        }
    }

    /**
     * An errorId other than NONE wins over errorDrawable; with neither set, no error image is
     * applied.
     */
    @SuppressLint("CheckResult")
    private fun <T> applyError(request: RequestBuilder<T>) {
        if (builder.errorId != ImageLoaderDelegate.NONE) request.error(builder.errorId)
        else if (builder.errorDrawable != null) request.error(builder.errorDrawable)
    }

    /**
     * Same precedence as applyError: placeholderId first, then placeholderDrawable, otherwise no
     * placeholder.
     */
    @SuppressLint("CheckResult")
    private fun <T> applyPlaceholder(request: RequestBuilder<T>) {
        if (builder.placeholderId != ImageLoaderDelegate.NONE) request.placeholder(builder.placeholderId)
        else if (builder.placeholderDrawable != null) request.placeholder(builder.placeholderDrawable)
    }

    /**
     * Runs only for a non-null, non-empty thumbnail; the builder defaults to an empty string, so
     * nothing is added unless a thumbnail was set.
     */
    @SuppressLint("CheckResult")
    private fun applyThumbnail(imageRequest: RequestBuilder<Drawable>) {
        // The thumbnail is built from a copy of the main request, so it shares that request's
        // manager.
        if (builder.thumbnail != null && builder.thumbnail?.isNotEmpty() == true)
            imageRequest.thumbnail(
                imageRequest.clone().load(builder.thumbnail)
            )
    }

    /**
     * With ignoreAnimate true, applyTransition is skipped entirely; load2 passes true.
     */
    @SuppressLint("CheckResult")
    private fun <T> applyOptions(
        clazz: Class<T>,
        imageRequest: RequestBuilder<T>,
        ignoreAnimate: Boolean = false
    ) {
        applySize(imageRequest)
        if (!ignoreAnimate) applyTransition(clazz, imageRequest)
        applyPlaceholder(imageRequest)
        applyError(imageRequest)
        // When isNoTransition is set, the image is cropped to a circle, whatever isAnimate says.
        if (builder.isNoTransition) {
            imageRequest.transform(CircleCrop())
        }
    }

    @SuppressLint("CheckResult")
    private fun <T> applySize(imageRequest: RequestBuilder<T>) {
        // Both dimensions must differ from NONE: override(200, NONE) leaves the size untouched.
        if (builder.width != ImageLoaderDelegate.NONE && builder.height != ImageLoaderDelegate.NONE) {
            imageRequest.override(builder.width, builder.height)
        }
    }

    /**
     * Source precedence is context, then fragment, then view, then imageContext. Only into passes
     * an imageContext, so the other callers throw NullPointerException when the builder holds none
     * of the three.
     */
    private fun getRequestManager(imageContext: Context? = null): RequestManager {
        val context = builder.context
        val fragment = builder.fragment
        val view = builder.view
        return when {
            context != null ->
                Glide.with(context)

            fragment != null ->
                Glide.with(fragment)

            view != null ->
                Glide.with(view)

            else ->
                Glide.with(imageContext ?: throw NullPointerException("Context was not found"))
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun <T> load2(clazz: Class<T>): T {
        val requestManager = getRequestManager()
        // Bitmap and File use their own Glide request types; every other class is requested as a
        // Drawable.
        val request = when {
            clazz == Bitmap::class.java -> requestManager.asBitmap() as RequestBuilder<T>
            clazz == File::class.java -> requestManager.asFile() as RequestBuilder<T>
            else -> requestManager.asDrawable() as RequestBuilder<T>
        }
        val imageRequest = request.load(builder.uri)
        applyOptions(clazz, imageRequest, true)
        // A set size goes to submit as well as through applySize; otherwise submit() asks for the
        // original size.
        val future = if (
            builder.width != ImageLoaderDelegate.NONE &&
            builder.height != ImageLoaderDelegate.NONE
        ) {
            imageRequest.submit(builder.width, builder.height)
        } else {
            imageRequest.submit()
        }
        // Blocks the calling thread until the load ends; a failed load surfaces as
        // ExecutionException.
        return future.get()
    }

    override fun loadWithListener(listener: ImageCallback) {
        val imageRequest = getRequestManager().load(builder.uri)
        applyOptions(Drawable::class.java, imageRequest)
        // Forwards Glide's target callbacks to the listener and drops the transition argument.
        imageRequest.into(object : SimpleTarget<Drawable>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                listener.onLoadStarted(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.onLoadFailed(errorDrawable)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                listener.onResourceReady(resource)
            }
        })
    }

    /**
     * Needs a builder made with a Context; a fragment- or view-based builder makes this throw
     * NullPointerException.
     */
    override fun clear() {
        Glide.get(
            builder.context ?: throw NullPointerException("context is null")
        ).clearMemory()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun downloadOnly(): File {
        // This ignores the builder's options and blocks until the download finishes.
        return getRequestManager().downloadOnly().load(builder.uri).submit().get()
    }

    override fun into(imageView: ImageView) {
        // imageView.context is the fallback source, and the thumbnail is attached before
        // applyOptions runs.
        val imageRequest = getRequestManager(imageView.context).load(builder.uri)
        applyThumbnail(imageRequest)
        applyOptions(Drawable::class.java, imageRequest)
        imageRequest.into(imageView)
    }
}
