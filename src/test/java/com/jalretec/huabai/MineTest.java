package com.jalretec.huabai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretec.huabai.ui.activity.AboutActivity;
import com.jalretec.huabai.ui.activity.ChangeInfoActivity;
import com.jalretec.huabai.ui.activity.LoginActivity;
import com.jalretec.huabai.ui.activity.MainActivity;
import com.jalretec.huabai.ui.activity.MessageActivity;
import com.jalretec.huabai.ui.activity.SettingActivity;
import com.jalretec.huabai.ui.utile.SharedPreUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineTest extends ScreenBase {

    @Test
    public void mineShowsUserSignsInOpensGridAndRenames() {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View v = mine(c.get());
        View name = v.findViewById(R.id.textView_username);
        idleUntil(() -> "花友".equals(text(name)));
        assertEquals("0", text(v.findViewById(R.id.coll_num)));

        tap(v.findViewById(R.id.confirm));
        idleUntil(() -> !BaseDialog.getRunningDialogList().isEmpty());
        assertEquals("已签到", text(v.findViewById(R.id.confirm)));
        CustomDialog d = (CustomDialog) BaseDialog.getRunningDialogList().get(0);
        d.getCustomView().findViewById(R.id.confirm).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(d.isShow());
        ((RecyclerView) v.findViewById(R.id.sign_in_recyclerView)).getChildAt(6).performClick();
        assertEquals("你已签过到啦~", toast());

        ((RecyclerView) v.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        Intent about = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("用户协议", about.getStringExtra("title"));

        tap(v.findViewById(R.id.userInfo));
        assertEquals(ChangeInfoActivity.class.getName(), next(c.get()));
        Activity ci = start(ChangeInfoActivity.class);
        EditText et = ci.findViewById(R.id.et_name);
        idleUntil(() -> "花友".equals(text(et)));
        et.setText("");
        tap(ci.findViewById(R.id.confirm));
        assertEquals("请输入昵称", toast());
        et.setText("小花");
        tap(ci.findViewById(R.id.confirm));
        idleUntil(ci::isFinishing);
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
        assertEquals("", SharedPreUtils.getInstance().getString("authtoken"));
        assertEquals(LoginActivity.class.getName(), next(s));
        Activity main = start(MainActivity.class);
        tap(mine(main).findViewById(R.id.userInfo));
        assertEquals(LoginActivity.class.getName(), next(main));

        Activity m = start(MessageActivity.class);
        assertEquals(m.getString(R.string.messageStr), text(m.findViewById(R.id.content)));
    }
}
