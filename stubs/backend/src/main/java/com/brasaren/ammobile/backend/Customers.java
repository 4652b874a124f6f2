// Stand-in for the app's REST backend: customers (registration, login, OTP, password, profile, store choice,
// device token), locations and stores, sign-up settings, app version, the loyalty wallet and notification history.
package com.brasaren.ammobile.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brasaren.ammobile.backend.StubBackend.fail;
import static com.brasaren.ammobile.backend.StubBackend.m;
import static com.brasaren.ammobile.backend.StubBackend.now;
import static com.brasaren.ammobile.backend.StubBackend.ok;

class Customers {
    static class Customer {
        int id; String email = ""; String password = ""; String firstName = ""; String lastName = ""; String phone = "";
        String referralCode; String registrationType = "1"; String city = ""; String profileImage = "";
        String line1 = ""; String line2 = ""; String addressCity = ""; String state = ""; String county = ""; Integer pincode;
        int storeId; String serialNo; String deviceToken; int deviceType; int wallet;
        final List<Map<String, Object>> walletHistory = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
    }

    private final StubBackend b;
    private final Data d;
    private final Map<Integer, Customer> byId = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serialSeq = 1000;
    private int walletSeq;
    private int notificationSeq;

    Customers(StubBackend b) {
        this.b = b;
        this.d = b.data;
        b.route("POST", "ECN/AddCustomer", r -> register(r, false));
        b.route("POST", "ECN/AddCustomerWithRetailer", r -> register(r, true));
        b.route("POST", "ECN/CheckEmail/{}", this::checkEmail);
        b.route("POST", "ECN/CheckPhoneno/{}", this::checkPhone);
        b.route("POST", "ECN/Checkreferal", this::checkReferral);
        b.route("POST", "ECN/LoginWithRetailerbyorganisationid/{}", this::login);
        b.route("POST", "ECN/Forgotpassword", this::forgotPassword);
        b.route("PUT", "ECN/changePasswod/{}", this::changePassword);
        b.route("POST", "ECN/sendOtpwithOrganisation", this::sendOtp);
        b.route("POST", "ECN/checkOtp", this::checkOtp);
        b.route("POST", "ECN/checkOtpWithOrganisation", this::checkOtp);
        b.route("GET", "ECN/customerDetails/{}", this::details);
        b.route("PUT", "ECN/updateCustomerBasicInfo/{}", this::updateBasicInfo);
        b.route("PUT", "ECN/updateCustomerAddress/{}", this::updateAddress);
        b.route("PUT", "ECN/updateCustomerInformation/{}", this::updatePhoto);
        b.route("PUT", "ECN/changeRetailer/{}/{}", this::changeRetailer);
        b.route("GET", "ECN/getUserRetailerInformationWithStoreByOrganisationId/{}/{}", this::retailerOfUser);
        b.route("POST", "ECN/saveDeviceToken", this::saveDeviceToken);
        b.route("GET", "ECN/getLocation/{}", r -> ok(cities()));
        b.route("GET", "ECN/getRetailer/{}", r -> ok(stores(0)));
        b.route("GET", "ECN/getRetailerByLocationId/{}/{}", r -> d.city(r.i(0)) == null ? fail("Location not found") : ok(stores(r.i(0))));
        b.route("GET", "ECN/getSignupSettingsByOrganisation/{}", r -> ok(m("singup_settings_id", 1, "is_mandatory", d.signup_mandatory,
                "organisation_id", r.i(0), "last_update_ts", now())));
        b.route("GET", "ecommerce_app_settings/EcommerceAppSettings/getappVersion/{}", r -> ok(m("version_id", d.app_version.version_id,
                "app_version", d.app_version.app_version, "is_update", d.app_version.is_update, "organisation_id", r.i(0))));
        b.route("GET", "ECN/getUserLoyalityPointList/{}", this::loyaltyPoints);
        b.route("GET", "ecommerce_customer_loyality/EcommerceCustomerLoyality/walletHistoryByCustomerId/{}/{}", this::walletHistory);
        b.route("GET", "retcustomer_notify/EcommerceNotification/GetNotificationHistoryByCustomerId/{}", this::notifications);
    }

    // ---- lookups shared with the other handlers ----

    Customer get(int id) { return byId.get(id); }

    Customer get(String id) { return byId.get(StubBackend.toInt(id)); }

    /** Compares phone numbers by their last ten digits, so "+91 98300 11121" and "9830011121" are one number. */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private Customer byPhone(String phone) {
        String key = phoneKey(phone);
        if (key.isEmpty()) return null;
        for (Customer c : byId.values()) if (phoneKey(c.phone).equals(key)) return c;
        return null;
    }

    private Customer byEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (Customer c : byId.values()) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    String lastOtp(String phone) { return otps.get(phoneKey(phone)); }

    Map<String, Object> address(Customer c) {
        return m("address_line_1", c.line1, "address_line_2", c.line2, "city", c.addressCity, "state", c.state,
                "pincode", c.pincode, "country", c.county, "county", c.county);
    }

    void credit(Customer c, int value, String source, String remarks, Integer transactionId, Data.Variant v) {
        int before = c.wallet;
        c.wallet = "redeem".equals(source) ? before - value : before + value;
        c.walletHistory.add(0, m("wallet_transaction_id", ++walletSeq, "customer_id", c.id, "transaction_value", value,
                "transaction_source", source, "previous_value", before, "updated_value", c.wallet, "transaction_id", transactionId,
                "organisation_id", 93, "status", 1, "last_update_ts", now(), "produt_id", v == null ? null : v.product.id,
                "produt_meta_id", v == null ? null : v.id, "image", v == null ? "" : Shop.image(v), "remarks", remarks));
    }

    void notify(Customer c, String title, String body, String image, int productId) {
        c.notifications.add(0, m("App_Notification_ID", ++notificationSeq, "U_id", c.id, "title", title, "body", body,
                "image", image, "product_id", productId, "Last_Update_TS", now(), "email", 0, "whatsapp", 0, "sms", 0, "app_notification", 1));
    }

    // ---- registration and login ----

    private Object register(StubBackend.Req r, boolean withRetailer) {
        String email = r.bs("email").trim();
        String phone = r.bs("phoneno").trim();
        // With the retailer, the phone number was just proven by OTP; without it, the email by Google or Facebook.
        Customer c = withRetailer ? byPhone(phone) : byEmail(email);
        if (c == null) {
            if (email.isEmpty() && phone.isEmpty()) return fail("Please enter your email id or mobile number");
            if (byEmail(email) != null) return fail("Email id already registered");
            if (byPhone(phone) != null) return fail("Mobile number already registered");
            c = new Customer();
            c.id = byId.size() + 1;
            c.email = email;
            c.phone = phone;
            c.password = r.bs("password");
            c.firstName = r.bs("first_name").trim();
            c.lastName = r.bs("last_name").trim();
            c.registrationType = r.bs("registration_type").isEmpty() ? "1" : r.bs("registration_type");
            c.city = r.bs("city");
            c.referralCode = String.format("AMR%05d", c.id);
            c.line1 = r.bs("address_line_1");
            c.line2 = r.bs("address_line_2");
            c.state = r.bs("state");
            c.county = r.bs("county");
            c.pincode = r.bi("pincode");
            if (withRetailer) setStore(c, d.storeByAddress(r.bs("retailer_store")));
            byId.put(c.id, c);
            Customer referrer = byReferral(r.bs("referal_code"));
            if (referrer != null && d.referral_bonus > 0) {
                credit(referrer, d.referral_bonus, "credit", "Referral bonus for inviting " + c.firstName, null, null);
                notify(referrer, "Referral bonus", c.firstName + " joined with your code. " + d.referral_bonus + " points were added to your wallet.", "", 0);
            }
            notify(c, "Welcome", "Welcome to AM Mobile, " + c.firstName + ". Your referral code is " + c.referralCode + ".", "", 0);
            StubBackend.log("registered customer " + c.id + " (" + (email.isEmpty() ? phone : email) + ")");
        }
        return ok(customerJson(c));
    }

    private void setStore(Customer c, Data.Store s) {
        if (s == null) return;
        c.storeId = s.id;
        Data.City city = d.city(s.location);
        if (city != null) c.city = city.city;
        if (s.serial_no_settings == 1 && c.serialNo == null) c.serialNo = String.valueOf(++serialSeq);
    }

    private Customer byReferral(String code) {
        for (Customer c : byId.values()) if (c.referralCode.equalsIgnoreCase(code.trim())) return c;
        return null;
    }

    Map<String, Object> customerJson(Customer c) {
        Data.Store s = d.store(c.storeId);
        return m("user_id", c.id, "first_name", c.firstName, "last_name", c.lastName, "email", c.email, "phoneno", c.phone,
                "profile_image", c.profileImage, "referral_code", c.referralCode, "registration_type", c.registrationType, "city", c.city,
                "retailer_name", s == null ? "" : s.name, "retailer_phoneno", s == null ? "" : s.phoneno,
                "retailer_address", s == null ? "" : s.address, "retailer_store_store_id", c.storeId,
                "serial_no", c.serialNo, "serial_no_settings_value", s == null ? 0 : s.serial_no_settings, "organisation_id", 93);
    }

    private Object checkEmail(StubBackend.Req r) {
        String email = r.bs("email").trim();
        if (email.isEmpty()) return fail("Please enter your email id");
        Customer c = byEmail(email);
        if (c != null) return fail("Email id already registered", m("email", c.email, "city", c.city, "phoneno", c.phone, "user_id", c.id));
        return ok(m("email", email));
    }

    private Object checkPhone(StubBackend.Req r) {
        String phone = r.bs("phoneno").trim();
        if (phoneKey(phone).length() != 10) return fail("Please enter valid mobile number");
        Customer c = byPhone(phone);
        // A known number fails but carries the customer's city, so the app goes on to OTP and signs that customer in.
        if (c != null) return fail("Mobile number already registered", m("city", c.city, "user_id", c.id, "phoneno", c.phone));
        return ok(m("city", "", "phoneno", phone));
    }

    private Object checkReferral(StubBackend.Req r) {
        String code = r.bs("referral_code");
        if (code.isEmpty()) code = r.bs("referal_code");
        Customer c = byReferral(code);
        return c == null ? fail("Invalid referral code") : ok(m("referral_code", c.referralCode), m("message", "Valid referral code"));
    }

    private Object login(StubBackend.Req r) {
        String id = r.bs("email").trim();
        Customer c = id.contains("@") ? byEmail(id) : byPhone(id);
        if (c == null) c = byEmail(id);
        if (c == null) return fail("You are not registered with us");
        if (c.password.isEmpty() || !c.password.equals(r.bs("password"))) return fail("Incorrect email and password");
        return ok(customerJson(c));
    }

    private Object forgotPassword(StubBackend.Req r) {
        Customer c = byPhone(r.bs("phoneno"));
        if (c == null) return fail("Mobile number is not registered");
        return ok(m("user_id", String.valueOf(c.id), "phoneno", c.phone, "city", c.city));
    }

    private Object changePassword(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found");
        String password = r.bs("new_password");
        if (password.isEmpty()) return fail("Please enter your password");
        c.password = password;
        return ok(m("user_id", c.id), m("message", "Password changed"));
    }

    private Object sendOtp(StubBackend.Req r) {
        String phone = r.bs("phoneno");
        if (phoneKey(phone).length() != 10) return fail("Please enter valid mobile number");
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phoneKey(phone), otp);
        StubBackend.log("SMS to " + phone + ": your AM Mobile OTP is " + otp);
        Customer c = byPhone(phone);
        Data.Store s = c == null ? null : d.store(c.storeId);
        return ok(m("phoneno", phone, "otp_sent", 1, "address", s == null ? "" : s.address));
    }

    private Object checkOtp(StubBackend.Req r) {
        String phone = r.bs("phoneno");
        String expected = otps.get(phoneKey(phone));
        if (expected == null || !expected.equals(r.bs("otp").trim())) return fail("Invalid OTP");
        otps.remove(phoneKey(phone));
        Customer c = byPhone(phone);
        Data.Store s = c == null ? null : d.store(c.storeId);
        return ok(m("otp", Integer.parseInt(expected), "phoneno", phone, "retailer_address", s == null ? "" : s.address), m("message", "OTP verified"));
    }

    // ---- profile ----

    private Object details(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found");
        Map<String, Object> json = customerJson(c);
        json.putAll(address(c));
        return ok(json);
    }

    private Object updateBasicInfo(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found");
        String name = r.bs("first_name").trim(), email = r.bs("email").trim();
        if (name.isEmpty()) return fail("Please enter your name");
        if (email.isEmpty()) return fail("Please enter your email");
        Customer other = byEmail(email);
        if (other != null && other != c) return fail("Email id already registered");
        c.firstName = name;
        c.email = email;
        if (r.body.containsKey("lastname")) c.lastName = r.bs("last_name").trim();
        return ok(customerJson(c), m("message", "Successfully Updated"));
    }

    private Object updateAddress(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found");
        if (r.bs("address_line_1").trim().isEmpty() || r.bs("city").trim().isEmpty()) return fail("Please enter your address");
        c.line1 = r.bs("address_line_1").trim();
        c.line2 = r.bs("address_line_2").trim();
        c.addressCity = r.bs("city").trim();
        c.state = r.bs("state").trim();
        c.county = r.bs("county").isEmpty() ? r.bs("country").trim() : r.bs("county").trim();
        c.pincode = r.bi("pincode");
        return ok(address(c), m("message", "Successfully Updated"));
    }

    private Object updatePhoto(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found");
        if (r.file == null || r.file.bytes.length == 0) return fail("Please choose a photo");
        c.profileImage = b.saveUpload(r.file);
        return ok(c.profileImage);
    }

    private Object changeRetailer(StubBackend.Req r) {
        Customer c = get(r.s(0));
        // A guest (user id 0, sign-up not mandatory) keeps the chosen store on the device only.
        if (c == null && StubBackend.toInt(r.s(0)) != 0) return fail("Please login first");
        Data.Store s = d.storeByAddress(r.bs("retailer_store"));
        if (s == null) return fail("Store not found");
        if (c != null) setStore(c, s);
        Data.City city = d.city(s.location);
        return ok(m("retailer_name", s.name, "retailer_phoneno", s.phoneno, "retailer_address", s.address,
                "reatiler_city", city == null ? "" : city.city, "retailer_store_store_id", s.id), m("message", "Store Updated"));
    }

    private Object retailerOfUser(StubBackend.Req r) {
        Customer c = get(r.s(0));
        Data.Store s = c == null ? null : d.store(c.storeId);
        if (s == null) return fail("Please update your store from change my store", List.of());
        return ok(List.of(storeJson(s)));
    }

    private Object saveDeviceToken(StubBackend.Req r) {
        Customer c = get(r.bi("user_id"));
        if (c == null) return fail("User not found");
        if (r.bs("device_token").isEmpty()) return fail("Device token is missing");
        c.deviceToken = r.bs("device_token");
        c.deviceType = r.bi("device_type");
        return ok(m("user_id", c.id, "device_token", c.deviceToken, "device_type", c.deviceType));
    }

    // ---- locations and stores ----

    private List<Object> cities() {
        List<Object> out = new ArrayList<>();
        for (Data.City c : d.cities)
            out.add(m("retailer_store_id", c.id, "city", c.city, "image", c.image, "is_retailer_store", c.is_retailer_store));
        return out;
    }

    private List<Object> stores(int location) {
        List<Object> out = new ArrayList<>();
        for (Data.Store s : d.stores) if (location == 0 || s.location == location) out.add(storeJson(s));
        return out;
    }

    Map<String, Object> storeJson(Data.Store s) {
        Data.City city = d.city(s.location);
        return m("retailer_store_store_id", s.id, "retailer_store_id", s.location, "retailer_name", s.name, "address", s.address,
                "phoneno", s.phoneno, "city", city == null ? "" : city.city, "latitude", s.latitude, "longitude", s.longitude, "organisation_id", 93);
    }

    // ---- loyalty and notifications ----

    private Object loyaltyPoints(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found");
        return ok(m("wallet", c.wallet, "transactions", c.walletHistory));
    }

    private Object walletHistory(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found");
        return ok(m("wallet_data", c.walletHistory), m("wallet", c.wallet));
    }

    private Object notifications(StubBackend.Req r) {
        Customer c = get(r.s(0));
        if (c == null) return fail("User not found", List.of());
        return ok(c.notifications);
    }
}
