package com.jalretec.huabai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalretec.huabai.ui.activity.AboutActivity;
import com.jalretec.huabai.ui.activity.LoginActivity;
import com.jalretec.huabai.ui.activity.MainActivity;
import com.jalretec.huabai.ui.activity.ZhuceActivity;

import org.junit.Test;

public class AccountTest extends StandInTest {
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Waits before asserting because idleUntil only gives up after its time limit and never fails
     * by itself. The assertion then reports a wrong or missing toast.
     */
    private void submit(Activity a, int id, String expected) {
        tap(a.findViewById(id));
        idleUntil(() -> expected.equals(toast()));
        assertEquals(expected, toast());
    }

    @Test
    public void loginChecksFieldsAndShowsServerMessage() {
        Activity a = start(LoginActivity.class);
        submit(a, R.id.login, "请输入用户名");
        type(a, R.id.et_username, "demo");
        submit(a, R.id.login, "请输入密码");
        type(a, R.id.et_authcode, "654321");
        submit(a, R.id.login, "请阅读并同意服务条款和隐私政策");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        // The demo account's password is not 654321, so the server's failure message is what
        // reaches the toast.
        submit(a, R.id.login, "用户名或密码错误");
        // A failed login must not store a token. Before has removed the key, so nothing else could
        // have set one.
        assertEquals("", token());
        // The privacy link opens a page and passes its title as the "title" extra.
        tap(a.findViewById(R.id.yinsi));
        assertEquals("隐私政策", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void registerThenLogInShowsUserOnMine() {
        Activity r = start(ZhuceActivity.class);
        submit(r, R.id.regBtn, "请输入用户名");
        type(r, R.id.et_username, "demo");
        type(r, R.id.et_pwd, "abc");
        type(r, R.id.et_authpwd, "abd");
        submit(r, R.id.regBtn, "两次密码不一致");
        type(r, R.id.et_authpwd, "abc");
        // "demo" is the account that login() signs in with, so it already exists on the server.
        submit(r, R.id.regBtn, "用户名已存在");
        type(r, R.id.et_username, "lily");
        submit(r, R.id.regBtn, "注册成功");
        // A successful registration closes the screen.
        assertEquals(true, r.isFinishing());

        Activity a = start(LoginActivity.class);
        type(a, R.id.et_username, "lily");
        type(a, R.id.et_authcode, "abc");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        tap(a.findViewById(R.id.login));
        // The token is stored after the login reply arrives, so the test waits for it before
        // opening the main screen.
        idleUntil(() -> !token().isEmpty());
        TextView name = mine(start(MainActivity.class, next(a, MainActivity.class)))
                .findViewById(R.id.textView_username);
        idleUntil(() -> "lily".equals(text(name)));
        assertEquals("lily", text(name));
    }

    @Test
    public void aboutRendersRulesForTitle() {
        Activity a = start(AboutActivity.class, "title", "关于我们");
        TextView content = a.findViewById(R.id.content);
        // The content is filled in asynchronously, so the test waits until it is non-empty.
        idleUntil(() -> content.length() > 0);
        assertEquals("关于我们", text(a.findViewById(R.id.title)));
        assertEquals("一个分享花卉图文的小应用。", text(content).trim());
    }
}
