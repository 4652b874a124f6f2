// Stand-in for the app's REST backend: enquiries and their chat, device exchange requests, EMI banks, brands and
// plans, the store banner, and the two file upload endpoints.
package com.brasaren.ammobile.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static com.brasaren.ammobile.backend.StubBackend.fail;
import static com.brasaren.ammobile.backend.StubBackend.m;
import static com.brasaren.ammobile.backend.StubBackend.now;
import static com.brasaren.ammobile.backend.StubBackend.ok;
import static com.brasaren.ammobile.backend.StubBackend.page;

class Services {
    static class Enquiry { int id; int userId; Data.EnquiryType type; int status; String ts; String closed = ""; List<Map<String, Object>> messages = new ArrayList<>(); }

    static class Exchange {
        int id; int userId; String deviceModel = ""; Map<Integer, List<Integer>> answers = new HashMap<>(); String front = ""; String back = "";
        int amount; int finalSubmission; int status; String ts; String closed = ""; List<Map<String, Object>> messages = new ArrayList<>();
    }

    private final StubBackend b;
    private final Data d;
    private final Customers customers;
    private final List<Enquiry> enquiries = new ArrayList<>();
    private final List<Exchange> exchanges = new ArrayList<>();
    private final Map<Integer, Data.Question> questionOfAnswer = new HashMap<>();
    private final Map<Integer, Data.Answer> answers = new HashMap<>();
    private int messageSeq;
    private int emiRequestSeq;
    final List<Map<String, Object>> emiRequests = new ArrayList<>();

    Services(StubBackend b) {
        this.b = b;
        this.d = b.data;
        this.customers = b.customers;
        for (Data.Question q : d.exchange_questions) for (Data.Answer a : q.answers) { questionOfAnswer.put(a.id, q); answers.put(a.id, a); }
        // enquiries
        b.route("GET", "ECN/getEnquiryTypeListWithLanguage/{}/{}", this::enquiryTypes);
        b.route("POST", "ECN/createEnquiry", this::createEnquiry);
        b.route("GET", "ECN/getEnquiryList/{}/{}", this::enquiryList);
        b.route("GET", "ECN/getCommunicationList/{}/{}/{}", this::enquiryMessages);
        b.route("POST", "ECN/createEnquiryCommunication", this::sendMessage);
        b.route("POST", "aws_portal/awsResourceController/uploadToS3Bucket/{}", this::upload);
        b.route("POST", "aws_portal_upload/awsResourceUploadController/uploadToS3Bucket/{}", this::upload);
        // exchange
        b.route("GET", "ECN/getExchangeDeviceQuestionWithLanguage/{}/{}/{}", r -> ok(questions(r.i(1), null, r.s(2))));
        b.route("GET", "ECN/getCustomerExchangeAnsWithQuestion/{}/{}/{}/{}", this::answersOfType);
        b.route("POST", "ECN/customerExchangeDeviceAns", this::createExchange);
        b.route("PUT", "ECN/UpdatecustomerExchangeDeviceAns/{}/{}/{}", this::updateAnswers);
        b.route("PUT", "ECN/UpdatecustomerExchange/{}", this::updateExchange);
        b.route("POST", "ECN/ClonecustomerExchangeDeviceAns", this::cloneExchange);
        b.route("GET", "ECN/getCustomerExchangeAns/{}/{}/{}", this::preview);
        b.route("GET", "ECN/getCustomerExchangeWithPagination/{}/{}/{}", this::exchangeList);
        b.route("GET", "ECN/getExchangeCommunicationByExchangeId/{}", this::exchangeMessages);
        // EMI and banner
        b.route("GET", "ECN/getEmiList/{}", this::emiList);
        b.route("GET", "ecommerce_emi/EcommerceEmi/planListByEmiBankSpecificWithOutRetailerStore/{}/{}", this::plans);
        b.route("GET", "ecommerce_emi/EcommerceEmi/financeBranList/{}/{}", this::financeBrands);
        b.route("POST", "ecommerce_emi/EcommerceEmi/sendPushAfterChoosingBrand", this::brandChosen);
        b.route("GET", "ecommerce_emi/EcommerceEmi/getBannerImage/{}/{}", this::banner);
    }

    // ---- enquiries ----

    private Object enquiryTypes(StubBackend.Req r) {
        List<Object> out = new ArrayList<>();
        for (Data.EnquiryType t : d.enquiry_types)
            out.add(m("enquiry_type_id", t.id, "enquiry_type", "hi".equals(r.s(1)) && t.name_hi != null ? t.name_hi : t.name,
                    "organisation_id", 93, "status", 1));
        return ok(out);
    }

    private Map<String, Object> message(int role, String text, String image, int userId) {
        return m("communication_id", ++messageSeq, "role", role, "text", text, "image", image, "user_id", userId, "last_update_ts", now());
    }

    private Object createEnquiry(StubBackend.Req r) {
        Customers.Customer c = customers.get(r.bi("user_id"));
        Data.EnquiryType t = Data.byId(d.enquiry_types, r.bi("enquiry_type_id"));
        if (c == null) return fail("Please login first");
        if (t == null) return fail("Unknown enquiry type");
        Enquiry e = new Enquiry();
        e.id = enquiries.size() + 1;
        e.userId = c.id;
        e.type = t;
        e.ts = now();
        e.messages.add(message(1, "Hello " + c.firstName + ", please tell us about your " + t.name.toLowerCase() + " query.", "", 0));
        enquiries.add(e);
        return ok(m("enquiry_type_id", t.id, "user_id", c.id, "enquiry_id", e.id));
    }

    private Object enquiryList(StubBackend.Req r) {
        Customers.Customer c = customers.get(r.s(1));
        if (c == null) return fail("Please login first", List.of());
        List<Object> out = new ArrayList<>();
        for (int k = enquiries.size() - 1; k >= 0; k--) {
            Enquiry e = enquiries.get(k);
            if (e.userId == c.id) out.add(m("enquiry_id", e.id, "enquiry_type", e.type.name, "last_update_ts", e.ts,
                    "date_of_closer", e.closed, "enquiery_status", e.status));
        }
        return ok(out);
    }

    private Enquiry enquiry(int id, int userId) {
        for (Enquiry e : enquiries) if (e.id == id && e.userId == userId) return e;
        return null;
    }

    private Object enquiryMessages(StubBackend.Req r) {
        Enquiry e = enquiry(r.i(2), r.i(1));
        return e == null ? fail("Enquiry not found", List.of()) : ok(e.messages);
    }

    private Object sendMessage(StubBackend.Req r) {
        Enquiry e = enquiry(r.bi("enquiry_id"), r.bi("user_id"));
        if (e == null) return fail("Enquiry not found");
        if (e.status != 0) return fail("This enquiry is closed");
        String text = r.bs("text").trim(), image = r.bs("image").trim();
        if (text.isEmpty() && image.isEmpty()) return fail("Please type a message");
        Map<String, Object> msg = message(2, text, image, e.userId);
        e.messages.add(msg);
        e.ts = now();
        return ok(msg);
    }

    boolean closeEnquiry(int id) {
        for (Enquiry e : enquiries) {
            if (e.id != id || e.status != 0) continue;
            e.status = 1;
            e.closed = now();
            return true;
        }
        return false;
    }

    private Object upload(StubBackend.Req r) {
        if (r.file == null || r.file.bytes.length == 0) return fail("No file received");
        String url = b.saveUpload(r.file);
        return ok(List.of(m("file_path", url, "file_name", r.file.filename, "file_type", r.file.contentType)));
    }

    // ---- exchange ----

    private Exchange exchange(int id, int userId) {
        for (Exchange e : exchanges) if (e.id == id && (userId == 0 || e.userId == userId)) return e;
        return null;
    }

    private List<Object> questions(int type, Exchange e, String lang) {
        List<Object> out = new ArrayList<>();
        List<Integer> chosen = e == null ? List.of() : e.answers.getOrDefault(type, List.of());
        for (Data.Question q : d.exchange_questions) {
            if (q.type != type) continue;
            List<Object> ans = new ArrayList<>();
            for (Data.Answer a : q.answers)
                ans.add(m("question_ans_id", a.id, "ans", a.ans, "ans_image", a.image, "is_attemted", chosen.contains(a.id) ? 1 : 0));
            out.add(m("question_id", q.id, "question", q.question, "question_desc", q.desc, "question_type", q.type, "language", lang,
                    "organisation_id", 93, "device_model", e == null ? "" : e.deviceModel, "ans", ans));
        }
        return out;
    }

    /** The answer ids, if all belong to questions of this type (one answer per question for type 1), else null. */
    private List<Integer> valid(List<Integer> ids, int type) {
        LinkedHashSet<Integer> questionsSeen = new LinkedHashSet<>();
        for (int id : ids) {
            Data.Question q = questionOfAnswer.get(id);
            if (q == null || q.type != type) return null;
            if (type == 1 && !questionsSeen.add(q.id)) return null;
        }
        return new ArrayList<>(new LinkedHashSet<>(ids));
    }

    private int amount(Exchange e) {
        if (e.amount > 0) return e.amount;
        int amount = d.exchange_base_amount;
        for (List<Integer> ids : e.answers.values()) for (int id : ids) amount += answers.get(id).adjust;
        return Math.max(0, amount);
    }

    private Map<String, Object> summary(Exchange e) {
        List<Integer> all = new ArrayList<>();
        for (List<Integer> ids : e.answers.values()) all.addAll(ids);
        return m("exchange_id", e.id, "customer_id", e.userId, "device_model", e.deviceModel, "question_ans_id", all,
                "front_image", e.front, "back_image", e.back, "amount", amount(e), "organisation_id", 93,
                "status", e.status, "final_submission_status", e.finalSubmission);
    }

    private Object answersOfType(StubBackend.Req r) {
        int type = r.i(0);
        Exchange e = exchange(r.i(2), r.i(3));
        if (type == 4) {
            if (e == null) return fail("Exchange not found");
            if (e.front.isEmpty() && e.back.isEmpty()) return fail("No photos uploaded yet");
            return ok(m("exchange_id", e.id, "status", e.status, "final_submission_status", e.finalSubmission,
                    "front_image", e.front, "back_image", e.back));
        }
        if (r.i(2) != 0 && e == null) return fail("Exchange not found", List.of());
        return ok(questions(type, e, "en"));
    }

    private Object createExchange(StubBackend.Req r) {
        Customers.Customer c = customers.get(r.bi("customer_id"));
        if (c == null) return fail("Please login first");
        // Without a question_type the answers may span the question types (the whole request at once).
        Map<Integer, List<Integer>> byType = new HashMap<>();
        for (int id : r.bl("question_ans_id")) {
            if (id == 0 && r.bi("question_type") == 0) continue; // a question left unanswered
            Data.Question q = questionOfAnswer.get(id);
            int type = r.bi("question_type") == 0 && q != null ? q.type : r.bi("question_type");
            byType.computeIfAbsent(type, k -> new ArrayList<>()).add(id);
        }
        if (byType.isEmpty()) byType.put(r.bi("question_type") == 0 ? 1 : r.bi("question_type"), new ArrayList<>());
        for (Map.Entry<Integer, List<Integer>> t : byType.entrySet()) {
            List<Integer> ids = valid(t.getValue(), t.getKey());
            if (ids == null) return fail("Invalid answer");
            t.setValue(ids);
        }
        Exchange e = new Exchange();
        e.id = exchanges.size() + 1;
        e.userId = c.id;
        e.deviceModel = r.bs("device_model").trim();
        e.answers.putAll(byType);
        e.amount = r.bi("amount");
        e.front = r.bs("front_image");
        e.back = r.bs("back_image");
        e.ts = now();
        exchanges.add(e);
        return ok(summary(e));
    }

    private Object updateAnswers(StubBackend.Req r) {
        Exchange e = exchange(r.i(1), r.i(0));
        if (e == null) return fail("Exchange not found");
        if (e.finalSubmission == 1) return fail("This exchange request is already submitted");
        int type = r.bi("question_type");
        List<Integer> ids = valid(r.bl("question_ans_id"), type);
        if (type < 1 || type > 3 || ids == null) return fail("Invalid answer");
        e.answers.put(type, ids);
        if (!r.bs("device_model").trim().isEmpty()) e.deviceModel = r.bs("device_model").trim();
        e.ts = now();
        return ok(summary(e));
    }

    private Object updateExchange(StubBackend.Req r) {
        Exchange e = exchange(r.i(0), 0);
        if (e == null) return fail("Exchange not found");
        if (e.finalSubmission == 1) return fail("This exchange request is already submitted");
        if (!r.bs("front_image").isEmpty()) e.front = r.bs("front_image");
        if (!r.bs("back_image").isEmpty()) e.back = r.bs("back_image");
        e.ts = now();
        if (r.bi("final_submission_status") == 1) {
            if (e.front.isEmpty() || e.back.isEmpty()) return fail("Please upload the front and back photos");
            if (!e.answers.containsKey(1)) return fail("Please answer the device questions");
            e.finalSubmission = 1;
            String text = "We have received your exchange request EX-" + e.id + " for " + e.deviceModel
                    + ". Estimated value: Rs. " + amount(e) + ". Our store will contact you.";
            e.messages.add(m("communication_id", ++messageSeq, "exchange_id", e.id, "role", 1, "text", text, "image", "", "last_update_ts", now()));
            Customers.Customer c = customers.get(e.userId);
            if (c != null) customers.notify(c, "Exchange EX-" + e.id, text, e.front, 0);
        }
        return ok(summary(e));
    }

    /** The store closes a submitted exchange, with a comment to the customer. */
    boolean closeExchange(int id, String comment) {
        Exchange e = exchange(id, 0);
        if (e == null || e.finalSubmission != 1) return false;
        e.status = 1;
        e.closed = now();
        e.messages.add(m("communication_id", ++messageSeq, "exchange_id", e.id, "role", 1, "text", comment, "image", "", "last_update_ts", e.closed));
        return true;
    }

    private Object cloneExchange(StubBackend.Req r) {
        Exchange from = exchange(r.bi("exchange_id"), r.bi("customer_id"));
        if (from == null) return fail("Exchange not found");
        Exchange e = new Exchange();
        e.id = exchanges.size() + 1;
        e.userId = from.userId;
        e.deviceModel = from.deviceModel;
        for (Map.Entry<Integer, List<Integer>> a : from.answers.entrySet()) e.answers.put(a.getKey(), new ArrayList<>(a.getValue()));
        e.front = from.front;
        e.back = from.back;
        e.ts = now();
        exchanges.add(e);
        return ok(summary(e));
    }

    private Object preview(StubBackend.Req r) {
        Exchange e = exchange(r.i(2), r.i(1));
        if (e == null) return fail("Exchange not found");
        Customers.Customer c = customers.get(e.userId);
        List<Object> qs = new ArrayList<>();
        for (int type = 1; type <= 3; type++)
            for (int id : e.answers.getOrDefault(type, List.of())) {
                Data.Question q = questionOfAnswer.get(id);
                Data.Answer a = answers.get(id);
                qs.add(m("question_id", q.id, "question", q.question, "question_desc", q.desc, "question_type", q.type,
                        "question_ans_id", a.id, "ans", a.ans, "ans_image", a.image));
            }
        Map<String, Object> json = summary(e);
        json.putAll(m("last_update_ts", e.ts, "first_name", c == null ? "" : c.firstName, "last_name", c == null ? "" : c.lastName, "questions", qs));
        return ok(json);
    }

    private Object exchangeList(StubBackend.Req r) {
        Customers.Customer c = customers.get(r.s(1));
        if (c == null) return fail("Please login first", List.of());
        List<Object> rows = new ArrayList<>();
        for (int k = exchanges.size() - 1; k >= 0; k--) {
            Exchange e = exchanges.get(k);
            if (e.userId == c.id) rows.add(m("exchange_id", "EX-" + e.id, "customer_id", e.userId, "amount", amount(e),
                    "front_image", e.front, "back_image", e.back, "organisation_id", 93, "status", e.status,
                    "final_submission_status", e.finalSubmission, "Is_clone", e.finalSubmission, "date_of_closer", e.closed,
                    "last_update_ts", e.ts));
        }
        Map<String, Object> attrs = m();
        return ok(page(rows, r.s(2), attrs), attrs);
    }

    private Object exchangeMessages(StubBackend.Req r) {
        Exchange e = exchange(r.i(0), 0);
        return e == null ? fail("Exchange not found", List.of()) : ok(e.messages);
    }

    // ---- EMI and banner ----

    private boolean hasPlan(int bank) {
        for (Data.Plan p : d.plans) if (p.bank == bank) return true;
        return false;
    }

    private Object emiList(StubBackend.Req r) {
        List<Object> banks = new ArrayList<>(), brands = new ArrayList<>();
        for (Data.Named bank : d.emi_banks)
            banks.add(m("emi_bank_id", bank.id, "emi_bank_name", bank.name, "emi_bank_image", bank.image, "organisation_id", 93,
                    "having_plan", hasPlan(bank.id) ? 1 : 0));
        for (Data.EmiBrand br : d.emi_brands)
            brands.add(m("emi_brand_id", br.id, "emi_brand_name", br.name, "emi_brand_image", br.image, "organisation_id", 93));
        return ok(m("bank_list", banks, "brand_list", brands));
    }

    private Object plans(StubBackend.Req r) {
        if (Data.byId(d.emi_banks, r.i(0)) == null) return fail("Bank not found", List.of());
        List<Object> out = new ArrayList<>();
        for (Data.Plan p : d.plans) {
            if (p.bank != r.i(0)) continue;
            List<Object> products = new ArrayList<>();
            for (int id : p.metas) {
                Data.Variant v = d.variants.get(id);
                products.add(m("product_id", v.product.id, "product_name", v.product.name, "product_meta_id", v.id, "product_meta_code", v.code,
                        "meta_key_text", Shop.metaText(v), "met_key_value", Shop.metObject(v), "image", Shop.image(v)));
            }
            out.add(m("plan_id", p.id, "emi_bank_id", p.bank, "validity_date_from", p.from, "validity_date_to", p.to,
                    "plan_description", p.description, "plan_short_description", p.shortText, "installment_count", p.installments,
                    "down_payment_installment_count", p.down_payment, "organisation_id", 93, "retailer_store_id", 0, "products", products));
        }
        return ok(out);
    }

    private Object financeBrands(StubBackend.Req r) {
        int bank = r.i(1);
        if (Data.byId(d.emi_banks, bank) == null) return fail("Bank not found", List.of());
        List<Object> out = new ArrayList<>();
        for (Data.EmiBrand br : d.emi_brands)
            if (br.banks.contains(bank)) out.add(m("mapping_id", bank * 100 + br.id, "emi_bank_id", bank, "brand_id", br.id,
                    "organisation_id", 93, "brand_name", br.name, "image", br.image));
        return ok(out);
    }

    private Object brandChosen(StubBackend.Req r) {
        Data.EmiBrand br = Data.byId(d.emi_brands, r.bi("brand_id"));
        Data.Named bank = Data.byId(d.emi_banks, r.bi("emi_bank_id"));
        if (br == null || bank == null || !br.banks.contains(bank.id)) return fail("This brand has no EMI with this bank");
        Customers.Customer c = customers.get(r.bi("user_id"));
        String text = "Our store will contact you shortly about " + br.name + " on " + bank.name + " EMI.";
        if (c != null) customers.notify(c, "EMI enquiry", text, br.image, 0);
        emiRequests.add(m("request_id", ++emiRequestSeq, "brand_id", br.id, "emi_bank_id", bank.id, "user_id", r.bi("user_id")));
        StubBackend.log("EMI call-back request " + emiRequestSeq + ": user " + r.bi("user_id") + ", " + br.name + " / " + bank.name);
        return ok(emiRequests.get(emiRequests.size() - 1), m("message", "Store will contact you shortly"));
    }

    private Object banner(StubBackend.Req r) {
        Data.Store s = d.store(r.i(1));
        if (s == null || s.banner.isEmpty()) return fail("No banner for this store");
        return ok(m("banner_id", s.id, "banner_image", s.banner, "banner_text", s.banner_text, "retailer_store_store_id", s.id,
                "organisation_id", 93, "status", 1, "last_update_ts", now()));
    }
}
