// Stand-in for the app's REST backend: the catalogue (dashboards, sections, categories, products and their
// variants, details, price ranges, brands, view-more and see-more lists, search), the wishlist and cart of each
// customer, coupons and orders.
package com.brasaren.ammobile.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.brasaren.ammobile.backend.StubBackend.fail;
import static com.brasaren.ammobile.backend.StubBackend.m;
import static com.brasaren.ammobile.backend.StubBackend.now;
import static com.brasaren.ammobile.backend.StubBackend.ok;
import static com.brasaren.ammobile.backend.StubBackend.page;

class Shop {
    /** A wishlist or cart row. */
    static class Item { int id; int userId; Data.Variant v; int qty; boolean cart; }

    static class Line { Data.Variant v; int qty; int price; }

    static class Order {
        int id; long transactionId; int userId; List<Line> lines = new ArrayList<>(); int subTotal; int couponValue; int grandTotal;
        String couponCode = ""; String paymentId = ""; String purpose = ""; String updateStatus = ""; int paymentStatus; int delivery;
        String status; String ts; Map<String, Object> address;
    }

    private final StubBackend b;
    private final Data d;
    private final Customers customers;
    private final List<Item> items = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, Integer> sold = new HashMap<>();
    private int itemSeq = 5000;

    Shop(StubBackend b) {
        this.b = b;
        this.d = b.data;
        this.customers = b.customers;
        // dashboards and sections
        b.route("GET", "ecommerce_consumer_configuration/Dashboard/dashboard/{}/{}/{}/en/{}/{}", this::consumerDashboard);
        b.route("GET", "ECN/dashboardWithLanguage/{}/{}/{}/{}", this::homeDashboard);
        b.route("GET", "ECN/dashboardWithOfferWithUserId/{}/{}/{}/2", this::offerDashboard);
        b.route("GET", "ECN/dashboardWithOfferByCategoryId/{}/{}/{}", r -> ok(m("section_data", sectionData(r.i(1)),
                "budget_data", budgets(r.i(1)), "brand_data", brands(r.i(1)), "catalog_data", catalogData(r.i(1)))));
        b.route("GET", "ECN/getCategoryList/{}", r -> ok(categories()));
        b.route("GET", "ECN/seeMoreOfferListBySectionId/{}/{}/{}", this::sectionOffers);
        b.route("GET", "ECN/seeMoreProductListByCatalogIdWithOrganisation/{}/{}", this::catalogProducts);
        b.route("GET", "ECN/OfferDetails/{}/{}/{}/{}", this::offerDetails);
        b.route("GET", "ECN/offerListWithLanguageAndPagination/{}/{}/{}/{}/{}", this::offerProducts);
        b.route("GET", "ECN/viewMoreProductListWithLanguage/{}/{}/{}/{}", this::viewMoreTiles);
        b.route("GET", "ECN/viewMoreProductListWithLanguageAndPagination/{}/{}/{}/{}/{}", this::viewMoreProducts);
        b.route("GET", "ECN/getProductListByCategoryWithLanguage/{}/{}/{}", this::latestOfCategory);
        // product lists
        b.route("GET", "ECN/getProductListWithLanguageAndPaginationFromProductOrganisationMapping/{}/{}/{}/{}/{}", this::variantsOfProduct);
        b.route("GET", "ECN/getProductListByCategoryPriceRangeWithLanguageAndPaginationFromProductOrganisationMapping/{}/{}/{}/{}/{}/{}/{}",
                r -> variantList(r, 3, 6, priceRange(r.i(0), r.i(1), r.i(2))));
        b.route("GET", "ECN/getProductListByBrandAndCatgoryWithLanguageandPagination/{}/{}/{}/{}/{}/{}",
                r -> variantList(r, 1, 4, v -> v.product.brand == r.i(0) && (r.i(5) == 0 || v.product.category == r.i(5))));
        b.route("GET", "ECN/getProductListByHomeCategoryWithLanguageAndPagination/{}/{}/{}/{}/{}",
                r -> variantList(r, 1, 4, v -> r.i(0) == 0 || v.product.category == r.i(0)));
        b.route("GET", "ECN/SearchWithLanguageAndPaginationFromProductOrganisationMapping/{}/{}/{}/{}/{}", this::search);
        b.route("GET", "ECN/getProductListWithMeta/{}/{}/{}/{}/{}", this::variantsWithMeta);
        b.route("GET", "ECN/getSuggestedProductListWithLanguage/{}/{}/{}/{}", this::suggested);
        b.route("GET", "ECN/detailProductFromProductOrganisationMapping/{}/{}/{}/{}/{}", r -> details(r.s(0), r.s(1), r.s(2), false));
        b.route("GET", "ECN/productDetails/{}/{}/{}", r -> details(r.s(0), r.s(1), r.s(2), true));
        // wishlist, cart, coupons
        b.route("POST", "ECN/addCustomerProduct", this::wishlist);
        b.route("POST", "ECN/addProductToCartWithQty", this::addToCart);
        b.route("GET", "ECN/getProductCustomerListWithPagination/{}/{}/{}/{}", this::list);
        b.route("DELETE", "ECN/deleteCartItem/{}", this::deleteItem);
        b.route("PUT", "ECN/UpdateCartItem/{}", this::updateQty);
        b.route("POST", "ECN/applyCoupon", this::applyCoupon);
        // orders
        b.route("POST", "ECN/buy", r -> orderOf(r, single(r), 2, "pending", true));
        b.route("POST", "ECN/buywithqty", r -> orderOf(r, single(r), r.bi("order_payment_status"), r.bs("update_status"), false));
        b.route("POST", "ECN/cashonwithqty", r -> orderOf(r, single(r), 3, "", false));
        b.route("POST", "ECN/buywithcashonDelivery", r -> fromCart(r, r.bl("product_meta_id"), 3, ""));
        b.route("POST", "ECN/saveOrderWithR", r -> fromCart(r, List.of(), 2, r.bs("update_status")));
        b.route("POST", "ECN/buywithbundel", this::bundle);
        b.route("GET", "ECN/orderHistory/{}", r -> history(r.s(0), null));
        b.route("GET", "ECN/orderHistoryWithPaginationWithOrganisation/{}/{}/{}", r -> history(r.s(0), r.s(1)));
        b.route("GET", "ECN/orderDetails/{}/{}", this::orderDetails);
    }

    // ---- JSON shapes of catalogue items ----

    static String image(Data.Variant v) {
        if (v.image != null && !v.image.isEmpty()) return v.image;
        return v.product.images.isEmpty() ? "" : v.product.images.get(0);
    }

    /** Storage, colour and RAM as the app's met_key_value list reads them: [storage], colour, [RAM], one key each. */
    static List<Object> metList(Data.Variant v) {
        List<Object> out = new ArrayList<>();
        if (v.storage != null) out.add(m("Storage", v.storage, "storage", v.storage));
        out.add(m("Color", v.color, "color", v.color));
        if (v.ram != null) out.add(m("Ram", v.ram, "ram", v.ram));
        return out;
    }

    static Map<String, Object> metObject(Data.Variant v) {
        return m("Storage", v.storage, "Color", v.color, "Ram", v.ram, "storage", v.storage, "color", v.color, "ram", v.ram);
    }

    static String metaText(Data.Variant v) {
        StringBuilder sb = new StringBuilder(v.color);
        if (v.ram != null) sb.append(", ").append(v.ram).append(" RAM");
        if (v.storage != null) sb.append(", ").append(v.storage);
        return sb.toString();
    }

    private List<Object> images(Data.Product p) {
        List<Object> out = new ArrayList<>();
        // A video (.mp4) is image type 2, a picture type 1.
        for (String i : p.images) out.add(m("image", i, "image_type", i.endsWith(".mp4") ? 2 : 1));
        if (out.isEmpty()) out.add(m("image", "", "image_type", 1));
        return out;
    }

    private boolean listed(int userId, Data.Variant v, boolean cart) {
        for (Item i : items) if (i.userId == userId && i.v == v && i.cart == cart) return true;
        return false;
    }

    /** A product variant with every field the app's product-card models read. */
    Map<String, Object> card(Data.Variant v, int userId) {
        Data.Product p = v.product;
        Data.Offer o = d.offerFor(v);
        int price = d.price(v);
        return m("product_id", p.id, "product_name", p.name, "product_short_description", p.shortText, "product_long_description", p.longText,
                "product_type", p.type, "product_type_id", p.type_id, "category_id", p.category, "brand_id", p.brand,
                "product_meta_id", v.id, "pm.product_meta_id", v.id, "product_meta_code", v.code, "meta_key_text", metaText(v),
                "in_price", v.in_price, "out_price", v.out_price, "after_discounted_price", price,
                "discount", v.out_price == 0 ? 0 : Math.round((v.out_price - price) * 100f / v.out_price), "met_key_value", metList(v),
                "rating", p.rating, "stock", v.stock > 0 ? "In Stock" : "Out of stock", "is_online", p.is_online, "instruction", p.instruction,
                "image", image(v), "product_image", image(v), "images", images(p), "loyalty_points", v.loyalty_points,
                "is_favourite", listed(userId, v, false) ? "y" : "n", "is_cart", listed(userId, v, true) ? "y" : "n",
                "absolute_price", o == null ? 0 : o.absolute_price, "discount_percentage", o == null ? 0 : o.discount_percentage,
                "discount_value", o == null ? 0 : o.discount_value, "coupon_code", o == null ? "" : o.coupon_code,
                "is_product_meta_offer", o == null ? 0 : 1);
    }

    /** An offer as the home sections show it: the first product it covers plus the offer's own fields. */
    Map<String, Object> offerItem(Data.Offer o) {
        Data.Variant v = d.variants.get(o.metas.get(0));
        Map<String, Object> json = card(v, 0);
        json.putAll(m("offer_id", o.id, "offer_name", o.name, "offer_description", o.description, "offer_image", o.image,
                "offer_image_type", o.image_type, "product_offer_type", o.offer_type, "is_landing_page", o.landing,
                "absolute_price", o.absolute_price, "discount_percentage", o.discount_percentage, "discount_value", o.discount_value,
                "coupon_code", o.coupon_code, "appearence", 1, "section_id", o.section, "image_type", o.image_type));
        return json;
    }

    private Map<String, Object> productRow(Data.Product p, String idKey, int rank) {
        return m(idKey, rank, "product_id", p.id, "product_name", p.name, "product_meta_id", p.variants.get(0).id,
                "product_image", image(p.variants.get(0)), "offer_image", image(p.variants.get(0)), "totalproduct", p.variants.size(),
                "discount_percentage", 0, "image_type", 1);
    }

    // ---- dashboards and sections ----

    private boolean inCategory(Data.Variant v, int category) { return category == 0 || v.product.category == category; }

    List<Object> categories() {
        List<Object> out = new ArrayList<>();
        for (Data.Named c : d.categories)
            out.add(m("category_id", c.id, "category_name", c.name, "category_image", c.image, "status", 1,
                    "meta_key_value_id", c.id, "meta_key_value", c.name, "image", c.image));
        return out;
    }

    private List<Object> brands(int category) {
        List<Object> out = new ArrayList<>();
        for (Data.Named br : d.brands) {
            boolean has = false;
            for (Data.Product p : d.products) has |= p.brand == br.id && (category == 0 || p.category == category);
            if (has) out.add(m("brand_id", br.id, "meta_key_value_id", br.id, "meta_key_value", br.name, "brand_name", br.name, "image", br.image));
        }
        return out;
    }

    private List<Object> budgets(int category) {
        List<Object> out = new ArrayList<>();
        for (Data.Budget bu : d.budgets)
            if (category == 0 || bu.category == category)
                out.add(m("budget_id", bu.id, "greaterthanvalue", bu.from, "lessthanvalue", bu.to, "category_id", bu.category,
                        "organisation_id", 93, "language", "en"));
        return out;
    }

    private List<Object> offersOf(Data.Section s, int category) {
        List<Object> out = new ArrayList<>();
        for (Data.Offer o : d.offers) if (o.section == s.id && inCategory(d.variants.get(o.metas.get(0)), category)) out.add(offerItem(o));
        return out;
    }

    private List<Object> catalogItems(Data.Catalog c, int category, int userId) {
        List<Object> out = new ArrayList<>();
        for (int id : c.metas) if (inCategory(d.variants.get(id), category)) out.add(card(d.variants.get(id), userId));
        return out;
    }

    private List<Object> sectionData(int category) {
        List<Object> out = new ArrayList<>();
        for (Data.Section s : d.sections) {
            List<Object> offers = offersOf(s, category);
            if (!offers.isEmpty()) out.add(m("section_id", s.id, "offer_section_name", s.name, "offer_section_type", s.type,
                    "display_type", s.display_type, "offer_product", offers));
        }
        return out;
    }

    private List<Object> catalogData(int category) {
        List<Object> out = new ArrayList<>();
        for (Data.Catalog c : d.catalogs) {
            List<Object> products = catalogItems(c, category, 0);
            if (!products.isEmpty()) out.add(m("catalog_id", c.id, "catalog_name", c.name, "display_type", c.display_type, "catalog_product", products));
        }
        return out;
    }

    private Object consumerDashboard(StubBackend.Req r) {
        int category = r.i(2);
        Customers.Customer c = customers.get(r.i(3));
        int userId = c == null ? 0 : c.id;
        List<Object> sections = new ArrayList<>();
        int seq = 0;
        for (Data.Section s : d.sections) {
            List<Object> products = offersOf(s, category);
            if (!products.isEmpty()) sections.add(m("consumer_configuration_id", ++seq, "section_id", s.id, "catalog_id", 0, "category_id", category, "sequence", seq,
                    "configuration_type", 1, "display_type", s.display_type, "offer_section_name", s.name, "organisation_id", 93,
                    "retailer_store_store_id", r.i(1), "last_update_ts", now(), "products", products));
        }
        for (Data.Catalog cat : d.catalogs) {
            List<Object> products = catalogItems(cat, category, userId);
            if (!products.isEmpty()) sections.add(m("consumer_configuration_id", ++seq, "section_id", 0, "catalog_id", cat.id, "category_id", category,
                    "sequence", seq, "configuration_type", 2, "display_type", cat.display_type, "catalouge_name", cat.name,
                    "organisation_id", 93, "retailer_store_store_id", r.i(1), "last_update_ts", now(), "products", products));
        }
        Data.Store store = c == null ? null : d.store(c.storeId);
        return ok(sections, m("category", categories(), "brand_data", brands(category), "budget_data", budgets(category),
                "cart_count", cartCount(userId), "is_referal", c == null ? 0 : 1, "serial_no", c == null ? null : c.serialNo,
                "serial_no_settings_value", store == null ? 0 : store.serial_no_settings, "address", c == null ? null : customers.address(c),
                "page", 1, "page_count", 1));
    }

    private List<Data.Product> ranked(int category, Comparator<Data.Product> order) {
        List<Data.Product> out = new ArrayList<>();
        for (Data.Product p : d.products) if (category == 0 || p.category == category) out.add(p);
        out.sort(order);
        return out;
    }

    private Comparator<Data.Product> byKey(String key) {
        switch (key) {
            case "top_selling": return Comparator.comparingInt((Data.Product p) -> -unitsSold(p)).thenComparingInt(p -> p.id);
            case "best_selling": return Comparator.comparingDouble((Data.Product p) -> -p.rating).thenComparingInt(p -> p.id);
            case "new_arrivale": case "new_arrival": return Comparator.comparing((Data.Product p) -> p.added).reversed();
            default: return null;
        }
    }

    private int unitsSold(Data.Product p) {
        int n = 0;
        for (Data.Variant v : p.variants) n += sold.getOrDefault(v.id, 0);
        return n;
    }

    private List<Object> rows(List<Data.Product> products, String idKey, int limit) {
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < Math.min(limit, products.size()); k++) out.add(productRow(products.get(k), idKey, k + 1));
        return out;
    }

    private Object homeDashboard(StubBackend.Req r) {
        int category = StubBackend.toInt(r.s(0));
        List<Object> offerData = new ArrayList<>();
        for (Data.Offer o : d.offers)
            if (inCategory(d.variants.get(o.metas.get(0)), category))
                offerData.add(m("offer_id", o.id, "product_id", d.variants.get(o.metas.get(0)).product.id, "offer_image", o.image,
                        "discount_percentage", o.discount_percentage));
        return ok(m("offer_data", offerData, "new_arrivale", rows(ranked(category, byKey("new_arrivale")), "new_arrivale_id", 5),
                "top_selling", rows(ranked(category, byKey("top_selling")), "top_selling_id", 5),
                "best_selling", rows(ranked(category, byKey("best_selling")), "best_selling_id", 5),
                "home_category_data", categories(), "home_brand_data", brands(category), "budget_data", budgets(category),
                "cart_count", String.valueOf(cartCount(StubBackend.toInt(r.s(1))))));
    }

    private Object offerDashboard(StubBackend.Req r) {
        Customers.Customer c = customers.get(r.s(2));
        return ok(m("is_referal", c == null ? 0 : 1, "cart_count", cartCount(c == null ? 0 : c.id), "section_data", sectionData(0),
                "category", categories(), "catalog_data", catalogData(0)));
    }

    private Object sectionOffers(StubBackend.Req r) {
        Data.Section s = Data.byId(d.sections, r.i(0));
        return s == null ? fail("Section not found", List.of()) : ok(offersOf(s, 0));
    }

    private Object catalogProducts(StubBackend.Req r) {
        Data.Catalog c = Data.byId(d.catalogs, r.i(0));
        return c == null ? fail("Catalogue not found", List.of()) : ok(catalogItems(c, 0, 0));
    }

    private Object offerDetails(StubBackend.Req r) {
        Data.Offer o = d.offer(r.i(2));
        if (o == null) return fail("Offer not found");
        List<Object> products = new ArrayList<>();
        for (int id : o.metas) products.add(card(d.variants.get(id), r.i(3)));
        Map<String, Object> json = offerItem(o);
        json.put("images", List.of(o.image));
        json.put("product_data", products);
        return ok(json);
    }

    private Object offerProducts(StubBackend.Req r) {
        Data.Offer o = d.offer(r.i(0));
        if (o == null) return fail("Offer not found", List.of());
        List<Object> products = new ArrayList<>();
        for (int id : o.metas) products.add(card(d.variants.get(id), r.i(1)));
        Map<String, Object> attrs = m("offer_name", o.name);
        return ok(page(products, r.s(4), attrs), attrs);
    }

    private Object viewMoreTiles(StubBackend.Req r) {
        int category = r.i(1);
        switch (r.s(0)) {
            case "home_category": return ok(categories());
            case "home_brand": case "brand": return ok(brands(category));
            default: return fail("Unknown list " + r.s(0), List.of());
        }
    }

    private Object viewMoreProducts(StubBackend.Req r) {
        Comparator<Data.Product> order = byKey(r.s(0));
        if (order == null) return fail("Unknown list " + r.s(0), List.of());
        List<Object> all = rows(ranked(r.i(1), order), r.s(0) + "_id", Integer.MAX_VALUE);
        Map<String, Object> attrs = m();
        return ok(page(all, r.s(4), attrs), attrs);
    }

    private Object latestOfCategory(StubBackend.Req r) {
        List<Data.Variant> all = new ArrayList<>();
        for (Data.Product p : ranked(r.i(0), byKey("new_arrivale"))) all.addAll(p.variants);
        List<Object> latest = new ArrayList<>();
        for (Data.Variant v : all)
            latest.add(m("product_id", v.product.id, "product_name", v.product.name, "product_meta_id", v.id,
                    "out_price", d.price(v), "loyalty_points", v.loyalty_points, "product_image", image(v)));
        return ok(m("latest_product", latest, "budget_data", budgets(r.i(0))));
    }

    // ---- product lists and details ----

    private Predicate<Data.Variant> priceRange(int category, int a, int b) {
        int lo = Math.min(a, b), hi = Math.max(a, b);
        return v -> inCategory(v, category) && d.price(v) >= lo && d.price(v) <= hi;
    }

    /** Variants passing the filter, paged by the pageNo parameter, as product cards for the user parameter. */
    private Object variantList(StubBackend.Req r, int userParam, int pageParam, Predicate<Data.Variant> filter) {
        List<Object> all = new ArrayList<>();
        for (Data.Variant v : d.variants.values()) if (filter.test(v)) all.add(card(v, r.i(userParam)));
        Map<String, Object> attrs = m();
        return ok(page(all, r.s(pageParam), attrs), attrs);
    }

    private Object variantsOfProduct(StubBackend.Req r) {
        if (Data.byId(d.products, r.i(0)) == null) return fail("Product not found", List.of());
        return variantList(r, 1, 4, v -> v.product.id == r.i(0));
    }

    private static String norm(String s) { return s == null ? "" : s.replace(" ", "").toLowerCase(Locale.ROOT); }

    private Object variantsWithMeta(StubBackend.Req r) {
        Data.Product p = Data.byId(d.products, r.i(0));
        if (p == null) return fail("Product not found", List.of());
        String storage = norm(r.s(2)), ram = norm(r.s(3));
        List<Object> out = new ArrayList<>();
        for (Data.Variant v : p.variants) {
            boolean storageOk = storage.equals("na") || storage.isEmpty() || norm(v.storage).equals(storage) || norm(v.storage).equals(storage + "gb");
            boolean ramOk = ram.equals("na") || ram.isEmpty() || norm(v.ram).equals(ram) || norm(v.ram).equals(ram + "gb");
            if (storageOk && ramOk) out.add(card(v, r.i(1)));
        }
        return out.isEmpty() ? fail("No variant found", out) : ok(out);
    }

    private Object suggested(StubBackend.Req r) {
        Data.Product p = Data.byId(d.products, r.i(0));
        if (p == null) return fail("Product not found", List.of());
        List<Object> out = new ArrayList<>();
        for (int id : p.suggested) out.add(card(Data.byId(d.products, id).variants.get(0), r.i(2)));
        return ok(out);
    }

    private Object search(StubBackend.Req r) {
        String[] words = r.s(0).trim().toLowerCase(Locale.ROOT).split("\\s+");
        if (r.s(0).trim().isEmpty()) return fail("Please enter a product name", List.of());
        List<Data.Variant> found = new ArrayList<>();
        for (Data.Variant v : d.variants.values()) {
            String text = (v.product.name + " " + Data.byId(d.brands, v.product.brand).name).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) found.add(v);
        }
        Map<String, Object> attrs = m();
        Map<Integer, List<Object>> byCategory = new LinkedHashMap<>();
        for (Data.Variant v : page(found, r.s(4), attrs)) {
            Map<String, Object> json = card(v, r.i(1));
            json.put("met_key_value", metObject(v));
            json.put("p.product_short_description", v.product.shortText);
            byCategory.computeIfAbsent(v.product.category, k -> new ArrayList<>()).add(json);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byCategory.entrySet())
            out.add(m("meta_key_value_id", e.getKey(), "meta_key_value", Data.byId(d.categories, e.getKey()).name, "product_list", e.getValue()));
        return ok(out, attrs);
    }

    private Data.Variant variant(String productId, String code) {
        for (Data.Variant v : d.variants.values()) if (v.code.equalsIgnoreCase(code) && v.product.id == StubBackend.toInt(productId)) return v;
        Data.Product p = Data.byId(d.products, StubBackend.toInt(productId));
        return p == null ? null : p.variants.get(0);
    }

    private Object details(String productId, String code, String user, boolean old) {
        Data.Variant v = variant(productId, code);
        if (v == null) return fail("Product not found");
        Data.Product p = v.product;
        int userId = StubBackend.toInt(user);
        Customers.Customer c = customers.get(userId);
        Map<String, Object> product = card(v, userId);
        Set<String> storages = new LinkedHashSet<>(), rams = new LinkedHashSet<>();
        List<Object> colors = new ArrayList<>(), storageMaps = new ArrayList<>(), ramMaps = new ArrayList<>();
        for (Data.Variant x : p.variants) {
            if (x.storage != null && storages.add(x.storage)) storageMaps.add(m(String.valueOf(x.id), x.storage));
            if (x.ram != null && rams.add(x.ram)) ramMaps.add(m(String.valueOf(x.id), x.ram));
            colors.add(m(String.valueOf(x.id), x.color));
        }
        List<String> gallery = new ArrayList<>();
        for (String i : p.images) if (!i.isEmpty() && !i.endsWith(".mp4")) gallery.add(i);
        // A guest has no address yet: the same blank address as a customer who never gave one.
        product.putAll(m("gellery_image", gallery, "loyalty_points", v.loyalty_points,
                "address", c == null ? m("address_line_1", "", "address_line_2", "", "city", "", "state", "", "pincode", 0,
                        "country", "", "county", "") : customers.address(c)));
        if (old) {
            product.putAll(m("Storage", storageMaps, "Ram", ramMaps, "Color", colors));
            return ok(m("product_details", product, "suggestedProduct", suggestedCards(p, userId)));
        }
        product.putAll(m("Storage", new ArrayList<>(storages), "Ram", new ArrayList<>(rams)));
        List<Object> compare = new ArrayList<>();
        for (int id : p.compare) {
            Data.Variant cv = Data.byId(d.products, id).variants.get(0);
            Map<String, Object> spec = new LinkedHashMap<>(cv.product.specs);
            spec.put("Inbuilt_Storage", cv.storage);
            spec.put("RAM", cv.ram);
            Map<String, Object> json = card(cv, userId);
            json.put("other_specification_json", spec);
            compare.add(json);
        }
        List<Object> offers = new ArrayList<>(), plans = new ArrayList<>();
        for (Data.Offer o : d.offers)
            if (o.metas.contains(v.id)) offers.add(m("offer_id", o.id, "offer_name", o.name, "offer_description", o.description,
                    "offer_count", o.metas.size(), "coupon_code", o.coupon_code));
        for (Data.Plan pl : d.plansFor(v)) plans.add(planOffer(pl));
        return ok(m("product_details", product, "suggestedProduct", suggestedCards(p, userId), "compareProduct", compare,
                "offer_data", offers, "plan_data", plans));
    }

    private List<Object> suggestedCards(Data.Product p, int userId) {
        List<Object> out = new ArrayList<>();
        for (int id : p.suggested) out.add(card(Data.byId(d.products, id).variants.get(0), userId));
        return out;
    }

    Map<String, Object> planOffer(Data.Plan p) {
        Data.Named bank = Data.byId(d.emi_banks, p.bank);
        return m("offer_id", p.id, "offer_name", bank.name, "offer_description", p.shortText, "offer_count", p.installments,
                "plan_description", p.description, "plan_short_description", p.shortText, "emi_bank_name", bank.name,
                "validity_date_from", p.from, "validity_date_to", p.to);
    }

    // ---- wishlist and cart ----

    private int cartCount(int userId) {
        int n = 0;
        for (Item i : items) if (i.userId == userId && i.cart) n += i.qty;
        return n;
    }

    private Item find(int userId, Data.Variant v, boolean cart) {
        for (Item i : items) if (i.userId == userId && i.v == v && i.cart == cart) return i;
        return null;
    }

    private String cannotSell(Data.Variant v, int qty) {
        if (v.product.is_online != 0) return v.product.name + " is available at our stores only";
        if (v.stock <= 0) return v.product.name + " is out of stock";
        if (qty > v.stock) return "Only " + v.stock + " of " + v.product.name + " left in stock";
        return null;
    }

    private Object wishlist(StubBackend.Req r) {
        Customers.Customer c = customers.get(r.bi("customer_id"));
        Data.Variant v = d.variants.get(r.bi("product_meta_id"));
        if (c == null) return fail("Please login first");
        if (v == null) return fail("Product not found");
        Item existing = find(c.id, v, false);
        if ("n".equalsIgnoreCase(r.bs("is_favourite"))) {
            items.remove(existing);
            return ok(m("is_favourite", "n", "product_meta_id", v.id), m("message", "Product is removed from my wishlist"));
        }
        if (existing == null) {
            Item i = new Item();
            i.id = ++itemSeq; i.userId = c.id; i.v = v; i.qty = 1;
            items.add(i);
        }
        return ok(m("is_favourite", "y", "product_meta_id", v.id), m("message", "Product is added to my wishlist"));
    }

    private Object addToCart(StubBackend.Req r) {
        Customers.Customer c = customers.get(r.bi("customer_id"));
        Data.Variant v = d.variants.get(r.bi("product_meta_id"));
        if (c == null) return fail("Please login first");
        if (v == null) return fail("Product not found");
        int qty = Math.max(1, r.bi("qty"));
        Item i = find(c.id, v, true);
        String problem = cannotSell(v, qty + (i == null ? 0 : i.qty));
        if (problem != null) return fail(problem, m("cart_count", cartCount(c.id)));
        if (i == null) {
            i = new Item();
            i.id = ++itemSeq; i.userId = c.id; i.v = v; i.cart = true;
            items.add(i);
        }
        i.qty += qty;
        return ok(m("cart_count", cartCount(c.id), "mapping_id", i.id), m("message", "Item added to cart"));
    }

    private Map<String, Object> row(Item i) {
        Map<String, Object> json = card(i.v, i.userId);
        json.putAll(m("mapping_id", i.id, "qty", i.qty, "offer_qty", i.v.stock, "out_price", d.price(i.v)));
        return json;
    }

    private Object list(StubBackend.Req r) {
        String key = r.s(0);
        if (!key.equals("w") && !key.equals("c")) return fail("Unknown list " + key, List.of());
        Customers.Customer c = customers.get(r.s(1));
        if (c == null) return fail("Please login first", List.of());
        List<Object> rows = new ArrayList<>();
        List<Object> plans = new ArrayList<>();
        Set<Integer> planIds = new LinkedHashSet<>();
        int subTotal = 0;
        for (Item i : items) {
            if (i.userId != c.id || i.cart != key.equals("c")) continue;
            rows.add(row(i));
            subTotal += d.price(i.v) * i.qty;
            for (Data.Plan p : d.plansFor(i.v)) if (planIds.add(p.id)) plans.add(planOffer(p));
        }
        Map<String, Object> attrs = m("address", customers.address(c), "plan_data", key.equals("c") ? plans : List.of(),
                "cart_count", cartCount(c.id), "sub_total", subTotal);
        return ok(page(rows, r.s(3), attrs), attrs);
    }

    private Item item(String id) {
        for (Item i : items) if (i.id == StubBackend.toInt(id)) return i;
        return null;
    }

    private Object deleteItem(StubBackend.Req r) {
        Item i = item(r.s(0));
        if (i == null) return fail("Item not found");
        items.remove(i);
        return ok(m("mapping_id", i.id, "cart_count", cartCount(i.userId)), m("message", "Successfully removed"));
    }

    private Object updateQty(StubBackend.Req r) {
        Item i = item(r.s(0));
        if (i == null || !i.cart) return fail("Item not found");
        int qty = r.bi("qty");
        if (qty < 1) return fail("Quantity must be at least 1");
        String problem = cannotSell(i.v, qty);
        if (problem != null) return fail(problem);
        i.qty = qty;
        return ok(row(i), m("cart_count", cartCount(i.userId)));
    }

    private Object applyCoupon(StubBackend.Req r) {
        Data.Coupon c = d.coupon(r.bs("coupon_code"));
        if (c == null) return fail("Invalid Coupon");
        return ok(m("coupon_code", c.code, "coupon_value", c.value), m("message", "Coupon Applied"));
    }

    // ---- orders ----

    private List<Line> single(StubBackend.Req r) {
        Data.Variant v = d.variants.get(r.bi("product_meta_id"));
        List<Line> lines = new ArrayList<>();
        if (v != null) lines.add(line(v, Math.max(1, r.bi("qty"))));
        return lines;
    }

    private Line line(Data.Variant v, int qty) {
        Line l = new Line();
        l.v = v; l.qty = qty; l.price = d.price(v);
        return l;
    }

    private Object bundle(StubBackend.Req r) {
        List<Line> lines = new ArrayList<>();
        for (int id : r.bl("productmetaid")) {
            Data.Variant v = d.variants.get(id);
            if (v == null) return fail("Product not found");
            lines.add(line(v, Math.max(1, r.bi("qty"))));
        }
        if (lines.isEmpty()) lines = single(r);
        return orderOf(r, lines, r.bi("order_payment_status") == 0 ? 2 : r.bi("order_payment_status"), r.bs("update_status"), true);
    }

    /** An order of the cart's rows (only those of the given variants, when some are given); they leave the cart. */
    private Object fromCart(StubBackend.Req r, List<Integer> metas, int paymentStatus, String updateStatus) {
        Customers.Customer c = customers.get(r.bi("user_id"));
        if (c == null) return fail("Please login first");
        List<Item> chosen = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        for (Item i : items)
            if (i.userId == c.id && i.cart && (metas.isEmpty() || metas.contains(i.v.id))) { chosen.add(i); lines.add(line(i.v, i.qty)); }
        if (lines.isEmpty()) return fail("Your cart is empty");
        Object result = orderOf(r, lines, paymentStatus, updateStatus, true);
        if ("success".equals(((Map<?, ?>) ((Map<?, ?>) result).get("attributes")).get("status"))) items.removeAll(chosen);
        return result;
    }

    private Object orderOf(StubBackend.Req r, List<Line> lines, int paymentStatus, String updateStatus, boolean payLink) {
        Customers.Customer c = customers.get(r.bi("user_id"));
        if (c == null) return fail("Please login first");
        if (lines.isEmpty()) return fail("Product not found");
        boolean booking = paymentStatus == 4;
        for (Line l : lines) {
            String problem = booking ? (l.v.stock > 0 ? l.v.product.name + " is in stock, please buy it" : null) : cannotSell(l.v, l.qty);
            if (problem != null) return fail(problem);
        }
        String code = r.bs("coupon_code").trim();
        Data.Coupon coupon = code.isEmpty() ? null : d.coupon(code);
        if (!code.isEmpty() && coupon == null) return fail("Invalid Coupon");
        Order o = new Order();
        o.id = orders.size() + 1;
        o.transactionId = 100000 + o.id;
        o.userId = c.id;
        o.lines = lines;
        for (Line l : lines) o.subTotal += l.price * l.qty;
        o.couponCode = coupon == null ? "" : coupon.code;
        o.couponValue = coupon == null ? 0 : Math.min(o.subTotal, coupon.value);
        o.grandTotal = o.subTotal - o.couponValue;
        o.paymentId = r.bs("payment_id");
        o.purpose = r.bs("purpose");
        o.updateStatus = updateStatus;
        o.paymentStatus = paymentStatus;
        o.delivery = r.bi("delivery_option");
        o.status = booking ? "Booked" : paymentStatus == 3 ? "Cash on Delivery" : "complete".equals(updateStatus) ? "Paid" : "Payment Pending";
        o.ts = now();
        o.address = customers.address(c);
        orders.add(o);
        if (!booking) for (Line l : lines) {
            l.v.stock -= l.qty;
            sold.merge(l.v.id, l.qty, Integer::sum);
            if (!o.status.equals("Payment Pending") && l.v.loyalty_points > 0)
                customers.credit(c, l.v.loyalty_points * l.qty, "credit", "Order #" + o.transactionId, (int) o.transactionId, l.v);
        }
        Line first = lines.get(0);
        customers.notify(c, "Order #" + o.transactionId, "Your order of " + lines.size() + " item(s) for Rs. " + o.grandTotal
                + " is " + o.status.toLowerCase(Locale.ROOT) + ".", image(first.v), first.v.product.id);
        StubBackend.log("order " + o.transactionId + " by customer " + c.id + ": " + o.grandTotal + " (" + o.status + ")");
        Map<String, Object> json = orderJson(o);
        if (payLink) json.put("longurl", b.baseUrl() + "pay/" + o.transactionId);
        return ok(json, m("message", "Thank you for your order"));
    }

    private Map<String, Object> orderJson(Order o) {
        List<Object> products = new ArrayList<>();
        int k = 0;
        for (Line l : o.lines) {
            products.add(m("mapping_id", ++k, "product_id", l.v.product.id, "product_name", l.v.product.name, "product_meta_id", l.v.id,
                    "product_meta_code", l.v.code, "meta_key_text", metaText(l.v), "met_key_value", metList(l.v), "product_image", image(l.v),
                    "out_price", l.v.out_price, "after_discounted_price", l.price,
                    "discount", l.v.out_price == 0 ? 0 : Math.round((l.v.out_price - l.price) * 100f / l.v.out_price), "qty", l.qty));
        }
        return m("order_id", o.id, "transaction_id", o.transactionId, "user_id", o.userId, "customer_product", products,
                "sub_total", o.subTotal, "total_amount", o.subTotal, "coupon_code", o.couponCode, "coupon_value", o.couponValue,
                "grand_total", o.grandTotal, "amount", o.grandTotal, "payment_id", o.paymentId, "purpose", o.purpose,
                "update_status", o.updateStatus, "order_payment_status", o.paymentStatus, "delivery_option", o.delivery,
                "status", o.status, "last_update_ts", o.ts, "address", o.address);
    }

    private Object history(String userId, String pageNo) {
        Customers.Customer c = customers.get(userId);
        if (c == null) return fail("Please login first", List.of());
        List<Object> rows = new ArrayList<>();
        for (int k = orders.size() - 1; k >= 0; k--) if (orders.get(k).userId == c.id) rows.add(orderJson(orders.get(k)));
        Map<String, Object> attrs = m();
        return ok(pageNo == null ? rows : page(rows, pageNo, attrs), attrs);
    }

    private Order order(String id) {
        for (Order o : orders) if (String.valueOf(o.transactionId).equals(id.trim()) || String.valueOf(o.id).equals(id.trim())) return o;
        return null;
    }

    private Object orderDetails(StubBackend.Req r) {
        Order o = order(r.s(1));
        if (o == null || o.userId != StubBackend.toInt(r.s(0))) return fail("Order not found");
        return ok(orderJson(o));
    }

    /** The page behind an order's payment link, or null for an unknown order. */
    String paymentPage(String transactionId) {
        Order o = order(transactionId);
        if (o == null) return null;
        return "<html><body><h3>Order #" + o.transactionId + "</h3><p>Amount: Rs. " + o.grandTotal + "</p><p>Status: " + o.status
                + "</p></body></html>";
    }
}
