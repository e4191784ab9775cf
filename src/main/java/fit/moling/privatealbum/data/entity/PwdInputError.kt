/*
 * PwdInputError is one Room row that holds a count, a time and a locked flag for one username and
 * one type. Its companion declares two type strings, a limit constant and the Parcelable creator.
 * Rows are passed as Parcels using the same field order on write and read.
 */
package fit.moling.privatealbum.data.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows at most one row for each pair of username and type, such as one "login"
 * row and one "album" row per user.
 */
@Entity(indices = [Index(value = ["username", "type"], unique = true)])
class PwdInputError() : Parcelable {
    companion object {
        const val PWD_TYPE_LOGIN = "login"
        const val PWD_TYPE_ALBUM = "album"
        const val MAX_INPUT_ERROR_TIMES = 5

        @JvmField
        val CREATOR = object : Parcelable.Creator<PwdInputError> {
            override fun createFromParcel(parcel: Parcel): PwdInputError {
                return PwdInputError(parcel)
            }

            override fun newArray(size: Int): Array<PwdInputError?> {
                return arrayOfNulls(size)
            }
        }
    }

    var username = ""
    var type = ""
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var count = 0
    var time = 0L
    var locked = false

    /**
     * Field order must mirror writeToParcel; locked is read as a byte where any non-zero value
     * means true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        username = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        count = parcel.readInt()
        time = parcel.readLong()
        locked = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(username)
        parcel.writeString(type)
        parcel.writeInt(count)
        parcel.writeLong(time)
        parcel.writeByte(if (locked) 1 else 0)
    }
}
