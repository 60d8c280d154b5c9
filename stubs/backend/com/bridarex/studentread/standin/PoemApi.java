/*
 * Backend stand-in (see Backend): classical poems and idioms, the pupil's check-ins, search with
 * hot counts and history. Seeded from data/poems.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    private final Backend backend;

    PoemApi(Backend b) {
        backend = b;
        Seed seed = b.seed("poems.json", Seed.class);
        poems = seed.poems;
        idioms = seed.idioms;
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
