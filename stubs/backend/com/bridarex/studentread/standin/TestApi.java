/*
 * Backend stand-in (see Backend): chapter test questions, buying tests with mooncakes, scoring
 * and the test records. Seeded from data/questions.json.
 */
package com.bridarex.studentread.standin;

import java.util.ArrayList;
import java.util.List;

public class TestApi {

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
    }

    public final List<TestRecord> records = new ArrayList<>();
    private final Backend backend;

    TestApi(Backend b) {
        backend = b;
    }
}
