package com.esri.utilities.attachments

import android.os.Parcel
import android.os.Parcelable
import audioplayer.AttachmentType

/**
 * One attachment shown in the quick look: its media type, local file, title and content type, and
 * the details the toolbar subtitle shows (layer, feature summary, size, last edit time; empty or 0
 * when unknown). Passed between screens in a Bundle ("quick_look_item", "quickLookItems").
 */
data class QuickLookItem(
    val type: AttachmentType,
    val filePath: String,
    val title: String,
    val contentType: String,
    val fbLayer: String = "",
    val featureSum: String = "",
    val size: String = "",
    val lastDateEdited: Long = 0L
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(filePath)
        dest.writeString(title)
        dest.writeString(contentType)
        dest.writeString(fbLayer)
        dest.writeString(featureSum)
        dest.writeString(size)
        dest.writeLong(lastDateEdited)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickLookItem> {
            override fun createFromParcel(source: Parcel) = QuickLookItem(
                AttachmentType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<QuickLookItem>(size)
        }
    }
}
