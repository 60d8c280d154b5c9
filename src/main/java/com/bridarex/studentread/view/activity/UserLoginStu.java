/*
 * Password login screen. onCreate fills in the username from the "test" preferences, and the
 * password too when the remember flag is 1. The login button checks the agreement box and input
 * lengths, then hands the credentials to LoginUserPresenter, whose reply arrives in onSuccess. A
 * successful reply rewrites the saved credentials and routes to phone binding or the main screen,
 * depending on whether a phone is on record. It then reports device details through
 * GetUserMenegerPresenter, whose reply arrives in onThreeSuccess. The phone-change screen writes
 * the same preferences file and "student_phone" key.
 */
package com.bridarex.studentread.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.GetUserMenegerBean;
import com.bridarex.studentread.model.bean.LoginUserBean;
import com.bridarex.studentread.model.utils.IntentReceiver;
import com.bridarex.studentread.presenter.GetUserMenegerPresenter;
import com.bridarex.studentread.presenter.LoginUserPresenter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;

public class UserLoginStu extends BaseActivity implements View.OnClickListener, IShowView<LoginUserBean>, IThreeView<GetUserMenegerBean> {

    private CheckBox user_login_check_id;
    private LoginUserPresenter loginUserPresenter;
    private EditText user_login_edituser_id;
    private EditText user_login_editpass_id;
    private TextView user_login_forgetpass_id;
    private Button user_login_button_id;
    private TextView user_login_text_id;
    private String username;
    private String password;
    private SharedPreferences sharedPreferences;
    /**
     * Boxed Integer holding the remember-me flag: 1 means a password was saved on the last
     * successful login, 0 means it was removed.
     */
    private Integer remamberFlag;
    private BroadcastReceiver receiver = new IntentReceiver();
    private String loginName;
    private CheckBox checkbox_id;
    private TextView userxieyi_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        user_login_edituser_id = findViewById(R.id.user_login_edituser_id);
        user_login_editpass_id = findViewById(R.id.user_login_editpass_id);
        user_login_check_id = findViewById(R.id.user_login_check_id);
        user_login_forgetpass_id = findViewById(R.id.user_login_forgetpass_id);
        user_login_button_id = findViewById(R.id.user_login_button_id);
        user_login_text_id = findViewById(R.id.user_login_text_id);
        checkbox_id = findViewById(R.id.checkbox_id);
        userxieyi_id = findViewById(R.id.userxieyi_id);

        user_login_check_id.setOnClickListener(this);
        user_login_forgetpass_id.setOnClickListener(this);
        user_login_button_id.setOnClickListener(this);
        user_login_text_id.setOnClickListener(this);
        userxieyi_id.setOnClickListener(this);


        // Same file name the phone-change screen uses, so keys such as "student_phone" are shared
        // between them.
        sharedPreferences = getSharedPreferences("test", Activity.MODE_PRIVATE);

        //判断记住密码多选框的状态
        if (sharedPreferences != null) {
            //取出数据
            loginName = sharedPreferences.getString("loginName", "");
            password = sharedPreferences.getString("password", "");
            // Defaults are empty strings and 0, so a first launch shows blank fields and an
            // unchecked remember box.
            remamberFlag = sharedPreferences.getInt("remeber_flag", 0);
            user_login_edituser_id.setText(loginName);
        }

        if (remamberFlag == 1) {
            user_login_check_id.setChecked(true);
            //如果上次选择记住密码则填入密码
            user_login_editpass_id.setText(password);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The remember box needs no work on click; its state is read only when a login
            // succeeds.
            case R.id.user_login_check_id:

                break;
            case R.id.user_login_forgetpass_id:
                startActivity(new Intent(UserLoginStu.this, ForgetPass.class));
                break;
            case R.id.user_login_button_id:
                // The agreement box must be ticked before anything else is checked; otherwise the
                // user gets a toast and no request is sent.
                if (checkbox_id.isChecked()==true){
                    // 密码登录
                    username = user_login_edituser_id.getText().toString().trim();
                    password = user_login_editpass_id.getText().toString().trim();
                    if (username.length() == 0) {
                        Toast.makeText(UserLoginStu.this, "请输入正确的用户名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Length is counted after trim, so "abc12" or "  abc12 " (5 characters) is
                    // rejected while "abc123" passes.
                    if (password.length() < 6) {
                        Toast.makeText(UserLoginStu.this, "密码不能低于6位", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    loginUserPresenter = new LoginUserPresenter();
                    loginUserPresenter.getData("" + username, "" + password);
                    loginUserPresenter.setView(this);
                    break;

                } else {
                    Toast.makeText(UserLoginStu.this, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                    // Returning here keeps control from falling through into the phone-login case
                    // below.
                    return;
                }


            case R.id.user_login_text_id:
                startActivity(new Intent(UserLoginStu.this, PhoneLoginStu.class));
                // Finishing this screen means back from phone login does not return here.
                finish();
                break;
            case R.id.userxieyi_id:
                //查看协议
                startActivity(new Intent(UserLoginStu.this, UserAgreement.class));
                break;


        }
    }




    @Override
    public void onSuccess(LoginUserBean loginUserBean) throws PackageManager.NameNotFoundException {
        // Success is decided by comparing the reply message with the exact success text, not by a
        // status code; any other message is shown as a toast.
        if (loginUserBean.getMsg().equals("登录成功")) {
            String models = Build.MODEL;//手机型号
            String bbb_banben = Build.VERSION.RELEASE;//系统版本
            //获取本地版本的版本号
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            loginUserBean.getData().getFirst_login();
            String student_phone = loginUserBean.getData().getStudent_phone();
            // 保存账号和密码到本地sp
            SharedPreferences sp1 = getSharedPreferences("test", Activity.MODE_PRIVATE);
            SharedPreferences.Editor sp1Edit = sp1.edit();
            sp1Edit.putString("loginName", username);
            sp1Edit.putString("student_phone", student_phone);

            // Credentials are saved only after the server accepts them, so a failed attempt never
            // overwrites the stored password.
            if (user_login_check_id.isChecked()) {
                //如果选中，状态为1
                remamberFlag = 1;
                //存入SP
                sp1Edit.putInt("remeber_flag", remamberFlag);
                sp1Edit.putString("password", password);

            } else {
                //如果没有选中，则状态为0
                remamberFlag = 0;
                sp1Edit.putInt("remeber_flag", remamberFlag);
                sp1Edit.remove("password");

            }
            // commit writes synchronously before the next screen starts, so that screen reads the
            // updated values.
            sp1Edit.commit();
            // A null phone means none is bound. The user then goes to BindPhoneFirst with the
            // username as "Student_id", and this screen stays open underneath. Otherwise
            // ShowsActivity opens and this screen finishes.
            if (student_phone == null) {
                Intent intent = new Intent(UserLoginStu.this, BindPhoneFirst.class);
                intent.putExtra("Student_id", username + "");
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, ShowsActivity.class);
                startActivity(intent);
                finish();
            }

            // Runs after either branch. It sends the phone, the device model, "Android" plus the
            // release string (for example "Android11") and a fixed "1.0.0"; with a null phone the
            // concatenation sends the text "null".
            GetUserMenegerPresenter getUserMenegerPresenter = new GetUserMenegerPresenter();
            getUserMenegerPresenter.getData(loginUserBean.getData().getStudent_phone() + "", "" + models, "Android" + bbb_banben, "1.0.0");
            getUserMenegerPresenter.setView(this);


        } else {
            Toast.makeText(UserLoginStu.this, "" + loginUserBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Login failures produce no message and leave the form as typed.
     */
    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onThreeSuccess(GetUserMenegerBean data) {
        // Only an error reply is surfaced; a 200 reply needs no feedback because navigation has
        // already happened.
        if (data.getStatus() != 200) {
            Toast.makeText(UserLoginStu.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String error) {

    }
}
