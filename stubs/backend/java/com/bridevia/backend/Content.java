// Stand-in for the news backend: channels, news and video lists, search, comments, collections, ads, pages and the app's other content calls.
package com.bridevia.backend;

import com.bridevia.backend.NewsBackend.Fail;
import com.bridevia.backend.NewsBackend.Raw;
import com.bridevia.backend.NewsBackend.Route;
import com.bridevia.news.api.req.ErrorCode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.bridevia.backend.Accounts.empty;
import static com.bridevia.backend.NewsBackend.obj;
import static com.bridevia.backend.NewsBackend.page;
import static com.bridevia.backend.NewsBackend.stamp;

class Content {

    private final NewsBackend b;
    final JsonObject data;
    final long started = System.currentTimeMillis();
    private final byte[] png;
    private final Map<String, JsonObject> articles = new LinkedHashMap<>(); // by code, newest first
    private final Map<String, Integer> catType = new HashMap<>(); // channel code -> articleType
    private final Map<String, Integer> reads = new HashMap<>();
    private final Map<String, List<String>> myChannels = new HashMap<>(); // uuid@articleType -> codes
    private final List<Map<String, Object>> comments = new ArrayList<>(); // newest first
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    private int feedAds;
    String latestVersion;
    int updateType = 2;

    Content(NewsBackend b) throws IOException {
        this.b = b;
        data = new JsonParser().parse(new String(NewsBackend.resource("news-data.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        png = NewsBackend.resource("image.png");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("channels").entrySet()) {
            for (JsonElement c : e.getValue().getAsJsonArray()) {
                catType.put(c.getAsString().split("\\|")[1], Integer.parseInt(e.getKey()));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) list.add(e.getAsJsonObject());
        Collections.sort(list, (x, y) -> Long.compare(x.get("ago").getAsLong(), y.get("ago").getAsLong()));
        for (JsonObject a : list) {
            articles.put(a.get("code").getAsString(), a);
            reads.put(a.get("code").getAsString(), a.has("reads") ? a.get("reads").getAsInt() : 0);
        }
    }

    int config(String name) {
        return data.getAsJsonObject("config").get(name).getAsInt();
    }

    Object interest(String code) {
        for (JsonElement e : data.getAsJsonArray("interests")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e;
        }
        return null;
    }

    void register() {
        // ---- channels
        b.on("GET", "/article/getCustomCategory", r -> categories(r.i("articleType", 1), r.s("uuid"), true));
        b.on("GET", "/article/getAddCategory", r -> categories(r.i("articleType", 1), r.s("uuid"), false));
        b.on("POST", "/article/customCategory", r -> {
            int type = r.i("articleType", 1);
            List<String> all = channelCodes(type);
            if (all.isEmpty()) throw new Fail(ErrorCode.PARAMETER_INVALID);
            List<String> mine = new ArrayList<>();
            mine.add(all.get(0)); // the first channel stays pinned
            JsonElement codes = r.json.get("codes");
            if (codes != null && codes.isJsonArray()) {
                for (JsonElement c : codes.getAsJsonArray()) {
                    if (all.contains(c.getAsString()) && !mine.contains(c.getAsString())) mine.add(c.getAsString());
                }
            }
            myChannels.put(r.s("uuid") + "@" + type, mine);
            return categories(type, r.s("uuid"), true);
        });

        // ---- lists
        b.on("POST", "/article/getNewsList", r -> {
            int type = r.i("articleType", 1);
            String cat = r.s("cat");
            int count = Math.max(1, r.i("count", 10));
            long max = r.l("maxHotTime", 0);
            boolean older = r.i("refreshType", 1) == 2;
            List<Object> out = new ArrayList<>();
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject a : inChannel(type, cat)) {
                long t = publishTime(a);
                if (top(a)) {
                    if (!older && max == 0) out.add(entry(a));
                } else if (page.size() < count && (older ? max > 0 && t < max : t > max)) {
                    page.add(a);
                }
            }
            for (JsonObject a : page) out.add(entry(a));
            if (!page.isEmpty()) out.add(Math.min(out.size(), 3), adEntry());
            return out;
        });
        b.on("POST", "/article/detailRecommend", r -> {
            int type = r.i("articleType", 1);
            String code = r.s("code");
            long time = r.l("time", 0);
            int count = Math.max(1, r.i("count", 10));
            List<String> cats = Arrays.asList((r.s("cats") == null ? "" : r.s("cats")).split("[,|;\\s]+"));
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject a : inChannel(type, null)) {
                if (!top(a) && !a.get("code").getAsString().equals(code) && cats.contains(a.get("cat").getAsString())) pool.add(a);
            }
            if (pool.isEmpty()) {
                for (JsonObject a : inChannel(type, null)) {
                    if (!top(a) && !a.get("code").getAsString().equals(code)) pool.add(a);
                }
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject a : pool) {
                if (out.size() < count && (time <= 0 || publishTime(a) < time)) out.add(entry(a));
            }
            return out;
        });

        // ---- search
        b.on("GET", "/article/search", r -> {
            String kw = r.s("keyword") == null ? "" : r.s("keyword").trim();
            int page = r.i("page", 0);
            int count = Math.max(1, r.i("count", 10));
            List<Object> found = new ArrayList<>();
            if (kw.isEmpty()) return found;
            if (page == 0) searches.put(kw, searches.containsKey(kw) ? searches.get(kw) + 1 : 1);
            for (JsonObject a : articles.values()) {
                if (a.get("title").getAsString().contains(kw) || a.get("text").getAsString().contains(kw)) found.add(entry(a));
            }
            return page(found, page, 0, count);
        });
        b.on("POST", "/search/getSearchRecommendList", r -> {
            int size = config("hotSearches");
            List<String> titles = new ArrayList<>();
            List<Map.Entry<String, Integer>> asked = new ArrayList<>(searches.entrySet());
            Collections.sort(asked, (x, y) -> y.getValue() - x.getValue());
            for (Map.Entry<String, Integer> e : asked) if (titles.size() < size) titles.add(e.getKey());
            List<JsonObject> popular = new ArrayList<>(articles.values());
            Collections.sort(popular, (x, y) -> reads.get(code(y)) - reads.get(code(x)));
            for (JsonObject a : popular) {
                String t = a.get("title").getAsString();
                if (titles.size() < size && !titles.contains(t)) titles.add(t);
            }
            List<Object> out = new ArrayList<>();
            for (String t : titles) out.add(obj("dataType", 1, "titles", t));
            JsonObject s = data.getAsJsonObject("sponsoredSearch");
            out.add(obj("dataType", 2, "titles", s.get("titles").getAsString(), "url", b.abs(s.get("url").getAsString())));
            return out;
        });

        // ---- comments
        b.on("GET", "/comment/getCommentByCode", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : comments) {
                if (!c.get("code").equals(r.s("code"))) continue;
                Accounts.User u = (Accounts.User) c.get("user");
                list.add(obj("head_img", b.abs(u.headImg), "nickname", name(u), "content", c.get("content"),
                        "create_time", Long.parseLong(stamp((Long) c.get("time")))));
            }
            return page(list, r.i("page", 1), 1, 20);
        });
        b.on("POST", "/comment/add", r -> {
            Accounts.User u = r.user();
            JsonObject a = article(r.s("code"));
            if (empty(r.s("content"))) throw new Fail(ErrorCode.PARAMETER_INVALID, "评论内容不能为空");
            JsonArray images = a.getAsJsonArray("images");
            comments.add(0, obj("code", code(a), "user", u, "content", r.s("content").trim(), "time", System.currentTimeMillis(),
                    "title", a.get("title").getAsString(), "img", images.size() > 0 ? images.get(0).getAsString() : ""));
            return null;
        });
        b.on("GET", "/comment/getSelfComment", r -> {
            Accounts.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : comments) {
                if (c.get("user") != u) continue;
                list.add(obj("head_img", b.abs(u.headImg), "nickname", name(u), "content", c.get("content"),
                        "create_time", c.get("time"), "img", b.abs((String) c.get("img")), "title", c.get("title")));
            }
            return page(list, r.i("page", 1), 1, 20);
        });

        // ---- collections
        b.on("POST", "/Collection/collection", r -> {
            Accounts.User u = r.user();
            JsonObject a = article(r.s("code"));
            if (u.collections.containsKey(code(a))) throw new Fail(ErrorCode.REPEAT_COLLECTION);
            u.collections.put(code(a), System.currentTimeMillis());
            return null;
        });
        b.on("GET", "/Collection/cancelCollection", r -> {
            Accounts.User u = r.user();
            if (u.collections.remove(r.s("code")) == null) throw new Fail(ErrorCode.NO_COLLECTION);
            return "";
        });
        b.on("GET", "/Collection/batchCancelCollection", r -> {
            Accounts.User u = r.user();
            int removed = 0;
            for (String c : (r.s("codes") == null ? "" : r.s("codes")).split(",")) {
                if (u.collections.remove(c.trim()) != null) removed++;
            }
            if (removed == 0) throw new Fail(ErrorCode.NO_COLLECTION);
            return "";
        });
        b.on("GET", "/Collection/isCollection", r -> r.user().collections.containsKey(r.s("code")));
        b.on("GET", "/Collection/findListBy", r -> {
            Accounts.User u = r.user();
            int type = r.i("articleType", 1);
            List<Object> list = new ArrayList<>();
            List<String> codes = new ArrayList<>(u.collections.keySet());
            Collections.reverse(codes);
            for (String c : codes) {
                JsonObject a = articles.get(c);
                if (a != null && type(a) == type) list.add(article(a));
            }
            return page(list, r.i("page", 1), 1, 20);
        });

        // ---- ads and reports
        b.on("POST", "/ad/getAds", r -> {
            List<Object> out = new ArrayList<>();
            int location = r.i("location", -1);
            for (JsonElement e : data.getAsJsonArray("ads")) {
                if (e.getAsJsonObject().get("location").getAsInt() == location) out.add(ad(e.getAsJsonObject()));
            }
            return out;
        });
        b.on("GET", "/report/open", r -> null);
        b.on("POST", "/report/device", r -> null);
        b.on("POST", "/sa/in2", r -> null);
        b.on("GET", "/report/click", r -> {
            String c = r.s("code");
            if (c != null && reads.containsKey(c)) reads.put(c, reads.get(c) + 1);
            return null;
        });

        // ---- the rest
        b.on("POST", "/versionUpdate/update", r -> {
            String sent = r.s("build_version") == null ? "" : r.s("build_version");
            if (latestVersion == null || compareVersions(latestVersion, sent) <= 0) {
                throw new Fail(ErrorCode.FAIL, "已是最新版本");
            }
            return obj("build_version", latestVersion, "version", latestVersion, "channel_name", r.s("channel_name"),
                    "dowload_addr", b.abs("/page/download"), "update_remark", data.get("updateRemark").getAsString(),
                    "update_type", updateType);
        });
        b.on("GET", "/isOpenVote", r -> data.getAsJsonArray("brands").size() > 0 ? 1 : 0);
        b.on("GET", "/voteActivity/getBrandInfo", r -> {
            List<JsonObject> brands = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("brands")) brands.add(e.getAsJsonObject());
            Collections.sort(brands, (x, y) -> y.get("vote_num").getAsInt() - x.get("vote_num").getAsInt());
            for (int i = 0; i < brands.size(); i++) {
                JsonObject br = brands.get(i);
                if (!br.get("brand_id").getAsString().equals(r.s("brand_id"))) continue;
                return obj("brand_id", br.get("brand_id").getAsInt(), "brand_img", b.abs(br.get("brand_img").getAsString()),
                        "brand_name", br.get("brand_name").getAsString(), "brand_synopsis", br.get("brand_synopsis").getAsString(),
                        "country_ranking", i + 1, "province_ranking", i + 1, "vote_num", br.get("vote_num").getAsInt());
            }
            throw new Fail(ErrorCode.PARAMETER_INVALID, "品牌不存在");
        });
        b.on("GET", "/share/getShare", r -> {
            int channel = r.i("share_channel", 1);
            JsonObject texts = data.getAsJsonObject("shareTexts");
            String source = String.valueOf(r.i("share_source", 1));
            return obj("img_address", b.abs("/img/share.png"),
                    "share_content", (texts.has(source) ? texts.get(source) : texts.get("1")).getAsString(),
                    "share_link", b.abs("/page/invite"), "share_type", channel == 1 || channel == 2 ? 1 : 2);
        });
        b.on("GET", "/inviteUserActivity/playScreen", r -> activity("playScreen"));
        b.on("POST", "/inviteUserActivity/floatLayer", r -> activity("floatLayer"));
        b.on("POST", "/", r -> r.s("sample"));
    }

    /** Pages, article pages and images; null for any other path. */
    Route staticRoute(String method, String path) {
        if (!method.equals("GET")) return null;
        if (path.startsWith("/img/") && path.endsWith(".png")) return r -> new Raw(200, "image/png", png);
        if (path.startsWith("/detail/") && path.endsWith(".html")) {
            JsonObject a = articles.get(path.substring(8, path.length() - 5));
            if (a == null) return null;
            StringBuilder body = new StringBuilder("<p class=\"info\">" + esc(a.get("source").getAsString()) + "</p>");
            for (JsonElement i : a.getAsJsonArray("images")) body.append("<img src=\"").append(b.abs(i.getAsString())).append("\">");
            body.append("<p>").append(esc(a.get("text").getAsString())).append("</p>");
            return r -> html(a.get("title").getAsString(), body.toString());
        }
        if (path.startsWith("/page/")) {
            JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(path.substring(6));
            if (p == null) return null;
            return r -> html(p.get("title").getAsString(), "<p>" + esc(p.get("text").getAsString()) + "</p>");
        }
        return null;
    }

    private Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>img{width:100%}</style><script>"
                + "function getScrollHeight(rate){document.body.style.fontSize=(rate*100)+'%';return document.body.scrollHeight;}"
                + "window.onload=function(){if(window.android&&android.passPageHeight)android.passPageHeight(document.body.scrollHeight);};"
                + "</script></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private List<String> channelCodes(int type) {
        List<String> codes = new ArrayList<>();
        JsonArray list = data.getAsJsonObject("channels").getAsJsonArray(String.valueOf(type));
        if (list != null) for (JsonElement c : list) codes.add(c.getAsString().split("\\|")[1]);
        return codes;
    }

    /** The device's own ("my") channels in its order, or the channels it has not added. */
    private List<Object> categories(int type, String uuid, boolean mine) {
        List<String> all = channelCodes(type);
        if (all.isEmpty()) return new ArrayList<>();
        List<String> my = myChannels.get(uuid + "@" + type);
        if (my == null) my = all.subList(0, Math.min(all.size(), data.getAsJsonObject("myChannels").get(String.valueOf(type)).getAsInt()));
        List<String> codes = new ArrayList<>();
        if (mine) codes.addAll(my);
        else for (String c : all) if (!my.contains(c)) codes.add(c);
        List<Object> out = new ArrayList<>();
        JsonArray names = data.getAsJsonObject("channels").getAsJsonArray(String.valueOf(type));
        for (String c : codes) {
            String name = names.get(all.indexOf(c)).getAsString().split("\\|")[0];
            out.add(obj("code", c, "name", name, "fixed", all.indexOf(c) == 0 ? 1 : 0, "sort", out.size()));
        }
        return out;
    }

    /** Articles of a type, newest first; the type's first channel (recommended) holds them all. */
    private List<JsonObject> inChannel(int type, String cat) {
        List<String> codes = channelCodes(type);
        boolean all = cat == null || (!codes.isEmpty() && codes.get(0).equals(cat));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (type(a) == type && (all || a.get("cat").getAsString().equals(cat))) out.add(a);
        }
        return out;
    }

    /** The article with this code if it is of this type, else null. */
    JsonObject find(String code, int type) {
        JsonObject a = code == null ? null : articles.get(code);
        return a != null && type(a) == type ? a : null;
    }

    private JsonObject article(String code) {
        JsonObject a = code == null ? null : articles.get(code);
        if (a == null) throw new Fail(ErrorCode.PARAMETER_INVALID, "文章不存在");
        return a;
    }

    private static String code(JsonObject a) {
        return a.get("code").getAsString();
    }

    private int type(JsonObject a) {
        Integer t = catType.get(a.get("cat").getAsString());
        return t == null ? 1 : t;
    }

    private static boolean top(JsonObject a) {
        return a.has("top") && a.get("top").getAsInt() == 1;
    }

    private long publishTime(JsonObject a) {
        return Long.parseLong(stamp(started - a.get("ago").getAsLong() * 60000));
    }

    private static String name(Accounts.User u) {
        return u.nickname.isEmpty() ? "用户" + u.inviteCode : u.nickname;
    }

    private Map<String, Object> entry(JsonObject a) {
        return obj("dataType", 1, "article", article(a));
    }

    /** The ArticleBean wire form. */
    Map<String, Object> article(JsonObject a) {
        List<String> images = new ArrayList<>();
        for (JsonElement i : a.getAsJsonArray("images")) images.add(b.abs(i.getAsString()));
        boolean video = type(a) == 2;
        String page = b.abs("/detail/" + code(a) + ".html");
        return obj("cats", Collections.singletonList(a.get("cat").getAsString()), "code", code(a), "content_type", type(a),
                "css", a.has("css") ? a.get("css").getAsString() : "", "detail_url", page, "image_list", images,
                "publish_time", publishTime(a), "read_count", reads.get(code(a)), "share_url", page,
                "source", a.get("source").getAsString(), "title", a.get("title").getAsString(), "top_status", top(a) ? 1 : 0,
                "video_duration", video ? a.get("duration").getAsInt() : 0,
                "video_url", video ? b.abs("/video/" + code(a) + ".mp4") : "");
    }

    /** A list entry holding the next feed ad (location 0), in turn. */
    private Map<String, Object> adEntry() {
        List<JsonObject> feed = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ads")) if (e.getAsJsonObject().get("location").getAsInt() == 0) feed.add(e.getAsJsonObject());
        return obj("dataType", 2, "ads", Collections.singletonList(ad(feed.get(feedAds++ % feed.size()))));
    }

    /** The AdBean wire form; its show (1) and click (2) tracks point at this server's /track. */
    private Map<String, Object> ad(JsonObject a) {
        List<String> images = new ArrayList<>();
        for (JsonElement i : a.getAsJsonArray("images")) images.add(b.abs(i.getAsString()));
        String id = a.get("id").getAsString();
        List<Object> tracks = new ArrayList<>();
        for (int t = 1; t <= 2; t++) {
            tracks.add(obj("type", t, "urls", Collections.singletonList(b.abs("/track?ad=" + id + "&type=" + t))));
        }
        return obj("title", a.get("title").getAsString(), "desc", a.get("desc").getAsString(), "imageUrls", images,
                "width", a.get("width").getAsInt(), "height", a.get("height").getAsInt(), "creativeType", images.isEmpty() ? 1 : 2,
                "interactionType", a.get("interactionType").getAsInt(), "clickUrl", b.abs(a.get("clickUrl").getAsString()),
                "tracks", tracks);
    }

    /** The play-screen or float-layer campaign, running from server start for its days (times as yyyyMMddHHmmss). */
    private Map<String, Object> activity(String name) {
        JsonObject a = data.getAsJsonObject(name);
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            if (e.getKey().equals("days")) continue;
            m.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? (Object) e.getValue().getAsInt() : b.abs(e.getValue().getAsString()));
        }
        long end = started + a.get("days").getAsLong() * 86400000L;
        m.put("start_time", Long.parseLong(stamp(started)));
        m.put("end_time", Long.parseLong(stamp(end)));
        m.put("startEndTime", stamp(started).substring(0, 8) + "-" + stamp(end).substring(0, 8));
        return m;
    }

    private static int compareVersions(String x, String y) {
        String[] a = x.split("\\."), c = y.split("\\.");
        for (int i = 0; i < Math.max(a.length, c.length); i++) {
            String p = i < a.length ? a[i].trim() : "0", q = i < c.length ? c[i].trim() : "0";
            int d;
            try {
                d = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                d = p.compareTo(q);
            }
            if (d != 0) return d;
        }
        return 0;
    }
}
