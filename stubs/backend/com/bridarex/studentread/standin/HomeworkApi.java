/*
 * Backend stand-in (see Backend): the homework a teacher sets for a class on a day (book chapters,
 * holiday books, poems, idioms), the pupil's homework check-ins, and the home banner's counts.
 * Seeded from data/homework.json, whose days count from today.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.bridarex.studentread.standin.Backend.map;

public class HomeworkApi {

    /** One homework check-in of a pupil (any kind), for the study report. */
    public static class HomeworkDoCard {
        public String student_phone;
        public int homework_id;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String created;
        /** The chapter and pages of a book or holiday check-in; 0 for a poem or an idiom. */
        public int directory_id;
        public int start_page;
        public int end_page;
    }

    /** One item set for a class: pages of a chapter, a holiday book, a poem or an idiom. */
    public static class Homework {
        public int homework_id;
        public String teacher_id;
        public String grade_name;
        public String class_name;
        /** "book", "holiday", "poem" or "idiom". */
        public String kind;
        /** The day it is set, "yyyy-MM-dd", and its deadline. */
        public String date;
        public String over_time;
        public int book_id;
        public int directory_id;
        public int start_page;
        public int end_page;
        public int tangshi_id;
        public int chengyu_id;
        /** Seed only: days from today to the day it is set, and from then to the deadline. */
        int day;
        int over;
    }

    static class SchoolClass {
        String teacher_id;
        String grade_name;
        String class_name;
        List<Homework> homework = new ArrayList<>();
    }

    static class Seed {
        List<SchoolClass> classes = new ArrayList<>();
    }

    /** The JSON keys of each kind in the counts: book, holiday, tangshi, chengyu. */
    private static final String[][] KINDS = {{"book", "book"}, {"holiday", "holiday"}, {"poem", "tangshi"}, {"idiom", "chengyu"}};

    public final List<Homework> homework = new ArrayList<>();
    public final List<HomeworkDoCard> doCards = new ArrayList<>();
    private final Backend backend;

    HomeworkApi(Backend b) {
        backend = b;
        LocalDate today = LocalDate.now();
        for (SchoolClass c : b.seed("homework.json", Seed.class).classes) {
            for (Homework h : c.homework) {
                h.teacher_id = c.teacher_id;
                h.grade_name = c.grade_name;
                h.class_name = c.class_name;
                h.date = today.plusDays(h.day).toString();
                h.over_time = today.plusDays(h.day + h.over) + " 18:00";
                if (h.kind.equals("book")) h.book_id = b.books.chapter(h.directory_id).book_id;
                homework.add(h);
            }
        }

        // the home banner: today's homework, then unfinished homework of earlier days
        b.route("book/findHomeworkNumFromToday", r -> {
            List<Homework> day = ofDay(r.get(0), r.get(1), null);
            return map("t_num", day.size(), "s_num", undone(day, r.get(0)).size(), "over_time", overTime(day));
        });
        b.route("book/findHomeworkNumFromHistory", r -> {
            String before = day(r.get(1)).toString();
            String taskTime = "";
            int num = 0;
            for (Homework h : ofClass(r.get(0))) {
                if (h.date.compareTo(before) < 0 && !done(h, r.get(0))) {
                    num++;
                    if (h.date.compareTo(taskTime) > 0) taskTime = h.date;
                }
            }
            return map("s_num", num, "task_time", taskTime);
        });

        // the calendar: a day's counts and deadlines of each kind
        b.route("book/booksTask", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String[] k : KINDS) m.put("t_" + k[1] + "_num", ofDay(r.get(0), r.get(1), k[0]).size());
            for (String[] k : KINDS) m.put("s_" + k[1] + "_num", undone(ofDay(r.get(0), r.get(1), k[0]), r.get(0)).size());
            for (String[] k : KINDS) m.put(k[1] + "_over_time", overTime(ofDay(r.get(0), r.get(1), k[0])));
            return m;
        });

        // book homework: the books of a day, their chapters, the check-ins
        b.route("book/findBooksTask", r -> {
            Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Homework h : ofDay(r.get(0), r.get(1), "book")) {
                Map<String, Object> row = rows.computeIfAbsent(h.book_id, id -> map("book_id", id,
                        "book_name", backend.books.book(id).book_name, "s_num", 0));
                if (!done(h, r.get(0))) row.put("s_num", (Integer) row.get("s_num") + 1);
            }
            return map("book", new ArrayList<>(rows.values()));
        });
        b.route("book/findBookDirectoryMsgByBookId", r -> {
            List<Object> rows = new ArrayList<>();
            for (Homework h : ofDay(r.get(0), r.get(2), "book")) {
                if (h.book_id != r.getInt(1)) continue;
                boolean done = done(h, r.get(0));
                // the chapter's test, as the chapter list tells it: 0 tested, 1 not yet (to be paid for), 2 none
                int test = backend.tests.testState(r.get(0), h.directory_id);
                rows.add(map("homework_id", h.homework_id, "directory_id", h.directory_id,
                        "book_desc", backend.books.chapter(h.directory_id).book_desc,
                        "t_start_page", h.start_page, "t_end_page", h.end_page, "stu_status", done ? 0 : 1,
                        "read_status", done ? "0" : "1", "test_BZW", test, "buy_BZW", test == 1 && !backend.tests.bought(r.get(0), h.directory_id) ? 1 : 0));
            }
            return map("book", rows);
        });
        b.route("book/studentBooksTaskShow", r -> {
            Homework h = homework(r.get(0), r.getInt(1), "book");
            List<Object> student = new ArrayList<>();
            for (HomeworkDoCard d : cards(h, r.get(0))) {
                student.add(0, map("s_time", d.created, "s_start_page", d.start_page, "s_end_page", d.end_page));
            }
            List<Object> teacher = Collections.singletonList(map("homework_id", h.homework_id,
                    "t_start_page", h.start_page, "t_end_page", h.end_page, "over_time", h.over_time));
            return map("teacher", teacher, "student", student);
        });
        b.route("book/studentBooksTaskDoCard", r -> {
            String phone = r.get(0);
            Homework h = homework(phone, r.getInt(1), "book");
            if (done(h, phone)) throw new Refused("该作业已完成");
            int start = r.getInt(2), end = r.getInt(3);
            if (start < h.start_page || end < start || end > h.end_page) throw new Refused("您输入的页码有误");
            int reached = 0;
            for (HomeworkDoCard d : cards(h, phone)) reached = Math.max(reached, d.end_page);
            record(phone, h, h.directory_id, start, end);
            if (end > reached) backend.accounts.credit(phone, 1, 1, 2, "打卡奖励");
            return new Backend.Reply("打卡成功", map());
        });

        // holiday homework: whole books, read chapter by chapter in the books' own check-in log
        b.route("holidayTask/findHolidayTask", r -> {
            List<Object> rows = new ArrayList<>();
            for (Homework h : ofDay(r.get(0), r.get(1), "holiday")) {
                rows.add(map("homework_id", h.homework_id, "book_id", h.book_id,
                        "book_name", backend.books.book(h.book_id).book_name, "stu_status", done(h, r.get(0)) ? 0 : 1));
            }
            return map("book", rows);
        });
        b.route("holidayTask/studentHolidayTaskDoCard", r -> {
            String phone = r.get(0);
            Homework h = homework(phone, r.getInt(1), "holiday");
            BookApi.Chapter c = backend.books.chapter(r.getInt(2));
            if (c.book_id != h.book_id) throw new Refused("没有这个章节");
            if (backend.books.chapterRead(phone, c.directory_id)) throw new Refused("本章节已读完");
            BookApi.DoCard d = backend.books.doCard(phone, c.directory_id, r.getInt(3), r.getInt(4));
            record(phone, h, c.directory_id, d.start_page, d.end_page);
            return new Backend.Reply("打卡成功", map());
        });

        // poem and idiom homework: a check-in also marks the poem or idiom read
        b.route("tangshiv2/findTangPoetryTask", r -> {
            List<Object> rows = new ArrayList<>();
            for (Homework h : ofDay(r.get(0), r.get(1), "poem")) {
                PoemApi.Poem p = backend.poems.poem(h.tangshi_id);
                rows.add(map("homework_id", h.homework_id, "tangshi_id", p.tangshi_id, "title", p.title,
                        "dynasty", p.dynasty, "author", p.author, "stu_status", done(h, r.get(0)) ? 0 : 1));
            }
            return map("tangshi", rows);
        });
        b.route("tangshiv2/findStudentTangPoetryDoCard", r -> {
            Homework h = checkIn(r.get(0), r.getInt(1), "poem");
            backend.poems.markPoem(r.get(0), h.tangshi_id);
            return new Backend.Reply("打卡成功", map("stu_status", 0));
        });
        b.route("idioms/findIdiomsTask", r -> {
            List<Object> rows = new ArrayList<>();
            for (Homework h : ofDay(r.get(0), r.get(1), "idiom")) {
                rows.add(map("homework_id", h.homework_id, "idiom_id", h.chengyu_id,
                        "idiom_name", backend.poems.idiom(h.chengyu_id).name, "stu_status", done(h, r.get(0)) ? 0 : 1));
            }
            return map("chengyu", rows);
        });
        b.route("idioms/findStudentIdiomsDoCard", r -> {
            Homework h = checkIn(r.get(0), r.getInt(1), "idiom");
            backend.poems.markIdiom(r.get(0), h.chengyu_id);
            return new Backend.Reply("打卡成功", map("stu_status", 0));
        });
    }

    /** A day as the app sends it: "yyyy-M-d" from the calendar or "yyyy-MM-dd". */
    static LocalDate day(String text) {
        String[] p = text.trim().split("-");
        try {
            if (p.length != 3) throw new NumberFormatException();
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (NumberFormatException | DateTimeException e) {
            throw new Refused("日期不正确");
        }
    }

    /** The homework of the pupil's class (none when the pupil has no class). */
    public List<Homework> ofClass(String phone) {
        AccountApi.Student s = backend.accounts.student(phone);
        List<Homework> list = new ArrayList<>();
        for (Homework h : homework) {
            if (h.teacher_id.equals(s.teacher_id) && h.grade_name.equals(s.grade_name) && h.class_name.equals(s.class_name)) {
                list.add(h);
            }
        }
        return list;
    }

    /** The pupil's homework set on a day, of one kind (or of all when kind is null). */
    List<Homework> ofDay(String phone, String date, String kind) {
        String d = day(date).toString();
        List<Homework> list = new ArrayList<>();
        for (Homework h : ofClass(phone)) {
            if (h.date.equals(d) && (kind == null || h.kind.equals(kind))) list.add(h);
        }
        return list;
    }

    List<Homework> undone(List<Homework> list, String phone) {
        List<Homework> out = new ArrayList<>();
        for (Homework h : list) if (!done(h, phone)) out.add(h);
        return out;
    }

    /** The latest deadline of the items, or "" when there are none. */
    static String overTime(List<Homework> list) {
        String over = "";
        for (Homework h : list) if (h.over_time.compareTo(over) > 0) over = h.over_time;
        return over;
    }

    /** One item of the pupil's class, of the kind the path serves, or a refusal. */
    Homework homework(String phone, int id, String kind) {
        for (Homework h : ofClass(phone)) if (h.homework_id == id && h.kind.equals(kind)) return h;
        throw new Refused("没有这个作业");
    }

    List<HomeworkDoCard> cards(Homework h, String phone) {
        List<HomeworkDoCard> list = new ArrayList<>();
        for (HomeworkDoCard d : doCards) if (d.homework_id == h.homework_id && d.student_phone.equals(phone)) list.add(d);
        return list;
    }

    /** Book pages done once the check-ins reach the end page; a holiday book once every chapter is
     * read; a poem or an idiom once checked in. */
    public boolean done(Homework h, String phone) {
        if (h.kind.equals("holiday")) {
            for (BookApi.Chapter c : backend.books.book(h.book_id).chapters) {
                if (!backend.books.chapterRead(phone, c.directory_id)) return false;
            }
            return true;
        }
        for (HomeworkDoCard d : cards(h, phone)) if (!h.kind.equals("book") || d.end_page >= h.end_page) return true;
        return false;
    }

    /** The check-in of a poem or an idiom: once only, 2 mooncakes. */
    private Homework checkIn(String phone, int id, String kind) {
        Homework h = homework(phone, id, kind);
        if (done(h, phone)) throw new Refused("已打卡，不能重复打卡");
        record(phone, h, 0, 0, 0);
        backend.accounts.credit(phone, 1, 1, 2, "打卡奖励");
        return h;
    }

    private void record(String phone, Homework h, int directoryId, int start, int end) {
        HomeworkDoCard d = new HomeworkDoCard();
        d.student_phone = phone;
        d.homework_id = h.homework_id;
        d.created = Backend.now();
        d.directory_id = directoryId;
        d.start_page = start;
        d.end_page = end;
        doCards.add(d);
    }
}
