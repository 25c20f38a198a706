/*
 * Holds three optional image references (thumb, large, original) for previewing, parcelable so a
 * list of them fits in an Intent. writeToParcel and ImagePreviewCreator use the same field order,
 * and null fields come back as null.
 */
package com.fentetia.core.image.preview

import android.os.Parcel
import android.os.Parcelable

/**
 * @ describe：
 * 图片预览的bean
 */
data class ImagePreview(
    var thumb: String? = null,
    var large: String? = null,
    var original: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
        parcel.writeString(large)
        parcel.writeString(original)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePreview> = ImagePreviewCreator()
    }

    class ImagePreviewCreator : Parcelable.Creator<ImagePreview> {
        override fun createFromParcel(parcel: Parcel) = ImagePreview(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ImagePreview?>(size)
    }
}
