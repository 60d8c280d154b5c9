/*
 * Robolectric tests that drive the account screens from end to end against the Backend from
 * StandIn.start(). Each test opens activities, types into fields, clicks buttons and follows the
 * intent each screen starts next. Replies arrive asynchronously, so waitFor polls a condition
 * until it holds. Results are checked on screen, in backend.accounts and in the "test" preferences
 * file. Tests that begin logged in call StandIn.signIn with a phone first.
 */
package com.bridarex.studentread;

import static com.bridarex.studentread.StandIn.nextStarted;
import static com.bridarex.studentread.StandIn.text;
import static com.bridarex.studentread.StandIn.waitFor;
import static com.bridarex.studentread.StandIn.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.standin.AccountApi.Student;
import com.bridarex.studentread.standin.Backend;
import com.bridarex.studentread.view.activity.BindName;
import com.bridarex.studentread.view.activity.BindPhoneFirst;
import com.bridarex.studentread.view.activity.BindPhoneSuccess;
import com.bridarex.studentread.view.activity.BindingPhoneSure;
import com.bridarex.studentread.view.activity.ForgetPass;
import com.bridarex.studentread.view.activity.LoginStu;
import com.bridarex.studentread.view.activity.MyClassInvitationCode;
import com.bridarex.studentread.view.activity.MyClassSelectClass;
import com.bridarex.studentread.view.activity.MyClassSelectClassGetCode;
import com.bridarex.studentread.view.activity.MyClassSelectClassSuccess;
import com.bridarex.studentread.view.activity.My_Booksrack;
import com.bridarex.studentread.view.activity.My_Class;
import com.bridarex.studentread.view.activity.My_Edit;
import com.bridarex.studentread.view.activity.My_Help;
import com.bridarex.studentread.view.activity.My_Member;
import com.bridarex.studentread.view.activity.My_Mooncake;
import com.bridarex.studentread.view.activity.My_Set;
import com.bridarex.studentread.view.activity.My_Study;
import com.bridarex.studentread.view.activity.ShowsActivity;
import com.bridarex.studentread.view.activity.UpdatePass;
import com.bridarex.studentread.view.activity.UpdatePassNewPass;
import com.bridarex.studentread.view.activity.UpdatePhone;
import com.bridarex.studentread.view.activity.UpdatePhoneGetCode;
import com.bridarex.studentread.view.activity.UpdatePhoneNewPhone;
import com.bridarex.studentread.view.activity.UpdatePhoneSuccess;
import com.bridarex.studentread.view.activity.UserLoginStu;
import com.bridarex.studentread.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Bind a phone, forgotten password, the profile tab, name, class, password, phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Phones of two known pupils: MING belongs to xiaoming (小明), and GANG to 小刚, who starts with
     * no class.
     */
    private static final String MING = "13800000001";
    private static final String GANG = "13800000003";
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before each test; the returned Backend is what the assertions and codeSent read
        // from.
        backend = StandIn.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent from) {
        // setup() takes the activity through creation to a resumed, visible state, so its views
        // can be clicked at once.
        return Robolectric.buildActivity(type, from).setup().get();
    }

    private static <T extends Activity> T opened(Class<T> type, Activity from) {
        // Takes the intent the previous screen just started and checks its target class. It then
        // launches that class with the same intent, so the extras carry over.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Taps "get code" and waits until the stand-in has sent one to the phone. */
    private String codeSent(Activity a, int id, String phone) {
        click(a, id);
        // Polls because the code request is answered asynchronously; the lookup after the wait
        // returns the latest code for that phone.
        waitFor(() -> backend.lastCode(phone) != null);
        return backend.lastCode(phone);
    }

    private String phone() {
        // Reads the phone the app stored under student_phone; it is null when none is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).getString("student_phone", null);
    }

    /** The profile tab of a freshly started main screen, once its reply has arrived. */
    private ShowsActivity profile(Intent intent, String name) {
        ShowsActivity shows = open(ShowsActivity.class, intent);
        // button3_id switches to the profile tab; waiting for the name shows that the profile
        // reply has been applied.
        click(shows, R.id.button3_id);
        waitFor(() -> name.equals(text(shows, R.id.my_name_id)));
        return shows;
    }

    private static void pickGender(Activity a, int option) {
        click(a, R.id.my_edit_sex_id);
        // The gender choices live in a popup, so the option is looked up in the latest
        // PopupWindow's content rather than in the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
    }

    @Test
    public void bindPhoneThenNameThenClassCode() {
        // Binding starts from pupil xiaohong, who has no phone. After the code step, the new phone
        // must show in preferences and on the backend account.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), BindPhoneFirst.class).putExtra("Student_id", "xiaohong");
        BindPhoneFirst bindFirst = open(BindPhoneFirst.class, first);
        click(bindFirst, R.id.binding_phone_button_id);
        BindingPhoneSure sure = opened(BindingPhoneSure.class, bindFirst);

        String phone = "13900000011";
        type(sure, R.id.binding_phone_phone_id, phone);
        String code = codeSent(sure, R.id.binding_phone_getcode_id, phone);
        type(sure, R.id.binding_phone_pass_id, code);
        click(sure, R.id.binding_phone_sure_id);
        BindName bindName = opened(BindName.class, sure);
        assertEquals(phone, phone());
        assertEquals(phone, backend.accounts.byUserName("xiaohong").student_phone);

        // Name and gender are saved together by the Sure button, and the backend account is then
        // checked for both.
        type(bindName, R.id.my_edit_name_id, "小红");
        pickGender(bindName, R.id.my_edit_popup_nv_id);
        assertEquals("女", text(bindName, R.id.my_edit_sex_id));
        click(bindName, R.id.my_edit_sure_id);
        opened(MyClassInvitationCode.class, bindName);
        Student s = backend.accounts.byPhone(phone);
        assertEquals("小红", s.student_name);
        assertEquals("女", s.gender);

        // Opened alone with an empty intent, only to check that its button leads to BindName.
        BindPhoneSuccess success = open(BindPhoneSuccess.class, new Intent());
        click(success, R.id.update_phone_success_button);
        opened(BindName.class, success);
    }

    @Test
    public void forgottenPasswordSetsANewOneForLogin() {
        UserLoginStu login = open(UserLoginStu.class, new Intent());
        click(login, R.id.user_login_forgetpass_id);
        ForgetPass forget = opened(ForgetPass.class, login);
        type(forget, R.id.update_pass_phone_id, MING);
        type(forget, R.id.update_pass_code_id, codeSent(forget, R.id.update_pass_getcode_id, MING));
        click(forget, R.id.update_pass_next_id);
        UpdatePassNewPass newPass = opened(UpdatePassNewPass.class, forget);

        // Both password fields get the same value; refusals shows that two different values are
        // refused.
        type(newPass, R.id.new_pass_phone_id, "654321");
        type(newPass, R.id.new_pass_code_id, "654321");
        click(newPass, R.id.new_pass_next_id);
        UserLoginStu again = opened(UserLoginStu.class, newPass);
        // The new password is stored before the login screen appears, and logging in with it then
        // reaches the main screen.
        assertEquals("654321", backend.accounts.byPhone(MING).password);

        type(again, R.id.user_login_edituser_id, "xiaoming");
        type(again, R.id.user_login_editpass_id, "654321");
        ((CheckBox) again.findViewById(R.id.checkbox_id)).setChecked(true);
        click(again, R.id.user_login_button_id);
        opened(ShowsActivity.class, again);
    }

    @Test
    public void profileTabShowsThePupilAndOpensItsLinks() {
        StandIn.signIn(MING);
        ShowsActivity shows = profile(new Intent(), "小明");
        assertEquals("三年级", text(shows, R.id.my_fragment_grade_id));
        assertEquals("一班", text(shows, R.id.my_fragment_class_id));
        assertEquals("100", text(shows, R.id.my_fragment_moneytext_id));
        assertEquals("1", text(shows, R.id.my_id_text_id));

        // links[i] and screens[i] are parallel arrays: clicking row i must start the screen at the
        // same index.
        int[] links = {R.id.my_sdudyreport_rela_id, R.id.my_cake_rela_id, R.id.my_booksrake_rela_id, R.id.my_class_rela_id,
                R.id.my_help_rela_id, R.id.my_set_rela_id, R.id.my_member_id, R.id.my_edit_img_id};
        Class<?>[] screens = {My_Study.class, My_Mooncake.class, My_Booksrack.class, My_Class.class,
                My_Help.class, My_Set.class, My_Member.class, My_Edit.class};
        for (int i = 0; i < links.length; i++) {
            click(shows, links[i]);
            Intent next = nextStarted(shows);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only two screens get extras checked: the balance of 100 for the mooncake screen and
            // the gender 男 for the edit screen.
            if (screens[i] == My_Mooncake.class) assertEquals(100, next.getIntExtra("moneycount", 0));
            if (screens[i] == My_Edit.class) assertEquals("男", next.getStringExtra("gender"));
        }
    }

    @Test
    public void editNameAndGenderShowsInProfile() {
        StandIn.signIn(MING);
        ShowsActivity shows = profile(new Intent(), "小明");
        click(shows, R.id.my_edit_img_id);
        My_Edit edit = opened(My_Edit.class, shows);
        assertEquals("小明", text(edit, R.id.my_edit_name_id));
        type(edit, R.id.my_edit_name_id, "王小明");
        // The 无 option sets the gender that the backend must then hold.
        pickGender(edit, R.id.my_edit_popup_wu_id);
        click(edit, R.id.my_edit_sure_id);
        // The intent Sure starts is used to open a fresh main screen, which must show the new
        // name.
        Intent next = nextStarted(edit);
        assertEquals("无", backend.accounts.byPhone(MING).gender);
        profile(next, "王小明");
    }

    @Test
    public void joinClassWithInvitationCode() {
        StandIn.signIn(GANG);
        My_Class myClass = open(My_Class.class, new Intent());
        // GANG has no class yet, so both the button and the teacher line offer 加入班级.
        waitFor(() -> "加入班级".equals(text(myClass, R.id.my_class_button_id)));
        assertTrue(text(myClass, R.id.my_class_teacher_id).contains("加入班级"));
        click(myClass, R.id.my_class_button_id);
        MyClassInvitationCode invite = opened(MyClassInvitationCode.class, myClass);
        // Invitation code 100101 leads to school 实验小学 and teacher 王老师; in refusals, 999999 is
        // unknown.
        type(invite, R.id.my_class_code_edit_id, "100101");
        click(invite, R.id.my_class_code_button_id);
        MyClassSelectClass select = opened(MyClassSelectClass.class, invite);
        assertEquals("实验小学", text(select, R.id.select_class_school_id));
        assertEquals("王老师", text(select, R.id.select_class_teacher_id));

        // Pressing Next before a class is chosen is refused with a toast.
        click(select, R.id.select_class_next_id);
        waitForToast("请选择班级");
        click(select, R.id.select_class_rela_id);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = popup.getContentView().findViewById(R.id.update_class_popup_rev_id);
        waitFor(() -> rv.getAdapter() != null);
        // Measuring and laying out the popup's list at 480 × 800 creates its row views, so
        // getChildAt can reach one. Three classes are offered, and row 1, 三年级二班, is chosen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(3, rv.getChildCount());
        rv.getChildAt(1).performClick();
        assertEquals("三年级二班", text(select, R.id.select_class_text_id));
        click(select, R.id.select_class_next_id);
        MyClassSelectClassGetCode getCode = opened(MyClassSelectClassGetCode.class, select);
        assertEquals(GANG, text(getCode, R.id.select_class_getcode_text2_id));
        // The code is sent to the pupil's own phone, which the screen shows, and is then typed
        // back in.
        type(getCode, R.id.select_class_getcode_code_id, codeSent(getCode, R.id.select_class_getcode_getcode_id, GANG));
        click(getCode, R.id.select_class_getcode_nextbutton_id);
        MyClassSelectClassSuccess success = opened(MyClassSelectClassSuccess.class, getCode);
        // The class change reaches the backend asynchronously, so the test waits for class_name
        // before checking teacher_id.
        waitFor(() -> "二班".equals(backend.accounts.byPhone(GANG).class_name));
        assertEquals("T1001", backend.accounts.byPhone(GANG).teacher_id);

        click(success, R.id.select_class_success_button);
        ShowsActivity shows = profile(nextStarted(success), "小刚");
        assertEquals("三年级", text(shows, R.id.my_fragment_grade_id));
        assertEquals("二班", text(shows, R.id.my_fragment_class_id));
        // A new My_Class screen now offers 更换班级 and shows the joined class's teacher and school.
        My_Class after = open(My_Class.class, new Intent());
        waitFor(() -> "更换班级".equals(text(after, R.id.my_class_button_id)));
        assertEquals("王老师", text(after, R.id.my_class_teacher_id));
        assertEquals("实验小学", text(after, R.id.my_class_school_id));

        // a change that fails on the network says so
        StandIn.failsOffline(() -> open(MyClassSelectClassSuccess.class, new Intent()));
    }

    @Test
    public void changePasswordFromSettings() {
        StandIn.signIn(MING);
        My_Set set = open(My_Set.class, new Intent());
        assertEquals(MING, text(set, R.id.my_set_phone));
        click(set, R.id.my_set_changepass_id);
        UpdatePass pass = opened(UpdatePass.class, set);
        assertEquals(MING, text(pass, R.id.update_pass_phone_id));
        // The first tap gets no wait, so two requests are in flight before codeSent's own tap.
        click(pass, R.id.update_pass_getcode_id);   // tapped twice before the first reply
        codeSent(pass, R.id.update_pass_getcode_id, MING);
        StandIn.settle();   // both replies in: the code of the later one stands
        type(pass, R.id.update_pass_code_id, backend.lastCode(MING));
        // Advancing the main looper one second makes the resend label read 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取59s", text(pass, R.id.update_pass_getcode_id));
        click(pass, R.id.update_pass_next_id);
        UpdatePassNewPass newPass = opened(UpdatePassNewPass.class, pass);
        type(newPass, R.id.new_pass_phone_id, "abcdef");
        type(newPass, R.id.new_pass_code_id, "abcdef");
        click(newPass, R.id.new_pass_next_id);
        opened(UserLoginStu.class, newPass);
        assertEquals("abcdef", backend.accounts.byPhone(MING).password);
    }

    @Test
    public void changePhoneMovesTheAccount() {
        StandIn.signIn(MING);
        My_Set set = open(My_Set.class, new Intent());
        // Changing the phone first checks a code sent to the old phone, then one sent to the new
        // phone.
        click(set, R.id.my_set_phone_id);
        UpdatePhone update = opened(UpdatePhone.class, set);
        assertEquals(MING, text(update, R.id.update_phone_phone_id));
        click(update, R.id.update_phone_nextbutton_id);
        UpdatePhoneGetCode oldCode = opened(UpdatePhoneGetCode.class, update);
        type(oldCode, R.id.update_phone_phone_code_id, codeSent(oldCode, R.id.update_phone_phone_getcode_id, MING));
        click(oldCode, R.id.update_phone_nextbutton_id);
        UpdatePhoneNewPhone newPhone = opened(UpdatePhoneNewPhone.class, oldCode);

        String phone = "13900000022";
        type(newPhone, R.id.new_phone_phone_id, phone);
        type(newPhone, R.id.new_phone_code_id, codeSent(newPhone, R.id.new_phone_getcode_id, phone));
        waitForToast("验证码已发送至新手机");
        // The same one-second advance shows the countdown started on the new-phone screen as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取59s", text(newPhone, R.id.new_phone_getcode_id));
        click(newPhone, R.id.new_phone_next_id);
        UpdatePhoneSuccess success = opened(UpdatePhoneSuccess.class, newPhone);
        assertEquals(phone, phone());
        // The account has moved: the old phone finds nothing, the new phone finds xiaoming, and
        // preferences hold the new phone.
        assertNull(backend.accounts.byPhone(MING));
        assertEquals("xiaoming", backend.accounts.byPhone(phone).user_name);

        click(success, R.id.update_phone_success_button);
        ShowsActivity shows = profile(nextStarted(success), "小明");
        // The balance of 100 is kept across the move.
        assertEquals("100", text(shows, R.id.my_fragment_moneytext_id));
    }

    @Test
    public void logOutAndThePlainPages() {
        StandIn.signIn(MING);
        My_Set set = open(My_Set.class, new Intent());
        click(set, R.id.my_set_exitbutton_id);
        Intent next = nextStarted(set);
        assertEquals(LoginStu.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK is set on the login intent, so the earlier screens are cleared from the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Screens with little logic are only opened to check that they start; My_Help's toolbar
        // button finishes it.
        My_Help help = open(My_Help.class, new Intent());
        click(help, R.id.toolabr_finish_img_id);
        assertTrue(help.isFinishing());
        open(My_Member.class, new Intent());
        open(WXEntryActivity.class, new Intent());
    }

    @Test
    public void refusals() {
        // a phone another pupil has, a wrong code
        StandIn.signIn(MING);
        Intent bind = new Intent().putExtra("student_id", "xiaohong");
        BindingPhoneSure sure = open(BindingPhoneSure.class, bind);
        // GANG's phone is already bound to another pupil, so a code request for it is refused.
        type(sure, R.id.binding_phone_phone_id, GANG);
        click(sure, R.id.binding_phone_getcode_id);
        waitForToast("该手机号已被绑定");
        // A seven-digit number fails the phone check before any code is sent.
        type(sure, R.id.binding_phone_phone_id, "1390000");
        click(sure, R.id.binding_phone_getcode_id);
        waitForToast("手机号不合法");
        UpdatePhoneNewPhone newPhone = open(UpdatePhoneNewPhone.class, new Intent().putExtra("student_phone", MING));
        type(newPhone, R.id.new_phone_phone_id, GANG);
        click(newPhone, R.id.new_phone_getcode_id);
        waitForToast("该手机号已被绑定");

        ForgetPass forget = open(ForgetPass.class, new Intent());
        type(forget, R.id.update_pass_phone_id, MING);
        String code = codeSent(forget, R.id.update_pass_getcode_id, MING);
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(forget, R.id.update_pass_code_id, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.update_pass_next_id);
        waitForToast("验证码错误");

        // an empty name leaves the stored one
        My_Edit edit = open(My_Edit.class, new Intent().putExtra("student_name", "小明"));
        type(edit, R.id.my_edit_name_id, "");
        click(edit, R.id.my_edit_sure_id);
        waitForToast("姓名不能为空");
        // The empty name is refused, and the stored name stays 小明.
        assertEquals("小明", backend.accounts.byPhone(MING).student_name);

        // an unknown invitation code
        MyClassInvitationCode invite = open(MyClassInvitationCode.class, new Intent());
        type(invite, R.id.my_class_code_edit_id, "999999");
        click(invite, R.id.my_class_code_button_id);
        waitForToast("邀请码不存在");

        // two different new passwords
        UpdatePassNewPass newPass = open(UpdatePassNewPass.class, new Intent().putExtra("student_phone", MING));
        type(newPass, R.id.new_pass_phone_id, "654321");
        type(newPass, R.id.new_pass_code_id, "654322");
        click(newPass, R.id.new_pass_next_id);
        waitForToast("两次密码不一致");
        // None of the refused actions changed stored data: MING keeps password 123456, and
        // xiaohong still has no phone.
        assertEquals("123456", backend.accounts.byPhone(MING).password);
        assertNull(backend.accounts.byUserName("xiaohong").student_phone);
    }
}
