/*
 * Reuses CateActivity's grid, click handling and loading, and changes only the two hooks: the
 * toolbar shows the keyword and the items come from rx_get_list.
 */
package com.jalretec.huabai.ui.activity;

import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.jalretec.huabai.ui.utile.network.api.Result;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Items whose title holds the extra "keyword"; a tap opens the detail. */
public class SearchActivity extends CateActivity {

    @Override
    protected String title() {
        return getIntent().getStringExtra("keyword");
    }

    @Override
    protected Observable<Result<List<ImagTextBean>>> items() {
        Map<String, String> options = new HashMap<>();
        // The keyword is both the toolbar text and the query. No page is sent, only a page_size of
        // 20.
        options.put("keyword", title());
        options.put("page_size", "20");
        return RetrofitManager.createApi(MineService.class).rx_get_list(options);
    }
}
