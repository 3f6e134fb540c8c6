/*
 * Declares the student app's HTTP endpoints for use with Retrofit. Each method's annotation
 * supplies a relative path, resolved against the base URL of whichever Retrofit instance creates
 * the implementation. Every call returns an RxJava Observable of HttpResult wrapping the typed
 * payload, so no request is sent until the caller subscribes. Parameters reach the server in one
 * of several ways: as path segments, as query strings, as form fields from a Map, as multipart
 * parts, or as one JSON-style body in translateAll. Several endpoints share a path and differ only
 * in verb or parameters, such as getCallReady, uploadPic, filterTeacher, getUserInfo with
 * initInfo, and the payment pair. The booking documentation describes an ordered flow: postReady
 * checks and freezes the slot, postConfirmOrder with a field map creates a temporary order, and
 * postConfirmOrder with an order id marks it paid.
 */
package com.lorvevel.heyni.net.api;

import com.lorvevel.heyni.entity.CourseFile;
import com.lorvevel.heyni.entity.HttpResult;
import com.lorvevel.heyni.entity.ImageUploadData;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.LoginEntity;
import com.lorvevel.heyni.entity.PinyinData;
import com.lorvevel.heyni.entity.TranslateData;
import com.lorvevel.heyni.entity.UpgradeData;
import com.lorvevel.heyni.entity.UserInfo;
import com.lorvevel.heyni.main.filter.FilterTagData;
import com.lorvevel.heyni.main.home.HomeData;
import com.lorvevel.heyni.main.login.LoginData;
import com.lorvevel.heyni.main.login.ProtocolData;
import com.lorvevel.heyni.main.me.book.MyBookData;
import com.lorvevel.heyni.main.me.bookdetail.BookDetailData;
import com.lorvevel.heyni.main.me.collect.ArticleCollectData;
import com.lorvevel.heyni.main.me.note.MyNoteData;
import com.lorvevel.heyni.main.me.recharge.PaymentData;
import com.lorvevel.heyni.main.me.recharge.RechargeData;
import com.lorvevel.heyni.main.me.setting.timezone.TimeZoneData;
import com.lorvevel.heyni.main.me.wallet.MyWalletData;
import com.lorvevel.heyni.main.me.word.MyWordData;
import com.lorvevel.heyni.main.message.TranslateSingleData;
import com.lorvevel.heyni.main.privateclass.PrivateData;
import com.lorvevel.heyni.main.register.RegisterData;
import com.lorvevel.heyni.main.sounds.AudioListBean;
import com.lorvevel.heyni.main.sounds.SoundsData;
import com.lorvevel.heyni.main.sounds.detail.SoundsDetailData;
import com.lorvevel.heyni.main.sounds.play.PlayDetailData;
import com.lorvevel.heyni.main.teacher.TeacherDetailData;
import com.lorvevel.heyni.main.teacher.TranslateBody;
import com.lorvevel.heyni.main.teacher.WordTranslation;
import com.lorvevel.heyni.main.teacher.call.CallEndData;
import com.lorvevel.heyni.main.teacher.call.CallReadyData;
import com.lorvevel.heyni.main.teacher.call.CallStartData;
import com.lorvevel.heyni.main.teacher.comment.CommentListData;
import com.lorvevel.heyni.main.teacher.order.ConfirmOrderData;
import com.lorvevel.heyni.main.teacher.order.ReadyOrderData;
import com.lorvevel.heyni.main.teacher.order.TeacherFreeData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * des：网络接口
 */

public interface MovieService {


    /**
     * 首页数据
     */

    @GET("api/v1/student/index/")
    Observable<HttpResult<HomeData>> getHomePage();

    /**
     * 音频列表
     *
     * @param page 页码
     */

    @GET("api/v1/student/audio/list")
    Observable<HttpResult<List<AudioListBean>>> getAudioList(@Query("page") String page);


    /**
     * 文章搜索
     *
     * @param query 搜索参数
     */

    @GET("api/v1/student/amaze/search/")
    Observable<HttpResult<List<AudioListBean.DataBean>>> searchArticle(
            @Query("keyword") String query, @Query("type") String type);


    /**
     * 老师搜索
     *
     * @param query 搜索参数
     */

    @GET("api/v1/student/teachers/search/show/")
    Observable<HttpResult<PrivateData>> searchTeacher(
            @Query("key_word") String query, @Query("page") String page);


    /**
     * 专辑列表
     *
     * @param page 页码
     */

    @GET("api/v1/student/amaze/album/list")
    Observable<HttpResult<SoundsData>> getAlbumList(@Query("page") String page);

    /**
     * 专辑详情
     *
     * @param albumId 专辑ID
     */

    @GET("api/v1/student/amaze/album/{album_id}/show")
    Observable<HttpResult<SoundsDetailData>> getAlbumDetail(@Path("album_id") String albumId);

    /**
     * 播放列表
     *
     * @param articleId 文章ID
     */

    @GET("api/v1/student/amaze/album/{article_id}/broadcast")
    Observable<HttpResult<PlayDetailData>> getPlayDetail(@Path("article_id") String articleId);


    /**
     * 私教老师列表页
     *
     * @param order_by 是否按照价格排序或者静态表情
     * @param page     当前页面
     * @param type     推荐 热门时间长
     */

    @GET("api/v1/student/teachers")
    Observable<HttpResult<PrivateData>> getTeachers(@Query("type") String type,
                                                    @Query("page") String page, @Query("order_by") String order_by);

    /**
     * 私教老师详情
     *
     * @param teacherId 老师id
     */

    @GET("api/v1/student/teachers/{id}")
    Observable<HttpResult<TeacherDetailData>> getTeachersDetail(@Path("id") String teacherId);


    /**
     * 判断老师空闲时间
     * @param teacher_id 老师ID
     */

    @GET("api/v1/student/books/available/{id}")
    Observable<HttpResult<TeacherFreeData>> getTeachersFreeTime(@Path("id") String teacher_id);


    /**
     * 查询老师的评论列表
     *
     * @param teacher_id 老师ID
     * @param page       分页
     */

    @GET("api/v1/student/teachers/{id}/comment")
    Observable<HttpResult<CommentListData>> getCommentList(@Path("id") String teacher_id, @Query("page") String page);


    /**
     * 预约前的准备工作，冻结,判断是不是可以提交订单
     */

    @FormUrlEncoded
    @POST("api/v1/student/books/ready")
    Observable<HttpResult<ReadyOrderData>> postReady(@FieldMap Map<String, String> params);

    /**
     * 取消预约
     */

    @FormUrlEncoded
    @POST("api/v1/student/live/{order_id}/cancel")
    Observable<HttpResult<IsOk>> cancelBook(@Path("order_id") String orderId, @FieldMap Map<String, String> params);


    /**
     * 确认预约前，预提交，创建1个暂时性订单
     */

    @FormUrlEncoded
    @POST("api/v1/student/books/orders")
    Observable<HttpResult<ConfirmOrderData>> postConfirmOrder(@FieldMap Map<String, String> params);


    /**
     * 订单完成支付，改变订单状态为支付完成，新建通话室
     */

    @POST("api/v1/student/books/{order_id}/payment")
    Observable<HttpResult<ConfirmOrderData>> postConfirmOrder(@Path("order_id") String orderId);

    /**
     * 查询字词
     */

    @GET("api/v1/student/zici/")
    Observable<HttpResult<TranslateData>> translateWord(@Query("word") String word);


    /**
     * 课件
     */

    @GET("api/v1/student/my/coursefiles/{id}")
    Observable<HttpResult<CourseFile>> getCourseFileById(@Path("id") String id);

    /**
     * 查看翻译内容
     */

    @POST("api/v1/student/translate/all")
    Observable<HttpResult<List<WordTranslation>>> translateAll(@Body TranslateBody baseRequest);

    /**
     * 翻译单条消息文字
     */
    @GET("api/v1/student/translate/single")
    Observable<HttpResult<TranslateSingleData>> translateSingle(@Query("fromto") String fromto);


    /**
     * 上课前的准备工作，获取通话室信息
     */

    @GET("api/v1/student/call/ready")
    Observable<HttpResult<CallReadyData>> getCallReady(@Query("tid") String tid);

    @GET("api/v1/student/call/ready")
    Observable<HttpResult<CallReadyData>> getCallReady(@Query("tid") String tid, @Query("order_id") String oid);


    /**
     * 开始上课
     */

    @FormUrlEncoded
    @POST("api/v1/student/call/start")
    Observable<HttpResult<CallStartData>> getCallStart(@FieldMap Map<String, String> params);


    /**
     * 结束上课
     */

    @FormUrlEncoded
    @POST("api/v1/student/call/end")
    Observable<HttpResult<CallEndData>> getCallEnd(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/v1/student/auth/register")
    Observable<HttpResult<RegisterData>> register(@FieldMap Map<String, String> params);

    /**
     * 首先检查邮箱是否有人使用注册过
     */
    @FormUrlEncoded
    @POST("api/v1/student/auth/email")
    Observable<HttpResult<IsOk>> authEmail(@FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/v1/student/auth/login")
    Observable<HttpResult<LoginData>> postLogin(@FieldMap Map<String, String> params);

    /**
     * Posts to api/v1/auth/login, which lacks the student segment used by postLogin. It is parsed
     * into LoginEntity rather than LoginData, so each caller must use the matching result type.
     * The map becomes an application/x-www-form-urlencoded body, with one field per entry in the
     * map's iteration order. Retrofit throws when a FieldMap key or value is null, so callers must
     * fill every entry before subscribing. The same shared auth prefix is used by getCode,
     * submitCode and submitNewPwd for the password reset sequence.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/login")
    Observable<HttpResult<LoginEntity>> postLoginPwd(@FieldMap Map<String, String> params);


    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/v1/student/auth/repwd")
    Observable<HttpResult<IsOk>> forgetPassword(@FieldMap Map<String, String> params);

    /**
     * 忘记密码/发送验证码
     */
    @FormUrlEncoded
    @POST("api/v1/auth/sms")
    Observable<HttpResult<IsOk>> getCode(@FieldMap Map<String, String> params);

    /**
     * 忘记密码/提交验证码
     */
    @FormUrlEncoded
    @POST("api/v1/auth/code")
    Observable<HttpResult<IsOk>> submitCode(@FieldMap Map<String, String> params);

    /**
     * 忘记密码/提交新密码
     */
    @FormUrlEncoded
    @POST("api/v1/auth/repwd")
    Observable<HttpResult<IsOk>> submitNewPwd(@FieldMap Map<String, String> params);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("api/v1/student/comments/store")
    Observable<HttpResult<IsOk>> postComments(@FieldMap Map<String, String> params);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("api/v1/student/feedback/store")
    Observable<HttpResult<IsOk>> feedBack(@FieldMap Map<String, String> params);

    //个人中心相关

    /**
     * 协议
     */
    @GET("api/v1/student/get/protocol/url")
    Observable<HttpResult<ProtocolData>> getProtocol(@Query("default_lang") String defaultLang);

    /**
     * 更新
     */
    @GET("api/v1/student/auth/upgrade")
    Observable<HttpResult<UpgradeData>> getUpgradeInfo(@Query("default_lang") String defaultLang, @Query("channel") String channel);


    /**
     * 查询拼音
     */
    @GET("api/v1/student/pinyin/")
    Observable<HttpResult<PinyinData>> pinyin(@Query("word") String word);


    /**
     * 用户提交图片
     */
    @Multipart
    @POST("api/v1/student/my/image")
    Observable<HttpResult<List<ImageUploadData>>> uploadPic(@Part("id") RequestBody id, @PartMap Map<String, RequestBody> map,
                                                            @Part("type") RequestBody type, @Part("is_inspect") RequestBody is_inspect,
                                                            @Part("object") RequestBody object, @Part("is_public") RequestBody is_public);


    @Multipart
    @POST("api/v1/student/my/image")
    Observable<HttpResult<List<ImageUploadData>>> uploadPic(@Part("logo") RequestBody logo);


    /**
     * 我的笔记
     *
     * @param page 第几页
     */
    @GET("api/v1/student/my/notes")
    Observable<HttpResult<List<MyNoteData>>> getMyNotes(@Query("page") String page);


    /**
     * 生词
     *
     * @param page 第几页
     */
    @GET("api/v1/student/new/words")
    Observable<HttpResult<List<MyWordData>>> getNewWords(@Query("page") String page);

    /**
     * 新增生词
     */
    @FormUrlEncoded
    @POST("api/v1/student/new/words")
    Observable<HttpResult<IsOk>> addNewWords(@FieldMap Map<String, String> params);

    /**
     * 删除生词
     *
     * @param wordId 生词的ID
     */
    @DELETE("api/v1/student/new/words/{id}")
    Observable<HttpResult<IsOk>> deleteNewWord(@Path("id") String wordId);

    /**
     * 删除笔记
     *
     * @param noteId 笔记ID
     */
    @DELETE("api/v1/student/my/notes/{id}")
    Observable<HttpResult<IsOk>> deleteNote(@Path("id") String noteId);

    /**
     * 获取我的钱包
     */

    @GET("api/v1/student/my/wallet")
    Observable<HttpResult<MyWalletData>> getMyWallet(@Query("page") String pageNum);


    /**
     * 获取充值列表
     */

    @GET("api/v1/student/recharge/list")
    Observable<HttpResult<List<RechargeData>>> getRechargeList();

    /**
     * 获取收藏数据
     *
     * @param type teacher audio article
     */

    @GET("api/v1/student/amaze/my/collection/")
    Observable<HttpResult<List<ArticleCollectData>>> getCollect(
            @Query("type") String type);

    /**
     * 文章收藏
     *
     * @param articleId 文章ID
     */

    @POST("api/v1/student/amaze/collection/{article_id}/article")
    Observable<HttpResult<IsOk>> collectArticle(@Path("article_id") String articleId);

    /**
     * 音频小站收藏
     *
     * @param albumId 专辑ID
     */

    @POST("api/v1/student/amaze/collection/{album_id}/album")
    Observable<HttpResult<IsOk>> collectAlbum(@Path("album_id") String albumId);

    /**
     * 收藏老师
     *
     * @param teacherId 老师ID
     */

    @POST("api/v1/student/amaze/collection/{teacher_id}/teacher")
    Observable<HttpResult<IsOk>> collectTeacher(@Path("teacher_id") String teacherId);


    /**
     * 取消收藏
     */

    @FormUrlEncoded
    @POST("api/v1/student/amaze/cancel/{id}/collection")
    Observable<HttpResult<IsOk>> cancelCollect(@Path("id") String id, @FieldMap Map<String, String> params);

    /**
     * 预约列表
     */

    @GET("api/v1/student/my/book")
    Observable<HttpResult<MyBookData>> getMyBooks();

    /**
     * 逾期课程列表
     */

    @GET("api/v1/student/my/book/overdue")
    Observable<HttpResult<List<MyBookData.BookBean>>> getOverdueBooks();

    /**
     * 删除过期预约
     *
     * @param orderId 过期预约ID
     */

    @DELETE("api/v1/student/books/order/{order_id}")
    Observable<HttpResult<IsOk>> deletePastAppointmentById(@Path("order_id") String orderId);

    /**
     * 获取时区
     * 搜索时区
     *
     * @param timezone 时区
     */

    @GET("api/v1/student/time/zone")
    Observable<HttpResult<List<TimeZoneData>>> getTimeZoneList(@Query("search") String timezone);

    /**
     * 切换时区
     *
     * @param timezone 时区
     */

    @PUT("api/v1/student/time/zone")
    Observable<HttpResult<IsOk>> putTimeZone(@Query("time_zone") String timezone);

    /**
     * 获取预约课程详情
     *
     * @param orderId 订单ID
     */

    @GET("api/v1/student/books/{order_id}/show")
    Observable<HttpResult<BookDetailData>> getBookDetail(@Path("order_id") String orderId);

    /**
     * 取消收藏老师
     */

    @FormUrlEncoded
    @POST("api/v1/student/collections/delete")
    Observable<HttpResult<IsOk>> cancelCollectTeacher(@FieldMap Map<String, String> params);

    /**
     * 课件评价
     *
     * @param videoId 视频ID
     * @param star    得分
     * @param like    有用
     * @param unlike  无用
     */

    @PUT("api/v1/student/videos/{id}")
    Observable<HttpResult<Boolean>> putVideoRating(@Path("id") String videoId,
                                                   @Query("rating") int star,
                                                   @Query("like") boolean like,
                                                   @Query("click") boolean unlike);

    /**
     * 通过ID 寻找该视频
     *
     */
    @GET("api/v1/student/videos/{id}")
    Observable<HttpResult<HomeData.VideoData>> getVideoByID(@Path("id") String videoId);

    /**
     * user/info
     */
    @GET("api/v1/student/get/info")
    Observable<HttpResult<UserInfo>> getUserInfo();

    /**
     * POST with no body annotation: the language travels only as the default_lang query parameter,
     * and Retrofit sends an empty request body. A value such as "en" yields
     * api/v1/student/default/lang?default_lang=en. getProtocol and getUpgradeInfo send a query
     * parameter with the same name on GET. The caller should therefore use one agreed set of
     * language codes across all three, or the server may store one code and look up another.
     */
    @POST("api/v1/student/default/lang")
    Observable<HttpResult<IsOk>> postDefaultLang(
            @Query("default_lang") String defaultLang);

    /**
     * PUT form request to the same path template as paymentStart; only the verb separates the two
     * on the wire. The mode string is URL-encoded into the pay_mode segment, so a value containing
     * a slash is escaped rather than splitting the path. The params map becomes the form body,
     * with the same non-null entry rule as every FieldMap here. The server's reply is read as a
     * bare Boolean inside HttpResult, not as IsOk, so its JSON data field must be a true or false
     * literal for parsing to succeed. Callers that branch on the result should handle both the
     * parsed false and a parse error.
     */
    @FormUrlEncoded
    @PUT("api/v1/student/pay/{pay_mode}/payment")
    Observable<HttpResult<Boolean>> payment(@Path("pay_mode") String mode, @FieldMap Map<String, String> params);

    /**
     * POST with no body that starts a payment: pay_mode fills the path and the amount is sent as a
     * query string. Because the amount is a String, the caller controls its format; passing mode
     * "m" and "9.90" requests api/v1/student/pay/m/payment?amount=9.90 exactly as written, with no
     * rounding or locale conversion here. The reply is parsed into PaymentData, which callers
     * presumably read before making the PUT call to payment on the same mode, though that link is
     * not enforced here. A null amount is silently dropped from the URL rather than rejected, so
     * any check for a missing or zero amount has to happen before this call.
     */
    @POST("api/v1/student/pay/{pay_mode}/payment")
    Observable<HttpResult<PaymentData>> paymentStart(@Path("pay_mode") String mode, @Query("amount") String price);

    /**
     * 修改用户名和性别
     */

    @FormUrlEncoded
    @POST("api/v1/student/my/information")
    Observable<HttpResult<IsOk>> editUserInfo(@FieldMap Map<String, String> params);

    /**
     * 修改邮箱
     */

    @FormUrlEncoded
    @POST("api/v1/student/my/email/change")
    Observable<HttpResult<IsOk>> editEmail(@FieldMap Map<String, String> params);

    /**
     * 修改密码
     */

    @FormUrlEncoded
    @POST("api/v1/student/passwd/modify")
    Observable<HttpResult<IsOk>> modifyPassword(@FieldMap Map<String, String> params);

    /**
     * user/info
     */
    @GET("api/v1/student/get/info")
    Observable<HttpResult<UserInfo>> initInfo(@Query("local_time_zone") String time_zone);

    /**
     * 获取筛选标签
     */

    @GET("api/v1/student/teachers/tags/show")
    Observable<HttpResult<FilterTagData>> getFilterTag();

    /**
     * 剩余全部的筛选标签
     */

    @GET("api/v1/student/teachers/")
    Observable<HttpResult<PrivateData>> filterTeacher(@Query("lesson") String lesson, @Query("page") String page);

    /**
     * 提交筛选标签
     */

    @GET("api/v1/student/teachers/")
    Observable<HttpResult<PrivateData>> filterTeacher(@Query("type") String type, @Query("sex") String sex, @Query("teacher_certs") String teacher_certs,
                                                      @Query("language_type") String language_type, @Query("language") String language, @Query("lesson") String lesson);

    /**
     * 新增笔记
     */
    @FormUrlEncoded
    @POST("api/v1/student/notes/order")
    Observable<HttpResult<IsOk>> addNotesOrder(@FieldMap Map<String, String> params);
}
