/*
 * Exercises the "mine" tab and the screens it leads to, logged in as the demo user: check-in, the
 * feature grid, renaming, logout and the message page. The first test keeps the main activity's
 * controller so it can run a lifecycle cycle later. That cycle is how the renamed nickname shows
 * up. The tests rely on server state that persists only within this class, because the server
 * starts once per test class.
 */
package com.jalretec.huabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretec.huabai.ui.activity.AboutActivity;
import com.jalretec.huabai.ui.activity.ChangeInfoActivity;
import com.jalretec.huabai.ui.activity.LoginActivity;
import com.jalretec.huabai.ui.activity.MainActivity;
import com.jalretec.huabai.ui.activity.MessageActivity;
import com.jalretec.huabai.ui.activity.SettingActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineTest extends StandInTest {

    @Test
    public void mineShowsUserSignsInOpensGridAndRenames() {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View v = mine(c.get());
        View name = v.findViewById(R.id.textView_username);
        idleUntil(() -> "花友".equals(text(name)));
        // No test in this class collects anything, and the server is fresh for each class, so the
        // count is 0.
        assertEquals("0", text(v.findViewById(R.id.coll_num)));

        tap(v.findViewById(R.id.confirm));
        // The check-in dialog appears asynchronously, so the test waits until DialogX lists a
        // running dialog.
        idleUntil(() -> !BaseDialog.getRunningDialogList().isEmpty());
        assertEquals("已签到", text(v.findViewById(R.id.confirm)));
        CustomDialog d = (CustomDialog) BaseDialog.getRunningDialogList().get(0);
        d.getCustomView().findViewById(R.id.confirm).performClick();
        // Advances looper time so the dialog's delayed dismissal has run before isShow is checked.
        idleFor(2000);
        assertFalse(d.isShow());
        ((RecyclerView) v.findViewById(R.id.sign_in_recyclerView)).getChildAt(6).performClick();
        assertEquals("你已签过到啦~", toast());

        ((RecyclerView) v.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        assertEquals("用户协议", next(c.get(), AboutActivity.class).getStringExtra("title"));

        tap(v.findViewById(R.id.userInfo));
        next(c.get(), ChangeInfoActivity.class);
        Activity ci = start(ChangeInfoActivity.class);
        EditText et = ci.findViewById(R.id.et_name);
        idleUntil(() -> "花友".equals(text(et)));
        // An empty nickname is rejected before any request is sent.
        et.setText("");
        tap(ci.findViewById(R.id.confirm));
        assertEquals("请输入昵称", toast());
        et.setText("小花");
        tap(ci.findViewById(R.id.confirm));
        idleUntil(ci::isFinishing);
        // The test relies on cycling the activity back to resumed to make the mine tab show the
        // new nickname.
        c.pause().stop().restart().start().resume();
        idleUntil(() -> "小花".equals(text(name)));
        assertEquals("小花", text(name));
    }

    @Test
    public void logoutLeadsToLoginAndMessageShowsText() {
        login();
        Activity s = start(SettingActivity.class);
        assertEquals("常用设置", text(s.findViewById(R.id.title)));
        tap(s.findViewById(R.id.logout));
        // Logout clears the stored token at once, without waiting.
        assertEquals("", token());
        next(s, LoginActivity.class);
        MainActivity main = start(MainActivity.class);
        // Once logged out, the user-info area leads to the login screen instead of the profile
        // editor.
        tap(mine(main).findViewById(R.id.userInfo));
        next(main, LoginActivity.class);

        Activity m = start(MessageActivity.class);
        assertEquals(m.getString(R.string.messageStr), text(m.findViewById(R.id.content)));
    }
}
