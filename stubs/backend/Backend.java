// Stand-in for the app's backend (the real REST server can't be had): in-memory state built from
// seed.json and changed by requests, one method per endpoint of net/api/MovieService.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class Backend {
    /** The data of calls whose result the app does not read (IsOk). */
    static final JsonObject OK = new JsonObject();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 10;
    static final HanyuPinyinOutputFormat TONE_MARKS = new HanyuPinyinOutputFormat();

    static {
        TONE_MARKS.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        TONE_MARKS.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
    }

    final JsonObject seed;
    final String base;
    final double deposit;
    final List<Student> students = new ArrayList<>();
    final Map<String, Student> tokens = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<JsonObject> teachers, articles, comments, videos;
    final Map<String, JsonObject> dict = new HashMap<>();
    final Map<String, Map<String, Object>> calls = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Reset codes "sent" by mail or SMS, by the address they went to. */
    final Map<String, String> sent = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final Random random = new Random();
    int seq = 1000;
    int dictMax = 1;

    static class Student {
        String id, email, password, first_name, last_name, birthday, time_zone, default_lang, local_time_zone,
                logo = "", mobile = "", country = "", created_at, accid, wy_token, learn_reason;
        int sex, time_total;
        double balance;
        final List<Map<String, Object>> bills = new ArrayList<>(), notes = new ArrayList<>(), words = new ArrayList<>();
        final Set<String> collected = new LinkedHashSet<>();
    }

    static class Order {
        String id, no, slot, cancel_desc = "";
        Student st;
        JsonObject t;
        long start, end, created;
        int period, state, pay_state, minutes;
        double book_fee, total_fee, cancel_fee;
        boolean deleted;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1004, msg);
    }

    Backend(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        deposit = d(seed, "deposit");
        teachers = list(seed, "teachers");
        articles = list(seed, "articles");
        comments = list(seed, "comments");
        videos = list(seed, "videos");
        for (JsonObject e : list(seed, "dictionary")) {
            dict.put(s(e, "word"), e);
            dictMax = Math.max(dictMax, s(e, "word").length());
        }
        for (JsonObject j : list(seed, "students")) {
            Student st = newStudent(s(j, "email"), s(j, "password"), s(j, "first_name"), s(j, "last_name"));
            st.sex = i(j, "sex");
            st.birthday = s(j, "birthday");
            st.time_zone = s(j, "time_zone");
            st.default_lang = s(j, "default_lang");
            st.balance = d(j, "balance");
            if (st.balance > 0) bill(st, 1, "Recharge", st.balance);
            for (JsonObject n : list(j, "notes"))
                st.notes.add(m("id", nid(), "type", i(n, "type"), "type_text", s(n, "type_text"), "order_id", "",
                        "content", s(n, "content"), "created_at", ts(st), "updated_at", ts(st)));
        }
        JsonObject up = seed.getAsJsonObject("upgrade");
        files.put("/files/" + s(up, "file"), s(up, "content").getBytes(StandardCharsets.UTF_8));
        for (Matcher f = Pattern.compile(Pattern.quote(base) + "(/files/(img|audio)/[^\"]+)").matcher(seed.toString()); f.find(); )
            files.put(f.group(1), placeholder(f.group(1)));
    }

    /** A generated file in place of one the seed names: a short tone for a sound, else a picture of one
     * colour taken from the name. */
    static byte[] placeholder(String path) {
        if (path.startsWith("/files/audio/")) return tone();
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[16 * 16];
        Arrays.fill(pixels, path.hashCode() & 0xffffff);
        img.setRGB(0, 0, 16, 16, pixels, 0, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, path.substring(path.lastIndexOf('.') + 1), out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Half a second of a 440 Hz tone: a WAV file of 8-bit mono samples at 8 kHz. */
    static byte[] tone() {
        int rate = 8000, n = rate / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int k = 0; k < n; k++) b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * k / rate)));
        return b.array();
    }

    /** The seed's page of this name as a plain HTML page, or null. */
    byte[] page(String name) {
        JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(name);
        return p == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(p, "title") + "</title></head><body><h1>"
                + s(p, "title") + "</h1><p>" + s(p, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> r = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(k);
        if (a != null) for (JsonElement e : a) r.add(e.getAsJsonObject());
        return r;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> r = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(k);
        if (a != null) for (JsonElement e : a) r.add(e.getAsString());
        return r;
    }

    static <T> List<T> page(List<T> l, String p) {
        int pg = 1;
        try {
            pg = Math.max(1, Integer.parseInt(p.trim()));
        } catch (Exception e) {
            // missing or not a number: first page
        }
        int from = Math.min(l.size(), (pg - 1) * PAGE);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Not a number: " + v);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String nid() {
        return String.valueOf(++seq);
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < bytes; k++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    static ZoneId zone(String id) {
        try {
            return ZoneId.of(id);
        } catch (Exception e) {
            return ZoneId.systemDefault();
        }
    }

    static ZoneId zone(Student s) {
        return zone(s.time_zone);
    }

    static String ts(Student s) {
        return LocalDateTime.now(zone(s)).format(TS);
    }

    static ZonedDateTime at(long sec, Student s) {
        return Instant.ofEpochSecond(sec).atZone(zone(s));
    }

    static String week(ZonedDateTime t, Student s) {
        Locale l = "zh-CN".equals(s.default_lang) ? Locale.SIMPLIFIED_CHINESE
                : "zh-HK".equals(s.default_lang) ? Locale.TRADITIONAL_CHINESE : Locale.ENGLISH;
        return t.getDayOfWeek().getDisplayName(TextStyle.SHORT, l);
    }

    static String fmt(ZonedDateTime t, String p) {
        return t.format(DateTimeFormatter.ofPattern(p));
    }

    static String sexText(int sex) {
        return sex == 1 ? "Male" : sex == 2 ? "Female" : "Not specified";
    }

    void bill(Student s, int type, String desc, double amount) {
        String t = ts(s);
        s.bills.add(0, m("id", nid(), "biz_type", type, "biz_comment", desc, "billable_type", type == 1 ? "recharge" : "order",
                "billable_id", "", "amount", (amount >= 0 ? "+" : "") + money(amount), "created_at", t, "updated_at", t,
                "desc", desc, "student_id", s.id));
    }

    /** Sends nothing: records the reset code as the mail/SMS the user would receive. */
    void send(String to) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        sent.put(to.toLowerCase(Locale.ROOT), code);
        System.out.println("backend: reset code for " + to + " is " + code);
    }

    Student byAccount(String a) {
        for (Student s : students)
            if (s.email.equalsIgnoreCase(a.trim()) || (!s.mobile.isEmpty() && s.mobile.equals(a.trim()))) return s;
        return null;
    }

    Student auth(List<String> headers) {
        if (headers != null) for (String h : headers) {
            Student s = tokens.get(h.replaceFirst("^Bearer\\s*", "").trim());
            if (s != null) return s;
        }
        return null;
    }

    Student newStudent(String email, String password, String first, String last) {
        Student s = new Student();
        s.id = nid();
        s.email = email;
        s.password = password;
        s.first_name = first;
        s.last_name = last;
        s.accid = "s" + s.id;
        s.wy_token = hex(16);
        s.time_zone = "Asia/Shanghai";
        s.default_lang = "en";
        s.created_at = ts(s);
        students.add(s);
        return s;
    }

    String token(Student s) {
        String t = hex(20);
        tokens.put(t, s);
        return t;
    }

    JsonObject zoneRow(String tz) {
        for (JsonObject z : list(seed, "time_zones")) if (s(z, "time_zone").equals(tz)) return z;
        return null;
    }

    String zoneName(String tz) {
        JsonObject z = zoneRow(tz);
        return z == null ? tz : s(z, "name");
    }

    Map<String, Object> user(Student s) {
        String name = (s.first_name + " " + s.last_name).trim();
        return m("id", s.id, "wy_token", s.wy_token, "email", s.email, "first_name", s.first_name, "last_name", s.last_name,
                "name", name, "nickname", name, "mobile", s.mobile, "country", s.country, "sex", s.sex, "logo", s.logo,
                "birthday", s.birthday, "online_state", 0, "time_total", s.time_total, "medal", 0, "time_zone", s.time_zone,
                "default_lang", s.default_lang, "ad_type", 0, "created_at", s.created_at, "sex_text", sexText(s.sex),
                "accid", s.accid, "time_zone_text", zoneName(s.time_zone), "local_time_zone", s.local_time_zone,
                "local_time_zone_text", s.local_time_zone == null ? null : zoneName(s.local_time_zone));
    }

    Map<String, Object> info(Student s) {
        Map<String, Object> r = m("account", m("id", s.id, "student_id", s.id, "balance", round(s.balance),
                "available", round(available(s)), "points", 0), "user", user(s), "motto", seed.get("motto"));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("urls").entrySet()) r.put(e.getKey(), e.getValue());
        return r;
    }

    // ---- A: auth and account

    Object authEmail(Req r) {
        if (byAccount(r.need("email")) != null) throw fail("This e-mail is already registered");
        return OK;
    }

    Object register(Req r) {
        String email = r.need("email");
        if (!email.contains("@")) throw fail("Invalid e-mail address");
        if (byAccount(email) != null) throw fail("This e-mail is already registered");
        Student s = newStudent(email, r.need("password"), r.need("first_name"), r.need("last_name"));
        s.sex = (int) num(r.p("sex", "0"));
        s.birthday = r.p("birthday", "");
        s.time_zone = r.p("time_zone", s.time_zone);
        s.default_lang = r.p("default_lang", s.default_lang);
        s.learn_reason = r.p("learn_reason", "");
        return m("id", s.id, "email", s.email, "created_at", s.created_at, "updated_at", s.created_at, "wy_token", s.wy_token);
    }

    Object login(Req r) {
        Student s = byAccount(r.need("email"));
        if (s == null || !s.password.equals(r.need("password"))) throw fail("Wrong e-mail or password");
        s.local_time_zone = r.p("local_time_zone", s.local_time_zone);
        Map<String, Object> d = info(s);
        d.put("token", token(s));
        return d;
    }

    Object loginPwd(Req r) {
        Student s = byAccount(r.need("mobile"));
        if (s == null || !s.password.equals(r.need("password"))) throw fail("Wrong account or password");
        return m("id", s.id, "token", token(s), "name", user(s).get("name"), "mobile", s.mobile, "state", 1);
    }

    Object info(Req r) {
        r.me.local_time_zone = r.p("local_time_zone", r.me.local_time_zone);
        return info(r.me);
    }

    Object forget(Req r) {
        if (byAccount(r.need("email")) == null) throw fail("No account with this e-mail");
        send(r.need("email"));
        return OK;
    }

    Object sms(Req r) {
        if (byAccount(r.need("mobile")) == null) throw fail("No account with this number");
        send(r.need("mobile"));
        return OK;
    }

    Object code(Req r) {
        if (!r.need("code").equals(sent.get(r.need("mobile").toLowerCase(Locale.ROOT)))) throw fail("Wrong code");
        return OK;
    }

    Object resetPwd(Req r) {
        code(r);
        Student s = byAccount(r.need("mobile"));
        if (s == null) throw fail("No such account");
        s.password = r.need("password");
        sent.remove(r.need("mobile").toLowerCase(Locale.ROOT));
        return OK;
    }

    Object modifyPwd(Req r) {
        if (!r.me.password.equals(r.need("old_password"))) throw fail("The current password is wrong");
        r.me.password = r.need("password");
        return OK;
    }

    Object lang(Req r) {
        r.me.default_lang = r.need("default_lang");
        return OK;
    }

    Object information(Req r) {
        Student s = r.me;
        if (r.p("birthday") != null) s.birthday = r.need("birthday");
        if (r.p("sex") != null) s.sex = (int) num(r.need("sex"));
        if (r.p("first_name") != null) s.first_name = r.need("first_name");
        if (r.p("last_name") != null) s.last_name = r.need("last_name");
        return OK;
    }

    Object email(Req r) {
        String e = r.need("email");
        Student o = byAccount(e);
        if (!e.contains("@")) throw fail("Invalid e-mail address");
        if (o != null && o != r.me) throw fail("This e-mail is already registered");
        r.me.email = e;
        return OK;
    }

    Object setZone(Req r) {
        String tz = r.need("time_zone");
        if (zoneRow(tz) == null) throw fail("Unknown time zone");
        r.me.time_zone = tz;
        return OK;
    }

    Object zones(Req r) {
        String q = r.p("search", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (JsonObject z : list(seed, "time_zones")) {
            if (!(s(z, "name") + s(z, "en_name") + s(z, "zh_name") + s(z, "fan_name") + s(z, "time_zone"))
                    .toLowerCase(Locale.ROOT).contains(q)) continue;
            JsonObject c = z.deepCopy();
            String off = zone(s(z, "time_zone")).getRules().getOffset(Instant.now()).getId();
            c.addProperty("offset", "Z".equals(off) ? "+00:00" : off);
            out.add(c);
        }
        return out;
    }

    Object image(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (!f.getKey().startsWith("logo")) continue;
            String fn = r.fileNames.get(f.getKey());
            String ext = fn != null && fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "jpg";
            String id = nid(), path = "/files/avatar/" + r.me.id + "-" + id + "." + ext, t = ts(r.me);
            files.put(path, f.getValue());
            r.me.logo = base + path;
            out.add(m("id", Long.parseLong(id), "uploadable_id", r.me.id, "uploadable_type", "student", "file_type", "image",
                    "file_ext", ext, "filename", fn, "relation_path", path, "small_thumb", r.me.logo, "medium_thumb", r.me.logo,
                    "file_size", f.getValue().length, "is_public", 1, "created_at", t, "updated_at", t));
        }
        if (out.isEmpty()) throw new Fail(400, "No image uploaded");
        return out;
    }

    Object feedback(Req r) {
        Map<String, String> f = new LinkedHashMap<>(r.f);
        if (f.isEmpty()) throw new Fail(400, "Missing parameter: content");
        f.put("student_id", r.me.id);
        f.put("created_at", ts(r.me));
        feedback.add(f);
        return OK;
    }

    Object protocol(Req r) {
        JsonObject u = seed.getAsJsonObject("urls");
        return m("register_url", u.get("register_url"), "privacy_url", u.get("privacy_url"));
    }

    Object upgrade(Req r) {
        JsonObject c = seed.getAsJsonObject("upgrade").deepCopy();
        String lang = r.p("default_lang", "en");
        c.addProperty("desc", s(c, "zh-CN".equals(lang) ? "zh_desc" : "zh-HK".equals(lang) ? "hk_desc" : "en_desc"));
        c.addProperty("download_url", base + "/files/" + s(c, "file"));
        c.remove("content");
        return c;
    }

    // ---- B: teachers

    /** The entry of l with this id, else a 404 naming what was looked for. */
    static JsonObject byId(List<JsonObject> l, String id, String what) {
        for (JsonObject o : l) if (s(o, "id").equals(id)) return o;
        throw new Fail(404, "No such " + what);
    }

    JsonObject teacher(String id) {
        return byId(teachers, id, "teacher");
    }

    List<JsonObject> commentsOf(JsonObject t) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : comments) if (s(c, "teacher_id").equals(s(t, "id"))) r.add(c);
        r.sort(Comparator.comparing((JsonObject c) -> s(c, "created_at")).reversed());
        return r;
    }

    double star(List<JsonObject> cs) {
        double sum = 0;
        for (JsonObject c : cs) sum += d(c, "stars");
        return cs.isEmpty() ? 0 : Math.round(sum / cs.size() * 10) / 10.0;
    }

    JsonObject row(JsonObject t) {
        JsonObject c = t.deepCopy();
        List<JsonObject> cs = commentsOf(t);
        c.remove("slots");
        c.addProperty("star", star(cs));
        c.addProperty("comment_num", cs.size());
        return c;
    }

    boolean has(List<String> names, List<JsonObject> tags, String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) return true;
        for (JsonObject g : tags) if (s(g, "id").equals(id)) return names.contains(s(g, "name"));
        return false;
    }

    Object teachers(Req r) {
        String type = r.p("type", "3"), order = r.p("order_by", "1");
        JsonObject tags = seed.getAsJsonObject("tags");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : teachers) {
            List<String> langs = new ArrayList<>();
            for (JsonObject g : list(t, "languages_level")) langs.add(s(g, "name"));
            if ("2".equals(type) && !r.me.collected.contains("teacher:" + s(t, "id"))) continue;
            if ("1".equals(type) && i(t, "is_recommended") != 1) continue;
            if (!eq(r.p("sex"), i(t, "sex")) || !eq(r.p("teacher_certs"), i(t, "cert"))
                    || !eq(r.p("language_type"), i(t, "zh_type"))
                    || !has(langs, list(tags, "languages"), r.p("language"))
                    || !has(strings(t, "lesson"), list(tags, "lessons"), r.p("lesson"))) continue;
            l.add(row(t));
        }
        String key = "2".equals(order) ? "time_total" : "3".equals(order) ? "star" : "4".equals(order) ? "unit_price" : "online_state";
        Comparator<JsonObject> c = Comparator.comparingDouble(t -> d(t, key));
        l.sort("4".equals(order) ? c : c.reversed());
        return m("teachers", page(l, r.p("page", "1")));
    }

    static boolean eq(String want, int have) {
        return want == null || want.isEmpty() || "0".equals(want) || String.valueOf(have).equals(want);
    }

    Object search(Req r) {
        String k = r.p("key_word", "").toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : teachers)
            if ((s(t, "name") + " " + s(t, "first_name") + " " + s(t, "last_name") + " " + s(t, "profession") + " "
                    + t.get("lesson")).toLowerCase(Locale.ROOT).contains(k)) l.add(row(t));
        return m("teachers", page(l, r.p("page", "1")));
    }

    Object tags(Req r) {
        return seed.get("tags");
    }

    Object toggle(Req r) {
        String type = r.need("type");
        if ("teacher".equals(type)) teacher(r.arg(0));
        else if ("article".equals(type)) article(r.arg(0));
        else throw new Fail(400, "Unknown type: " + type);
        String k = type + ":" + r.arg(0);
        if (!r.me.collected.remove(k)) r.me.collected.add(k);
        return OK;
    }

    Object collectTeacher(Req r) {
        r.me.collected.add("teacher:" + s(teacher(r.arg(0)), "id"));
        return OK;
    }

    Object collectArticle(Req r) {
        r.me.collected.add("article:" + s(article(r.arg(0)), "id"));
        return OK;
    }

    Object uncollect(Req r) {
        for (String id : r.need("id").split(",")) r.me.collected.remove(r.p("type", "teacher") + ":" + id.trim());
        return OK;
    }

    Map<String, Object> comment(JsonObject c) {
        return m("student_id", c.get("student_id"), "student_name", c.get("student_name"), "teacher_id", c.get("teacher_id"),
                "logo", c.get("logo"), "stars", c.get("stars"), "created_at", c.get("created_at"), "label_text", c.get("label_text"),
                "content", c.get("content"), "other_content", c.get("other_content"), "type", c.get("type"));
    }

    Object teacherDetail(Req r) {
        JsonObject t = teacher(r.arg(0));
        JsonObject c = row(t);
        List<JsonObject> cs = commentsOf(t);
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        for (JsonObject x : cs) {
            for (String l : strings(x, "label_text")) counts.merge(l, 1, Integer::sum);
            if (list.size() < 3) list.add(comment(x));
        }
        List<Object> summary = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            summary.add(m("label_text", e.getKey(), "label_count", e.getValue()));
            total += e.getValue();
        }
        Map<String, Object> d = m("teacher_id", s(t, "id"), "is_collected", r.me.collected.contains("teacher:" + s(t, "id")) ? 1 : 0,
                "lessons", String.join(",", strings(t, "lesson")), "sex_text", sexText(i(t, "sex")), "unit_price", money(d(t, "unit_price")),
                "comment_list", list, "label_summary", summary, "total_lable_count", total, "labels", new ArrayList<>(counts.keySet()),
                "comments", cs.isEmpty() ? null : comment(cs.get(0)));
        for (Map.Entry<String, Object> e : d.entrySet()) c.add(e.getKey(), BackendServer.GSON.toJsonTree(e.getValue()));
        return c;
    }

    Object commentList(Req r) {
        List<JsonObject> cs = commentsOf(teacher(r.arg(0)));
        List<Object> out = new ArrayList<>();
        for (JsonObject c : page(cs, r.p("page", "1"))) out.add(comment(c));
        return m("comment_num", cs.size(), "stars", star(cs), "comment", out);
    }

    // ---- C: dictionary, words, notes

    List<String> segments(String text) {
        List<String> r = new ArrayList<>();
        for (int k = 0; k < text.length(); ) {
            int n = Math.min(dictMax, text.length() - k);
            while (n > 1 && !dict.containsKey(text.substring(k, k + n))) n--;
            r.add(text.substring(k, k + n));
            k += n;
        }
        return r;
    }

    List<String> syllables(String text) {
        List<String> r = new ArrayList<>();
        for (String sg : segments(text)) {
            JsonObject e = dict.get(sg);
            if (e == null) r.add(reading(sg.charAt(0)));
            else if (sg.length() == 1) r.add(strings(e, "pinyin").get(0));
            else r.addAll(strings(e, "pinyin"));
        }
        return r;
    }

    /** The first reading of a character the dictionary lacks, with tone marks; anything but a Chinese character as it is. */
    static String reading(char c) {
        try {
            String[] r = PinyinHelper.toHanyuPinyinStringArray(c, TONE_MARKS);
            return r == null || r.length == 0 ? String.valueOf(c) : r[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address of a syllable's sound, which the server answers with a generated tone. */
    String sound(String syllable) {
        files.computeIfAbsent("/files/audio/pinyin/" + syllable + ".wav", Backend::placeholder);
        StringBuilder url = new StringBuilder(base + "/files/audio/pinyin/");
        for (byte b : syllable.getBytes(StandardCharsets.UTF_8)) url.append(String.format("%%%02X", b));
        return url.append(".wav").toString();
    }

    String gloss(String text) {
        StringBuilder sb = new StringBuilder();
        boolean raw = false;
        for (String sg : segments(text)) {
            JsonObject e = dict.get(sg);
            boolean word = e != null || Character.isLetterOrDigit(sg.charAt(0));
            int p = "，。！？、：；".indexOf(sg);
            if (word && sb.length() > 0 && !(raw && e == null) && sb.charAt(sb.length() - 1) != ' ') sb.append(' ');
            sb.append(e != null ? s(list(e, "translate").get(0), "word_mean") : p >= 0 ? ",.!?,:;".charAt(p) + " " : sg);
            raw = e == null && word;
        }
        return sb.toString().trim();
    }

    Map<String, Object> lookup(String word) {
        JsonObject e = dict.get(word);
        List<Object> py = new ArrayList<>();
        for (String sy : e != null && word.length() == 1 ? strings(e, "pinyin") : syllables(word)) py.add(m("symbol", sy, "mp3", sound(sy)));
        return m("word", word, "baidu_img", "", "is_one", word.length() == 1 ? 1 : 0, "remark", s(e, "remark"), "pinyin", py,
                "translate", e != null ? e.get("translate") : new ArrayList<>(Arrays.asList(m("part_name", "", "word_mean", gloss(word)))));
    }

    Object zici(Req r) {
        return lookup(r.need("word"));
    }

    Object pinyin(Req r) {
        String w = r.need("word");
        JsonObject e = dict.get(w);
        return m("word", w, "pinyin", String.join(" ", syllables(w)), "remark", s(e, "remark"));
    }

    Object translateAll(Req r) {
        JsonArray words = r.json == null || !r.json.isJsonObject() ? null : r.json.getAsJsonObject().getAsJsonArray("words");
        if (words == null || words.size() == 0) throw new Fail(400, "Missing parameter: words");
        List<Object> out = new ArrayList<>();
        for (JsonElement w : words) out.add(m("word", w.getAsString(), "translate", gloss(w.getAsString())));
        return out;
    }

    Object translateSingle(Req r) {
        String w = r.need("fromto");
        return m("word", w, "translate", gloss(w));
    }

    Object addWord(Req r) {
        String w = r.need("word");
        for (Map<String, Object> x : r.me.words) if (x.get("word").equals(w)) throw fail("This word is already in your list");
        r.me.words.add(0, m("id", nid(), "word", w));
        return OK;
    }

    Object words(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : page(r.me.words, r.p("page", "1"))) {
            Map<String, Object> w = lookup((String) x.get("word"));
            w.put("id", x.get("id"));
            out.add(w);
        }
        return out;
    }

    Object remove(List<Map<String, Object>> l, String id, String what) {
        if (!l.removeIf(x -> x.get("id").equals(id))) throw new Fail(404, "No such " + what);
        return OK;
    }

    Object delWord(Req r) {
        return remove(r.me.words, r.arg(0), "word");
    }

    Object notes(Req r) {
        return page(r.me.notes, r.p("page", "1"));
    }

    Object delNote(Req r) {
        return remove(r.me.notes, r.arg(0), "note");
    }

    Object addNote(Req r) {
        String t = ts(r.me);
        r.me.notes.add(0, m("id", nid(), "type", (int) num(r.p("type", "1")), "type_text", r.p("type_text", "Note"),
                "order_id", r.p("order_id", ""), "content", r.need("content"), "created_at", t, "updated_at", t));
        return OK;
    }

    // ---- D: booking, calls, comments

    void refresh(Order o) {
        if (o.state == 0 && now() > o.created + 600) {
            o.state = -99;
            o.cancel_desc = "timeout";
        } else if (o.state == 10 && now() > o.end) o.state = 99;
    }

    List<Order> mine(Student s) {
        List<Order> r = new ArrayList<>();
        for (Order o : orders) {
            refresh(o);
            if (o.st == s && !o.deleted) r.add(o);
        }
        return r;
    }

    Order order(Student s, String id) {
        for (Order o : mine(s)) if (o.id.equals(id)) return o;
        throw new Fail(404, "No such booking");
    }

    double available(Student s) {
        double a = s.balance;
        for (Order o : mine(s)) if (o.state == 10 && o.pay_state == 1) a -= o.book_fee;
        return a;
    }

    boolean taken(String slot) {
        for (Order o : orders) {
            refresh(o);
            if (o.slot.equals(slot) && o.state != -99) return true;
        }
        return false;
    }

    static String stateText(int st) {
        return st == 0 ? "Unpaid" : st == 10 ? "Booked" : st == 40 ? "Completed" : st == 99 ? "Ended" : "Cancelled";
    }

    /** Slot ids are "teacherId-startEpochSeconds"; the start must be one of the teacher's daily times. */
    long slotStart(JsonObject t, String slot) {
        String[] p = slot.split("-");
        if (p.length == 2 && p[0].equals(s(t, "id"))) {
            try {
                long sec = Long.parseLong(p[1]);
                ZonedDateTime z = Instant.ofEpochSecond(sec).atZone(zone(s(t, "time_zone")));
                if (strings(t, "slots").contains(fmt(z, "HH:mm")) && z.getSecond() == 0 && sec < now() + 8 * 86400) {
                    if (sec <= now()) throw fail("This time has passed");
                    if (taken(slot)) throw fail("This time is already booked");
                    return sec;
                }
            } catch (NumberFormatException e) {
                // falls through to the error below
            }
        }
        throw new Fail(404, "No such time slot: " + slot);
    }

    Object available(Req r) {
        JsonObject t = teacher(r.arg(0));
        Student s = r.me;
        ZoneId tz = zone(s(t, "time_zone"));
        LocalDate today = LocalDate.now(zone(s));
        Map<LocalDate, List<Object>> days = new TreeMap<>();
        for (int k = 0; k < 5; k++) days.put(today.plusDays(k), new ArrayList<>());
        LocalDate td = LocalDate.now(tz).minusDays(1);
        for (int k = 0; k < 8; k++)
            for (String hm : strings(t, "slots")) {
                ZonedDateTime st = LocalDateTime.of(td.plusDays(k), LocalTime.parse(hm)).atZone(tz), loc = st.withZoneSameInstant(zone(s));
                List<Object> l = days.get(loc.toLocalDate());
                if (l == null) continue;
                String id = s(t, "id") + "-" + st.toEpochSecond();
                l.add(m("date", loc.toLocalDate().toString(), "id", id, "started_at", fmt(loc, "HH:mm"), "period", s(t, "period"),
                        "state", st.toEpochSecond() <= now() ? 2 : taken(id) ? 1 : 0));
            }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Object>> e : days.entrySet()) {
            ZonedDateTime z = e.getKey().atStartOfDay(zone(s));
            out.add(m("date", fmt(z, "MM.dd"), "week", week(z, s), "data", e.getValue()));
        }
        return m("teacher_name", s(t, "name"), "teacher_id", s(t, "id"), "data", out);
    }

    Object ready(Req r) {
        JsonObject t = teacher(r.need("tid"));
        String[] ids = r.need("book_ids").split(",");
        long first = Long.MAX_VALUE;
        for (String id : ids) first = Math.min(first, slotStart(t, id.trim()));
        int period = i(t, "period");
        ZonedDateTime a = at(first, r.me), b = a.plusMinutes(period);
        double sum = deposit * ids.length, av = available(r.me);
        return m("count", ids.length, "total_time", period * ids.length, "first_name", s(t, "first_name"), "last_name", s(t, "last_name"),
                "name", s(t, "name"), "logo", s(t, "logo"), "sum", money(sum), "per_minute", money(d(t, "unit_price")),
                "book_ids", r.need("book_ids"), "sufficiency", av >= sum ? 1 : 0, "difference", money(Math.max(0, sum - av)),
                "available", money(av), "week", week(a, r.me), "day", fmt(a, "MM.dd"), "time", fmt(a, "HH:mm") + "-" + fmt(b, "HH:mm"));
    }

    Object confirm(Req r) {
        JsonObject t = teacher(r.need("tid"));
        String[] ids = r.need("book_ids").split(",");
        List<Long> starts = new ArrayList<>();
        for (String id : ids) starts.add(slotStart(t, id.trim()));
        double av = available(r.me), need = deposit * ids.length;
        boolean covered = av >= need;
        List<String> oids = new ArrayList<>();
        for (int k = 0; k < ids.length; k++) {
            Order o = new Order();
            o.id = nid();
            o.no = "HN" + fmt(at(now(), r.me), "yyyyMMdd") + o.id;
            o.st = r.me;
            o.t = t;
            o.slot = ids[k].trim();
            o.start = starts.get(k);
            o.period = i(t, "period");
            o.end = o.start + o.period * 60L;
            o.created = now();
            o.book_fee = deposit;
            o.pay_state = covered ? 1 : 0;
            o.state = covered ? 10 : 0;
            orders.add(o);
            oids.add(o.id);
        }
        return m("order_ids", String.join(",", oids), "pay_mode", r.p("pay_mode", "paypal"), "pay_type", covered ? "balance" : "paypal",
                "pay_token", covered ? "" : "client-token-" + hex(8), "total_time", i(t, "period") * ids.length, "total_fee", need,
                "balance", round(r.me.balance), "pay_price", covered ? 0 : round(need - av));
    }

    Map<String, Object> book(Order o, int mode) {
        ZonedDateTime a = at(o.start, o.st), b = at(o.end, o.st);
        Object bf = mode == 1 ? money(o.book_fee) : mode == 2 ? (Object) (int) Math.round(o.book_fee) : o.book_fee;
        Object tf = mode == 1 ? money(o.total_fee) : mode == 2 ? (Object) (int) Math.round(o.total_fee) : o.total_fee;
        return m("id", o.id, "order_id", o.id, "order_no", o.no, "order_type", 1, "order_type_text", "Booked lesson",
                "order_desc", s(o.t, "name") + " " + fmt(a, "MM.dd HH:mm"), "teacher_id", s(o.t, "id"), "teacher_name", s(o.t, "name"),
                "teacher_logo", s(o.t, "logo"), "teacher_accid", s(o.t, "accid"), "day_string", fmt(a, "yyyy-MM-dd"),
                "started_at", (int) o.start, "end_at", (int) o.end, "state", o.state, "state_text", stateText(o.state),
                "total_time", o.minutes, "pay_state", o.pay_state, "total_fee", tf, "book_fee", bf, "week", week(a, o.st),
                "day", fmt(a, "MM.dd"), "time", fmt(a, "HH:mm") + "-" + fmt(b, "HH:mm"),
                "timeout", o.state == 0 ? Math.max(0, o.created + 600 - now()) : 0, "cancel_fee", o.cancel_fee,
                "cancel_desc", o.cancel_desc, "book_desc", o.cancel_desc, "roomid", null);
    }

    List<Order> sorted(List<Order> l, boolean desc) {
        l.sort(Comparator.comparingLong((Order o) -> desc ? -o.start : o.start));
        return l;
    }

    Object myBook(Req r) {
        List<Object> today = new ArrayList<>(), upcoming = new ArrayList<>();
        LocalDate d = LocalDate.now(zone(r.me));
        for (Order o : sorted(mine(r.me), false))
            if (o.state == 0 || o.state == 10) (at(o.start, r.me).toLocalDate().equals(d) ? today : upcoming).add(book(o, 0));
        return m("today", today, "upcoming", upcoming);
    }

    Object overdue(Req r) {
        List<Object> out = new ArrayList<>();
        for (Order o : sorted(mine(r.me), true)) if (o.state != 0 && o.state != 10) out.add(book(o, 0));
        return out;
    }

    Object delOrder(Req r) {
        Order o = order(r.me, r.arg(0));
        if (o.state == 0 || o.state == 10) throw fail("Only past bookings can be deleted");
        o.deleted = true;
        return OK;
    }

    Object bookShow(Req r) {
        return book(order(r.me, r.arg(0)), 1);
    }

    Object bookPay(Req r) {
        Order o = order(r.me, r.arg(0));
        if (o.state != 0) throw fail("This booking is not awaiting payment");
        return m("order_ids", o.id, "pay_mode", "paypal", "pay_type", "paypal", "pay_token", "client-token-" + hex(8),
                "total_time", o.period, "total_fee", o.book_fee, "balance", round(r.me.balance),
                "pay_price", round(Math.max(0, o.book_fee - available(r.me))));
    }

    Object cancel(Req r) {
        Order o = order(r.me, r.arg(0));
        if (o.state != 0 && o.state != 10) throw fail("This booking can no longer be cancelled");
        if (o.start <= now()) throw fail("The lesson has already started");
        o.state = -99;
        o.cancel_desc = r.p("cancel_desc", "");
        return OK;
    }

    long nextBooking(JsonObject t, String except) {
        long next = 0;
        for (Order o : orders) {
            refresh(o);
            if (o.t == t && o.state == 10 && o.start > now() && !o.id.equals(except) && (next == 0 || o.start < next)) next = o.start;
        }
        return next == 0 ? 0 : next - now();
    }

    Object callReady(Req r) {
        JsonObject t = teacher(r.need("tid"));
        Order o = null;
        if (r.p("order_id") != null) {
            o = order(r.me, r.need("order_id"));
            if (o.t != t || o.state != 10) throw fail("This booking cannot be called now");
        }
        String id = o == null ? "c" + nid() : o.id;
        calls.put(id, m("student", r.me, "teacher", t, "order", o));
        double price = d(t, "unit_price");
        long next = nextBooking(t, id);
        double money = o == null ? available(r.me) : r.me.balance;
        return m("times", price > 0 ? (long) (Math.max(0, money) / price * 60) : 86400L, "order_id", id,
                "online_state", i(t, "online_state"), "has_book", (next + 59) / 60, "price", price);
    }

    Map<String, Object> call(Req r) {
        Map<String, Object> c = calls.get(r.need("order_id"));
        if (c == null || c.get("student") != r.me) throw new Fail(404, "No such call");
        return c;
    }

    Object callStart(Req r) {
        Map<String, Object> c = call(r);
        JsonObject t = (JsonObject) c.get("teacher");
        c.put("start", now());
        c.putIfAbsent("online", i(t, "online_state"));
        t.addProperty("online_state", 3);
        double price = d(t, "unit_price"), money = c.get("order") == null ? available(r.me) : r.me.balance;
        return m("times", price > 0 ? (int) (Math.max(0, money) / price * 60) : 86400, "book_timeout", nextBooking(t, r.need("order_id")),
                "order_id", r.need("order_id"));
    }

    Object callEnd(Req r) {
        Map<String, Object> c = call(r);
        if (c.get("start") == null) throw fail("The call has not started");
        JsonObject t = (JsonObject) c.get("teacher");
        int secs = (int) Math.max(1, now() - (Long) c.get("start")), minutes = (secs + 59) / 60;
        double fee = round(minutes * d(t, "unit_price"));
        r.me.balance = round(r.me.balance - fee);
        r.me.time_total += secs;
        t.addProperty("time_total", i(t, "time_total") + secs);
        t.addProperty("online_state", (Integer) c.get("online"));
        bill(r.me, 3, "Lesson with " + s(t, "name"), -fee);
        Order o = (Order) c.get("order");
        if (o != null) {
            o.state = 40;
            o.minutes = minutes;
            o.total_fee = fee;
        }
        calls.remove(r.need("order_id"));
        List<Object> labels = new ArrayList<>();
        for (JsonObject l : list(seed, "labels")) labels.add(m("id", i(l, "id"), "name", s(l, "name"), "isChecked", false));
        return m("price", fee, "total_time", secs, "order_id", r.need("order_id"), "teacher_id", s(t, "id"), "label", labels);
    }

    Object addComment(Req r) {
        JsonObject t = teacher(r.need("teacher_id"));
        double stars = num(r.need("stars"));
        if (stars < 0 || stars > 5) throw fail("Stars must be between 0 and 5");
        JsonArray names = new JsonArray();
        for (String id : r.need("label").split(","))
            for (JsonObject l : list(seed, "labels")) if (s(l, "id").equals(id.trim())) names.add(s(l, "name"));
        boolean anon = "1".equals(r.p("type"));
        JsonObject c = new JsonObject();
        c.addProperty("teacher_id", s(t, "id"));
        c.addProperty("order_id", r.p("order_id", ""));
        c.addProperty("student_id", r.me.id);
        c.addProperty("student_name", anon ? "Anonymous" : (String) user(r.me).get("name"));
        c.addProperty("logo", anon ? "" : r.me.logo);
        c.addProperty("stars", stars);
        c.add("label_text", names);
        c.addProperty("content", r.p("content", ""));
        c.addProperty("other_content", r.p("content", ""));
        c.addProperty("type", anon ? 1 : 0);
        c.addProperty("created_at", LocalDateTime.now().format(TS));
        comments.add(c);
        return OK;
    }

    Object courseFile(Req r) {
        return byId(list(seed, "course_files"), r.arg(0), "course file");
    }

    // ---- E: wallet and payments

    Object wallet(Req r) {
        return m("balance", round(r.me.balance), "bills", page(r.me.bills, r.p("page", "1")));
    }

    Object rechargeList(Req r) {
        return seed.get("recharge");
    }

    Object payStart(Req r) {
        double a = num(r.need("amount"));
        if (a <= 0) throw fail("The amount must be positive");
        return m("amount", r.need("amount"), "pay_mode", r.arg(0), "token", "client-token-" + hex(8));
    }

    Object pay(Req r) {
        r.need("nonce");
        double a = num(r.need("amount")), need = 0;
        if (a <= 0) throw fail("The amount must be positive");
        List<Order> os = new ArrayList<>();
        for (String id : r.p("order_ids", "").split(","))
            if (!id.trim().isEmpty()) {
                Order o = order(r.me, id.trim());
                if (o.state != 0) throw fail("Booking " + o.id + " is not awaiting payment");
                os.add(o);
                need += o.book_fee;
            }
        if (available(r.me) + a < need - 1e-9) throw fail("The amount does not cover the deposit");
        r.me.balance = round(r.me.balance + a);
        bill(r.me, os.isEmpty() ? 1 : 2, os.isEmpty() ? "Recharge" : "Payment for booking", a);
        for (Order o : os) {
            o.pay_state = 1;
            o.state = 10;
        }
        return true;
    }

    // ---- F: audio

    JsonObject article(String id) {
        return byId(articles, id, "article");
    }

    JsonObject item(JsonObject a) {
        JsonObject c = a.deepCopy();
        c.remove("paragraphs");
        c.addProperty("book_id", s(a, "album_id"));
        return c;
    }

    Object audioList(Req r) {
        Map<String, List<Object>> byDate = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject a : articles) byDate.computeIfAbsent(s(a, "date"), k -> new ArrayList<>()).add(item(a));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byDate.entrySet()) {
            LocalDate d = LocalDate.parse(e.getKey());
            out.add(m("date", d.format(DateTimeFormatter.ofPattern("yyyy.MM")), "week",
                    week(d.atStartOfDay(zone(r.me)), r.me), "day", d.format(DateTimeFormatter.ofPattern("dd")), "data", e.getValue()));
        }
        return page(out, r.p("page", "1"));
    }

    JsonObject album(String id) {
        return byId(list(seed, "albums"), id, "album");
    }

    Object albumShow(Req r) {
        JsonObject c = album(r.arg(0)).deepCopy();
        JsonArray l = new JsonArray();
        for (JsonObject a : articles) if (s(a, "album_id").equals(s(c, "id"))) l.add(item(a));
        c.add("audio_articles", l);
        c.addProperty("is_collected", r.me.collected.contains("album:" + s(c, "id")) ? 1 : 0);
        return c;
    }

    Object albumList(Req r) {
        return m("adverts", seed.getAsJsonObject("home").get("banners"), "albums", page(list(seed, "albums"), r.p("page", "1")));
    }

    Object broadcast(Req r) {
        JsonObject a = article(r.arg(0));
        a.addProperty("click_num", i(a, "click_num") + 1);
        JsonObject c = item(a);
        c.addProperty("img_url", s(a, "image_url"));
        c.addProperty("is_collected", r.me.collected.contains("article:" + s(a, "id")) ? 1 : 0);
        JsonArray ps = new JsonArray();
        int k = 0;
        for (JsonObject p : list(a, "paragraphs")) {
            JsonObject q = p.deepCopy();
            q.addProperty("id", s(a, "id") + "-" + ++k);
            q.addProperty("article_id", s(a, "id"));
            q.addProperty("book_id", s(a, "album_id"));
            q.addProperty("sort", k);
            ps.add(q);
        }
        c.add("audio_paragraphs", ps);
        return c;
    }

    Object searchArticle(Req r) {
        String k = r.p("keyword", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (JsonObject a : articles)
            if ((s(a, "title") + s(a, "zh_title") + s(a, "en_title") + s(a, "book_title") + s(a, "author_name"))
                    .toLowerCase(Locale.ROOT).contains(k)) out.add(item(a));
        return out;
    }

    Object myCollection(Req r) {
        List<Object> out = new ArrayList<>();
        String type = r.p("type", "article");
        for (String k : r.me.collected)
            if (k.startsWith(type + ":")) {
                if ("teacher".equals(type)) out.add(row(teacher(k.substring(8))));
                else if ("article".equals(type)) out.add(item(article(k.substring(8))));
            }
        Collections.reverse(out);
        return out;
    }

    // ---- G: home and videos

    JsonObject video(String id) {
        return byId(videos, id, "video");
    }

    Object index(Req r) {
        JsonObject h = seed.getAsJsonObject("home");
        List<Object> ts = new ArrayList<>(), au = new ArrayList<>();
        for (JsonObject t : teachers) if (i(t, "is_recommended") == 1) ts.add(row(t));
        for (JsonObject a : list(seed, "albums")) au.add(a);
        Object next = null;
        for (Order o : sorted(mine(r.me), false)) if (o.state == 10 && next == null) next = book(o, 2);
        return m("label", m("title", s(h, "label_title"), "lesson", m("title", s(h, "lesson_title"), "desc", s(h, "lesson_desc"),
                "data", h.get("scenes")), "teacher", m("title", s(h, "teacher_title"), "desc", s(h, "teacher_desc"), "data", ts)),
                "adverts", m("title", "", "desc", "", "data", h.get("banners")), "books", m("title", s(h, "books_title"), "data", next),
                "audios", m("title", s(h, "audios_title"), "desc", s(h, "audios_desc"), "data", au), "alert", h.get("alert"),
                "top_adverts", m("title", "", "desc", "", "data", h.get("top_adverts")), "video", videos);
    }

    Object videoShow(Req r) {
        return video(r.arg(0));
    }

    Object rateVideo(Req r) {
        JsonObject v = video(r.arg(0));
        double rating = num(r.p("rating", "0"));
        if (rating > 0) {
            int n = i(v, "rating_num");
            v.addProperty("rating", round((d(v, "rating") * n + rating) / (n + 1)));
            v.addProperty("rating_num", n + 1);
        }
        if ("true".equals(r.p("click"))) v.addProperty("click_num", i(v, "click_num") + 1);
        if ("true".equals(r.p("like"))) {
            if (!likes.computeIfAbsent(s(v, "id"), k -> new HashSet<>()).add(r.me.id)) return false;
            v.addProperty("like_num", i(v, "like_num") + 1);
        }
        return true;
    }
}
