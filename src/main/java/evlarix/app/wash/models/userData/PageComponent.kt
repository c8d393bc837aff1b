/*
 * Describes one component on a named page together with its status. The object is loaded from JSON
 * by Gson and parcelled between components.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageComponent(): Parcelable {

    /**
     * The defaults of 0 and empty string apply when Gson builds the object through the no-argument
     * constructor and a key is absent. An explicit JSON null still overwrites them with null.
     */
    @SerializedName("Id")
    @Expose
    var Id: Int? = 0
    @SerializedName("PageName")
    @Expose
    var PageName: String? = ""
    @SerializedName("ComponentName")
    @Expose
    var componentName: String?= ""
    @SerializedName("Status")
    @Expose
    var status: String?= ""


    /**
     * This constructor replaces the defaults, so a null that was written comes back as null rather
     * than 0 or an empty string.
     */
    constructor(parcel: Parcel) : this() {
        Id = parcel.readValue(Int::class.java.classLoader) as? Int
        PageName = parcel.readString()
        componentName = parcel.readString()
        status = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(Id)
        parcel.writeString(PageName)
        parcel.writeString(componentName)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageComponent> {
        override fun createFromParcel(parcel: Parcel): PageComponent {
            return PageComponent(parcel)
        }

        override fun newArray(size: Int): Array<PageComponent?> {
            return arrayOfNulls(size)
        }
    }


}
