/*
 * Backend stand-in (see Backend): chapter test questions, buying tests with mooncakes, scoring
 * and the test records. Seeded from data/questions.json.
 *
 * A test is bought in two steps (1 asks the price, 2 pays it); paying keeps a Purchase: its type
 * (1 one chapter, 2 several chapters, 3 whole book), chapters and questions in a fixed order. The
 * question pages stamp when it was first given out, and saveStudentTestRecord scores the pupil's
 * latest open purchase of that type and book, keeps a TestRecord and marks its chapters tested.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;

import static com.bridarex.studentread.standin.Backend.map;

public class TestApi {

    /** topic 11 choice (answer a letter), 22 true/false (对/错), 33 fill-in (one string per blank). */
    public static class Question {
        public int question_id;
        public int directory_id;
        public int topic;
        public String title;
        public List<String> options = new ArrayList<>();
        public List<String> answer = new ArrayList<>();
    }

    /** One scored question of a finished test. */
    public static class Answer {
        public int test_question_id;
        public int question_id;
        /** As stored for review: a fill-in answer whole ("A.x丨B.y"), an empty answer as text. */
        public String answer;
        public boolean right;
    }

    /** One finished test of a pupil. */
    public static class TestRecord {
        public int record_id;
        public String student_phone;
        public int book_id;
        public int question_num;
        public int right_num;
        /** Seconds spent answering. */
        public int seconds;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String created;
        /** 1 one chapter, 2 several chapters, 3 whole book. */
        public int type;
        public List<Integer> directories = new ArrayList<>();
        public List<Answer> answers = new ArrayList<>();
    }

    /** A paid test not yet handed in. bzw_num names it. */
    static class Purchase {
        int bzw_num;
        String phone;
        int book_id;
        int type;
        List<Integer> directories = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        long bought;
        long started;
        boolean used;
    }

    static class Seed {
        int price_per_question;
        List<Question> questions = new ArrayList<>();
    }

    static final String EMPTY = "未作答";

    public final List<Question> questions;
    public final List<TestRecord> records = new ArrayList<>();
    /** The ms clock that the time spent on a test is measured with (a test may set another). */
    public LongSupplier clock = System::currentTimeMillis;
    private final List<Purchase> purchases = new ArrayList<>();
    private final int price;
    private int nextTestQuestionId = 1;
    private final Backend backend;

    TestApi(Backend b) {
        backend = b;
        Seed seed = b.seed("questions.json", Seed.class);
        questions = seed.questions;
        price = seed.price_per_question;

        b.route("book/showOneBookDirectoryAndQuestionNum", r -> {
            String phone = r.get(0);
            BookApi.Book book = backend.books.book(r.getInt(1));
            List<Object> directory = new ArrayList<>();
            int testable = 0, tested = 0;
            for (BookApi.Chapter c : book.chapters) {
                int state = testState(phone, c.directory_id);
                if (state != 2) testable++;
                if (state == 0) tested++;
                directory.add(map("directory_id", c.directory_id, "book_desc", c.book_desc,
                        "question_num", chapterQuestions(c.directory_id).size(),
                        "buy_BZW", state == 1 && !bought(phone, c.directory_id) ? 1 : 0, "test_BZW", state));
            }
            int progress = testable == 0 ? 0 : tested * 100 / testable;
            Object header = map("book_img", backend.books.cover(book), "book_name", book.book_name,
                    "author_name", book.author_name, "progress_bar", progress, "percentage", progress + "%");
            List<Object> books = new ArrayList<>();
            books.add(header);
            return map("directory", directory, "book", books);
        });
        b.route("book/studentBuyOneDirectoryTestQuestion", r -> {
            List<Integer> dirs = new ArrayList<>();
            dirs.add(r.getInt(1));
            BookApi.Chapter c = backend.books.chapter(dirs.get(0));
            return buy(r.get(0), c.book_id, 1, dirs, r.getInt(2));
        });
        b.route("book/studentBuySomeDirectoryTestQuestion", r -> {
            JsonObject body = r.body;
            if (body == null || !body.has("directory") || !body.get("directory").isJsonArray()) throw new Refused("请选择章节");
            List<Integer> dirs = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("directory")) dirs.add(e.getAsInt());
            int bookId = intOf(body, "book_id");
            for (int d : dirs) {
                if (backend.books.chapter(d).book_id != bookId) throw new Refused("章节不属于这本书");
            }
            return buy(strOf(body, "student_phone"), bookId, 2, dirs, intOf(body, "num"));
        });
        b.route("book/studentBuyOneBookTestQuestion", r -> {
            List<Integer> dirs = new ArrayList<>();
            for (BookApi.Chapter c : backend.books.book(r.getInt(1)).chapters) {
                if (!chapterQuestions(c.directory_id).isEmpty()) dirs.add(c.directory_id);
            }
            if (dirs.isEmpty()) throw new Refused("本书没有测试题");
            return buy(r.get(0), r.getInt(1), 3, dirs, r.getInt(2));
        });

        b.route("book/studentTestOneDirectoryFromBook", r -> {
            int d = r.getInt(0);
            for (Purchase p : purchases) {
                if (!p.used && p.type == 1 && p.directories.contains(d) && p.started == 0) p.started = clock.getAsLong();
            }
            return page(chapterQuestions(d), r.getInt(1));
        });
        b.route("book/studentTestSomeDirectoryFromBook", r -> {
            Purchase p = null;
            for (Purchase q : purchases) {
                if (q.bzw_num == r.getInt(2) && q.phone.equals(r.get(0)) && q.book_id == r.getInt(1)) p = q;
            }
            if (p == null) throw new Refused("没有这次测试");
            if (p.started == 0) p.started = clock.getAsLong();
            return page(p.questions, r.getInt(3));
        });
        b.route("book/studentTestOneBook", r -> {
            Purchase p = open(r.get(0), 3, r.getInt(1));
            if (p != null && p.started == 0) p.started = clock.getAsLong();
            return page(bookQuestions(r.getInt(1)), r.getInt(2));
        });

        b.route("book/saveStudentTestRecord", r -> save(r.body));
        b.route("book/findOneQuestion", r -> {
            Question q = question(r.getInt(0));
            Answer a = null;
            for (TestRecord t : records) for (Answer x : t.answers) if (x.test_question_id == r.getInt(1)) a = x;
            if (a == null || a.question_id != q.question_id) throw new Refused("没有这条答题记录");
            List<String> mine = new ArrayList<>();
            mine.add(a.answer);
            return map("topic", q.topic, "title", q.title, "options", q.options, "answer", q.answer, "student_answer", mine);
        });
        b.route("book/findStudentTestBookAllTestRecord", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                TestRecord t = records.get(i);
                if (t.student_phone.equals(r.get(0)) && t.book_id == r.getInt(1)) {
                    list.add(map("record_id", t.record_id, "created", t.created, "correct", correct(t)));
                }
            }
            return map("results", list);
        });
        b.route("book/findStudentTestBookAllTestRecordToOne", r -> {
            TestRecord t = record(r.getInt(0));
            return map("book_desc", desc(t), "test_time", t.created, "question_num", t.question_num,
                    "time_spent", timeSpent(t), "correct", correct(t), "right_num", t.right_num,
                    "wrong_num", t.question_num - t.right_num, "results", grid(t));
        });
        b.route("book/shareStudentShareTestRecord", r -> {
            TestRecord t = record(r.getInt(0));
            AccountApi.Student s = backend.accounts.student(t.student_phone);
            return map("student_name", s.student_name != null ? s.student_name : s.user_name,
                    "book_name", backend.books.book(t.book_id).book_name, "question_num", t.question_num,
                    "time_spent", timeSpent(t), "correct", correct(t), "stu_status", 2, "created", t.created);
        });
    }

    /** A chapter's test state for a pupil: 0 tested, 1 has questions not yet tested, 2 has no questions. */
    public int testState(String phone, int directoryId) {
        if (chapterQuestions(directoryId).isEmpty()) return 2;
        for (TestRecord t : records) {
            if (t.student_phone.equals(phone) && t.directories.contains(directoryId)) return 0;
        }
        return 1;
    }

    public List<Question> chapterQuestions(int directoryId) {
        List<Question> list = new ArrayList<>();
        for (Question q : questions) if (q.directory_id == directoryId) list.add(q);
        return list;
    }

    private List<Question> bookQuestions(int bookId) {
        List<Question> list = new ArrayList<>();
        for (BookApi.Chapter c : backend.books.book(bookId).chapters) list.addAll(chapterQuestions(c.directory_id));
        return list;
    }

    private Question question(int id) {
        for (Question q : questions) if (q.question_id == id) return q;
        throw new Refused("没有这道题");
    }

    private TestRecord record(int id) {
        for (TestRecord t : records) if (t.record_id == id) return t;
        throw new Refused("没有这条测试记录");
    }

    /** True while the pupil has paid for a test of the chapter and not handed it in. */
    public boolean bought(String phone, int directoryId) {
        for (Purchase p : purchases) if (!p.used && p.phone.equals(phone) && p.directories.contains(directoryId)) return true;
        return false;
    }

    /** The pupil's latest open purchase of a type and book, or null. */
    private Purchase open(String phone, int type, int bookId) {
        Purchase found = null;
        for (Purchase p : purchases) if (!p.used && p.phone.equals(phone) && p.type == type && p.book_id == bookId) found = p;
        return found;
    }

    /** Step 1 answers the price of the chapters not yet paid for; step 2 takes it and keeps the purchase. */
    private Object buy(String phone, int bookId, int type, List<Integer> dirs, int step) {
        backend.accounts.student(phone);
        if (dirs.isEmpty()) throw new Refused("请选择章节");
        int money = 0;
        for (int d : dirs) {
            String name = backend.books.chapter(d).book_desc;
            int state = testState(phone, d);
            if (state == 2) throw new Refused(name + "没有测试题");
            if (state == 0 && type != 3) throw new Refused(name + "已测试");
            if (!bought(phone, d)) money += price * chapterQuestions(d).size();
        }
        if (step != 2) return map("test_Money", money);
        if (money > 0) backend.accounts.spend(phone, 2, money, type == 3 ? "整本书测试" : "章节测试");
        Purchase p = new Purchase();
        p.bzw_num = purchases.size() + 1;
        p.phone = phone;
        p.book_id = bookId;
        p.type = type;
        p.directories.addAll(dirs);
        for (int d : dirs) p.questions.addAll(chapterQuestions(d));
        p.bought = clock.getAsLong();
        purchases.add(p);
        return type == 2 ? map("test_Money", money, "bzw_num", p.bzw_num) : map("test_Money", money);
    }

    private Object page(List<Question> list, int page) {
        if (list.isEmpty()) throw new Refused("本章节没有测试题");
        if (page < 1 || page > list.size()) throw new Refused("没有这道题");
        Question q = list.get(page - 1);
        return map("question_num", list.size(), "question_id", q.question_id, "title", q.title, "topic", q.topic, "options", q.options);
    }

    private Object save(JsonObject body) {
        if (body == null) throw new Refused("参数不正确");
        String phone = strOf(body, "student_phone");
        // The last answer given to a question counts.
        Map<Integer, String> given = new LinkedHashMap<>();
        if (body.has("results") && body.get("results").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("results")) {
                JsonObject o = e.getAsJsonObject();
                given.put(intOf(o, "question_id"), o.has("answer") && !o.get("answer").isJsonNull() ? o.get("answer").getAsString() : "");
            }
        }
        // The body names no chapter: of the pupil's open tests of this type and book, the one whose
        // questions were answered, else the latest.
        Purchase p = null;
        for (Purchase q : purchases) {
            if (q.used || !q.phone.equals(phone) || q.type != intOf(body, "num") || q.book_id != intOf(body, "book_id")) continue;
            if (p == null || !answers(p, given) || answers(q, given)) p = q;
        }
        if (p == null) throw new Refused("没有找到这次测试");
        long now = clock.getAsLong();
        TestRecord t = new TestRecord();
        t.record_id = records.size() + 1;
        t.student_phone = phone;
        t.book_id = p.book_id;
        t.type = p.type;
        t.directories.addAll(p.directories);
        t.question_num = p.questions.size();
        t.seconds = (int) ((now - (p.started != 0 ? p.started : p.bought)) / 1000);
        t.created = Backend.now();
        for (Question q : p.questions) {
            Answer a = new Answer();
            a.test_question_id = nextTestQuestionId++;
            a.question_id = q.question_id;
            String raw = given.containsKey(q.question_id) ? given.get(q.question_id).trim() : "";
            if (q.topic == 33) {
                List<String> blanks = blanks(raw, q.answer.size());
                a.right = blanks.equals(q.answer);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < blanks.size(); i++) {
                    if (i > 0) sb.append("丨");
                    sb.append((char) ('A' + i)).append('.').append(blanks.get(i).isEmpty() ? EMPTY : blanks.get(i));
                }
                a.answer = sb.toString();
            } else {
                a.right = raw.equals(q.answer.get(0));
                a.answer = raw.isEmpty() ? EMPTY : raw;
            }
            if (a.right) t.right_num++;
            t.answers.add(a);
        }
        for (Purchase q : purchases) if (q.phone.equals(phone) && q.directories.equals(p.directories)) q.used = true;
        records.add(t);
        int reward = t.right_num;
        if (reward > 0) backend.accounts.credit(phone, 6, 1, reward, "测试奖励");
        return map("reward_money", reward, "question_num", t.question_num, "time_spent", timeSpent(t),
                "correct", correct(t), "right_num", t.right_num, "wrong_num", t.question_num - t.right_num,
                "share_id", t.record_id, "results", grid(t));
    }

    private static boolean answers(Purchase p, Map<Integer, String> given) {
        for (Question q : p.questions) if (given.containsKey(q.question_id)) return true;
        return false;
    }

    /** "A.x丨B.y" (or with |) as one string per blank; a part without its letter takes the next blank. */
    static List<String> blanks(String raw, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) out.add("");
        int next = 0;
        for (String part : raw.split("[|丨]")) {
            part = part.trim();
            int i = next;
            if (part.length() >= 2 && part.charAt(1) == '.' && part.charAt(0) >= 'A' && part.charAt(0) <= 'D') {
                i = part.charAt(0) - 'A';
                part = part.substring(2).trim();
            }
            if (i < count) out.set(i, part);
            next = i + 1;
        }
        return out;
    }

    private List<Object> grid(TestRecord t) {
        List<Object> list = new ArrayList<>();
        for (Answer a : t.answers) {
            list.add(map("Question_ID", a.question_id, "Test_Question_ID", a.test_question_id, "Right_OR_Wrong", a.right ? "1" : "2"));
        }
        return list;
    }

    private static String correct(TestRecord t) {
        return (t.question_num == 0 ? 0 : Math.round(t.right_num * 100f / t.question_num)) + "%";
    }

    private static String timeSpent(TestRecord t) {
        return String.format(Locale.ROOT, "%02d:%02d", t.seconds / 60, t.seconds % 60);
    }

    /** The chapters a record covers, or the whole book. */
    private String desc(TestRecord t) {
        BookApi.Book book = backend.books.book(t.book_id);
        if (t.type == 3) return book.book_name + " 整本书";
        StringBuilder sb = new StringBuilder(book.book_name);
        for (int d : t.directories) sb.append(sb.length() == book.book_name.length() ? " " : "、").append(backend.books.chapter(d).book_desc);
        return sb.toString();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            throw new Refused("参数不正确");
        }
    }

    private static String strOf(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) throw new Refused("参数不正确");
        return o.get(key).getAsString();
    }
}
