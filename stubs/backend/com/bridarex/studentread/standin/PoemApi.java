/*
 * Backend stand-in (see Backend): classical poems and idioms, the pupil's check-ins, search with
 * hot counts and history. Seeded from data/poems.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.util.ArrayList;
import java.util.List;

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
        throw new UnsupportedOperationException("written by the poems-and-idioms area");
    }

    /** Marks an idiom checked in by the pupil; false if it already was. */
    public boolean markIdiom(String phone, int chengyuId) {
        throw new UnsupportedOperationException("written by the poems-and-idioms area");
    }
}
