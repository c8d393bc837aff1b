/*
 * Gathers a user's profile fields together with the lookup lists that come with them, such as
 * statuses, sectors, activities, severities, organizations, permissions and page components. Gson
 * fills every field from the JSON key in its annotation. The class also implements Parcelable so
 * the whole bundle can be passed between components: writeToParcel writes each field in a fixed
 * sequence, and the parcel constructor reads them back in that same sequence. Lists go through
 * writeTypedList and createTypedArrayList with each element type's CREATOR, so a null list or a
 * null scalar stays null across the round trip.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import evlarix.app.wash.models.Governorate
import evlarix.app.wash.models.IncidentResponseStatus
import evlarix.app.wash.models.IncidentStatus
import evlarix.app.wash.models.InfrastructureType
import evlarix.app.wash.models.Severity

class UserData() : Parcelable {


    /**
     * Typed as Any, so Gson fills it with whatever JSON value arrives. Because it is parcelled
     * with writeValue, it can only hold value types that Parcel knows how to write.
     */
    @SerializedName("Gender")
    @Expose
    var Gender: Any? = null
    @SerializedName("CapacityTypes")
    @Expose
    var CapacityTypes: List<CapacityType>? = null
    @SerializedName("Email")
    @Expose
    var Email: String? = null
    @SerializedName("Facilities")
    @Expose
    var Facilities: List<Facility>? = null
    @SerializedName("FullName")
    @Expose
    var FullName: String? = null
    @SerializedName("Governorates")
    @Expose
    var Governorates: List<Governorate>? = null
    @SerializedName("Image")
    @Expose
    var Image: String? = null
    @SerializedName("Mobile")
    @Expose
    var Mobile: String? = null
    @SerializedName("Municipals")
    @Expose
    var Municipals: List<Municipal>? = null
    @SerializedName("IncidentStatuses")
    @Expose
    var IncidentStatuses: MutableList<IncidentStatus>? = null
    @SerializedName("IncidentResponseStatuses")
    @Expose
    var IncidentResponseStatuses: MutableList<IncidentResponseStatus>? = null

    @SerializedName("OrganizationResponseSectors")
    @Expose
    var OrganizationResponseSectors: MutableList<OrganizationResponseSectors>? = null

    @SerializedName("OrganizationResponseActivities")
    @Expose
    var OrganizationResponseActivities: MutableList<OrganizationResponseActivity>? = null

    @SerializedName("Severities")
    @Expose
    var Severities: MutableList<Severity>? = null


    @SerializedName("InfrastructureTypes")
    @Expose
    var InfrastructureTypes: MutableList<InfrastructureType>? = null

    @SerializedName("OrganizationId")
    @Expose
    var OrganizationId: Int? = null
    @SerializedName("OrganizationName")
    @Expose
    var OrganizationName: String? = null

    @SerializedName("Organizations")
    @Expose
    var Organizations: MutableList<Organization>? = null


    @SerializedName("Permissions")
    @Expose
    var Permissions: MutableList<Permission>? = null

    @SerializedName("PageComponents")
    @Expose
    var PageComponents: MutableList<PageComponent>? = null

    @SerializedName("RoleName")
    @Expose
    var RoleName: String? = null
    @SerializedName("UserId")
    @Expose
    var UserId: Int? = null


    /**
     * Reads start with CapacityTypes because writeToParcel starts there. Gender is declared first
     * but is read last, to match its write position.
     */
    constructor(parcel: Parcel) : this() {
        // createTypedArrayList returns null when writeTypedList was given a null list, so absent
        // lists stay null rather than becoming empty.
        CapacityTypes = parcel.createTypedArrayList(CapacityType.CREATOR)
        Email = parcel.readString()
        Facilities = parcel.createTypedArrayList(Facility.CREATOR)
        FullName = parcel.readString()
        Governorates = parcel.createTypedArrayList(Governorate.CREATOR)
        Image = parcel.readString()
        Mobile = parcel.readString()
        Municipals = parcel.createTypedArrayList(Municipal.CREATOR)

        IncidentStatuses = parcel.createTypedArrayList(IncidentStatus.CREATOR)
        IncidentResponseStatuses = parcel.createTypedArrayList(IncidentResponseStatus.CREATOR)
        // The name is fully qualified because inside this class the bare name would resolve to the
        // property of the same name instead of the class.
        OrganizationResponseSectors = parcel.createTypedArrayList(evlarix.app.wash.models.userData.OrganizationResponseSectors.CREATOR)
        OrganizationResponseActivities = parcel.createTypedArrayList(OrganizationResponseActivity.CREATOR)
        Severities = parcel.createTypedArrayList(Severity.CREATOR)
        InfrastructureTypes = parcel.createTypedArrayList(InfrastructureType.CREATOR)
        // readValue with as? Int turns a written null back into null, which readInt could not do.
        OrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
        OrganizationName = parcel.readString()

        Organizations = parcel.createTypedArrayList(Organization.CREATOR)
        Permissions = parcel.createTypedArrayList(Permission.CREATOR)
        PageComponents = parcel.createTypedArrayList(PageComponent.CREATOR)

        RoleName = parcel.readString()
        UserId = parcel.readValue(Int::class.java.classLoader) as? Int
        Gender = parcel.readValue(javaClass.classLoader)
    }

    /**
     * Each write here has a matching read at the same position in the parcel constructor. Adding,
     * removing or reordering a line on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(CapacityTypes)
        parcel.writeString(Email)
        parcel.writeTypedList(Facilities)
        parcel.writeString(FullName)
        parcel.writeTypedList(Governorates)
        parcel.writeString(Image)
        parcel.writeString(Mobile)
        parcel.writeTypedList(Municipals)
        parcel.writeTypedList(IncidentStatuses)
        parcel.writeTypedList(IncidentResponseStatuses)
        parcel.writeTypedList(OrganizationResponseSectors)
        parcel.writeTypedList(OrganizationResponseActivities)
        parcel.writeTypedList(Severities)
        parcel.writeTypedList(InfrastructureTypes)
        // The organization id and name sit between the typed lists and must be read at this same
        // point. The id uses writeValue so that null is kept.
        parcel.writeValue(OrganizationId)
        parcel.writeString(OrganizationName)

        parcel.writeTypedList(Organizations)
        parcel.writeTypedList(Permissions)
        parcel.writeTypedList(PageComponents)

        parcel.writeString(RoleName)
        // Gender comes after UserId. Anything appended must also be read after it in the parcel
        // constructor.
        parcel.writeValue(UserId)
        parcel.writeValue(Gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild a UserData from a parcel, for example from an Intent extra, by
     * delegating to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(parcel)
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }


}
