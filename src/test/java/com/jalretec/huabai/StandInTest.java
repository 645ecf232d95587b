package com.jalretec.huabai;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.jalretec.huabai.stubserver.StandInServer;
import com.jalretec.huabai.ui.bean.LoginBean;
import com.jalretec.huabai.ui.utile.SharedPreUtils;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Base for tests that run the app against a fresh stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(0);
        System.setProperty("huabai.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void clearPrefs() {
        SharedPreUtils.getInstance().remove("authtoken");
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            LockSupport.parkNanos(20_000_000L);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Logs the seed user in through the API and stores the token as the login screen does. */
    protected void login() {
        LoginBean bean = RetrofitManager.createApi(MineService.class)
                .rx_get_login(Map.of("username", "demo", "password", "123456"))
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .blockingFirst();
        SharedPreUtils.getInstance().putString("authtoken", bean.getToken());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
