/*
 * Holds the fixed set of device specifications (cameras, screen, battery, storage, memory,
 * processor, operating system) that Gson maps from keys such as Screen_Size and RAM. Each of the
 * ten spec fields starts as "-", so when Gson builds the object through the no-argument
 * constructor, a spec whose key is absent from the JSON still reads as "-" rather than null. The
 * same ten fields travel through a Parcel: writeToParcel writes them, and the Parcel constructor,
 * returned by CREATOR, reads them back in the same order.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherSpecificationJson implements Serializable {

    /**
     * The "-" default only survives when the key is absent; any value in the JSON, including an
     * empty string, replaces it.
     */
    @SerializedName("Rear_Camera_Lens_1")
    private String rearCameraLens1 = "-";
    @SerializedName("Rear_Camera_Lens_2")
    private String rearCameraLens2 = "-";
    @SerializedName("Screen_Size")
    private String screenSize = "-";
    @SerializedName("Screen_Type")
    private String screenType = "-";
    @SerializedName("Battery_Power")
    private String batteryPower = "-";
    @SerializedName("Inbuilt_Storage")
    private String inbuiltStorage = "-";
    /**
     * Named rAM so that the accessors come out as getRAM and setRAM; Gson matches on the
     * SerializedName key "RAM", not on the field name.
     */
    @SerializedName("RAM")
    private String rAM = "-";
    @SerializedName("Expandable_Storage")
    private String expandableStorage = "-";
    @SerializedName("Processor_Brand")
    private String processorBrand = "-";
    @SerializedName("Operating_System")
    private String operatingSystem = "-";
    /**
     * Fixed so that Java-serialized forms stay readable after the class changes; changing it
     * breaks loading instances serialized earlier.
     */
    private final static long serialVersionUID = -7809321118704383584L;

    public final static Parcelable.Creator<OtherSpecificationJson> CREATOR = new Parcelable.Creator<OtherSpecificationJson>() {


        public OtherSpecificationJson createFromParcel(Parcel in) {
            return new OtherSpecificationJson(in);
        }

        public OtherSpecificationJson[] newArray(int size) {
            return new OtherSpecificationJson[size];
        }

    };

    /**
     * Field initializers run before this body, but each line here overwrites its "-" default with
     * the parceled value, so a null written by writeToParcel comes back as null, not "-". The ten
     * reads follow writeToParcel's order one for one.
     */
    protected OtherSpecificationJson(Parcel in) {
        this.rearCameraLens1 = ((String) in.readValue((String.class.getClassLoader())));
        this.rearCameraLens2 = ((String) in.readValue((String.class.getClassLoader())));
        this.screenSize = ((String) in.readValue((String.class.getClassLoader())));
        this.screenType = ((String) in.readValue((String.class.getClassLoader())));
        this.batteryPower = ((String) in.readValue((String.class.getClassLoader())));
        this.inbuiltStorage = ((String) in.readValue((String.class.getClassLoader())));
        this.rAM = ((String) in.readValue((String.class.getClassLoader())));
        this.expandableStorage = ((String) in.readValue((String.class.getClassLoader())));
        this.processorBrand = ((String) in.readValue((String.class.getClassLoader())));
        this.operatingSystem = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public OtherSpecificationJson() {
    }

    public String getRearCameraLens1() {
        return rearCameraLens1;
    }

    public void setRearCameraLens1(String rearCameraLens1) {
        this.rearCameraLens1 = rearCameraLens1;
    }

    public String getRearCameraLens2() {
        return rearCameraLens2;
    }

    public void setRearCameraLens2(String rearCameraLens2) {
        this.rearCameraLens2 = rearCameraLens2;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getBatteryPower() {
        return batteryPower;
    }

    public void setBatteryPower(String batteryPower) {
        this.batteryPower = batteryPower;
    }

    public String getInbuiltStorage() {
        return inbuiltStorage;
    }

    public void setInbuiltStorage(String inbuiltStorage) {
        this.inbuiltStorage = inbuiltStorage;
    }

    public String getRAM() {
        return rAM;
    }

    public void setRAM(String rAM) {
        this.rAM = rAM;
    }

    public String getExpandableStorage() {
        return expandableStorage;
    }

    public void setExpandableStorage(String expandableStorage) {
        this.expandableStorage = expandableStorage;
    }

    public String getProcessorBrand() {
        return processorBrand;
    }

    public void setProcessorBrand(String processorBrand) {
        this.processorBrand = processorBrand;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    /**
     * Writes the ten spec fields by position. Adding a field means adding a write here and a read
     * at the same position in the Parcel constructor; otherwise every later field shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rearCameraLens1);
        dest.writeValue(rearCameraLens2);
        dest.writeValue(screenSize);
        dest.writeValue(screenType);
        dest.writeValue(batteryPower);
        dest.writeValue(inbuiltStorage);
        dest.writeValue(rAM);
        dest.writeValue(expandableStorage);
        dest.writeValue(processorBrand);
        dest.writeValue(operatingSystem);
    }

    public int describeContents() {
        return 0;
    }

}
