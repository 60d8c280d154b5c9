/*
 * Backend stand-in (see Backend): books, chapters, the pupil's page check-ins, bookshelf and
 * book search. Seeded from data/books.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.util.ArrayList;
import java.util.List;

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
        throw new UnsupportedOperationException("written by the home-and-books area");
    }

    /** True once the pupil's check-ins in the chapter reach its end page. */
    public boolean chapterRead(String phone, int directoryId) {
        throw new UnsupportedOperationException("written by the home-and-books area");
    }
}
