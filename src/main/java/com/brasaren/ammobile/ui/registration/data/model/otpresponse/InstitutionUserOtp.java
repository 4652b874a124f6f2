/*
 * Carries one user's one-time-password record as sent by the server: names, contact details,
 * institution identifiers, role, who generated it, and the otp number itself. Gson fills the
 * fields from the annotated keys. The object can then move between components as a Parcel or be
 * written with Java serialization. Nine values are parcelled, and the Parcel constructor reads
 * them in the same order writeToParcel writes them, so the two methods must change together.
 */
package com.brasaren.ammobile.ui.registration.data.model.otpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstitutionUserOtp implements Serializable, Parcelable
{

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("generatedBy")
    @Expose
    private String generatedBy;
    /**
     * Primitive int, so a key absent from the JSON leaves 0 rather than null, and that 0 cannot be
     * told apart from a real zero.
     */
    @SerializedName("institutionId")
    @Expose
    private int institutionId;
    @SerializedName("institutionUserId")
    @Expose
    private int institutionUserId;
    @SerializedName("institutionUserRole")
    @Expose
    private String institutionUserRole;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("mailId")
    @Expose
    private String mailId;
    @SerializedName("otp")
    @Expose
    private int otp;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    private final static long serialVersionUID = 8952214976714725659L;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must take the value
     * written at the same position: for example, the eighth read is otp because otp is the eighth
     * value written.
     */
    protected InstitutionUserOtp(Parcel in) {
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.generatedBy = ((String) in.readValue((String.class.getClassLoader())));
        // readValue returns the boxed Integer that writeValue stored for this int, and the cast
        // unboxes it. The class loader argument plays no part for this type.
        this.institutionId = ((int) in.readValue((int.class.getClassLoader())));
        this.institutionUserId = ((int) in.readValue((int.class.getClassLoader())));
        this.institutionUserRole = ((String) in.readValue((String.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
        this.mailId = ((String) in.readValue((String.class.getClassLoader())));
        this.otp = ((int) in.readValue((int.class.getClassLoader())));
        this.phoneNumber = ((String) in.readValue((String.class.getClassLoader())));
    }

    public InstitutionUserOtp() {
    }

    /**
     * Sets all nine fields at once, in the order the fields are declared. Callers must keep to
     * this positional order, since several parameters share the type String and a swap would not
     * be caught by the compiler.
     */
    public InstitutionUserOtp(String firstName, String generatedBy, int institutionId, int institutionUserId, String institutionUserRole, String lastName, String mailId, int otp, String phoneNumber) {
        super();
        this.firstName = firstName;
        this.generatedBy = generatedBy;
        this.institutionId = institutionId;
        this.institutionUserId = institutionUserId;
        this.institutionUserRole = institutionUserRole;
        this.lastName = lastName;
        this.mailId = mailId;
        this.otp = otp;
        this.phoneNumber = phoneNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGeneratedBy() {
        return generatedBy;
    }

    public void setGeneratedBy(String generatedBy) {
        this.generatedBy = generatedBy;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public int getInstitutionUserId() {
        return institutionUserId;
    }

    public void setInstitutionUserId(int institutionUserId) {
        this.institutionUserId = institutionUserId;
    }

    public String getInstitutionUserRole() {
        return institutionUserRole;
    }

    public void setInstitutionUserRole(String institutionUserRole) {
        this.institutionUserRole = institutionUserRole;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public int getOtp() {
        return otp;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * String fields may be null, which writeValue encodes with its own tag; the int fields are
     * boxed to Integer before writing.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(generatedBy);
        dest.writeValue(institutionId);
        dest.writeValue(institutionUserId);
        dest.writeValue(institutionUserRole);
        dest.writeValue(lastName);
        dest.writeValue(mailId);
        dest.writeValue(otp);
        dest.writeValue(phoneNumber);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android recreates instances through this public static field, so its name and modifiers must
     * stay as they are.
     */
    public final static Parcelable.Creator<InstitutionUserOtp> CREATOR = new Creator<InstitutionUserOtp>() {


        public InstitutionUserOtp createFromParcel(Parcel in) {
            return new InstitutionUserOtp(in);
        }

        public InstitutionUserOtp[] newArray(int size) {
            return (new InstitutionUserOtp[size]);
        }

    };

}
