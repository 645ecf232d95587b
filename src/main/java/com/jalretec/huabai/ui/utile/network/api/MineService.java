/*
 * Declares the app's HTTP endpoints for Retrofit, each returning an RxJava 3 Observable that the
 * caller subscribes to. Most responses come wrapped in Result carrying a bean or list of beans,
 * while the history list comes back as a raw String the caller must parse itself. Arguments travel
 * in one of four ways: a QueryMap or single Query value in the URL, a Body map for registration,
 * or one multipart Part for the image upload. The update-info and rules calls are POSTs whose data
 * still goes in the URL query, not in a body.
 */
package com.jalretec.huabai.ui.utile.network.api;

import com.jalretec.huabai.ui.bean.AboveBean;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.bean.ImageTextMsgBean;
import com.jalretec.huabai.ui.bean.LoginBean;
import com.jalretec.huabai.ui.bean.TitleBean;
import com.jalretec.huabai.ui.bean.UploadBean;
import com.jalretec.huabai.ui.bean.UserInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves each against the base URL of whatever Retrofit
 * instance creates this service; with the RxJava 3 call adapter each subscription sends the
 * request anew.
 */
public interface MineService {
    //登录
    @GET("login/login")
    Observable<Result<LoginBean>> rx_get_login(@QueryMap Map<String, String> map);

    //验证码
    @GET("login/captcha")
    Observable<Result<LoginBean>> rx_get_captcha();

    //注册
    @POST("login/register")
    Observable<Result<String>> rx_post_register(@Body Map<String, String> map);


    //我的信息
    @GET("user/info")
    Observable<Result<UserInfo>> rx_get_info();

    //签到
    @GET("user/checkin")
    Observable<Result<String>> rx_get_checkin();

    //上传介绍信息
    @POST("user/update_info")
    Observable<Result<String>> rx_post_update_info(@QueryMap Map<String, String> map);


    //首页列表
    @GET("index/list")
    Observable<Result<List<ImagTextBean>>> rx_get_list(@QueryMap Map<String, String> map);

    //首页列表内容
    @GET("index/list_content")
    Observable<Result<List<ImagTextBean>>> rx_get_list_content(@QueryMap Map<String, String> map);

    //历史记录
    @GET("index/history_list")
    Observable<String> rx_get_history_list();

    //分类
    @GET("index/cate_list")
    Observable<Result<List<TitleBean>>> rx_get_cate_list();

    //详情
    @GET("index/detail")
    Observable<Result<ImageTextMsgBean>> rx_get_detail(@Query("id") String id);

    //点赞
    @GET("index/like")
    Observable<Result<String>> rx_get_like(@Query("id") String id);

    //收藏
    @GET("index/coll")
    Observable<Result<String>> rx_get_coll(@Query("id") String id);

    //图片列表
    @GET("index/imgs")
    Observable<Result<List<ImagTextBean>>> rx_get_imgs(@QueryMap Map<String, String> map);


    //规则
    @POST("index/rules")
    Observable<Result<AboveBean>> rx_get_rules(@Query("type") String type);

    //收藏列表
    @GET("index/coll_list")
    Observable<Result<List<ImagTextBean>>> rx_get_coll_list(@Query("type") String type);


    /****上传图片********/

    @Multipart
    @POST("login/upload")
    Observable<Result<UploadBean>> rx_post_upload(@Part MultipartBody.Part body);

}
