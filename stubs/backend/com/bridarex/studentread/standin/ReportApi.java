/*
 * Backend stand-in (see Backend): the study report and the mooncake records, computed from what
 * the other areas record (homework check-ins, page check-ins, tests, the mooncake ledger).
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.AccountApi.MoneyRecord;
import com.bridarex.studentread.standin.Backend.Refused;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.bridarex.studentread.standin.Backend.map;

public class ReportApi {

    /** The report's nine kinds: book_type "1".."9", in the order of the report's chart. */
    public static final List<String> KINDS = Arrays.asList("童话故事", "世界名著", "国学经典", "人文艺术",
            "历史文化", "科普百科", "文学名著", "科幻冒险", "学习成长");

    private final Backend backend;

    ReportApi(Backend b) {
        backend = b;

        b.route("book/findStudyReportByTwoTime", r -> {
            String phone = backend.accounts.student(r.get(0)).student_phone;
            String from = day(r.get(1)), to = day(r.get(2));
            int homework = 0, questions = 0, seconds = 0;
            for (HomeworkApi.HomeworkDoCard c : backend.homework.doCards) {
                if (c.student_phone.equals(phone) && within(c.created, from, to)) homework++;
            }
            Set<Integer> read = new LinkedHashSet<>();
            for (BookApi.DoCard c : backend.books.doCards) {
                if (c.student_phone.equals(phone) && within(c.created, from, to)) read.add(c.book_id);
            }
            for (TestApi.TestRecord t : backend.tests.records) {
                if (t.student_phone.equals(phone) && within(t.created, from, to)) {
                    questions += t.question_num;
                    seconds += t.seconds;
                }
            }
            return map("homework_docard_num", homework, "read_book_num", read.size(),
                    "questions_num", questions, "answer_time", seconds / 60 + "分" + seconds % 60 + "秒");
        });
        b.route("book/reading_Preferences", r -> {
            String phone = backend.accounts.student(r.get(0)).student_phone;
            Set<Integer> read = new LinkedHashSet<>();
            for (BookApi.DoCard c : backend.books.doCards) if (c.student_phone.equals(phone)) read.add(c.book_id);
            List<Integer> num = new ArrayList<>(Collections.nCopies(KINDS.size(), 0));
            for (int id : read) {
                int kind = Integer.parseInt(backend.books.book(id).book_type) - 1;
                if (kind >= 0 && kind < num.size()) num.set(kind, num.get(kind) + 1);
            }
            return map("book_type", KINDS, "book_num", num);
        });
        b.route("book/showStudnetMoneyRecordOne", r -> {
            int num = r.getInt(1);
            int docard = 0, reward = 0, test = 0, other = 0;
            for (MoneyRecord m : month(r.get(0), r.get(2))) {
                if (m.state != (num == 1 ? 1 : 2)) continue;
                if (num == 1 && m.stu_status == 1) docard += m.money;
                else if (num == 1 && (m.stu_status == 3 || m.stu_status == 6)) reward += m.money;
                else if (num == 2 && m.stu_status == 2) test += m.money;
                else other += m.money;
            }
            if (num == 1) return map("Docard_Money", docard, "Reward_Money", reward, "Other_Money", other);
            if (num == 2) return map("Test_Money", test, "Other_Money", other);
            throw new Refused("参数不正确");
        });
        b.route("book/showStudnetMoneyRecordTwo", r -> {
            int num = r.getInt(1);
            if (num < 1 || num > 3) throw new Refused("参数不正确");
            List<MoneyRecord> shown = new ArrayList<>();
            int income = 0, pay = 0;
            for (MoneyRecord m : month(r.get(0), r.get(2))) {
                if (m.state == 1) income += m.money;
                else pay += m.money;
                if (num == 1 || m.state == num - 1) shown.add(0, m);
            }
            // newest first (the ledger's later entries first within a second)
            shown.sort((x, y) -> y.time.compareTo(x.time));
            return map("money_record", shown, "Income_Money", income, "Pay_Money", pay);
        });
    }

    /** A day "yyyy-MM-dd" as sent, or a refusal. */
    private static String day(String s) {
        try {
            return LocalDate.parse(s).toString();
        } catch (DateTimeParseException e) {
            throw new Refused("日期格式不正确");
        }
    }

    /** True when a time "yyyy-MM-dd HH:mm:ss" falls on a day from..to, both included. */
    private static boolean within(String time, String from, String to) {
        String d = time.substring(0, 10);
        return d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
    }

    /** The pupil's ledger records of a month "yyyy-M" or "yyyy-MM". */
    private List<MoneyRecord> month(String phone, String month) {
        backend.accounts.student(phone);
        String[] ym = month.split("-");
        String prefix;
        try {
            int m = Integer.parseInt(ym[1]);
            if (ym.length != 2 || m < 1 || m > 12) throw new NumberFormatException();
            prefix = String.format("%04d-%02d-", Integer.parseInt(ym[0]), m);
        } catch (RuntimeException e) {
            throw new Refused("日期格式不正确");
        }
        List<MoneyRecord> out = new ArrayList<>();
        for (MoneyRecord m : backend.accounts.records) {
            if (m.student_phone.equals(phone) && m.time.startsWith(prefix)) out.add(m);
        }
        return out;
    }
}
