package com.jalretec.huabai.ui.utile.network;

import com.jalretec.huabai.ui.utile.network.api.Result;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class ErrorHandlingOperator {
    /**
     * Unwraps a successful Result to its data; any other code becomes an error carrying the server's msg.
     */
    public static <T> ObservableTransformer<Result<T>, T> applyErrorHandling() {
        return upstream -> upstream.flatMap(result -> result.getCode() == 1
                ? Observable.just(result.getData())
                : Observable.error(new Exception(result.getMsg())));
    }
}
