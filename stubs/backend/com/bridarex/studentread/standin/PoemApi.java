/*
 * Backend stand-in (see Backend): classical poems and idioms, the pupil's check-ins, search with
 * hot counts and history. Seeded from data/poems.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.bridarex.studentread.standin.Backend.map;

public class PoemApi {

    public static class Poem {
        public int tangshi_id;
        public String title;
        public String title_pinyin;
        public String author;
        public String author_pinyin;
        public int author_id;
        public String dynasty;
        public String dynasty_pinyin;
        public List<String> lines = new ArrayList<>();
        public List<String> notes = new ArrayList<>();
        public List<String> translation = new ArrayList<>();
        public List<String> appreciation = new ArrayList<>();
        public String author_introduction;
        public boolean recitation;
    }

    public static class Idiom {
        public int chengyu_id;
        public String name;
        public String pronounce;
        public String content;
        public String example;
        public String thesaurus;
        public String antonym;
    }

    static class Seed {
        List<Poem> poems = new ArrayList<>();
        List<Idiom> idioms = new ArrayList<>();
    }

    public final List<Poem> poems;
    public final List<Idiom> idioms;
    /** Check-ins: the pupil's phone → the ids checked in, in order. */
    public final Map<String, Set<Integer>> readPoems = new HashMap<>();
    public final Map<String, Set<Integer>> readIdioms = new HashMap<>();
    /** Search: the pupil's phone → the ids chosen, the latest first; and id → times chosen. */
    private final Map<String, List<Integer>> poemHistory = new HashMap<>();
    private final Map<String, List<Integer>> idiomHistory = new HashMap<>();
    private final Map<Integer, Integer> poemHot = new HashMap<>();
    private final Map<Integer, Integer> idiomHot = new HashMap<>();
    private final Backend backend;

    PoemApi(Backend b) {
        backend = b;
        Seed seed = b.seed("poems.json", Seed.class);
        poems = seed.poems;
        idioms = seed.idioms;

        // Poems: lists (a batch of 20 from a first row 1, 21...; the read ones 10 a page ending at
        // page 10, 20...), the five tabs, check-in, search.
        b.route("tangshiv2/recommendedTangShiSongCi", r -> map("tangshi", poemRows(slice(poems, r.getInt(1) - 1, 20))));
        b.route("tangshiv2/studentReadTangShiSongCi", r -> {
            List<Poem> read = new ArrayList<>();
            for (int id : read(readPoems, r.get(0))) read.add(poem(id));
            return map("tangshi", poemRows(slice(read, r.getInt(1) - 10, 10)));
        });
        b.route("tangshiv2/findTangshiSongCiContent", r -> {
            Poem p = poem(r.getInt(1));
            return map("title", p.title, "title_pinyin", p.title_pinyin, "dynasty", p.dynasty,
                    "dynasty_pinyin", p.dynasty_pinyin, "author", p.author, "author_pinyin", p.author_pinyin,
                    "author_id", p.author_id,
                    "mp3_address", p.recitation ? backend.baseUrl() + "mp3/" + p.tangshi_id + ".mp3" : "null",
                    "stu_status", read(readPoems, r.get(0)).contains(p.tangshi_id) ? 0 : 1,
                    "tangshi", rows("content", p.lines));
        });
        b.route("tangshiv2/findTangshiSongCiAnnotation", r -> map("explanation", rows("explanation", poem(r.getInt(0)).notes)));
        b.route("tangshiv2/findfindTangshiSongCiTranslation", r -> map("translation", rows("translation", poem(r.getInt(0)).translation)));
        b.route("tangshiv2/findfindTangshiSongCiAppreciation", r -> map("appreciation", rows("appreciation", poem(r.getInt(0)).appreciation)));
        b.route("tangshiv2/findfindTangshiSongCiAuthor", r -> {
            for (Poem p : poems) if (p.author_id == r.getInt(0)) return map("author_introduction", p.author_introduction);
            throw new Refused("没有这位作者");
        });
        b.route("tangshiv2/studentDoCardTangShiSongCi", r -> {
            backend.accounts.student(r.get(0));
            if (!markPoem(r.get(0), r.getInt(1))) throw new Refused("这首诗已经打过卡了");
            backend.accounts.credit(r.get(0), 1, 1, 2, "打卡奖励");
            return new Backend.Reply("打卡成功", map());
        });
        b.route("tangshiv2/findOneTangShiSongCi", r -> {
            String name = r.get(0).toLowerCase();
            int mode = r.getInt(1);
            List<Object> found = new ArrayList<>();
            for (Poem p : poems) {
                String key = mode == 1 ? p.title : mode == 2 ? p.author : initials(p.title_pinyin);
                if (key.contains(name)) found.add(map("tangshi_id", p.tangshi_id, "title", p.title, "author", p.author));
            }
            return map("tangshi", found);
        });
        b.route("tangshiv2/findTangshiHotSearchAndTangShiHistoricalRecord", r -> {
            List<Object> hot = new ArrayList<>();
            List<Object> history = new ArrayList<>();
            for (int id : hot(poemHot)) hot.add(map("title", poem(id).title));
            for (int id : history(poemHistory, r.get(0))) history.add(map("title", poem(id).title));
            return map("hotSearch", hot, "historicalRecord", history);
        });
        b.route("tangshiv2/chooseOnePoetryFromSearch", r -> {
            Poem p = poem(r.getInt(1));
            chosen(poemHistory, poemHot, r.get(0), p.tangshi_id);
            return map("title", p.title, "dynasty", p.dynasty, "author", p.author, "tangshi", rows("content", p.lines));
        });

        // Idioms: lists (20 a batch, the read ones ending at page 20, 40...), one idiom, check-in,
        // search.
        b.route("chengyuv2/recommendChengYu", r -> map("chengyu", idiomRows(slice(idioms, r.getInt(1) - 1, 20))));
        b.route("chengyuv2/studentReadChengYu", r -> {
            List<Idiom> read = new ArrayList<>();
            for (int id : read(readIdioms, r.get(0))) read.add(idiom(id));
            return map("chengyu", idiomRows(slice(read, r.getInt(1) - 20, 20)));
        });
        b.route("chengyuv2/findChengYuV2One", r -> {
            Idiom i = idiom(r.getInt(1));
            return map("name", i.name, "pronounce", i.pronounce, "content", i.content, "example", i.example,
                    "thesaurus", i.thesaurus, "antonym", i.antonym,
                    "stu_status", read(readIdioms, r.get(0)).contains(i.chengyu_id) ? 0 : 1);
        });
        b.route("chengyuv2/studentDoCardChnegYu", r -> {
            backend.accounts.student(r.get(0));
            if (!markIdiom(r.get(0), r.getInt(1))) throw new Refused("这个成语已经打过卡了");
            backend.accounts.credit(r.get(0), 1, 1, 2, "打卡奖励");
            return new Backend.Reply("打卡成功", map());
        });
        b.route("chengyuv2/findChengYuV2", r -> {
            List<Idiom> found = new ArrayList<>();
            for (Idiom i : idioms) if (i.name.contains(r.get(0))) found.add(i);
            return map("chengyu", idiomRows(found));
        });
        b.route("chengyuv2/findChengYuHotSearchAndChengYuHistoricalRecord", r -> {
            List<Object> hot = new ArrayList<>();
            List<Object> history = new ArrayList<>();
            for (int id : hot(idiomHot)) hot.add(map("name", idiom(id).name));
            for (int id : history(idiomHistory, r.get(0))) history.add(map("name", idiom(id).name));
            return map("hotSearch", hot, "historicalRecord", history);
        });
        b.route("chengyuv2/chooseOneChengYuFromSearch", r -> {
            Idiom i = idiom(r.getInt(1));
            chosen(idiomHistory, idiomHot, r.get(0), i.chengyu_id);
            return map("name", i.name);
        });
    }

    static List<Object> poemRows(List<Poem> list) {
        List<Object> rows = new ArrayList<>();
        for (Poem p : list) {
            rows.add(map("tangshi_id", p.tangshi_id, "title", p.title, "author", p.author, "dynasty", p.dynasty,
                    "content", String.join("，", p.lines) + "。"));
        }
        return rows;
    }

    static List<Object> idiomRows(List<Idiom> list) {
        List<Object> rows = new ArrayList<>();
        for (Idiom i : list) rows.add(map("chengyu_id", i.chengyu_id, "chengyu_name", i.name));
        return rows;
    }

    /** Each text as a row {key: text}. */
    static List<Object> rows(String key, List<String> texts) {
        List<Object> rows = new ArrayList<>();
        for (String t : texts) rows.add(map(key, t));
        return rows;
    }

    /** Up to n items from index from; empty past the end. */
    static <T> List<T> slice(List<T> all, int from, int n) {
        from = Math.max(from, 0);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + n, all.size())));
    }

    /** The first letters of a pinyin's syllables without tone marks: "jìng yè sī" → "jys". */
    static String initials(String pinyin) {
        StringBuilder sb = new StringBuilder();
        for (String syllable : Normalizer.normalize(pinyin, Normalizer.Form.NFD).split(" ")) {
            if (!syllable.isEmpty()) sb.append(syllable.charAt(0));
        }
        return sb.toString();
    }

    /** A choice from the search: first in the pupil's history (the last 10), and counted as hot. */
    static void chosen(Map<String, List<Integer>> history, Map<Integer, Integer> hot, String phone, int id) {
        List<Integer> list = history(history, phone);
        list.remove((Integer) id);
        list.add(0, id);
        if (list.size() > 10) list.remove(10);
        hot.merge(id, 1, Integer::sum);
    }

    static List<Integer> history(Map<String, List<Integer>> history, String phone) {
        return history.computeIfAbsent(phone, k -> new ArrayList<>());
    }

    /** The 10 most chosen ids, the most chosen first. */
    static List<Integer> hot(Map<Integer, Integer> hot) {
        List<Integer> ids = new ArrayList<>(hot.keySet());
        ids.sort((a, c) -> hot.get(c) - hot.get(a));
        return slice(ids, 0, 10);
    }

    public Poem poem(int id) {
        for (Poem p : poems) if (p.tangshi_id == id) return p;
        throw new Refused("没有这首古诗");
    }

    public Idiom idiom(int id) {
        for (Idiom i : idioms) if (i.chengyu_id == id) return i;
        throw new Refused("没有这个成语");
    }

    /** Marks a poem checked in by the pupil (homework does this too); false if it already was. */
    public boolean markPoem(String phone, int tangshiId) {
        return read(readPoems, phone).add(poem(tangshiId).tangshi_id);
    }

    /** Marks an idiom checked in by the pupil; false if it already was. */
    public boolean markIdiom(String phone, int chengyuId) {
        return read(readIdioms, phone).add(idiom(chengyuId).chengyu_id);
    }

    /** The ids a pupil has checked in, in the order of the check-ins. */
    static Set<Integer> read(Map<String, Set<Integer>> all, String phone) {
        return all.computeIfAbsent(phone, k -> new LinkedHashSet<>());
    }
}
