/*
 * Backend stand-in (see Backend): books, chapters, the pupil's page check-ins, bookshelf and
 * book search. Seeded from data/books.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;
import com.bridarex.studentread.standin.Backend.Reply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.bridarex.studentread.standin.Backend.map;

public class BookApi {

    public static class Chapter {
        public int directory_id;
        public int book_id;
        public String book_desc;
        public int start_page;
        public int end_page;
    }

    public static class Book {
        public int book_id;
        public String book_name;
        public String author_name;
        public String book_type;
        public int word_num;
        public String introduce;
        public int level;
        public List<Chapter> chapters = new ArrayList<>();
    }

    /** One page check-in of a pupil in a chapter. */
    public static class DoCard {
        public String student_phone;
        public int book_id;
        public int directory_id;
        public int start_page;
        public int end_page;
        public String created;
    }

    static class Seed {
        List<Book> books = new ArrayList<>();
        /** The home lists: "class", "school", "semester", "old_semester" → book ids. */
        Map<String, List<Integer>> home_lists = new HashMap<>();
        Map<Integer, Integer> hot_counts = new HashMap<>();
    }

    public final List<Book> books;
    public final List<DoCard> doCards = new ArrayList<>();
    /** Each pupil's bookshelf (book ids, newest first). */
    public final Map<String, List<Integer>> shelves = new HashMap<>();
    /** Each pupil's picks from the search (book ids, newest first), and how often each book was picked. */
    public final Map<String, List<Integer>> searchHistory = new HashMap<>();
    public final Map<Integer, Integer> hotCounts;
    public final Map<String, List<Integer>> homeLists;
    private final Backend backend;

    BookApi(Backend b) {
        backend = b;
        Seed seed = b.seed("books.json", Seed.class);
        books = seed.books;
        homeLists = seed.home_lists;
        hotCounts = new LinkedHashMap<>(seed.hot_counts);
        for (Book book : books) for (Chapter c : book.chapters) c.book_id = book.book_id;

        b.route("book/studentHomePage", r -> {
            List<Object> rows = new ArrayList<>();
            for (String list : new String[]{"class", "school", "semester", "old_semester"}) {
                rows.add(row(r.get(0), book(homeLists.get(list).get(0))));
            }
            return map("book", rows);
        });
        b.route("book/findClassBooks", r -> homeList(r, "class"));
        b.route("book/findSchoolBooks", r -> homeList(r, "school"));
        b.route("book/findSemesterBooks", r -> homeList(r, "semester"));
        b.route("book/findOldSemesterBooks", r -> homeList(r, "old_semester"));
        b.route("book/studentLearnwindowRecommendedBooks", r -> map("book", rows(r.get(0), page(books, r.getInt(1), 15))));
        b.route("book/studentReadBooksButNotfinishedReading", r -> {
            List<Book> reading = new ArrayList<>();
            for (int id : shelves.getOrDefault(r.get(0), new ArrayList<>())) {
                if (!pagesRead(r.get(0), id).isEmpty() && progress(r.get(0), id) < 100) reading.add(book(id));
            }
            return map("book", rows(r.get(0), reading));
        });
        b.route("book/findBookIntroduce", r -> {
            Book k = book(r.getInt(0));
            return map("book_id", k.book_id, "book_name", k.book_name, "author_name", k.author_name,
                    "book_type", k.book_type, "word_num", k.word_num, "introduce", k.introduce, "book_img", cover(k));
        });
        b.route("book/atTheSameLevelRecommended", r -> {
            Book k = book(r.getInt(0));
            List<Book> same = new ArrayList<>();
            for (Book o : books) if (o.level == k.level && o != k && same.size() < r.getInt(1)) same.add(o);
            return map("book", rows("", same));
        });
        b.route("book/findBookByBookNameOrAuthor", r -> {
            String name = r.get(0);
            int mode = r.getInt(1);
            if (mode != 1 && mode != 2) throw new Refused("参数不正确");
            List<Object> found = new ArrayList<>();
            for (Book k : books) {
                if ((mode == 1 ? k.book_name : k.author_name).contains(name)) {
                    found.add(map("book_id", k.book_id, "book_name", k.book_name, "author", k.author_name));
                }
            }
            return map("book", found);
        });
        b.route("book/chooseOneBookFromFindBooks", r -> {
            backend.accounts.student(r.get(0));
            int id = book(r.getInt(1)).book_id;
            List<Integer> history = searchHistory.computeIfAbsent(r.get(0), k -> new ArrayList<>());
            history.remove((Integer) id);
            history.add(0, id);
            hotCounts.merge(id, 1, Integer::sum);
            putOnShelf(r.get(0), id);
            return map();
        });
        b.route("book/findHotSearchAndHistoricalRecord", r -> {
            List<Integer> hot = new ArrayList<>(hotCounts.keySet());
            hot.sort((x, y) -> hotCounts.get(y) - hotCounts.get(x));
            List<Object> hotRows = new ArrayList<>();
            for (int id : hot.subList(0, Math.min(6, hot.size()))) hotRows.add(map("book_name", book(id).book_name));
            List<Object> records = new ArrayList<>();
            for (int id : searchHistory.getOrDefault(r.get(0), new ArrayList<>())) records.add(map("book_name", book(id).book_name));
            return map("hot_book", hotRows, "record_book", records);
        });
        b.route("book/myBooksHelf", r -> map("book", rows(r.get(0), shelf(r.get(0), ""))));
        b.route("book/myBooksHelfSearch", r -> map("book", rows(r.get(0), shelf(r.get(0), r.get(1)))));
        b.route("book/showOneBookAllDirectoryAndStatus", r -> {
            String phone = r.get(0);
            Book k = book(r.getInt(1));
            List<Object> chapters = new ArrayList<>();
            for (Chapter c : k.chapters) {
                int bzw = backend.tests.testState(phone, c.directory_id);
                chapters.add(map("book_id", k.book_id, "directory_id", c.directory_id, "book_desc", c.book_desc,
                        "start_page", c.start_page, "end_page", c.end_page,
                        "read_status", chapterRead(phone, c.directory_id) ? "0" : "1", "test_BZW", bzw));
            }
            List<Object> header = new ArrayList<>();
            header.add(row(phone, k));
            return map("book", chapters, "progress", header);
        });
        b.route("book/studentDoCardOneDirectoryFromBook", r -> {
            doCard(r.get(0), r.getInt(1), r.getInt(2), r.getInt(3));
            return new Reply("打卡成功", map());
        });
        b.route("book/showOneDirectoryAndAllDoCard", r -> {
            List<Object> rows = new ArrayList<>();
            for (DoCard d : doCards) {
                if (d.student_phone.equals(r.get(0)) && d.book_id == r.getInt(1) && d.directory_id == r.getInt(2)) {
                    rows.add(0, map("created", d.created, "start_page", d.start_page, "end_page", d.end_page));
                }
            }
            return map("doCard", rows);
        });
    }

    private Object homeList(Backend.Request r, String list) {
        List<Book> all = new ArrayList<>();
        for (int id : homeLists.get(list)) all.add(book(id));
        return map("book", rows(r.get(0), page(all, r.getInt(1), 10)));
    }

    /** A paged list's slice: the `size` items that end at `num`, empty past the end. */
    private static <T> List<T> page(List<T> all, int num, int size) {
        int from = Math.max(0, num - size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(num, all.size()));
    }

    private List<Book> shelf(String phone, String text) {
        List<Book> found = new ArrayList<>();
        for (int id : shelves.getOrDefault(phone, new ArrayList<>())) {
            if (book(id).book_name.contains(text)) found.add(book(id));
        }
        return found;
    }

    /** A book row of the lists: the book and the pupil's progress in it. */
    private Map<String, Object> row(String phone, Book k) {
        int p = progress(phone, k.book_id);
        return map("book_id", k.book_id, "book_name", k.book_name, "author_name", k.author_name,
                "book_img", cover(k), "progress_bar", p, "percentage", p + "%");
    }

    private List<Object> rows(String phone, List<Book> list) {
        List<Object> rows = new ArrayList<>();
        for (Book k : list) rows.add(row(phone, k));
        return rows;
    }

    public Book book(int bookId) {
        for (Book b : books) if (b.book_id == bookId) return b;
        throw new Refused("没有这本书");
    }

    public Chapter chapter(int directoryId) {
        for (Book b : books) for (Chapter c : b.chapters) if (c.directory_id == directoryId) return c;
        throw new Refused("没有这个章节");
    }

    /** The cover's URL, a placeholder picture that the stand-in serves. */
    public String cover(Book b) {
        return backend.imageUrl("book" + b.book_id);
    }

    /** Records pages read in a chapter (the reading check-in and the holiday homework use it). */
    public DoCard doCard(String phone, int directoryId, int startPage, int endPage) {
        backend.accounts.student(phone);
        Chapter c = chapter(directoryId);
        if (startPage < c.start_page || endPage > c.end_page) throw new Refused("页码不在本章节内");
        if (startPage > endPage) throw new Refused("起始页不能大于结束页");
        Set<Integer> read = pagesRead(phone, c.book_id);
        boolean isNew = false;
        for (int p = startPage; p <= endPage; p++) isNew |= !read.contains(p);
        DoCard d = new DoCard();
        d.student_phone = phone;
        d.book_id = c.book_id;
        d.directory_id = directoryId;
        d.start_page = startPage;
        d.end_page = endPage;
        d.created = Backend.now();
        doCards.add(d);
        putOnShelf(phone, c.book_id);
        if (isNew) backend.accounts.credit(phone, 1, 1, 2, "打卡奖励");
        return d;
    }

    /** True once the pupil's check-ins in the chapter reach its end page. */
    public boolean chapterRead(String phone, int directoryId) {
        Chapter c = chapter(directoryId);
        for (DoCard d : doCards) {
            if (d.student_phone.equals(phone) && d.directory_id == directoryId && d.end_page >= c.end_page) return true;
        }
        return false;
    }

    /** The pages of a book the pupil has checked in. */
    public Set<Integer> pagesRead(String phone, int bookId) {
        Set<Integer> pages = new HashSet<>();
        for (DoCard d : doCards) {
            if (d.student_phone.equals(phone) && d.book_id == bookId) {
                for (int p = d.start_page; p <= d.end_page; p++) pages.add(p);
            }
        }
        return pages;
    }

    /** The pupil's progress in a book, 0-100: the share of its pages checked in. */
    public int progress(String phone, int bookId) {
        Book b = book(bookId);
        int total = 0;
        for (Chapter c : b.chapters) total += c.end_page - c.start_page + 1;
        return total == 0 ? 0 : pagesRead(phone, bookId).size() * 100 / total;
    }

    public void putOnShelf(String phone, int bookId) {
        List<Integer> shelf = shelves.computeIfAbsent(phone, k -> new ArrayList<>());
        shelf.remove((Integer) bookId);
        shelf.add(0, bookId);
    }
}
