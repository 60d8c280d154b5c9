/*
 * Backend stand-in (see Backend): pupils, teachers and their classes, sign-in, and the mooncake
 * ledger that every other area credits and debits. Seeded from data/accounts.json.
 */
package com.bridarex.studentread.standin;

import com.bridarex.studentread.standin.Backend.Refused;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        /** The code a pupil types to join this teacher's classes. */
        public String invite_code;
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

        // binding a phone to a user-name account
        b.route("register/studentBindingPhone", r -> {
            named(r.get(0));
            String phone = freePhone(r.get(1));
            backend.sendCode(phone);
            return new Backend.Reply("验证码已发送", map());
        });
        b.route("register/studentBindingPhoneTwo", r -> {
            Student s = named(r.get(0));
            String phone = freePhone(r.get(1));
            backend.checkCode(phone, r.get(2));
            s.student_phone = phone;
            return new Backend.Reply("绑定成功", map());
        });

        // profile: name and gender
        Backend.Handler setName = r -> {
            Student s = student(r.get(0));
            if (r.get(1).isEmpty()) throw new Refused("姓名不能为空");
            s.student_name = r.get(1);
            s.gender = r.get(2);
            return new Backend.Reply("修改成功", map());
        };
        b.route("register/studentUpDataName", setName);
        b.route("my/myChangeSetStudentName", setName);
        b.route("my/studentFindMsgByPhone", r -> {
            Student s = student(r.get(0));
            return map("student", Collections.singletonList(map("student_id", s.student_id, "student_name", s.student_name,
                    "gender", s.gender, "grade_name", s.grade_name, "class_name", s.class_name,
                    "xuexiao", s.xuexiao, "money", balance(s.student_phone), "user_name", s.user_name)));
        });

        // class: the teacher's invitation code, then a grade and class confirmed by a code
        b.route("my/findStudentMyClass", r -> {
            Student s = student(r.get(0));
            Teacher t = teacher(s.teacher_id);
            Object row = t == null ? map("school", s.xuexiao, "prompt", "你还没有加入班级，请向老师要邀请码加入班级", "teacher_name", null)
                    : map("school", t.school, "prompt", s.grade_name + s.class_name, "teacher_name", t.teacher_name);
            return map("student", Collections.singletonList(row));
        });
        b.route("my/receiveTeacherId", r -> {
            student(r.get(0));
            Teacher t = invited(r.get(1));
            List<Object> list = new ArrayList<>();
            for (SchoolClass c : t.classes) {
                list.add(map("teacher_name", t.teacher_name, "school", t.school, "grade_name", c.grade_name, "class_name", c.class_name));
            }
            return map("class", list);
        });
        b.route("my/setStudentGradeAndClass", r -> {
            Student s = student(r.get(0));
            Teacher t = invited(r.get(1));
            SchoolClass found = null;
            for (SchoolClass c : t.classes) {
                if (c.grade_name.equals(r.get(2)) && c.class_name.equals(r.get(3))) found = c;
            }
            if (found == null) throw new Refused("没有这个班级");
            backend.checkCode(s.student_phone, r.get(4));
            s.teacher_id = t.teacher_id;
            s.grade_name = found.grade_name;
            s.class_name = found.class_name;
            s.xuexiao = t.school;
            return new Backend.Reply("加入班级成功", map());
        });

        // codes to the pupil's own phone (forgotten password, password, class, phone change)
        Backend.Handler sendOwn = r -> {
            Student s = byPhone(r.get(0));
            if (s == null) throw new Refused("该手机号未注册");
            backend.sendCode(s.student_phone);
            return new Backend.Reply("验证码已发送", map());
        };
        Backend.Handler checkOwn = r -> {
            backend.checkCode(student(r.get(0)).student_phone, r.get(1));
            return new Backend.Reply("验证成功", map());
        };
        b.route("my/mySendCaptcha", sendOwn);
        b.route("my/mySendCaptchaToStudentPhone", sendOwn);
        b.route("my/myStudentLoginByPhoneAndCaptcha", checkOwn);
        b.route("my/myVerificationCode", checkOwn);
        b.route("my/myChangeStudentPassWord", r -> {
            Student s = student(r.get(0));
            if (!r.get(1).equals(r.get(2))) throw new Refused("两次密码不一致");
            s.password = r.get(1);
            return new Backend.Reply("密码修改成功", map());
        });

        // changing the phone: a code to the new phone, then the account and its ledger move
        b.route("my/myChangeStudentPhone", r -> {
            student(r.get(0));
            String phone = freePhone(r.get(1));
            backend.sendCode(phone);
            return new Backend.Reply("验证码已发送至新手机", map());
        });
        b.route("my/myChangeStudentNewPhone", r -> {
            Student s = student(r.get(0));
            String phone = freePhone(r.get(1));
            backend.checkCode(phone, r.get(2));
            backend.movePhone(s.student_phone, phone);
            s.student_phone = phone;
            return new Backend.Reply("手机号更换成功", map());
        });
    }

    private Student named(String userName) {
        Student s = byUserName(userName);
        if (s == null) throw new Refused("用户不存在");
        return s;
    }

    /** A well-formed phone that no pupil has yet. */
    private String freePhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        if (byPhone(phone) != null) throw new Refused("该手机号已被绑定");
        return phone;
    }

    private Teacher invited(String code) {
        for (Teacher t : teachers) if (code.equals(t.invite_code)) return t;
        throw new Refused("邀请码不存在");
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
        m.time = Backend.now();
        records.add(m);
    }

    /** Takes mooncakes for a spending (state 2), refusing when the balance is short. */
    public void spend(String phone, int stu_status, int money, String text) {
        if (balance(phone) < money) throw new Refused("月饼不足，需要" + money + "个月饼");
        credit(phone, stu_status, 2, money, text);
    }
}
