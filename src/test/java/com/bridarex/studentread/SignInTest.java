package com.bridarex.studentread;

import static com.bridarex.studentread.StandIn.nextStarted;
import static com.bridarex.studentread.StandIn.waitFor;
import static com.bridarex.studentread.StandIn.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.standin.Backend;
import com.bridarex.studentread.view.activity.BindPhoneFirst;
import com.bridarex.studentread.view.activity.Guidance;
import com.bridarex.studentread.view.activity.LoginStu;
import com.bridarex.studentread.view.activity.PhoneLoginStu;
import com.bridarex.studentread.view.activity.ShowsActivity;
import com.bridarex.studentread.view.activity.StartActivity;
import com.bridarex.studentread.view.activity.UserAgreement;
import com.bridarex.studentread.view.activity.UserLoginStu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Start, user-name login, phone login, the agreement. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.start();
    }

    @Test
    public void startShowsGuideOnceThenLoginChooser() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The test expects the splash to have started the guide and finished itself within two
        // seconds of simulated main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guide = shadowOf(start).getNextStartedActivity();
        assertEquals(Guidance.class.getName(), guide.getComponent().getClassName());
        assertTrue(start.isFinishing());

        Guidance guidance = Robolectric.buildActivity(Guidance.class, guide).setup().get();
        ViewPager pager = guidance.findViewById(R.id.viewpage_id);
        // The jump to the middle page is made without animation, so the fake drag starts from a
        // settled page.
        pager.setCurrentItem(1, false);
        pager.beginFakeDrag();
        pager.fakeDragBy(100);   // a drag back toward the first page stays with the user
        // This is checked while the drag is still in progress, before endFakeDrag lets the pager
        // settle.
        assertEquals(1, pager.getCurrentItem());
        pager.endFakeDrag();
        pager.setCurrentItem(2);
        // Idling lets the third page's fragment be created, so its button exists before
        // findViewById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        guidance.findViewById(R.id.fragmentc_button_id).performClick();
        assertEquals(LoginStu.class.getName(), shadowOf(guidance).getNextStartedActivity().getComponent().getClassName());

        // second start: the guide is skipped
        Guidance again = Robolectric.buildActivity(Guidance.class).setup().get();
        // This Guidance is built without the splash's intent and must start LoginStu at once. It
        // relies on what the first pass through the guide left behind earlier in this same test.
        assertEquals(LoginStu.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns without waiting, so callers follow it with nextStarted or waitForToast.
     */
    private UserLoginStu userLogin(String user, String pass, boolean agree) {
        UserLoginStu a = Robolectric.buildActivity(UserLoginStu.class).setup().get();
        ((EditText) a.findViewById(R.id.user_login_edituser_id)).setText(user);
        ((EditText) a.findViewById(R.id.user_login_editpass_id)).setText(pass);
        ((CheckBox) a.findViewById(R.id.checkbox_id)).setChecked(agree);
        a.findViewById(R.id.user_login_button_id).performClick();
        return a;
    }

    @Test
    public void userNameLoginOpensMainTabsAndKeepsThePhone() {
        UserLoginStu a = userLogin("xiaoming", "123456", true);
        assertEquals(ShowsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        SharedPreferences sp = a.getSharedPreferences("test", Context.MODE_PRIVATE);
        // The test expects the seeded account xiaoming/123456 to carry this phone, and the app to
        // keep it under student_phone, the key StandIn.signIn also writes.
        assertEquals("13800000001", sp.getString("student_phone", null));
        assertEquals("xiaoming", sp.getString("loginName", null));
        waitFor(() -> backend.accounts.devices.size() == 1);
        assertEquals("13800000001", backend.accounts.devices.get(0).student_phone);
    }

    @Test
    public void accountWithoutPhoneGoesToBindPhone() {
        UserLoginStu a = userLogin("xiaohong", "123456", true);
        Intent next = nextStarted(a);
        assertEquals(BindPhoneFirst.class.getName(), next.getComponent().getClassName());
        // The login reply's student_phone is empty for this account, and the user name travels on
        // to the binding screen.
        assertEquals("xiaohong", next.getStringExtra("Student_id"));
    }

    @Test
    public void userNameLoginRefusals() {
        userLogin("xiaoming", "wrong-pass", true);
        waitForToast("用户名或密码错误");
        userLogin("xiaoming", "123456", false);
        waitForToast("请勾选用户协议");

        // no network: the failed request reaches the screen, which stays
        StandIn.offline();
        UserLoginStu a = userLogin("xiaoming", "123456", true);
        StandIn.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void phoneLoginWithCode() {
        PhoneLoginStu a = Robolectric.buildActivity(PhoneLoginStu.class).setup().get();
        ((CheckBox) a.findViewById(R.id.checkbox_id)).setChecked(true);
        ((EditText) a.findViewById(R.id.phone_login_edituser_id)).setText("12345");
        a.findViewById(R.id.phone_login_code_id).performClick();
        waitForToast("手机号不合法");

        String phone = "13900000009";
        ((EditText) a.findViewById(R.id.phone_login_edituser_id)).setText(phone);
        TextView codeLabel = a.findViewById(R.id.phone_login_code_id);
        codeLabel.performClick();
        waitFor(() -> {
            // Each round moves the main looper on by one simulated second, so a countdown on the
            // label can run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return codeLabel.getText().toString().startsWith("重新获取");
        });

        String code = backend.lastCode(phone);
        // The wrong code only has to differ from the real one. For example, a sent code of 000000
        // gives 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) a.findViewById(R.id.phone_login_editcode_id)).setText(wrong);
        a.findViewById(R.id.phone_login_button_id).performClick();
        // A failed check leaves the sent code in place, because checkCode removes a code only on
        // success, so the right code still works below.
        waitForToast("验证码错误");

        ((EditText) a.findViewById(R.id.phone_login_editcode_id)).setText(code);
        a.findViewById(R.id.phone_login_button_id).performClick();
        assertEquals(ShowsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The preferences are read through the application rather than the activity, which may
        // already be finishing.
        assertEquals(phone, RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).getString("student_phone", null));
        // Sending the code registered this new phone and credited the seed's registration gift.
        // The test expects that gift to be 100 and the ledger to hold no other record for this
        // phone.
        assertEquals(100, backend.accounts.balance(phone));
    }

    @Test
    public void agreementOpensFromLogin() {
        UserLoginStu a = Robolectric.buildActivity(UserLoginStu.class).setup().get();
        a.findViewById(R.id.userxieyi_id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAgreement.class.getName(), next.getComponent().getClassName());
        UserAgreement agreement = Robolectric.buildActivity(UserAgreement.class, next).setup().get();
        agreement.findViewById(R.id.toolabr_finish_img_id).performClick();
        assertTrue(agreement.isFinishing());
    }
}
