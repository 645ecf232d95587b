package com.jalretec.huabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalretec.huabai.ui.MyApplication;
import com.jalretec.huabai.ui.activity.CateActivity;
import com.jalretec.huabai.ui.activity.ImageTextmsgActivity;
import com.jalretec.huabai.ui.activity.MainActivity;
import com.jalretec.huabai.ui.activity.SearchActivity;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.fragment.Tab1Fragment;
import com.jalretec.huabai.ui.fragment.Tab2Fragment;
import com.jalretec.huabai.ui.fragment.Tab3Fragment;
import com.jalretec.huabai.ui.fragment.Tab5Fragment;
import com.jalretec.huabai.ui.utile.UtileFragmentadapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

public class TabScreensTest extends StandInTest {

    private static <V extends View> V laidOut(V v) {
        // A fixed 480 by 4000 size gives lists room to bind many rows at once. That way getChildAt
        // can reach an index like 6 without scrolling.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        return v;
    }

    @SuppressWarnings("unchecked")
    private static <T> T tapWhenFilled(RecyclerView list, int count, int i) {
        // Waits for the exact count, then asserts it, so a list that never fills reports its real
        // size.
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        laidOut(list).getChildAt(i).performClick();
        // Returns adapter item i, which matches child i only because the freshly laid-out list is
        // at its top.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getItem(i);
    }

    @Test
    public void startShowsFourTabsAndKeepsThemAcrossSwitches() {
        MainActivity a = start(MainActivity.class);
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        assertEquals("我的", nav.getMenu().getItem(3).getTitle().toString());
        Tab1Fragment home = tab(a, R.id.navigation_tab1, Tab1Fragment.class);
        assertTrue(home.isVisible());
        Tab5Fragment mine = tab(a, R.id.navigation_tab5, Tab5Fragment.class);
        assertTrue(mine.isVisible());
        assertFalse(home.isVisible());
        // Switching back returns the same Tab1Fragment instance, so tab fragments are hidden and
        // shown rather than recreated.
        assertSame(home, tab(a, R.id.navigation_tab1, Tab1Fragment.class));
        assertTrue(home.isVisible());
        assertFalse(mine.isVisible());
    }

    @Test
    public void homeGridOpensDetailLoadsMoreAndSearches() {
        MainActivity a = start(MainActivity.class);
        RecyclerView grid = a.findViewById(R.id.recycle);
        ImagTextBean tapped = tapWhenFilled(grid, 10, 1);
        Intent detail = next(a, ImageTextmsgActivity.class);
        assertEquals(tapped.getId(), detail.getStringExtra("id"));
        assertEquals(tapped.getImage(), detail.getStringExtra("img"));
        // The cells' rounded crop stays theirs: the detail screen's load of the same image gets none.
        assertFalse(Glide.with(MyApplication.context).load(tapped.getImage()).isTransformationSet());

        // All 10 seed items fit on page 1: loading more must not repeat them.
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        // Starts the load-more right away: no delay, a 1 ms animation, drag rate 1 and not
        // animation-only, so the request is really made.
        refresh.autoLoadMore(0, 1, 1f, false);
        // Waits for either outcome, so that both a finished empty load and an extra page end the
        // wait.
        idleUntil(() -> refresh.getState().isFinishing || grid.getAdapter().getItemCount() != 10);
        assertEquals(10, grid.getAdapter().getItemCount());

        TextView keyword = a.findViewById(R.id.et_keyword);
        View search = a.findViewById(R.id.btn_search);
        // A keyword of only a space is rejected like an empty one.
        keyword.setText(" ");
        tap(search);
        assertEquals("请输入搜索内容", toast());
        keyword.setText("花");
        tap(search);
        Intent intent = next(a, SearchActivity.class);
        assertEquals("花", intent.getStringExtra("keyword"));
        SearchActivity s = start(SearchActivity.class, intent);
        RecyclerView found = s.findViewById(R.id.recycle);
        // The server keeps items whose title contains the keyword. Here four contain "花", and the
        // loop below checks each of them.
        ImagTextBean first = tapWhenFilled(found, 4, 0);
        for (Object item : ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData()) {
            assertTrue(((ImagTextBean) item).getTitle().contains("花"));
        }
        assertEquals(first.getId(), next(s, ImageTextmsgActivity.class).getStringExtra("id"));
    }

    @Test
    public void failedRefreshLeavesNoStaleCellOrBannerPage() {
        MainActivity a = start(MainActivity.class);
        View cates = tab(a, R.id.navigation_tab2, Tab2Fragment.class).requireView();
        RecyclerView cateGrid = cates.findViewById(R.id.recycle);
        // Opens the category tab first so its grid holds 4 cells before the URL is broken.
        idleUntil(() -> cateGrid.getAdapter().getItemCount() == 4);
        View home = tab(a, R.id.navigation_tab1, Tab1Fragment.class).requireView();
        RecyclerView grid = home.findViewById(R.id.recycle);
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        idleUntil(() -> grid.getAdapter().getItemCount() == 10 && banner.getAdapter() != null);
        laidOut(grid);
        laidOut(banner);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertTrue(grid.getChildCount() > 0 && pages.getChildCount() > 0);
        String baseUrl = System.getProperty("huabai.base_url");
        // With "down/" added, no path matches a public endpoint. With no logged-in user, the
        // server answers "登录失败" with code 0, so each refresh fails.
        System.setProperty("huabai.base_url", baseUrl + "down/");
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh(0, 1, 1f, false);
            idleUntil(() -> grid.getAdapter().getItemCount() == 0 && banner.getAdapter().getRealCount() == 0);
            // Lets delayed layout work run, so that removed cells are gone from the view tree and
            // not just from the adapter.
            idleFor(100);
            assertEquals(0, grid.getChildCount());
            assertEquals(0, pages.getChildCount());

            tab(a, R.id.navigation_tab2, Tab2Fragment.class);
            assertTrue(laidOut(cateGrid).getChildCount() > 0);
            ((SmartRefreshLayout) cates.findViewById(R.id.refresh)).autoRefresh(0, 1, 1f, false);
            idleUntil(() -> cateGrid.getAdapter().getItemCount() == 0);
            idleFor(100);
            assertEquals(0, cateGrid.getChildCount());
        } finally {
            // Restored in finally, because the property is shared by the whole JVM and a failed
            // assertion would otherwise leave later tests pointed at the failing path.
            System.setProperty("huabai.base_url", baseUrl);
        }
    }

    @Test
    public void categoryGridOpensTheCategoryItems() {
        MainActivity a = start(MainActivity.class);
        Tab2Fragment cates = tab(a, R.id.navigation_tab2, Tab2Fragment.class);
        tapWhenFilled(cates.requireView().findViewById(R.id.recycle), 4, 1);
        Intent intent = next(a, CateActivity.class);
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("夏季花卉", intent.getStringExtra("category_name"));
        assertTrue(intent.getStringExtra("img").startsWith("http://127.0.0.1:"));

        CateActivity c = start(CateActivity.class, intent);
        assertEquals("夏季花卉", text(c.findViewById(R.id.title)));
        // Category 2 has three items; the third one is id 6.
        ImagTextBean tapped = tapWhenFilled(c.findViewById(R.id.recycle), 3, 2);
        assertEquals("茉莉", tapped.getTitle());
        assertEquals("6", next(c, ImageTextmsgActivity.class).getStringExtra("id"));
    }

    @Test
    public void introTabsAreCategoriesAndTextFollowsTheBannerPage() {
        MainActivity a = start(MainActivity.class);
        View intro = tab(a, R.id.navigation_tab3, Tab3Fragment.class).requireView();
        SlidingTabLayout tabs = intro.findViewById(R.id.tabs);
        // The intro tab builds one tab per category, so it waits until 4 tabs exist.
        idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("室内绿植", text(tabs.getTitleView(3)));

        // Laying out the pager makes it create its first page fragment, so that fragment's view
        // exists.
        ViewPager pager = laidOut(intro.findViewById(R.id.viewpage));
        View page = ((UtileFragmentadapter) pager.getAdapter()).getItem(0).requireView();
        TextView title = page.findViewById(R.id.tvTitle);
        TextView content = page.findViewById(R.id.content);
        idleUntil(() -> text(content).contains("十天"));
        assertEquals("樱花", text(title));
        assertFalse(text(content).contains("<"));

        Banner<?, ?> banner = page.findViewById(R.id.banner);
        // Moving the banner one page on should switch the title and the text to the next item.
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        idleUntil(() -> text(content).contains("来年春天"));
        assertEquals("郁金香", text(title));
        assertFalse(text(content).contains("<"));
    }
}
