package com.jalretec.huabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretec.huabai.ui.activity.CollectListActivity;
import com.jalretec.huabai.ui.activity.ImageTextmsgActivity;
import com.jalretec.huabai.ui.adapter.HomeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

public class DetailListTest extends StandInTest {
    private static int icon(Activity a, int id) {
        // Robolectric records which resource id built a drawable. That lets the test compare
        // against R.mipmap constants instead of comparing pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsItemAndLikesOnce() {
        login();
        // Collects item 1 before opening it, so the screen starts in the collected state. A raw
        // blockingFirst returns the Result even when the server refuses.
        api().rx_get_coll("1").blockingFirst();
        Activity a = start(ImageTextmsgActivity.class, "id", "1");
        idleUntil(() -> text(a.findViewById(R.id.content)).contains("花期约十天"));
        assertEquals("樱花", text(a.findViewById(R.id.name)));
        // No "<" left means the HTML was rendered, not shown as markup.
        assertFalse(text(a.findViewById(R.id.content)).contains("<"));
        assertEquals(R.mipmap.icon_collect_highlight, icon(a, R.id.collect_icon));
        assertEquals(R.mipmap.icon_like_normal, icon(a, R.id.like_icon));
        tap(a.findViewById(R.id.collect_action));
        // The server keeps collections in a set, so a second collect of item 1 is refused with
        // this message.
        assertEquals("你已收藏过啦~~", toast());
        tap(a.findViewById(R.id.like_action));
        // Only the first like succeeds; its toast is awaited because the reply is asynchronous.
        idleUntil(() -> "已赞".equals(toast()));
        assertEquals(R.mipmap.icon_like_highlight, icon(a, R.id.like_icon));
        tap(a.findViewById(R.id.like_action));
        assertEquals("你已赞过啦~~", toast());
    }

    @Test
    public void detailLoggedOutAsksToLogIn() {
        // Before removed the token, so this run has no logged-in user.
        start(ImageTextmsgActivity.class, "id", "1");
        idleUntil(() -> toast() != null);
        assertEquals("请先登录", toast());
    }

    @Test
    public void likeListRefreshesLoadsMoreAndOpensDetail() {
        login();
        // Likes two items so the list has at least two rows to show.
        api().rx_get_like("2").blockingFirst();
        api().rx_get_like("3").blockingFirst();
        Activity a = start(CollectListActivity.class, "title", "点赞", "type", "");
        RecyclerView list = a.findViewById(R.id.recycle);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        idleUntil(() -> list.getChildCount() >= 2);
        int shown = list.getAdapter().getItemCount();
        refresh.autoLoadMore();
        // Each poll also advances looper time by 200 ms, so the layout's delayed steps run. The
        // loop ends once the layout is back to RefreshState.None.
        idleUntil(() -> {
            idleFor(200);
            return refresh.getState() == RefreshState.None;
        });
        // The like list is not paged by the server, so loading more adds nothing.
        assertEquals(shown, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Row 0 is adapter item 0 because the list has not been scrolled.
        assertEquals(((HomeAdapter) list.getAdapter()).getItem(0).getId(),
                next(a, ImageTextmsgActivity.class).getStringExtra("id"));
    }
}
