/*
 * Checks that ErrorHandlingOperator turns a Result with a failure code into an error carrying the
 * server's message. It also checks that the stored token is what lets the user/info endpoint
 * answer.
 */
package com.jalretec.huabai;

import static org.junit.Assert.assertEquals;

import com.jalretec.huabai.ui.utile.SharedPreUtils;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.api.Result;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.junit.Test;

public class NetworkTest extends StandInTest {

    @Test
    public void failedResultReachesSubscriberAsServerMsg() {
        assertEquals("用户名或密码错误", error(api().rx_get_login(Map.of("username", "demo", "password", "654321"))));
        assertEquals("登录失败", error(api().rx_get_info()));
    }

    @Test
    public void storedTokenMakesUserEndpointAnswer() {
        login();
        assertEquals("花友", api().rx_get_info().compose(ErrorHandlingOperator.applyErrorHandling()).blockingFirst().getNickname());
        SharedPreUtils.getInstance().putString("authtoken", "stale");
        // The server does not know this token, so it treats the request as having no user and
        // answers "登录失败".
        assertEquals("登录失败", error(api().rx_get_info()));
    }

    /**
     * Blocks until the call finishes and returns the error's message. It returns null if the call
     * succeeded.
     */
    private static <T> String error(Observable<Result<T>> call) {
        String[] msg = new String[1];
        call.compose(ErrorHandlingOperator.<T>applyErrorHandling()).blockingSubscribe(data -> { }, e -> msg[0] = e.getMessage());
        return msg[0];
    }
}
