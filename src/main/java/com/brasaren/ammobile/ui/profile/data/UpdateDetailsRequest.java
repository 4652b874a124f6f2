/*
 * Carries a customer's email, first name and last name as a Gson request body under the keys
 * email, first_name and last_name, and can also be passed between Android components as a
 * Parcelable. CREATOR rebuilds an instance through the protected Parcel constructor, which must
 * read the three values in exactly the order writeToParcel writes them. Any of the three fields
 * may be null, because writeValue and readValue carry a null through the parcel.
 */
package com.brasaren.ammobile.ui.profile.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body updating the customer name and email.
 */
public class UpdateDetailsRequest implements Serializable, Parcelable
{

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Kept fixed so that Java serialization of this class does not depend on a computed id;
     * changing the field set without care makes earlier serialized copies unreadable.
     */
    private final static long serialVersionUID = -6985926026908298580L;
    public final static Creator<UpdateDetailsRequest> CREATOR = new Creator<UpdateDetailsRequest>() {

        public UpdateDetailsRequest createFromParcel(Parcel in) {
            return new UpdateDetailsRequest(in);
        }

        public UpdateDetailsRequest[] newArray(int size) {
            return (new UpdateDetailsRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UpdateDetailsRequest(Parcel in) {
        // Each readValue call takes the next slot, so reordering these lines would put the first
        // name into email and so on.
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public UpdateDetailsRequest() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * A new field has to be written here and read in the Parcel constructor at the same position,
     * or every later field is read into the wrong slot.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
