// Stand-in for the news backend: accounts, sign-in codes and tokens, profile, friends, withdrawals and notices.
package com.bridevia.backend;

import com.bridevia.backend.NewsBackend.Fail;
import com.bridevia.news.api.req.ErrorCode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.bridevia.backend.NewsBackend.obj;
import static com.bridevia.backend.NewsBackend.page;
import static com.bridevia.backend.NewsBackend.stamp;

/**
 * Keeps every account in memory and registers its HTTP handlers through b.on, most of them
 * resolving the caller with r.user() first. Sign-in runs through sendCode, which stores a
 * six-digit code per phone and prints it to standard output. checkCode consumes that code once it
 * matches, and issueToken then maps a fresh 32-hex-digit token to the user. newUser numbers users
 * from 1 in creation order and gives each a unique six-character invite code, so byInvite, byPhone
 * and byExternal all point into one users list. Coins exist only as income records plus a
 * withdrawn total, and balance is their difference.
 */
class Accounts {

    /** One account and everything the server keeps for it. */
    static class User {
        final int id;
        final long created = System.currentTimeMillis();
        final String inviteCode;
        String phone, password, wxId, aliId;
        User parent;
        int contributed; // coins the parent earned from this user
        String nickname = "", headImg = "/img/head.png", birthday = "", province = "", city = "", county = "";
        int sex = 2; // 0 male, 1 female, 2 not filled
        final List<String> interests = new ArrayList<>();
        String alipayAccount = "", realname = "";
        boolean bindingWx;
        final Set<Integer> filledRewards = new HashSet<>();
        final List<Map<String, Object>> incomes = new ArrayList<>(); // newest first
        final List<Map<String, Object>> withdrawals = new ArrayList<>(); // newest first
        final List<Map<String, Object>> notices = new ArrayList<>(); // newest first
        int withdrawn;
        // content and coin state
        final Map<String, Long> collections = new LinkedHashMap<>();
        final Map<Integer, Long> taskStarted = new HashMap<>();
        final Map<String, Integer> taskDone = new HashMap<>(); // class, or class@day for daily tasks
        final TreeSet<LocalDate> signDays = new TreeSet<>();
        final Map<LocalDate, Integer> signCoins = new HashMap<>();
        final Set<LocalDate> doubled = new HashSet<>();
        final Map<String, Integer> readRounds = new HashMap<>(); // article code, or type@day

        User(int id, String inviteCode) {
            this.id = id;
            this.inviteCode = inviteCode;
        }

        /** Adds coins with an income record; kind 1/2 are news/video reading rewards, 0 anything else. */
        void income(int gold, String name, int kind) {
            incomes.add(0, obj("gold_coin", gold, "income_name", name, "income_time", stamp(System.currentTimeMillis()),
                    "kind", kind, "day", LocalDate.now().toString()));
        }

        int earned(LocalDate day) {
            int sum = 0;
            for (Map<String, Object> i : incomes) {
                if (day == null || day.toString().equals(i.get("day"))) sum += (Integer) i.get("gold_coin");
            }
            return sum;
        }

        int balance() {
            return earned(null) - withdrawn;
        }
    }

    private final NewsBackend b;
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byExternal = new HashMap<>(); // "wx:"/"ali:" + sign-in code
    private final Map<String, User> byInvite = new HashMap<>();
    private final List<User> users = new ArrayList<>();

    Accounts(NewsBackend b) {
        this.b = b;
    }

    void register() {
        b.on("GET", "/common/sendCode", r -> {
            String phone = phone(r.s("mobile"));
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return null;
        });
        b.on("POST", "/login/login", r -> {
            String phone = phone(r.s("phone"));
            checkCode(phone, r.s("verificate_code"));
            User u = byPhone.get(phone);
            if (u == null) u = phoneUser(phone);
            return issueToken(u);
        });
        b.on("GET", "/login/userphoneregister", r -> {
            String phone = phone(r.s("phone"));
            if (empty(r.s("password"))) throw new Fail(ErrorCode.PARAMETER_INVALID, "请设置登录密码");
            if (byPhone.containsKey(phone)) throw new Fail(ErrorCode.HAVE_LOGIN);
            checkCode(phone, r.s("smscode"));
            User u = phoneUser(phone);
            u.password = r.s("password");
            return issueToken(u);
        });
        b.on("GET", "/login/resetPassword", r -> {
            String phone = phone(r.s("phone"));
            if (empty(r.s("password"))) throw new Fail(ErrorCode.PARAMETER_INVALID, "请设置登录密码");
            User u = byPhone.get(phone);
            if (u == null) throw new Fail(ErrorCode.USER_EMPTY, "该手机号未注册");
            checkCode(phone, r.s("smscode"));
            u.password = r.s("password");
            return "";
        });
        b.on("GET", "/common/validateToken", r -> {
            r.user();
            return r.token;
        });
        b.on("GET", "/login/logout", r -> {
            r.user();
            byToken.remove(r.token);
            return "";
        });
        // WeChat and Alipay sign-in: the code the SDK hands over stands for the external account.
        b.on("GET", "/login/wxlogin", r -> {
            User u = external("wx:", r.s("code"));
            u.bindingWx = true;
            return issueToken(u);
        });
        b.on("GET", "/login/wxAuth", r -> {
            User u = r.user();
            String code = required(r.s("code"));
            User other = byExternal.get("wx:" + code);
            if (other != null && other != u) throw new Fail(ErrorCode.PARAMETER_INVALID, "该微信已绑定其他账号");
            byExternal.put("wx:" + code, u);
            u.wxId = code;
            u.bindingWx = true;
            return "";
        });
        b.on("GET", "/login/alipayAuth", r -> "apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id="
                + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        b.on("GET", "/login/alipaylogin", r -> issueToken(external("ali:", r.s("code"))));
        b.on("GET", "/login/testLogin", r -> {
            int id = r.i("user_id", 0);
            if (id < 1 || id > users.size()) throw new Fail(ErrorCode.USER_EMPTY);
            return issueToken(users.get(id - 1));
        });

        b.on("GET", "/user/clickMySelf", r -> {
            User u = r.user();
            int perfect = 0;
            for (Map<String, Object> w : writeRewards(u)) perfect += (Integer) w.get("gold");
            return obj("head_img", b.abs(u.headImg), "invite_code", u.inviteCode, "isHaveTeacher", u.parent == null ? 1 : 2,
                    "my_goin", u.balance(), "nickname", u.nickname, "perfect_my_data_goin", perfect,
                    "phone", u.phone == null ? "" : u.phone, "today_goin", u.earned(LocalDate.now()),
                    "total_goin", u.earned(null), "yesterday_goin", u.earned(LocalDate.now().minusDays(1)));
        });
        b.on("GET", "/user/getUserMessage", r -> {
            User u = r.user();
            List<Object> interests = new ArrayList<>();
            for (String code : u.interests) interests.add(b.content.interest(code));
            return obj("userInfo", obj("head_img", b.abs(u.headImg), "nickname", u.nickname, "sex", u.sex,
                    "birthday", u.birthday, "province", u.province, "city", u.city, "county", u.county,
                    "interests", interests, "phone", u.phone == null ? "" : u.phone,
                    "alipay_account", u.alipayAccount, "realname", u.realname, "binding_wx", u.bindingWx),
                    "userWriteRewards", writeRewards(u));
        });
        b.on("GET", "/user/getInterestList", r -> {
            r.user();
            return b.content.data.get("interests");
        });
        b.on("POST", "/user/updateUserMessage", r -> {
            User u = r.user();
            if (!empty(r.s("nickname"))) u.nickname = r.s("nickname").trim();
            String sex = r.s("sex");
            if ("0".equals(sex) || "1".equals(sex)) u.sex = Integer.parseInt(sex);
            if (!empty(r.s("birthday"))) u.birthday = r.s("birthday");
            if (!empty(r.s("province"))) {
                u.province = r.s("province");
                u.city = r.s("city") == null ? "" : r.s("city");
                u.county = r.s("county") == null ? "" : r.s("county");
            }
            if (!empty(r.s("interest"))) {
                List<String> codes = new ArrayList<>();
                for (String c : r.s("interest").split(",")) {
                    if (b.content.interest(c.trim()) != null && !codes.contains(c.trim())) codes.add(c.trim());
                }
                if (codes.isEmpty()) throw new Fail(ErrorCode.PARAMETER_INVALID);
                u.interests.clear();
                u.interests.addAll(codes);
            }
            int earned = 0;
            for (Map<String, Object> w : writeRewards(u)) {
                int type = (Integer) w.get("type");
                if (filled(u, type)) {
                    u.filledRewards.add(type);
                    u.income((Integer) w.get("gold"), "完善资料奖励", 0);
                    earned += (Integer) w.get("gold");
                }
            }
            return String.valueOf(earned);
        });
        b.on("GET", "/user/bindFriendRelationship", r -> {
            User u = r.user();
            String code = r.s("parentInviteCode") == null ? "" : r.s("parentInviteCode").trim().toUpperCase();
            User parent = byInvite.get(code);
            if (parent == null) throw new Fail(ErrorCode.PARAMETER_INVALID, "邀请码不存在");
            if (parent == u) throw new Fail(ErrorCode.NOT_MYSELF);
            if (u.parent != null) throw new Fail(ErrorCode.HAVE_TEACHER);
            for (User p = parent; p != null; p = p.parent) {
                if (p == u) throw new Fail(ErrorCode.APPRENTICE_EXIST);
            }
            if (parent.id > u.id) throw new Fail(ErrorCode.TEACHER_LAST);
            u.parent = parent;
            int reward = b.content.config("inviteReward");
            parent.income(reward, "邀请好友奖励", 0);
            u.contributed += reward;
            return "";
        });
        b.on("POST", "/user/bindAlipay", r -> {
            User u = r.user();
            if (empty(r.s("alipay_account")) || empty(r.s("realname"))) throw new Fail(ErrorCode.PARAMETER_INVALID);
            u.alipayAccount = r.s("alipay_account").trim();
            u.realname = r.s("realname").trim();
            return "";
        });
        b.on("GET", "/user/friendsList", r -> {
            User u = r.user();
            List<Object> friends = new ArrayList<>();
            for (int i = users.size() - 1; i >= 0; i--) {
                User f = users.get(i);
                if (f.parent != u) continue;
                friends.add(obj("contribute_goin", f.contributed, "friend_time", stamp(f.created),
                        "head_img", b.abs(f.headImg), "nickname", f.nickname, "wait_goin", "0"));
            }
            return page(friends, r.i("page", 1), 1, 20);
        });
        b.on("POST", "/order/withDrwal", r -> {
            User u = r.user();
            int coins = r.i("gold_goin", 0);
            int channel = r.i("termini_type", 0);
            if (coins <= 0 || coins % 10000 != 0) throw new Fail(ErrorCode.GOLD_COIN_CANNT);
            if (channel != 1 && channel != 2) throw new Fail(ErrorCode.PARAMETER_INVALID);
            if (coins > u.balance()) throw new Fail(ErrorCode.WITHDRAW_COIN_NOCOINS);
            if (channel == 1 && !u.bindingWx) throw new Fail(ErrorCode.NO_WEIXIN);
            if (channel == 2 && empty(u.alipayAccount)) throw new Fail(ErrorCode.NO_ALIPAY);
            boolean review = coins >= b.content.config("withdrawReviewCoins");
            u.withdrawn += coins;
            long now = System.currentTimeMillis();
            u.withdrawals.add(0, obj("goin", coins, "pay_type", channel, "status", review ? 0 : 1, "time", stamp(now)));
            String yuan = yuan(coins);
            u.notices.add(0, obj("theme", review ? "提现申请已提交" : "提现成功",
                    "describe_copywriting", "您提现的" + yuan + "元" + (review ? "正在审核中" : "已到账") + "，请留意"
                            + (channel == 1 ? "微信" : "支付宝") + "账户。",
                    "image_list", new ArrayList<>(), "jump_url", b.abs("/page/withdraw"),
                    "timing_push_time", stamp(now), "trigger_copywriting", "查看详情"));
            if (review) throw new Fail(ErrorCode.WITHDRAW_COIN_NEED_CHECK);
            return yuan;
        });
        b.on("GET", "/user/withDepositDetail", r -> {
            User u = r.user();
            return obj("total_goin", String.valueOf(u.withdrawn), "dtos", page(u.withdrawals, r.i("page", 1), 1, 20));
        });
        b.on("GET", "/notice/list", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>(u.notices);
            for (JsonElement e : b.content.data.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                List<String> images = new ArrayList<>();
                for (JsonElement i : n.getAsJsonArray("image_list")) images.add(b.abs(i.getAsString()));
                all.add(obj("theme", n.get("theme").getAsString(),
                        "describe_copywriting", n.get("describe_copywriting").getAsString(), "image_list", images,
                        "jump_url", b.abs(n.get("jump_url").getAsString()),
                        "timing_push_time", stamp(b.content.started - n.get("ago").getAsLong() * 60000),
                        "trigger_copywriting", n.get("trigger_copywriting").getAsString()));
            }
            return all;
        });
    }

    /** Unfilled profile fields with their one-time reward: types 7 sex, 6 birthday, 5 area, 1 hobby. */
    private List<Map<String, Object>> writeRewards(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : b.content.data.getAsJsonObject("profileRewards").entrySet()) {
            int type = Integer.parseInt(e.getKey());
            if (!u.filledRewards.contains(type)) list.add(obj("type", type, "gold", e.getValue().getAsInt()));
        }
        return list;
    }

    private static boolean filled(User u, int type) {
        switch (type) {
            case 7: return u.sex != 2;
            case 6: return !u.birthday.isEmpty();
            case 5: return !u.province.isEmpty();
            case 1: return !u.interests.isEmpty();
            default: return false;
        }
    }

    private String phone(String phone) {
        if (empty(phone)) throw new Fail(ErrorCode.PARAMETER_INVALID, "请输入手机号");
        if (!phone.trim().matches("1\\d{10}")) throw new Fail(ErrorCode.PARAMETER_INVALID, "请输入正确的手机号");
        return phone.trim();
    }

    private void checkCode(String phone, String code) {
        if (empty(code) || !code.trim().equals(smsCodes.get(phone))) throw new Fail(ErrorCode.ERROR_VERIFICATION);
        smsCodes.remove(phone);
    }

    private User phoneUser(String phone) {
        User u = newUser();
        u.phone = phone;
        byPhone.put(phone, u);
        return u;
    }

    private User external(String kind, String code) {
        String key = kind + required(code);
        User u = byExternal.get(key);
        if (u == null) {
            u = newUser();
            if (kind.equals("wx:")) u.wxId = code;
            else u.aliId = code;
            byExternal.put(key, u);
        }
        return u;
    }

    private User newUser() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            code = sb.toString();
        } while (byInvite.containsKey(code));
        User u = new User(users.size() + 1, code);
        users.add(u);
        byInvite.put(code, u);
        return u;
    }

    private String issueToken(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        byToken.put(sb.toString(), u);
        return sb.toString();
    }

    private static String required(String s) {
        if (empty(s)) throw new Fail(ErrorCode.PARAMETER_INVALID);
        return s.trim();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String yuan(int coins) {
        return String.format("%.2f", coins / 10000.0);
    }
}
