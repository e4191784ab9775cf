/*
 * Album describes one album as a Room table row and as a Parcelable, so the same object can be
 * stored or passed between Android components. writeToParcel writes the six fields in a fixed
 * order, and the Parcel constructor reads them back in that order. The indices in the @Entity
 * annotation let Room enforce uniqueness per user.
 */
package fit.moling.privatealbum.data.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * For one username, no two rows may share a name or a password; an insert that repeats either pair
 * violates the unique index.
 */
@Entity(indices = [Index(value = ["name", "username"], unique = true), Index(value = ["password", "username"], unique = true)])
class Album() : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Album> {
            override fun createFromParcel(parcel: Parcel): Album {
                return Album(parcel)
            }

            override fun newArray(size: Int): Array<Album?> {
                return arrayOfNulls(size)
            }
        }
        const val SORT_TIME = 0
        const val SORT_SIZE = 1
    }

    @PrimaryKey
    var id = ""
    var username = ""
    var name = ""
    var password = ""
    var sortMode = 0
    var sortAsc = false

    /**
     * Reads must match the order in writeToParcel exactly, since a Parcel has no field names; a
     * null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        username = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        password = parcel.readString() ?: ""
        sortMode = parcel.readInt()
        sortAsc = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeInt(sortMode)
        // The Boolean is written as an Int, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (sortAsc) 1 else 0)
    }
}
