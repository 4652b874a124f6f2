// Stand-in for the app's REST backend: the reference data (catalogue, stores, coupons, EMI, enquiry types,
// exchange questions) read from backend-data.json, with lookups the handlers share.
package com.brasaren.ammobile.backend;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Data {
    static class Named { int id; String name; String image = ""; }
    static class Variant {
        int id; String code; String storage; String ram; String color; int in_price; int out_price; int stock; int loyalty_points; String image;
        transient Product product;
    }
    static class Product extends Named {
        int category; int brand; String type; int type_id; int is_online; double rating; String added;
        String instruction = ""; @SerializedName("short") String shortText; @SerializedName("long") String longText;
        Map<String, String> specs = new LinkedHashMap<>();
        List<String> images = new ArrayList<>(); List<Integer> suggested = new ArrayList<>(); List<Integer> compare = new ArrayList<>();
        List<Variant> variants = new ArrayList<>();
    }
    static class Section extends Named { int display_type; int type; }
    static class Offer extends Named {
        String description; int section; int image_type; int offer_type; int landing; int absolute_price; int discount_percentage;
        int discount_value; String coupon_code = ""; List<Integer> metas = new ArrayList<>();
    }
    static class Catalog extends Named { int display_type; List<Integer> metas = new ArrayList<>(); }
    static class Budget { int id; int from; int to; int category; }
    static class City { int id; String city; String image; int is_retailer_store; }
    static class Store extends Named {
        int location; String address; String phoneno; double latitude; double longitude; String banner = ""; String banner_text = ""; int serial_no_settings;
    }
    static class Coupon { String code; int value; }
    static class EmiBrand extends Named { List<Integer> banks = new ArrayList<>(); }
    static class Plan {
        int id; int bank; String from; String to; @SerializedName("short") String shortText; String description; int installments; int down_payment; List<Integer> metas = new ArrayList<>();
    }
    static class EnquiryType extends Named { String name_hi; }
    static class Answer { int id; String ans; String image = ""; int adjust; }
    static class Question { int id; int type; String question; String desc; List<Answer> answers = new ArrayList<>(); }
    static class AppVersion { int version_id; String app_version; int is_update; }

    AppVersion app_version; int signup_mandatory; int referral_bonus; int exchange_base_amount;
    List<Named> categories, brands, emi_banks;
    List<Product> products; List<Section> sections; List<Offer> offers; List<Catalog> catalogs; List<Budget> budgets;
    List<City> cities; List<Store> stores; List<Coupon> coupons; List<EmiBrand> emi_brands; List<Plan> plans;
    List<EnquiryType> enquiry_types; List<Question> exchange_questions;
    transient Map<Integer, Variant> variants = new LinkedHashMap<>();

    /** Reads the data file, with {base} replaced by the server's base URL. */
    static Data load(String baseUrl) {
        try (InputStreamReader in = new InputStreamReader(Data.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0; ) sb.append(buf, 0, n);
            String json = sb.toString().replace("{base}", baseUrl);
            Data d = new Gson().fromJson(json, Data.class);
            d.variants = new LinkedHashMap<>();
            for (Product p : d.products) for (Variant v : p.variants) { v.product = p; d.variants.put(v.id, v); }
            return d;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read backend-data.json", e);
        }
    }

    static <T extends Named> T byId(List<T> list, int id) {
        for (T t : list) if (t.id == id) return t;
        return null;
    }

    Store store(int id) { return byId(stores, id); }

    Store storeByAddress(String address) {
        if (address == null) return null;
        for (Store s : stores) if (s.address.equalsIgnoreCase(address.trim()) || s.name.equalsIgnoreCase(address.trim())) return s;
        return null;
    }

    City city(int id) { for (City c : cities) if (c.id == id) return c; return null; }

    Coupon coupon(String code) {
        if (code == null) return null;
        for (Coupon c : coupons) if (c.code.equalsIgnoreCase(code.trim())) return c;
        return null;
    }

    Offer offer(int id) { return byId(offers, id); }

    /** The first offer that covers this variant, or null. */
    Offer offerFor(Variant v) {
        for (Offer o : offers) if (o.metas.contains(v.id)) return o;
        return null;
    }

    /** The unit price a customer pays: offer price rules (absolute beats percentage beats value), else out_price. */
    int price(Variant v) {
        Offer o = offerFor(v);
        if (o == null) return v.out_price;
        if (o.absolute_price > 0) return o.absolute_price;
        if (o.discount_percentage > 0) return v.out_price - (int) (v.out_price * (o.discount_percentage / 100.0));
        if (o.discount_value > 0) return Math.max(0, v.out_price - o.discount_value);
        return v.out_price;
    }

    List<Plan> plansFor(Variant v) {
        List<Plan> out = new ArrayList<>();
        for (Plan p : plans) if (p.metas.contains(v.id)) out.add(p);
        return out;
    }
}
