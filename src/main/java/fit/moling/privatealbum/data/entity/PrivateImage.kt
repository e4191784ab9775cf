/*
 * PrivateImage is one image row in Room, linked to an album through albumId and also Parcelable.
 * Room generates id when an insert leaves it at 0. The Parcel constructor and writeToParcel share
 * one field order, which is not the order the properties are declared in.
 */
package fit.moling.privatealbum.data.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PrivateImage() : Parcelable {
    var albumId = ""
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var createTime = 0L
    var filename = ""
    var fileSize = 0L
    var originPath = ""
    var encrypted = false

    constructor(parcel: Parcel) : this() {
        // id comes first here, before albumId, because writeToParcel writes it first; changing one
        // side alone would shift every later field.
        id = parcel.readInt()
        albumId = parcel.readString() ?: ""
        createTime = parcel.readLong()
        filename = parcel.readString() ?: ""
        fileSize = parcel.readLong()
        originPath = parcel.readString() ?: ""
        // encrypted travels as a single byte, where 1 is true and 0 is false.
        encrypted = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<PrivateImage> {
        override fun createFromParcel(parcel: Parcel): PrivateImage {
            return PrivateImage(parcel)
        }

        override fun newArray(size: Int): Array<PrivateImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(albumId)
        parcel.writeLong(createTime)
        parcel.writeString(filename)
        parcel.writeLong(fileSize)
        parcel.writeString(originPath)
        parcel.writeByte(if (encrypted) 1 else 0)
    }

}
