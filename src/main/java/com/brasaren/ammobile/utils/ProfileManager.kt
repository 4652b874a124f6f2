/*
 * Reads and writes a user's profile, settings and purchase values as key–value pairs through the
 * getPrefs, putPrefs and clearPreference extensions, each call naming a preference file, a key
 * and, for reads, a default returned when nothing is stored. The class is itself a ContextWrapper,
 * so its instance methods call the extensions on itself, while the companion functions take any
 * Context and use the same file names and keys. A value written by an instance setter can
 * therefore be read by a companion getter, and the reverse. Almost every value lives in the
 * PREFERENCE_PROFILE file; the language and app version use their own files.
 */
package com.brasaren.ammobile.utils

import android.content.Context
import android.content.ContextWrapper

import com.brasaren.ammobile.ext.clearPreference
import com.brasaren.ammobile.ext.getPrefs
import com.brasaren.ammobile.ext.putPrefs

/**
 *Manipulates Shared Preference
 */
class ProfileManager(base: Context) : ContextWrapper(base) {



    /**
     * Returns true only when both board and class are non-empty; the school name is not checked.
     * Unset keys read as "", so before anything is saved this is false, and board "X" with class
     * "" also gives false.
     */
    fun hasSchoolDetails():Boolean{
        var board=getBoard()
        var whichClass=getClassName()
        return ((board.isNotEmpty()) && (whichClass.isNotEmpty()))
    }

    /**
     * Writes school, board and class through three separate setter calls, in that order. If board
     * and whichClass are both non-empty, hasSchoolDetails then returns true.
     */
    fun updateSchoolDetails(board:String,schoolName:String, whichClass:String){
        setSchool(schoolName)
        setBoard(board)
        setClass(whichClass)
    }

    /**
     * Stores the role as a String under PREF_KEY_USER_ROLE, which the companion getRoleId reads
     * back, giving "" when unset.
     */
    fun updateUserRole(role: String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_ROLE,role);
    }

    /**
     * Reads the id as an Int from the same key as the companion getUserId(context), returning 0
     * when none is stored.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN") // android-all also carries the platform's hidden getUserId()
    fun getUserId():Int{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_ID,0)
    }

    /**
     * Shares PREF_KEY_IMAGE_URL with setProfileImage and the companion getProfilePhoto.
     */
    fun getImageURL():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_IMAGE_URL,"")
    }

    fun getFirstName():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_FIRST_NAME,"")
    }

    fun getMiddleName():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_MIDDLE_NAME,"")
    }

    fun getUsername():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_USERNAME,"")
    }

    fun getLastName():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_LAST_NAME,"")
    }

    fun getEmail():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_EMAIL,"f")
    }

    /**
     * Reads the secondary contact number key, while getMobile and setMobile use the primary
     * contact number key.
     */
    fun getPhone():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_SECONDARY_CONTACT_NUMBER,"")
    }

    fun getPinCode():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_PIN_CODE,"")
    }

    fun getMobile():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_PRIMARY_CONTACT_NUMBER,"")
    }

    fun getAddress():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_STREET_ADDRESS,"")
    }

    fun getCity():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_CITY,"")
    }

    fun getState():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_STATE,"")
    }

    fun setProfileImage(url:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_IMAGE_URL,url)
    }

    fun setEmail(email:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_EMAIL,email)
    }

    fun setMobile(mobile: String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_PRIMARY_CONTACT_NUMBER,mobile)
    }

    /**
     * Writes the first-name key that getFirstName, getFullName and the companion
     * getFirstName(context) read.
     */
    fun setFistName(name:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_FIRST_NAME,name)
    }

    fun setLastName(name:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_LAST_NAME,name)
    }

    fun getTeacherExperience():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_TEACHER_EXPERIENCE,"")
    }

    fun setTeacherExperience(exp:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_TEACHER_EXPERIENCE,exp)
    }

    fun getTeacherEducation():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_TEACHER_EDUCATION,"")
    }

    fun setTeacherEducation(edu:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_TEACHER_EDUCATION,edu)
    }

    fun getFatherName():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_FATHER_NAME,"")
    }

    /**
     * Writes under the father-name key, so getFatherName returns whatever is passed here.
     */
    fun setGuardianName(name:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_FATHER_NAME,name)
    }

    fun setDob(dob:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_DOB,dob)
    }

    fun setGender(gender:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_GENDER,gender)
    }

    fun setAddress(address:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_STREET_ADDRESS,address)
    }

    fun setCity(city:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_CITY,city)
    }

    fun setState(state:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_STATE,state)
    }

    fun setPincode(pinCode:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_PIN_CODE,pinCode)
    }

    fun getSchoolName():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_SCHOOL,"")
    }

    fun setSchool(schoolName:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_SCHOOL,schoolName)
    }

    fun getClassName():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_CLASS,"")
    }

    fun getBoard():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_BOARD,"")
    }

    fun getGender():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_GENDER,"")
    }

    fun getDob():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_DOB,"")
    }

    fun setBoard(board:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_BOARD,board)
    }

    fun setClass(whichClass:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_CLASS,whichClass)
    }

    /**
     * Stored under PREF_KEY_USER_CEFR_LEVEL and read back by getCEFRLevel. The companion
     * getCefrLevel reads the separate PREF_KEY_CEFR_LEVEL key.
     */
    fun setCEFRLevel(cefr:String){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_CEFR_LEVEL,cefr)
    }

    /**
     * Stores the level as an Int under the key that both getLevel overloads read, each returning 0
     * when unset.
     */
    fun setLevel(level:Int){
        putPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_LEVEL,level)
    }

    fun getLevel():Int{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_LEVEL,0)
    }

    fun getCEFRLevel():String{
        return getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_CEFR_LEVEL,"")
    }

    /**
     * Always starts with the first name, then adds a space and the middle name, then a space and
     * the last name, each only if non-empty. First "A", middle "", last "B" gives "A B". First "",
     * middle "", last "B" gives " B", with a leading space, because the first name is appended
     * without a check.
     */
    fun getFullName():String{
        var firstName=getFirstName()
        var middleName= getMiddleName()
        var lastName=getLastName()
        var finalString = StringBuilder()
        finalString.append(firstName)
        if(middleName.isNotEmpty()){
            finalString.append(" " + middleName)
        }

        if(lastName.isNotEmpty()){
            finalString.append(" "+lastName)
        }

        return finalString.toString()
    }
    /**
     * Each String here is either a preference file name or a key inside one. Instance and
     * companion accessors refer to the same constants, so changing a string's value leaves any
     * values already stored under the old string unread. Public keys are open to code outside this
     * class; private ones are reached only through the accessors below.
     */
    companion object {
        /**
         * Names a file that holds only the language setting among the accessors here, so it sits
         * apart from the profile values.
         */
        const val PREFERENCE_LANGUAGE="preference::language"
        const val  PREF_KEY_LANGUAGE="prefKeyUserLanguage"
        /**
         * Holds nearly every value below. clear empties this file.
         */
        const val PREFERENCE_PROFILE = "preference::profile"
        /**
         * Written elsewhere; getAppVersion reads PREF_KEY_VERSION from it.
         */
        const val PREFERENCE_VERSION="preference::version"
        const val PREF_KEY_VERSION="prefKeyVersion"
        const val PREF_KEY_STARS="prefKeyStars"
        const val PREF_KEY_COINS="prefKeyCoins"
        const val PREF_KEY_START_TIME="prefKeyStartTime"
        const val PREF_KEY_TYPE="prefKeyType"
        const val PREF_KEY_ISREFERAL="prefKeyisreferal"
        const val PREF_KEY_USER_ID = "prefKeyUserId"
        const val PREF_KEY_IMAGE_URL = "prefKeyImageURL"
        const val PREF_KEY_FIRST_NAME = "prefKeyFirstName"
        private const val PREF_KEY_USERNAME = "prefKeyUsername"
        private const val PREF_KEY_MIDDLE_NAME = "prefKeyMiddleName"
        private const val PREF_KEY_LAST_NAME = "prefKeyLastName"
        const val PREF_KEY_EMAIL = "prefKeyEmail"
        const val PREF_KEY_PRIMARY_CONTACT_NUMBER = "prefKeyPrimaryContactNumber"
        private const val PREF_KEY_SECONDARY_CONTACT_NUMBER = "prefKeySecondaryContactNumber"
        private const val PREF_KEY_STREET_ADDRESS = "prefKeyStreetAddress"
        private const val PREF_KEY_CITY = "prefKeyCity"
        private const val PREF_KEY_STATE = "prefKeyState"
        private const val PREF_KEY_PIN_CODE = "prefKeyPinCode"
        private const val PREF_KEY_INSTITUTION_ID = "prefKeyInstitutionId"
        private const val PREF_KEY_USER_ROLE = "prefKeyUserRole"
        private const val PREF_KEY_BOARD = "prefKeyUserBoard"
        private const val PREF_KEY_CLASS = "prefKeyClass"
        private const val PREF_KEY_SCHOOL = "prefKeySchool"
        private const val PREF_KEY_GENDER = "prefKeyGender"
        private const val PREF_KEY_DOB = "prefKeyDateOfBirth"
        private const val PREF_KEY_FATHER_NAME = "prefKeyFatherName"
        private const val PREF_KEY_APPNOTIFICATION = "prefKeyUserAppNotification"

        const val PREF_KEY_TEACHER_EXPERIENCE="prefKeyteacherExperience"
        const val PREF_KEY_TEACHER_EDUCATION="prefKeyteacherEducation"

        private const val PREF_KEY_USER_LEVEL = "prefKeyUserLevel"
        private const val PREF_KEY_USER_CEFR_LEVEL = "prefKeyUserCEFRLevel"
        private const val PREF_KEY_USER_LEVEL_SKIPPED = "prefKeyUserLevelSkipped"
        private const val PREF_KEY_USER_UNIQUE_ID="prefKeyUserUniqueId";
        private const val PREF_KEY_USER_TAX_ID="prefKeyUserTaxId";


        const val PREF_KEY_COUPONCODE="prefKeyUserCouponCode"
        private const val PREF_KEY_COUNTRYCODE="prefKeyUserCountryCode"
        private const val PREF_KEY_REFERRALCODE="prefKeyReferralCode"
        const val PREF_KEY_DEVICEMODEL="prefKeyDeviceModel"
        const val PREF_KEY_RETAILERNAME="prefKeyRetailerName"
        const val PREF_KEY_RETAILERPHONE="prefKeyRetailerPhone"
        const val PREF_KEY_RETAILERSTORE_STOREID="prefKeyRetailerStoreStoreId"


        const val PREF_KEY_Q1="prefKeyq1"
        const val PREF_KEY_Q2="prefKeyq2"
        const val PREF_KEY_Q3="prefKeyq3"
        const val PREF_KEY_Q4="prefKeyq4"
        const val PREF_KEY_Q5="prefKeyq5"
        const val PREF_KEY_CART_COUNT="prefKeyCartCount"
        const val PREF_KEY_USER_REGISTRATION_DT="prefKeyUserRegistrationDate"
        private const val PREF_KEY_PRODUCTPRICE="prefKeyUserProductPrice"
        const val PREF_KEY_CEFR_LEVEL="prefKeycefrLevel"
        const val PREF_KEY_REFFERAL="prefKeyRefferal"



        private const val PREF_KEY_YOUNG_RUSKIN_DISCOUNT="prefKeyYoungRuskinDiscount"
        private const val PREF_KEY_WORKSHEET_DISCOUNT="prefKeyWorksheetDiscount"


        const val PREF_SERIAL_NO_SETTING_VALUE="prefserial_no_settings_value"
        const val PREF_SERIAL_NO="prefserial_no"
        const val PREF_ISPOPUP="prefispopup"



        /**
         * Reads the PREFERENCE_VERSION file under PREF_KEY_VERSION, where the splash screen writes
         * it. Returns "0" until something writes that key there.
         */
        fun getAppVersion(context: Context): String {
            return context.getPrefs(PREFERENCE_VERSION, PREF_KEY_VERSION, "0")
        }

        /**
         * Passes only PREFERENCE_PROFILE, so the language and version files are left as they were
         * by this call.
         */
        fun clear(context: Context) {
            context.clearPreference(PREFERENCE_PROFILE)
        }

        /**
         * Read as an Int, with 0 when nothing is stored.
         */
        fun getisPopup(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_ISPOPUP, 0)
        }


        fun getSerialnoSettingsValue(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_SERIAL_NO_SETTING_VALUE, 0)
        }

        /**
         * Unlike the Int serial-number setting read above, the serial number is a String that
         * defaults to "0".
         */
        fun getSerialno(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_SERIAL_NO, "0")
        }


        fun getISReferal(context: Context): String {
            // Reads the referral flag, stored as an Int under PREF_KEY_ISREFERAL, as text, with a
            // default of "0" when no flag is stored.
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_ISREFERAL, 0).toString()
        }

        /**
         * Falls back to the literal "123" rather than "" when nothing is stored, so an empty check
         * cannot tell whether a phone was saved.
         */
        fun getRetailerPhone(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_RETAILERPHONE, "123")
        }

        fun getRetailerStoreId(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_RETAILERSTORE_STOREID, 0)
        }

        fun getCouponCode(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_COUPONCODE, "")
        }


        fun getRetailername(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_RETAILERNAME, "")
        }

        fun getDeviceModel(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_DEVICEMODEL, "")
        }

        fun getRegistrationType(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_TYPE, "")
        }

        /**
         * Reads PREF_KEY_REFERRALCODE. getRefferalCode further down reads the separate
         * PREF_KEY_REFFERAL key.
         */
        fun getReferralCode(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_REFERRALCODE, "")
        }

        /**
         * Q1 to Q5 each use their own key and each reads as an Int, with 0 when unset.
         */
        fun getQ1(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_Q1, 0)
        }

        fun getQ2(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_Q2, 0)
        }

        fun getQ3(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_Q3, 0)
        }

        fun getQ4(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_Q4, 0)
        }

        fun getQ5(context: Context): Int {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_Q5, 0)
        }


        /**
         * The count is kept as text, with "0" when unset, so callers parse it themselves and
         * setCartCount accepts any String.
         */
        fun getCartCount(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_CART_COUNT, "0")
        }

        fun setCartCount(context: Context,cartcount:String) {
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_CART_COUNT,cartcount)
        }

        /**
         * Declared nullable, though the default passed in is "0".
         */
        fun getAppNotificationBubble(context: Context): String?{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_APPNOTIFICATION, "0")
        }

        fun setAppNotificationBubble(context: Context,appnotification:String){
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_APPNOTIFICATION,appnotification)
        }



        /**
         * When nothing is stored this returns "0", while the instance getTeacherExperience returns
         * "" for the same key. The same holds for getTeacherEducation.
         */
        fun getTeacherExperience(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_TEACHER_EXPERIENCE,"0")
        }

        fun getTeacherEducation(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_TEACHER_EDUCATION,"0")
        }

        fun setTeacherEducation(context: Context,edu:String){
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_TEACHER_EDUCATION,edu)
        }

        fun getRegistrationDate(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_REGISTRATION_DT, "")
        }

        fun setRegistrationDate(context: Context,dt: String) {
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_REGISTRATION_DT, dt)
        }

        fun getProductPrice(context: Context): String {
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_PRODUCTPRICE, "0")
        }

        /**
         * Reads from the separate language file and returns "en" when no language has been set
         * through setLanguagePref.
         */
        fun getLanguagePref(context: Context): String {
            return context.getPrefs(PREFERENCE_LANGUAGE, PREF_KEY_LANGUAGE, "en")
        }

        fun setLanguagePref(context: Context,lang: String) {
            context.putPrefs(PREFERENCE_LANGUAGE, PREF_KEY_LANGUAGE, lang)
        }

        fun setProductPrice(context: Context,price: String) {
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_PRODUCTPRICE, price)
        }

        /**
         * Subscription state is a String, with "0" when unset. setYoungRuskinSubscribed writes it
         * back under the same key, and the worksheet pair below works the same way.
         */
        fun isYoungRuskinSubscribed(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_YOUNG_RUSKIN_DISCOUNT,"0")
        }

        fun setYoungRuskinSubscribed(context: Context,isSubscribed:String){
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_YOUNG_RUSKIN_DISCOUNT,isSubscribed)
        }

        fun isWorksheetSubscribed(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_WORKSHEET_DISCOUNT,"0")
        }

        fun setWorksheetSubscribed(context: Context,isSubscribed:String){
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_WORKSHEET_DISCOUNT,isSubscribed)
        }

        /**
         * Reads PREF_KEY_REFFERAL, which is a different key from the PREF_KEY_REFERRALCODE read by
         * getReferralCode.
         */
        fun getRefferalCode(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_REFFERAL,"")
        }

        fun getStartTime(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_START_TIME,"")
        }

        /**
         * Reads PREF_KEY_CEFR_LEVEL, not the PREF_KEY_USER_CEFR_LEVEL key that setCEFRLevel writes
         * and getCEFRLevel reads.
         */
        fun getCefrLevel(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_CEFR_LEVEL,"")
        }

        fun getLevel(context: Context):Int{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_LEVEL,0)
        }
        /**
         * Read as a Boolean, with false when unset. setSkippedMIBT writes the same key.
         */
        fun hasSkipedMIBT(context: Context):Boolean{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_LEVEL_SKIPPED,false)
        }
        fun setSkippedMIBT(context: Context,hasSkipped:Boolean){
            context.putPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_LEVEL_SKIPPED,hasSkipped)
        }
        /**
         * Coins and stars are read as Strings, with "0" when unset, so callers needing numbers
         * parse them.
         */
        fun getCoins(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_COINS,"0")
        }

        fun getStars(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_STARS,"0")
        }

        fun getFirstName(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_FIRST_NAME,"")
        }

        fun getUserId(context: Context):Int{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_ID,0)
        }

        fun getMiddleName(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_MIDDLE_NAME,"")
        }

        fun getLastName(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_LAST_NAME,"")
        }

        fun getState(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_STATE,"")
        }

        /**
         * Read as an Int, with 0 when unset.
         */
        fun getInstitutionId(context: Context):Int{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_INSTITUTION_ID,0)
        }

        fun getRoleId(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_USER_ROLE,"")
        }

        fun getEmail(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_EMAIL,"k")
        }

        fun getMobileNumber(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_PRIMARY_CONTACT_NUMBER,"")
        }

        fun getUsername(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_USERNAME,"")
        }

        fun getProfilePhoto(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_IMAGE_URL,"")
        }

        fun getBoard(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_BOARD,"")
        }

        fun getClass(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_CLASS,"")
        }

        fun getSchool(context: Context):String{
            return context.getPrefs(PREFERENCE_PROFILE, PREF_KEY_SCHOOL,"")
        }

        /**
         * Applies the same rule as the instance hasSchoolDetails: both board and class must be
         * non-empty, and the school is not considered.
         */
        fun hasSchoolDetails(context: Context):Boolean{
            var board=getBoard(context)
            var whichClass=getClass(context)
            return ((board.isNotEmpty()) && (whichClass.isNotEmpty()))
        }

        /**
         * Builds the name the same way as the instance getFullName. For example, first "A", middle
         * "M", last "B" gives "A M B", and first "A" with empty middle and last names gives "A".
         */
        fun getFullName(context: Context):String{
            var firstName=getFirstName(context)
            var middleName= getMiddleName(context)
            var lastName=getLastName(context)
            var finalString = StringBuilder()
            finalString.append(firstName)
            if(middleName.isNotEmpty()){
                finalString.append(" " + middleName)
            }

            if(lastName.isNotEmpty()){
                finalString.append(" "+lastName)
            }

            return finalString.toString()
        }
    }
}
