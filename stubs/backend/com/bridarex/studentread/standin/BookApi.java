/*
 * Backend stand-in (see Backend): books, chapters, the pupil's page check-ins, bookshelf and
 * book search. Seeded from data/books.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
    }

    public final List<Book> books;
    public final List<DoCard> doCards = new ArrayList<>();
    /** Each pupil's bookshelf (book ids, newest first). */
    public final Map<String, List<Integer>> shelves = new HashMap<>();
    private final Backend backend;

    BookApi(Backend b) {
        backend = b;
        books = b.seed("books.json", Seed.class).books;
        for (Book book : books) for (Chapter c : book.chapters) c.book_id = book.book_id;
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
        d.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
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
