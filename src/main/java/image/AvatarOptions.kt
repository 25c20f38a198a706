/*
 * Builder shortcuts that set one drawable as both placeholder and error image: one for avatars,
 * one generic.
 */
package image

import app.R

/**
 * <p> 默认头像的占位图与错误图 </p>
 */
fun ImageLoaderDelegate.Builder.defaultAvatar() = placeholderResId(R.mipmap.default_avatar).errorResId(R.mipmap.default_avatar)

fun ImageLoaderDelegate.Builder.defaultHolder() = placeholderResId(R.drawable.default_holder).errorResId(R.drawable.default_holder)
