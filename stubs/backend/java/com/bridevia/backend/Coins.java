// Stand-in for the news backend: tasks, daily sign-in, reading rewards and the income records they leave.
package com.bridevia.backend;

import com.bridevia.backend.Accounts.User;
import com.bridevia.backend.NewsBackend.Fail;
import com.bridevia.news.api.req.ErrorCode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.bridevia.backend.Accounts.empty;
import static com.bridevia.backend.NewsBackend.obj;
import static com.bridevia.backend.NewsBackend.page;

/**
 * Registers the task, sign-in and reading-reward handlers, which read their rules from the shared
 * content data and record progress on Accounts.User fields. Every payout goes through User.income,
 * so balances and income lists all derive from one record list. Daily limits use keys with the
 * date appended (class@day, type@day), so counts start again when LocalDate.now() changes. Sign-in
 * pays signInCoins[consecutive earlier days % 7]: the seventh straight day pays entry 6, and the
 * eighth wraps to entry 0.
 */
class Coins {

    private final NewsBackend b;

    Coins(NewsBackend b) {
        this.b = b;
    }

    void register() {
        // ---- tasks: type 1 new-user (once), type 2 daily (allow_finish_num a day)
        b.on("GET", "/task/getTask", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : b.content.data.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("task_type").getAsInt() != r.i("taskType", 1)) continue;
                if (t.get("task_type").getAsInt() == 1 && done(u, t) >= allowed(t)) continue; // claimed new-user task
                out.add(task(u, t));
            }
            return out;
        });
        b.on("GET", "/task/taskDetail", r -> task(r.user(), taskDef(r.i("taskClss", 0))));
        b.on("GET", "/task/startTask", r -> {
            User u = r.user();
            JsonObject t = taskDef(r.i("taskClss", 0));
            if (done(u, t) >= allowed(t)) throw new Fail(ErrorCode.TASKS_RECEIVED_REWARD);
            u.taskStarted.put(t.get("task_class").getAsInt(), System.currentTimeMillis());
            return null;
        });
        b.on("GET", "/task/receiveTaskReward", r -> {
            User u = r.user();
            JsonObject t = taskDef(r.i("taskClss", 0));
            int cls = t.get("task_class").getAsInt();
            if (done(u, t) >= allowed(t)) throw new Fail(ErrorCode.TASKS_RECEIVED_REWARD);
            if (cls == 3) {
                if (empty(u.alipayAccount)) throw new Fail(ErrorCode.UNFINISHED_TASK);
            } else if (cls != 4) {
                Long started = u.taskStarted.get(cls);
                boolean daily = t.get("task_type").getAsInt() == 2;
                if (started == null || daily && !day(started).equals(LocalDate.now())) throw new Fail(ErrorCode.NOT_RECEIVED_TASK);
            }
            u.taskDone.put(key(t), done(u, t) + 1);
            int gold = t.get("gold").getAsInt();
            u.income(gold, t.get("title").getAsString(), 0);
            return obj("goldCoinCount", gold);
        });

        // ---- daily sign-in, in cycles of seven days
        b.on("POST", "/signIn/signIn", r -> {
            User u = r.user();
            LocalDate today = LocalDate.now();
            if (u.signDays.contains(today)) throw new Fail(ErrorCode.ALREADY_SIGNIN);
            int coins = signCoins().get((streak(u, today.minusDays(1))) % 7).getAsInt();
            u.signDays.add(today);
            u.signCoins.put(today, coins);
            u.income(coins, "签到奖励", 0);
            return String.valueOf(coins);
        });
        b.on("POST", "/signIn/signInRecord", r -> {
            User u = r.user();
            LocalDate today = LocalDate.now();
            boolean signed = u.signDays.contains(today);
            int streak = streak(u, signed ? today : today.minusDays(1));
            int inCycle = streak == 0 || (!signed && streak % 7 == 0) ? 0 : (streak % 7 == 0 ? 7 : streak % 7);
            List<Object> records = new ArrayList<>();
            JsonArray coins = signCoins();
            for (int i = 0; i < coins.size(); i++) {
                records.add(obj("is_sign", i < inCycle, "day", i + 1, "gold_coin", coins.get(i).getAsInt(), "status", i < inCycle ? 1 : 0));
            }
            return obj("max_sign", streak, "today_is_sign", signed ? 1 : 2, "records", records);
        });
        b.on("POST", "/signIn/clickDouble", r -> {
            User u = r.user();
            LocalDate today = LocalDate.now();
            if (!u.signDays.contains(today)) throw new Fail(ErrorCode.NO_SIGNIN_TODAY);
            if (!u.doubled.add(today)) throw new Fail(ErrorCode.HAS_CLICK_DOUBLE);
            u.income(u.signCoins.get(today), "签到翻倍奖励", 0);
            return String.valueOf(u.signCoins.get(today));
        });

        // ---- reading rewards: one per ring of circle_time seconds, valid_time_limit rings an article
        b.on("GET", "/reward/getAroundRewardConfig", r -> {
            JsonObject c = readConfig(r.i("articleType", 0));
            return obj("circle_time", c.get("circle_time").getAsInt(), "valid_time_limit", c.get("valid_time_limit").getAsInt());
        });
        b.on("GET", "/reward/gerReadAroundReward", r -> {
            User u = r.user();
            int type = r.i("articleType", 0);
            JsonObject c = readConfig(type);
            String code = r.s("articleId");
            if (empty(code) || b.content.find(code, type) == null) throw new Fail(ErrorCode.PARAMETER_INVALID, "文章不存在");
            String dayKey = type + "@" + LocalDate.now();
            int rounds = count(u, code), today = count(u, dayKey);
            if (rounds >= c.get("valid_time_limit").getAsInt()) throw new Fail(ErrorCode.ONE_LIMIT);
            if (today >= c.get("daily").getAsInt()) throw new Fail(ErrorCode.TOTAL_LIMIT);
            u.readRounds.put(code, rounds + 1);
            u.readRounds.put(dayKey, today + 1);
            int gold = c.get("gold").getAsInt();
            u.income(gold, type == 1 ? "阅读奖励" : "看视频奖励", type);
            return obj("goldCoinCount", gold);
        });
        b.on("GET", "/reward/getTotalTodayReadReward", r -> {
            User u = r.user();
            int type = r.i("articleType", 0), sum = 0;
            for (Map<String, Object> i : u.incomes) {
                if (i.get("kind").equals(type) && LocalDate.now().toString().equals(i.get("day"))) sum += (Integer) i.get("gold_coin");
            }
            return sum;
        });
        // articleType 1 or 2: that kind of reading reward; anything else (the app sends 3): every record
        b.on("GET", "/user/incomeDetail", r -> {
            User u = r.user();
            int type = r.i("articleType", 3);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> i : u.incomes) {
                if ((type != 1 && type != 2) || i.get("kind").equals(type)) {
                    list.add(obj("gold_coin", i.get("gold_coin"), "income_name", i.get("income_name"), "income_time", i.get("income_time")));
                }
            }
            return page(list, r.i("page", 1), 1, 20);
        });
    }

    /** The TaskEntry wire form, with this user's progress. */
    private Map<String, Object> task(User u, JsonObject t) {
        Map<String, Object> m = obj("title", t.get("title").getAsString(), "subheading", t.get("subheading").getAsString(),
                "gold", t.get("gold").getAsInt(), "task_class", t.get("task_class").getAsInt(), "second", t.get("second").getAsInt(),
                "task_type", t.get("task_type").getAsInt(), "finish_count", done(u, t), "allow_finish_num", allowed(t));
        Long started = u.taskStarted.get(t.get("task_class").getAsInt());
        if (started != null && (t.get("task_type").getAsInt() == 1 || day(started).equals(LocalDate.now()))) m.put("taskReceiveTime", started);
        return m;
    }

    private JsonObject taskDef(int cls) {
        for (JsonElement e : b.content.data.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("task_class").getAsInt() == cls) return e.getAsJsonObject();
        }
        throw new Fail(ErrorCode.PARAMETER_INVALID, "任务不存在");
    }

    private static int allowed(JsonObject t) {
        return t.get("allow_finish_num").getAsInt();
    }

    private static String key(JsonObject t) {
        return t.get("task_class").getAsString() + (t.get("task_type").getAsInt() == 2 ? "@" + LocalDate.now() : "");
    }

    private static int done(User u, JsonObject t) {
        return count(u.taskDone, key(t));
    }

    private static int count(User u, String key) {
        return count(u.readRounds, key);
    }

    private static int count(Map<String, Integer> m, String key) {
        Integer n = m.get(key);
        return n == null ? 0 : n;
    }

    private static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Consecutive signed days ending on the given day. */
    private static int streak(User u, LocalDate last) {
        int n = 0;
        for (LocalDate d = last; u.signDays.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    private JsonArray signCoins() {
        return b.content.data.getAsJsonArray("signInCoins");
    }

    private JsonObject readConfig(int type) {
        JsonObject c = b.content.data.getAsJsonObject("readReward").getAsJsonObject(String.valueOf(type));
        if (c == null) throw new Fail(ErrorCode.PARAMETER_INVALID);
        return c;
    }
}
