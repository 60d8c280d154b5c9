/*
 * Backend stand-in (see Backend): the homework a teacher sets for a class on a day (book chapters,
 * holiday books, poems, idioms), the pupil's homework check-ins, and the home banner's counts.
 * Seeded from data/homework.json.
 */
package com.bridarex.studentread.standin;

import java.util.ArrayList;
import java.util.List;

public class HomeworkApi {

    /** One homework check-in of a pupil (any kind), for the study report. */
    public static class HomeworkDoCard {
        public String student_phone;
        public int homework_id;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String created;
    }

    public final List<HomeworkDoCard> doCards = new ArrayList<>();
    private final Backend backend;

    HomeworkApi(Backend b) {
        backend = b;
    }
}
