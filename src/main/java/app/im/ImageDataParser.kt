/*
 * Finds the size and location of an image message. For the user's own messages it prefers the
 * local file; otherwise it uses the SDK's image list.
 */
package app.im

import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMMessage
import app.ui.ext.ImageUtils

/**
 * 解析图片消息的尺寸和路径
 */
fun V2TIMMessage.parseToImageData(): ImageData? {
    if (elemType != 3) { // 图片消息
        return null
    }

    val size = arrayOf(0, 0) // width ,height
    val imageElem = imageElem
    var path: String? = imageElem.path

    // The user's own message with a local file takes its width and height from the file itself.
    if (isSelf && !TextUtils.isEmpty(path)) {
        val imageSize = ImageUtils.getImageSize(path)
        size[0] = imageSize[0]
        size[1] = imageSize[1]
        return ImageData(size, path)
    }

    // 只取 type 为 1 的图片地址，没有则为 null
    path = null
    val imageList = imageElem.imageList
    // If several entries have type 1, the last one wins. If none do, the size stays 0 by 0 and
    // path stays null.
    for (image in imageList) {
        if (image.type == 1) {
            size[0] = image.width
            size[1] = image.height
            path = image.url
        }
    }

    return ImageData(size, path)
}
