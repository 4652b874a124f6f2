/*
 * Holds 91 optional string values that Gson fills from a JSON object whose keys are the decimal
 * strings "17" through "167", though not every number in that range. It carries those values
 * between Android components either as a Parcel or through Java serialization. Values enter in one
 * of three ways: Gson writes the annotated fields directly, callers use the setters or chaining
 * with methods, or CREATOR rebuilds an object through the Parcel constructor. writeToParcel and
 * the Parcel constructor share one fixed field order, so the two must always change together. No
 * method validates or derives anything: every value is stored and returned as given, and a key
 * missing from the input leaves its field null.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable, so an instance can travel in a Bundle or Intent
 * extra by either route. The two routes are independent. Parcelable uses the hand-written write
 * and read sequences below, while Serializable relies on Java's default field serialization plus
 * serialVersionUID. There is no rule tying fields to one another, so any subset of them may be
 * null at any time.
 */
public class Color implements Serializable, Parcelable
{

    @SerializedName("17")
    @Expose
    private String _17;
    @SerializedName("18")
    @Expose
    private String _18;
    @SerializedName("19")
    @Expose
    private String _19;
    @SerializedName("20")
    @Expose
    private String _20;
    @SerializedName("21")
    @Expose
    private String _21;
    @SerializedName("26")
    @Expose
    private String _26;
    @SerializedName("31")
    @Expose
    private String _31;
    @SerializedName("33")
    @Expose
    private String _33;
    @SerializedName("55")
    @Expose
    private String _55;
    @SerializedName("59")
    @Expose
    private String _59;
    @SerializedName("60")
    @Expose
    private String _60;
    @SerializedName("61")
    @Expose
    private String _61;
    @SerializedName("62")
    @Expose
    private String _62;
    @SerializedName("63")
    @Expose
    private String _63;
    @SerializedName("66")
    @Expose
    private String _66;
    @SerializedName("67")
    @Expose
    private String _67;
    @SerializedName("68")
    @Expose
    private String _68;
    @SerializedName("69")
    @Expose
    private String _69;
    @SerializedName("70")
    @Expose
    private String _70;
    /**
     * The longest run of consecutive keys without a gap starts here and goes through "95", 24
     * fields in all.
     */
    @SerializedName("72")
    @Expose
    private String _72;
    @SerializedName("73")
    @Expose
    private String _73;
    @SerializedName("74")
    @Expose
    private String _74;
    @SerializedName("75")
    @Expose
    private String _75;
    @SerializedName("76")
    @Expose
    private String _76;
    @SerializedName("77")
    @Expose
    private String _77;
    @SerializedName("78")
    @Expose
    private String _78;
    @SerializedName("79")
    @Expose
    private String _79;
    @SerializedName("80")
    @Expose
    private String _80;
    @SerializedName("81")
    @Expose
    private String _81;
    @SerializedName("82")
    @Expose
    private String _82;
    @SerializedName("83")
    @Expose
    private String _83;
    @SerializedName("84")
    @Expose
    private String _84;
    @SerializedName("85")
    @Expose
    private String _85;
    @SerializedName("86")
    @Expose
    private String _86;
    @SerializedName("87")
    @Expose
    private String _87;
    @SerializedName("88")
    @Expose
    private String _88;
    @SerializedName("89")
    @Expose
    private String _89;
    @SerializedName("90")
    @Expose
    private String _90;
    @SerializedName("91")
    @Expose
    private String _91;
    @SerializedName("92")
    @Expose
    private String _92;
    @SerializedName("93")
    @Expose
    private String _93;
    @SerializedName("94")
    @Expose
    private String _94;
    @SerializedName("95")
    @Expose
    private String _95;
    @SerializedName("116")
    @Expose
    private String _116;
    @SerializedName("117")
    @Expose
    private String _117;
    @SerializedName("118")
    @Expose
    private String _118;
    @SerializedName("119")
    @Expose
    private String _119;
    @SerializedName("120")
    @Expose
    private String _120;
    @SerializedName("121")
    @Expose
    private String _121;
    @SerializedName("122")
    @Expose
    private String _122;
    @SerializedName("123")
    @Expose
    private String _123;
    @SerializedName("124")
    @Expose
    private String _124;
    @SerializedName("125")
    @Expose
    private String _125;
    @SerializedName("126")
    @Expose
    private String _126;
    @SerializedName("127")
    @Expose
    private String _127;
    @SerializedName("128")
    @Expose
    private String _128;
    @SerializedName("129")
    @Expose
    private String _129;
    @SerializedName("130")
    @Expose
    private String _130;
    @SerializedName("131")
    @Expose
    private String _131;
    @SerializedName("132")
    @Expose
    private String _132;
    @SerializedName("133")
    @Expose
    private String _133;
    @SerializedName("134")
    @Expose
    private String _134;
    @SerializedName("135")
    @Expose
    private String _135;
    @SerializedName("136")
    @Expose
    private String _136;
    @SerializedName("137")
    @Expose
    private String _137;
    @SerializedName("138")
    @Expose
    private String _138;
    @SerializedName("139")
    @Expose
    private String _139;
    @SerializedName("140")
    @Expose
    private String _140;
    @SerializedName("141")
    @Expose
    private String _141;
    @SerializedName("142")
    @Expose
    private String _142;
    @SerializedName("143")
    @Expose
    private String _143;
    @SerializedName("144")
    @Expose
    private String _144;
    @SerializedName("145")
    @Expose
    private String _145;
    @SerializedName("146")
    @Expose
    private String _146;
    @SerializedName("147")
    @Expose
    private String _147;
    @SerializedName("148")
    @Expose
    private String _148;
    @SerializedName("149")
    @Expose
    private String _149;
    @SerializedName("150")
    @Expose
    private String _150;
    @SerializedName("154")
    @Expose
    private String _154;
    @SerializedName("155")
    @Expose
    private String _155;
    @SerializedName("156")
    @Expose
    private String _156;
    @SerializedName("157")
    @Expose
    private String _157;
    @SerializedName("158")
    @Expose
    private String _158;
    @SerializedName("159")
    @Expose
    private String _159;
    @SerializedName("160")
    @Expose
    private String _160;
    @SerializedName("161")
    @Expose
    private String _161;
    @SerializedName("162")
    @Expose
    private String _162;
    @SerializedName("163")
    @Expose
    private String _163;
    @SerializedName("164")
    @Expose
    private String _164;
    @SerializedName("165")
    @Expose
    private String _165;
    @SerializedName("167")
    @Expose
    private String _167;
    /**
     * Pins the Java serialization version so the JVM does not compute one from the class shape.
     * Without it, adding or removing any member would change the computed value, and older
     * serialized streams would fail to load with InvalidClassException. With the value fixed,
     * default serialization matches fields by name, so a field added later comes back null when
     * read from an older stream. The field is static, so neither Gson nor the Parcel code touches
     * it.
     */
    private final static long serialVersionUID = 1530725302678742971L;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading 91 values in exactly
     * the order they were written. Parcel stores values by position, not by name, so this sequence
     * and the one in writeToParcel must match in both length and order. The constructor is
     * protected and is reached through CREATOR.
     */
    protected Color(Parcel in) {
        // readValue returns null where writeValue recorded a null, so absent values survive the
        // round trip as null rather than turning into empty strings. The cast throws
        // ClassCastException if the slot holds something other than a String, which can happen
        // once the read order drifts from the write order.
        this._17 = ((String) in.readValue((String.class.getClassLoader())));
        this._18 = ((String) in.readValue((String.class.getClassLoader())));
        this._19 = ((String) in.readValue((String.class.getClassLoader())));
        this._20 = ((String) in.readValue((String.class.getClassLoader())));
        this._21 = ((String) in.readValue((String.class.getClassLoader())));
        // Example of drift: suppose a read were added above this line without a matching write.
        // This line would then receive the value written for _21, and every later field would take
        // its neighbour's value. The final read would find no value written for it.
        this._26 = ((String) in.readValue((String.class.getClassLoader())));
        this._31 = ((String) in.readValue((String.class.getClassLoader())));
        this._33 = ((String) in.readValue((String.class.getClassLoader())));
        this._55 = ((String) in.readValue((String.class.getClassLoader())));
        this._59 = ((String) in.readValue((String.class.getClassLoader())));
        this._60 = ((String) in.readValue((String.class.getClassLoader())));
        this._61 = ((String) in.readValue((String.class.getClassLoader())));
        this._62 = ((String) in.readValue((String.class.getClassLoader())));
        this._63 = ((String) in.readValue((String.class.getClassLoader())));
        this._66 = ((String) in.readValue((String.class.getClassLoader())));
        this._67 = ((String) in.readValue((String.class.getClassLoader())));
        this._68 = ((String) in.readValue((String.class.getClassLoader())));
        this._69 = ((String) in.readValue((String.class.getClassLoader())));
        this._70 = ((String) in.readValue((String.class.getClassLoader())));
        this._72 = ((String) in.readValue((String.class.getClassLoader())));
        this._73 = ((String) in.readValue((String.class.getClassLoader())));
        this._74 = ((String) in.readValue((String.class.getClassLoader())));
        this._75 = ((String) in.readValue((String.class.getClassLoader())));
        this._76 = ((String) in.readValue((String.class.getClassLoader())));
        this._77 = ((String) in.readValue((String.class.getClassLoader())));
        this._78 = ((String) in.readValue((String.class.getClassLoader())));
        this._79 = ((String) in.readValue((String.class.getClassLoader())));
        this._80 = ((String) in.readValue((String.class.getClassLoader())));
        this._81 = ((String) in.readValue((String.class.getClassLoader())));
        this._82 = ((String) in.readValue((String.class.getClassLoader())));
        this._83 = ((String) in.readValue((String.class.getClassLoader())));
        this._84 = ((String) in.readValue((String.class.getClassLoader())));
        this._85 = ((String) in.readValue((String.class.getClassLoader())));
        this._86 = ((String) in.readValue((String.class.getClassLoader())));
        this._87 = ((String) in.readValue((String.class.getClassLoader())));
        this._88 = ((String) in.readValue((String.class.getClassLoader())));
        this._89 = ((String) in.readValue((String.class.getClassLoader())));
        this._90 = ((String) in.readValue((String.class.getClassLoader())));
        this._91 = ((String) in.readValue((String.class.getClassLoader())));
        this._92 = ((String) in.readValue((String.class.getClassLoader())));
        this._93 = ((String) in.readValue((String.class.getClassLoader())));
        this._94 = ((String) in.readValue((String.class.getClassLoader())));
        this._95 = ((String) in.readValue((String.class.getClassLoader())));
        // The reads jump from _95 to _116 here, and later from _150 to _154, mirroring the
        // declarations. Missing keys have no slot in the Parcel, so nothing is reserved for them.
        this._116 = ((String) in.readValue((String.class.getClassLoader())));
        this._117 = ((String) in.readValue((String.class.getClassLoader())));
        this._118 = ((String) in.readValue((String.class.getClassLoader())));
        this._119 = ((String) in.readValue((String.class.getClassLoader())));
        this._120 = ((String) in.readValue((String.class.getClassLoader())));
        this._121 = ((String) in.readValue((String.class.getClassLoader())));
        this._122 = ((String) in.readValue((String.class.getClassLoader())));
        this._123 = ((String) in.readValue((String.class.getClassLoader())));
        this._124 = ((String) in.readValue((String.class.getClassLoader())));
        this._125 = ((String) in.readValue((String.class.getClassLoader())));
        this._126 = ((String) in.readValue((String.class.getClassLoader())));
        this._127 = ((String) in.readValue((String.class.getClassLoader())));
        this._128 = ((String) in.readValue((String.class.getClassLoader())));
        this._129 = ((String) in.readValue((String.class.getClassLoader())));
        this._130 = ((String) in.readValue((String.class.getClassLoader())));
        this._131 = ((String) in.readValue((String.class.getClassLoader())));
        this._132 = ((String) in.readValue((String.class.getClassLoader())));
        this._133 = ((String) in.readValue((String.class.getClassLoader())));
        this._134 = ((String) in.readValue((String.class.getClassLoader())));
        this._135 = ((String) in.readValue((String.class.getClassLoader())));
        this._136 = ((String) in.readValue((String.class.getClassLoader())));
        this._137 = ((String) in.readValue((String.class.getClassLoader())));
        this._138 = ((String) in.readValue((String.class.getClassLoader())));
        this._139 = ((String) in.readValue((String.class.getClassLoader())));
        this._140 = ((String) in.readValue((String.class.getClassLoader())));
        this._141 = ((String) in.readValue((String.class.getClassLoader())));
        this._142 = ((String) in.readValue((String.class.getClassLoader())));
        this._143 = ((String) in.readValue((String.class.getClassLoader())));
        this._144 = ((String) in.readValue((String.class.getClassLoader())));
        this._145 = ((String) in.readValue((String.class.getClassLoader())));
        this._146 = ((String) in.readValue((String.class.getClassLoader())));
        this._147 = ((String) in.readValue((String.class.getClassLoader())));
        this._148 = ((String) in.readValue((String.class.getClassLoader())));
        this._149 = ((String) in.readValue((String.class.getClassLoader())));
        this._150 = ((String) in.readValue((String.class.getClassLoader())));
        // First read after the gap between 150 and 154. It pairs with the write of _154, which
        // likewise follows directly after the write of _150.
        this._154 = ((String) in.readValue((String.class.getClassLoader())));
        this._155 = ((String) in.readValue((String.class.getClassLoader())));
        this._156 = ((String) in.readValue((String.class.getClassLoader())));
        this._157 = ((String) in.readValue((String.class.getClassLoader())));
        this._158 = ((String) in.readValue((String.class.getClassLoader())));
        this._159 = ((String) in.readValue((String.class.getClassLoader())));
        this._160 = ((String) in.readValue((String.class.getClassLoader())));
        this._161 = ((String) in.readValue((String.class.getClassLoader())));
        this._162 = ((String) in.readValue((String.class.getClassLoader())));
        this._163 = ((String) in.readValue((String.class.getClassLoader())));
        this._164 = ((String) in.readValue((String.class.getClassLoader())));
        this._165 = ((String) in.readValue((String.class.getClassLoader())));
        // Last read; it pairs with the final writeValue of _167. If the count here differed from
        // the count written, any data a caller placed in the same Parcel after this object would
        // also be read from the wrong position.
        this._167 = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Creates an instance with all 91 fields null, for code that fills it by hand through setters
     * or with methods. Gson can also use this constructor to create the object before assigning
     * fields by reflection.
     */
    public Color() {
    }

    /**
     * Returns the stored reference unchanged, or null when the key was absent or JSON null. No
     * default value is substituted, so callers must handle null themselves.
     */
    public String get17() {
        return _17;
    }

    /**
     * Overwrites the field with no check. Passing null clears it, while an empty string is kept as
     * an empty string, and the two remain distinct after a Parcel round trip.
     */
    public void set17(String _17) {
        this._17 = _17;
    }

    /**
     * Does the same assignment as the setter and then returns this, so calls chain on one object.
     * For example, new Color().with17("A").with18("B") yields one instance whose _17 is "A" and
     * _18 is "B", with the other 89 fields null. No copy is made: the receiver itself changes.
     */
    public Color with17(String _17) {
        this._17 = _17;
        return this;
    }

    public String get18() {
        return _18;
    }

    public void set18(String _18) {
        this._18 = _18;
    }

    public Color with18(String _18) {
        this._18 = _18;
        return this;
    }

    public String get19() {
        return _19;
    }

    public void set19(String _19) {
        this._19 = _19;
    }

    public Color with19(String _19) {
        this._19 = _19;
        return this;
    }

    public String get20() {
        return _20;
    }

    public void set20(String _20) {
        this._20 = _20;
    }

    public Color with20(String _20) {
        this._20 = _20;
        return this;
    }

    public String get21() {
        return _21;
    }

    public void set21(String _21) {
        this._21 = _21;
    }

    public Color with21(String _21) {
        this._21 = _21;
        return this;
    }

    public String get26() {
        return _26;
    }

    public void set26(String _26) {
        this._26 = _26;
    }

    public Color with26(String _26) {
        this._26 = _26;
        return this;
    }

    public String get31() {
        return _31;
    }

    public void set31(String _31) {
        this._31 = _31;
    }

    public Color with31(String _31) {
        this._31 = _31;
        return this;
    }

    public String get33() {
        return _33;
    }

    public void set33(String _33) {
        this._33 = _33;
    }

    public Color with33(String _33) {
        this._33 = _33;
        return this;
    }

    public String get55() {
        return _55;
    }

    public void set55(String _55) {
        this._55 = _55;
    }

    public Color with55(String _55) {
        this._55 = _55;
        return this;
    }

    public String get59() {
        return _59;
    }

    public void set59(String _59) {
        this._59 = _59;
    }

    public Color with59(String _59) {
        this._59 = _59;
        return this;
    }

    public String get60() {
        return _60;
    }

    public void set60(String _60) {
        this._60 = _60;
    }

    public Color with60(String _60) {
        this._60 = _60;
        return this;
    }

    public String get61() {
        return _61;
    }

    public void set61(String _61) {
        this._61 = _61;
    }

    public Color with61(String _61) {
        this._61 = _61;
        return this;
    }

    public String get62() {
        return _62;
    }

    public void set62(String _62) {
        this._62 = _62;
    }

    public Color with62(String _62) {
        this._62 = _62;
        return this;
    }

    public String get63() {
        return _63;
    }

    public void set63(String _63) {
        this._63 = _63;
    }

    public Color with63(String _63) {
        this._63 = _63;
        return this;
    }

    public String get66() {
        return _66;
    }

    public void set66(String _66) {
        this._66 = _66;
    }

    public Color with66(String _66) {
        this._66 = _66;
        return this;
    }

    public String get67() {
        return _67;
    }

    public void set67(String _67) {
        this._67 = _67;
    }

    public Color with67(String _67) {
        this._67 = _67;
        return this;
    }

    public String get68() {
        return _68;
    }

    public void set68(String _68) {
        this._68 = _68;
    }

    public Color with68(String _68) {
        this._68 = _68;
        return this;
    }

    public String get69() {
        return _69;
    }

    public void set69(String _69) {
        this._69 = _69;
    }

    public Color with69(String _69) {
        this._69 = _69;
        return this;
    }

    public String get70() {
        return _70;
    }

    public void set70(String _70) {
        this._70 = _70;
    }

    public Color with70(String _70) {
        this._70 = _70;
        return this;
    }

    public String get72() {
        return _72;
    }

    public void set72(String _72) {
        this._72 = _72;
    }

    public Color with72(String _72) {
        this._72 = _72;
        return this;
    }

    public String get73() {
        return _73;
    }

    public void set73(String _73) {
        this._73 = _73;
    }

    public Color with73(String _73) {
        this._73 = _73;
        return this;
    }

    public String get74() {
        return _74;
    }

    public void set74(String _74) {
        this._74 = _74;
    }

    public Color with74(String _74) {
        this._74 = _74;
        return this;
    }

    public String get75() {
        return _75;
    }

    public void set75(String _75) {
        this._75 = _75;
    }

    public Color with75(String _75) {
        this._75 = _75;
        return this;
    }

    public String get76() {
        return _76;
    }

    public void set76(String _76) {
        this._76 = _76;
    }

    public Color with76(String _76) {
        this._76 = _76;
        return this;
    }

    public String get77() {
        return _77;
    }

    public void set77(String _77) {
        this._77 = _77;
    }

    public Color with77(String _77) {
        this._77 = _77;
        return this;
    }

    public String get78() {
        return _78;
    }

    public void set78(String _78) {
        this._78 = _78;
    }

    public Color with78(String _78) {
        this._78 = _78;
        return this;
    }

    public String get79() {
        return _79;
    }

    public void set79(String _79) {
        this._79 = _79;
    }

    public Color with79(String _79) {
        this._79 = _79;
        return this;
    }

    public String get80() {
        return _80;
    }

    public void set80(String _80) {
        this._80 = _80;
    }

    public Color with80(String _80) {
        this._80 = _80;
        return this;
    }

    public String get81() {
        return _81;
    }

    public void set81(String _81) {
        this._81 = _81;
    }

    public Color with81(String _81) {
        this._81 = _81;
        return this;
    }

    public String get82() {
        return _82;
    }

    public void set82(String _82) {
        this._82 = _82;
    }

    public Color with82(String _82) {
        this._82 = _82;
        return this;
    }

    public String get83() {
        return _83;
    }

    public void set83(String _83) {
        this._83 = _83;
    }

    public Color with83(String _83) {
        this._83 = _83;
        return this;
    }

    public String get84() {
        return _84;
    }

    public void set84(String _84) {
        this._84 = _84;
    }

    public Color with84(String _84) {
        this._84 = _84;
        return this;
    }

    public String get85() {
        return _85;
    }

    public void set85(String _85) {
        this._85 = _85;
    }

    public Color with85(String _85) {
        this._85 = _85;
        return this;
    }

    public String get86() {
        return _86;
    }

    public void set86(String _86) {
        this._86 = _86;
    }

    public Color with86(String _86) {
        this._86 = _86;
        return this;
    }

    public String get87() {
        return _87;
    }

    public void set87(String _87) {
        this._87 = _87;
    }

    public Color with87(String _87) {
        this._87 = _87;
        return this;
    }

    public String get88() {
        return _88;
    }

    public void set88(String _88) {
        this._88 = _88;
    }

    public Color with88(String _88) {
        this._88 = _88;
        return this;
    }

    public String get89() {
        return _89;
    }

    public void set89(String _89) {
        this._89 = _89;
    }

    public Color with89(String _89) {
        this._89 = _89;
        return this;
    }

    public String get90() {
        return _90;
    }

    public void set90(String _90) {
        this._90 = _90;
    }

    public Color with90(String _90) {
        this._90 = _90;
        return this;
    }

    public String get91() {
        return _91;
    }

    public void set91(String _91) {
        this._91 = _91;
    }

    public Color with91(String _91) {
        this._91 = _91;
        return this;
    }

    public String get92() {
        return _92;
    }

    public void set92(String _92) {
        this._92 = _92;
    }

    public Color with92(String _92) {
        this._92 = _92;
        return this;
    }

    public String get93() {
        return _93;
    }

    public void set93(String _93) {
        this._93 = _93;
    }

    public Color with93(String _93) {
        this._93 = _93;
        return this;
    }

    public String get94() {
        return _94;
    }

    public void set94(String _94) {
        this._94 = _94;
    }

    public Color with94(String _94) {
        this._94 = _94;
        return this;
    }

    public String get95() {
        return _95;
    }

    public void set95(String _95) {
        this._95 = _95;
    }

    public Color with95(String _95) {
        this._95 = _95;
        return this;
    }

    /**
     * Every key has the same three accessors, and there is no lookup by key string. Code that
     * holds a key such as "116" as data must itself choose the matching get or set method.
     */
    public String get116() {
        return _116;
    }

    public void set116(String _116) {
        this._116 = _116;
    }

    public Color with116(String _116) {
        this._116 = _116;
        return this;
    }

    public String get117() {
        return _117;
    }

    public void set117(String _117) {
        this._117 = _117;
    }

    public Color with117(String _117) {
        this._117 = _117;
        return this;
    }

    public String get118() {
        return _118;
    }

    public void set118(String _118) {
        this._118 = _118;
    }

    public Color with118(String _118) {
        this._118 = _118;
        return this;
    }

    public String get119() {
        return _119;
    }

    public void set119(String _119) {
        this._119 = _119;
    }

    public Color with119(String _119) {
        this._119 = _119;
        return this;
    }

    public String get120() {
        return _120;
    }

    public void set120(String _120) {
        this._120 = _120;
    }

    public Color with120(String _120) {
        this._120 = _120;
        return this;
    }

    public String get121() {
        return _121;
    }

    public void set121(String _121) {
        this._121 = _121;
    }

    public Color with121(String _121) {
        this._121 = _121;
        return this;
    }

    public String get122() {
        return _122;
    }

    public void set122(String _122) {
        this._122 = _122;
    }

    public Color with122(String _122) {
        this._122 = _122;
        return this;
    }

    public String get123() {
        return _123;
    }

    public void set123(String _123) {
        this._123 = _123;
    }

    public Color with123(String _123) {
        this._123 = _123;
        return this;
    }

    public String get124() {
        return _124;
    }

    public void set124(String _124) {
        this._124 = _124;
    }

    public Color with124(String _124) {
        this._124 = _124;
        return this;
    }

    public String get125() {
        return _125;
    }

    public void set125(String _125) {
        this._125 = _125;
    }

    public Color with125(String _125) {
        this._125 = _125;
        return this;
    }

    public String get126() {
        return _126;
    }

    public void set126(String _126) {
        this._126 = _126;
    }

    public Color with126(String _126) {
        this._126 = _126;
        return this;
    }

    public String get127() {
        return _127;
    }

    public void set127(String _127) {
        this._127 = _127;
    }

    public Color with127(String _127) {
        this._127 = _127;
        return this;
    }

    public String get128() {
        return _128;
    }

    public void set128(String _128) {
        this._128 = _128;
    }

    public Color with128(String _128) {
        this._128 = _128;
        return this;
    }

    public String get129() {
        return _129;
    }

    public void set129(String _129) {
        this._129 = _129;
    }

    public Color with129(String _129) {
        this._129 = _129;
        return this;
    }

    public String get130() {
        return _130;
    }

    public void set130(String _130) {
        this._130 = _130;
    }

    public Color with130(String _130) {
        this._130 = _130;
        return this;
    }

    public String get131() {
        return _131;
    }

    public void set131(String _131) {
        this._131 = _131;
    }

    public Color with131(String _131) {
        this._131 = _131;
        return this;
    }

    public String get132() {
        return _132;
    }

    public void set132(String _132) {
        this._132 = _132;
    }

    public Color with132(String _132) {
        this._132 = _132;
        return this;
    }

    public String get133() {
        return _133;
    }

    public void set133(String _133) {
        this._133 = _133;
    }

    public Color with133(String _133) {
        this._133 = _133;
        return this;
    }

    public String get134() {
        return _134;
    }

    public void set134(String _134) {
        this._134 = _134;
    }

    public Color with134(String _134) {
        this._134 = _134;
        return this;
    }

    public String get135() {
        return _135;
    }

    public void set135(String _135) {
        this._135 = _135;
    }

    public Color with135(String _135) {
        this._135 = _135;
        return this;
    }

    public String get136() {
        return _136;
    }

    public void set136(String _136) {
        this._136 = _136;
    }

    public Color with136(String _136) {
        this._136 = _136;
        return this;
    }

    public String get137() {
        return _137;
    }

    public void set137(String _137) {
        this._137 = _137;
    }

    public Color with137(String _137) {
        this._137 = _137;
        return this;
    }

    public String get138() {
        return _138;
    }

    public void set138(String _138) {
        this._138 = _138;
    }

    public Color with138(String _138) {
        this._138 = _138;
        return this;
    }

    public String get139() {
        return _139;
    }

    public void set139(String _139) {
        this._139 = _139;
    }

    public Color with139(String _139) {
        this._139 = _139;
        return this;
    }

    public String get140() {
        return _140;
    }

    public void set140(String _140) {
        this._140 = _140;
    }

    public Color with140(String _140) {
        this._140 = _140;
        return this;
    }

    public String get141() {
        return _141;
    }

    public void set141(String _141) {
        this._141 = _141;
    }

    public Color with141(String _141) {
        this._141 = _141;
        return this;
    }

    public String get142() {
        return _142;
    }

    public void set142(String _142) {
        this._142 = _142;
    }

    public Color with142(String _142) {
        this._142 = _142;
        return this;
    }

    public String get143() {
        return _143;
    }

    public void set143(String _143) {
        this._143 = _143;
    }

    public Color with143(String _143) {
        this._143 = _143;
        return this;
    }

    public String get144() {
        return _144;
    }

    public void set144(String _144) {
        this._144 = _144;
    }

    public Color with144(String _144) {
        this._144 = _144;
        return this;
    }

    public String get145() {
        return _145;
    }

    public void set145(String _145) {
        this._145 = _145;
    }

    public Color with145(String _145) {
        this._145 = _145;
        return this;
    }

    public String get146() {
        return _146;
    }

    public void set146(String _146) {
        this._146 = _146;
    }

    public Color with146(String _146) {
        this._146 = _146;
        return this;
    }

    public String get147() {
        return _147;
    }

    public void set147(String _147) {
        this._147 = _147;
    }

    public Color with147(String _147) {
        this._147 = _147;
        return this;
    }

    public String get148() {
        return _148;
    }

    public void set148(String _148) {
        this._148 = _148;
    }

    public Color with148(String _148) {
        this._148 = _148;
        return this;
    }

    public String get149() {
        return _149;
    }

    public void set149(String _149) {
        this._149 = _149;
    }

    public Color with149(String _149) {
        this._149 = _149;
        return this;
    }

    public String get150() {
        return _150;
    }

    public void set150(String _150) {
        this._150 = _150;
    }

    public Color with150(String _150) {
        this._150 = _150;
        return this;
    }

    /**
     * Accessors follow declaration order, so those for key 154 come straight after those for 150,
     * with none for 151 to 153.
     */
    public String get154() {
        return _154;
    }

    public void set154(String _154) {
        this._154 = _154;
    }

    public Color with154(String _154) {
        this._154 = _154;
        return this;
    }

    public String get155() {
        return _155;
    }

    public void set155(String _155) {
        this._155 = _155;
    }

    public Color with155(String _155) {
        this._155 = _155;
        return this;
    }

    public String get156() {
        return _156;
    }

    public void set156(String _156) {
        this._156 = _156;
    }

    public Color with156(String _156) {
        this._156 = _156;
        return this;
    }

    public String get157() {
        return _157;
    }

    public void set157(String _157) {
        this._157 = _157;
    }

    public Color with157(String _157) {
        this._157 = _157;
        return this;
    }

    public String get158() {
        return _158;
    }

    public void set158(String _158) {
        this._158 = _158;
    }

    public Color with158(String _158) {
        this._158 = _158;
        return this;
    }

    public String get159() {
        return _159;
    }

    public void set159(String _159) {
        this._159 = _159;
    }

    public Color with159(String _159) {
        this._159 = _159;
        return this;
    }

    public String get160() {
        return _160;
    }

    public void set160(String _160) {
        this._160 = _160;
    }

    public Color with160(String _160) {
        this._160 = _160;
        return this;
    }

    public String get161() {
        return _161;
    }

    public void set161(String _161) {
        this._161 = _161;
    }

    public Color with161(String _161) {
        this._161 = _161;
        return this;
    }

    public String get162() {
        return _162;
    }

    public void set162(String _162) {
        this._162 = _162;
    }

    public Color with162(String _162) {
        this._162 = _162;
        return this;
    }

    public String get163() {
        return _163;
    }

    public void set163(String _163) {
        this._163 = _163;
    }

    public Color with163(String _163) {
        this._163 = _163;
        return this;
    }

    public String get164() {
        return _164;
    }

    public void set164(String _164) {
        this._164 = _164;
    }

    public Color with164(String _164) {
        this._164 = _164;
        return this;
    }

    public String get165() {
        return _165;
    }

    public void set165(String _165) {
        this._165 = _165;
    }

    public Color with165(String _165) {
        this._165 = _165;
        return this;
    }

    /**
     * Getter for the lone key after the last run. It behaves like the others and returns null
     * unless "167" appeared in the JSON or was set directly.
     */
    public String get167() {
        return _167;
    }

    public void set167(String _167) {
        this._167 = _167;
    }

    /**
     * Last of the chaining methods. Like the others, it returns the same instance it was called
     * on.
     */
    public Color with167(String _167) {
        this._167 = _167;
        return this;
    }

    /**
     * Android finds this public static field by name when it rebuilds the object from a Parcel,
     * for example through readParcelable or an Intent extra. Renaming it or making it non-public
     * leaves the object impossible to unparcel.
     */
    public static final Creator<Color> CREATOR = new Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly 91 values starting at
            // the Parcel's current position.
            return new Color(in);
        }

        @Override
        public Color[] newArray(int size) {
            // Supplies a correctly typed array to Parcel code that reads arrays of this type. The
            // slots start as null and the caller fills them; a size of 0 yields an empty array.
            return new Color[size];
        }
    };

    /**
     * Writes the 91 fields as tagged values in the fixed order that the Parcel constructor reads
     * them back. The output depends only on the field values, not on the flags argument.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue records a type marker before each value, and for null it records only a null
        // marker. That is why the constructor reads with readValue, and why reads and writes must
        // stay paired call for call. For example, an object with only _17 set to "A" writes "A"
        // followed by 90 null markers.
        parcel.writeValue(this._17);
        parcel.writeValue(this._18);
        parcel.writeValue(this._19);
        parcel.writeValue(this._20);
        parcel.writeValue(this._21);
        parcel.writeValue(this._26);
        parcel.writeValue(this._31);
        parcel.writeValue(this._33);
        parcel.writeValue(this._55);
        parcel.writeValue(this._59);
        parcel.writeValue(this._60);
        parcel.writeValue(this._61);
        parcel.writeValue(this._62);
        parcel.writeValue(this._63);
        parcel.writeValue(this._66);
        parcel.writeValue(this._67);
        parcel.writeValue(this._68);
        parcel.writeValue(this._69);
        parcel.writeValue(this._70);
        parcel.writeValue(this._72);
        parcel.writeValue(this._73);
        parcel.writeValue(this._74);
        parcel.writeValue(this._75);
        parcel.writeValue(this._76);
        parcel.writeValue(this._77);
        parcel.writeValue(this._78);
        parcel.writeValue(this._79);
        parcel.writeValue(this._80);
        parcel.writeValue(this._81);
        parcel.writeValue(this._82);
        parcel.writeValue(this._83);
        parcel.writeValue(this._84);
        parcel.writeValue(this._85);
        parcel.writeValue(this._86);
        parcel.writeValue(this._87);
        parcel.writeValue(this._88);
        parcel.writeValue(this._89);
        parcel.writeValue(this._90);
        parcel.writeValue(this._91);
        parcel.writeValue(this._92);
        parcel.writeValue(this._93);
        parcel.writeValue(this._94);
        parcel.writeValue(this._95);
        // After _95 the next write is _116, matching the read order. A field for any key between
        // them must be inserted at the same point here and in the constructor.
        parcel.writeValue(this._116);
        parcel.writeValue(this._117);
        parcel.writeValue(this._118);
        parcel.writeValue(this._119);
        parcel.writeValue(this._120);
        parcel.writeValue(this._121);
        parcel.writeValue(this._122);
        parcel.writeValue(this._123);
        parcel.writeValue(this._124);
        parcel.writeValue(this._125);
        parcel.writeValue(this._126);
        parcel.writeValue(this._127);
        parcel.writeValue(this._128);
        parcel.writeValue(this._129);
        parcel.writeValue(this._130);
        parcel.writeValue(this._131);
        parcel.writeValue(this._132);
        parcel.writeValue(this._133);
        parcel.writeValue(this._134);
        parcel.writeValue(this._135);
        parcel.writeValue(this._136);
        parcel.writeValue(this._137);
        parcel.writeValue(this._138);
        parcel.writeValue(this._139);
        parcel.writeValue(this._140);
        parcel.writeValue(this._141);
        parcel.writeValue(this._142);
        parcel.writeValue(this._143);
        parcel.writeValue(this._144);
        parcel.writeValue(this._145);
        parcel.writeValue(this._146);
        parcel.writeValue(this._147);
        parcel.writeValue(this._148);
        parcel.writeValue(this._149);
        parcel.writeValue(this._150);
        parcel.writeValue(this._154);
        parcel.writeValue(this._155);
        parcel.writeValue(this._156);
        parcel.writeValue(this._157);
        parcel.writeValue(this._158);
        parcel.writeValue(this._159);
        parcel.writeValue(this._160);
        parcel.writeValue(this._161);
        parcel.writeValue(this._162);
        parcel.writeValue(this._163);
        parcel.writeValue(this._164);
        parcel.writeValue(this._165);
        // Final write. Anything the caller writes to the same Parcel next follows immediately, so
        // an extra or missing write here shifts that caller's data too.
        parcel.writeValue(this._167);
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors, which is the case
     * the CONTENTS_FILE_DESCRIPTOR flag exists to signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
