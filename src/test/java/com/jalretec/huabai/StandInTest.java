package com.jalretec.huabai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalretec.huabai.stubserver.StandInServer;
import com.jalretec.huabai.ui.bean.LoginBean;
import com.jalretec.huabai.ui.fragment.Tab5Fragment;
import com.jalretec.huabai.ui.utile.SharedPreUtils;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs the app against a fresh stand-in server on a free loopback port; click throttles use a test clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /**
     * Static, so every test in a class sees the same server state, such as users, likes and
     * check-ins. Each subclass gets its own server from BeforeClass.
     */
    private static StandInServer server;
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the operating system pick a free port; baseUrl reports the one it picked.
        server = StandInServer.start(0);
        System.setProperty("huabai.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void clearPrefsAndSetClock() {
        // Removes the token so that each test starts logged out, whatever the previous test did.
        SharedPreUtils.getInstance().remove("authtoken");
        // Every computation-scheduler task now runs on this test clock. Those tasks are delayed
        // until the clock is advanced, which only tap() does.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetRx() {
        // Restores the default schedulers so the test clock does not leak into the next test.
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // Idles once before the first check, so a condition that is already met after pending
        // messages costs no wait.
        shadowOf(getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeps 20 ms between polls so network threads can deliver replies to the looper. At
            // most 500 polls fit in the 10 s limit.
            LockSupport.parkNanos(20_000_000L);
            shadowOf(getMainLooper()).idle();
        }
    }

    static void idleFor(long millis) {
        // Moves the paused looper's clock forward, running messages posted with delays up to
        // millis.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs the seed user in through the API and stores the token as the login screen does. */
    static void login() {
        // Logs in as demo with password 123456. blockingFirst throws if the operator turns a
        // failed Result into an error.
        LoginBean bean = api().rx_get_login(Map.of("username", "demo", "password", "123456"))
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .blockingFirst();
        SharedPreUtils.getInstance().putString("authtoken", bean.getToken());
    }

    static String token() {
        return SharedPreUtils.getInstance().getString("authtoken");
    }

    static MineService api() {
        return RetrofitManager.createApi(MineService.class);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void tap(View v) {
        // Moving the test clock 2 s first means a throttle window of 2 s or less, started by an
        // earlier tap, has passed. The click then goes through.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        v.performClick();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Extras come as key/value pairs, so start(X, "title", "点赞", "type", "") puts two extras. An
     * odd count throws ArrayIndexOutOfBoundsException.
     */
    static <A extends Activity> A start(Class<A> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return start(c, i);
    }

    static <A extends Activity> A start(Class<A> c, Intent i) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Asserts that the next activity a started is target; returns its intent. */
    static Intent next(Activity a, Class<?> target) {
        // Takes the intent off Robolectric's queue, so two calls check two successive launches. If
        // nothing was started, the intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Fragment> T tab(FragmentActivity main, int navId, Class<T> type) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(navId);
        // Idling commits the fragment transaction that the navigation selection posted.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails the test if no fragment of that type is attached after the switch.
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    static View mine(FragmentActivity main) {
        return tab(main, R.id.navigation_tab5, Tab5Fragment.class).requireView();
    }
}
