/*
 * Backend stand-in (see Backend): pupils, teachers and their classes, sign-in, and the mooncake
 * ledger that every other area credits and debits. Seeded from data/accounts.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.bridarex.studentread.standin.Backend.map;

public class AccountApi {

    public static class Student {
        public int student_id;
        public String user_name;
        public String password;
        public String student_phone;
        public String student_name;
        public String gender;
        public String teacher_id;
        public String grade_name;
        public String class_name;
        public String xuexiao;
        public int first_login = 1;
    }

    public static class SchoolClass {
        public String grade_name;
        public String class_name;
    }

    public static class Teacher {
        public String teacher_id;
        public String teacher_name;
        public String school;
        public List<SchoolClass> classes = new ArrayList<>();
    }

    /** One mooncake movement; state 1 income, 2 spending. */
    public static class MoneyRecord {
        public String student_phone;
        public int stu_status;
        public int state;
        public int money;
        public String record_str;
        public String time;
    }

    public static class Device {
        public String student_phone;
        public String model;
        public String system;
        public String version;
    }

    static class Seed {
        List<Student> students = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<MoneyRecord> records = new ArrayList<>();
        int register_gift;
    }

    public final List<Student> students;
    public final List<Teacher> teachers;
    public final List<MoneyRecord> records;
    public final List<Device> devices = new ArrayList<>();
    private final int registerGift;
    private final Backend backend;

    AccountApi(Backend b) {
        backend = b;
        Seed seed = b.seed("accounts.json", Seed.class);
        students = seed.students;
        teachers = seed.teachers;
        records = seed.records;
        registerGift = seed.register_gift;

        b.route("register/studentLoginByUserNameAndPassWord", r -> {
            Student s = byUserName(r.get(0));
            if (s == null || !s.password.equals(r.get(1))) throw new Refused("用户名或密码错误");
            Object data = map("student_phone", s.student_phone, "first_login", s.first_login);
            s.first_login = 0;
            return new Backend.Reply("登录成功", data);
        });
        b.route("register/saveStudentLoginIP", r -> {
            Device d = new Device();
            d.student_phone = r.get(0);
            d.model = r.get(1);
            d.system = r.get(2);
            d.version = r.get(3);
            devices.add(d);
            return map();
        });
        b.route("register/studentRegister", r -> {
            String phone = r.get(0);
            if (!phone.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
            if (byPhone(phone) == null) {
                Student s = new Student();
                s.student_id = students.size() + 1;
                s.student_phone = phone;
                s.user_name = phone;
                s.password = "";
                students.add(s);
                credit(phone, 0, 1, registerGift, "注册赠送");
            }
            backend.sendCode(phone);
            return new Backend.Reply("验证码已发送", map());
        });
        b.route("register/studentLoginByPhoneAndCaptcha", r -> {
            if (byPhone(r.get(0)) == null) throw new Refused("该手机号未注册");
            backend.checkCode(r.get(0), r.get(1));
            return new Backend.Reply("登录成功", map("student_phone", r.get(0)));
        });
    }

    public Student byPhone(String phone) {
        for (Student s : students) if (phone != null && phone.equals(s.student_phone)) return s;
        return null;
    }

    public Student byUserName(String name) {
        for (Student s : students) if (name.equals(s.user_name)) return s;
        return null;
    }

    /** The pupil of a phone, or a refusal. */
    public Student student(String phone) {
        Student s = byPhone(phone);
        if (s == null) throw new Refused("用户不存在");
        return s;
    }

    public Teacher teacher(String id) {
        for (Teacher t : teachers) if (t.teacher_id.equals(id)) return t;
        return null;
    }

    /** The pupil's mooncake balance: the sum of the ledger. */
    public int balance(String phone) {
        int sum = 0;
        for (MoneyRecord m : records) {
            if (m.student_phone.equals(phone)) sum += m.state == 1 ? m.money : -m.money;
        }
        return sum;
    }

    /** Records an income (state 1). stu_status as the mooncake screen names the sources. */
    public void credit(String phone, int stu_status, int state, int money, String text) {
        MoneyRecord m = new MoneyRecord();
        m.student_phone = phone;
        m.stu_status = stu_status;
        m.state = state;
        m.money = money;
        m.record_str = text;
        m.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        records.add(m);
    }

    /** Takes mooncakes for a spending (state 2), refusing when the balance is short. */
    public void spend(String phone, int stu_status, int money, String text) {
        if (balance(phone) < money) throw new Refused("月饼不足，需要" + money + "个月饼");
        credit(phone, stu_status, 2, money, text);
    }
}
