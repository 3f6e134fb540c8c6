/*
 * Turns each request declared by MovieService into a method that takes plain arguments and a
 * BaseObserver. A Retrofit-built MovieService proxy sits in one static field. Every method passes
 * its arguments to the matching MovieService method and applies the transformer from
 * SwitchSchedulers.toMainThread with an explicit type argument. It then subscribes the observer.
 * No method returns a value, so results and errors reach the caller only through the observer.
 */
package com.lorvevel.heyni.net.httpdata;

import com.lorvevel.heyni.entity.CourseFile;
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
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.api.MovieService;
import com.lorvevel.heyni.net.api.SwitchSchedulers;
import com.lorvevel.heyni.net.retrofit.RetrofitUtils;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * getRetrofit comes from RetrofitUtils and builds the service below. The class declares no
 * instance fields, so calls on any instance carry no per-call state between them.
 */
public class HttpData extends RetrofitUtils {

    /**
     * Created once, when HttpData is first initialized, for example by the first getInstance call.
     * Retrofit's create returns a proxy that turns each MovieService method into an HTTP request.
     * Being static, it is shared by every instance. If getRetrofit throws here, class
     * initialization fails and HttpData cannot be used for the rest of the process.
     */
    protected static final MovieService service = getRetrofit().create(MovieService.class);

    /**
     * The JVM initializes this nested class only when getInstance first reads INSTANCE. Class
     * initialization runs once under the JVM's lock, so concurrent first calls still get one
     * shared object without explicit synchronization.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    /**
     * Returns the same object on every call. The class still has an implicit public constructor,
     * so new HttpData() gives a separate object, but it would use the same static service.
     */
    public static HttpData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //登录
    public void postLogin(Map<String, String> map, BaseObserver<LoginData> observer) {
        // Pattern for every method below: the service call builds the request and compose applies
        // the SwitchSchedulers transformer. Its type argument is written out and must match the
        // observer's type. subscribe then attaches the observer that receives the response or
        // error.
        service.postLogin(map)
                .compose(SwitchSchedulers.<LoginData>toMainThread())
                .subscribe(observer);
    }

    //获取验证码
    public void getCode(Map<String, String> map, BaseObserver<IsOk> observer) {
        // IsOk is the result type for calls that report only an outcome. Many methods here use it,
        // including this one, submitCode and submitNewPwd.
        service.getCode(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //提交验证码
    public void submitCode(Map<String, String> map, BaseObserver<IsOk> observer) {
        // The map is forwarded unchanged. Which keys it must hold is decided by MovieService and
        // the server, and nothing is checked here before sending.
        service.submitCode(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    // 设置新密码
    public void submitNewPwd(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.submitNewPwd(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //注册
    public void register(Map<String, String> map, BaseObserver<RegisterData> observer) {
        // Unlike the verification-code calls, registration reports a RegisterData, so its observer
        // cannot be reused for the IsOk calls.
        service.register(map)
                .compose(SwitchSchedulers.<RegisterData>toMainThread())
                .subscribe(observer);
    }

    //发送邮箱验证码
    public void authEmail(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.authEmail(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //获取可预约老师列表
    public void getTeachers(String type, String page, String orderBy, BaseObserver<PrivateData> observer) {
        // type, page and orderBy are all Strings, so the caller formats the page number itself.
        // For example, page 2 is passed as "2".
        service.getTeachers(type, page, orderBy)
                .compose(SwitchSchedulers.<PrivateData>toMainThread())
                .subscribe(observer);
    }

    //获取老师详情
    public void getTeachersDetail(String id, BaseObserver<TeacherDetailData> observer) {
        service.getTeachersDetail(id)
                .compose(SwitchSchedulers.<TeacherDetailData>toMainThread())
                .subscribe(observer);
    }

    //获取老师评论列表
    public void getCommentList(String id, String page, BaseObserver<CommentListData> observer) {
        // id picks the teacher and page picks the slice of comments. Both go to the service in
        // that order.
        service.getCommentList(id, page)
                .compose(SwitchSchedulers.<CommentListData>toMainThread())
                .subscribe(observer);
    }

    //获取老师空闲时间
    public void getTeachersFreeTime(String id, BaseObserver<TeacherFreeData> observer) {
        service.getTeachersFreeTime(id)
                .compose(SwitchSchedulers.<TeacherFreeData>toMainThread())
                .subscribe(observer);
    }

    //预约老师
    public void postReady(Map<String, String> map, BaseObserver<ReadyOrderData> observer) {
        service.postReady(map)
                .compose(SwitchSchedulers.<ReadyOrderData>toMainThread())
                .subscribe(observer);
    }

    //确认预约
    public void postConfirmOrder(Map<String, String> map, BaseObserver<ConfirmOrderData> observer) {
        // Overloaded with the String version below. Java picks the overload by argument type, so a
        // Map comes here and a String order id goes to the other, and each reaches its own
        // MovieService overload.
        service.postConfirmOrder(map)
                .compose(SwitchSchedulers.<ConfirmOrderData>toMainThread())
                .subscribe(observer);
    }

    //确认预约(按ID)
    public void postConfirmOrder(String orderId, BaseObserver<ConfirmOrderData> observer) {
        service.postConfirmOrder(orderId)
                .compose(SwitchSchedulers.<ConfirmOrderData>toMainThread())
                .subscribe(observer);
    }

    //登录(密码)
    public void postLoginPwd(Map<String, String> map, BaseObserver<LoginEntity> observer) {
        // Returns LoginEntity, a different type from postLogin's LoginData, so observers for the
        // two login calls are not interchangeable.
        service.postLoginPwd(map)
                .compose(SwitchSchedulers.<LoginEntity>toMainThread())
                .subscribe(observer);
    }

    //我的笔记
    public void getMyNotes(String page, BaseObserver<List<MyNoteData>> observer) {
        // The observer receives a List directly, so the witness must be List<MyNoteData> and not
        // MyNoteData.
        service.getMyNotes(page)
                .compose(SwitchSchedulers.<List<MyNoteData>>toMainThread())
                .subscribe(observer);
    }

    //生词本
    public void getNewWords(String page, BaseObserver<List<MyWordData>> observer) {
        service.getNewWords(page)
                .compose(SwitchSchedulers.<List<MyWordData>>toMainThread())
                .subscribe(observer);
    }

    //服务端支持的时区列表
    public void getTimeZoneList(String name, BaseObserver<List<TimeZoneData>> observer) {
        // name is forwarded as the only argument, and the reply is a List of TimeZoneData.
        // putTimeZone below sends a name back in the same String form.
        service.getTimeZoneList(name)
                .compose(SwitchSchedulers.<List<TimeZoneData>>toMainThread())
                .subscribe(observer);
    }

    //修改时区
    public void putTimeZone(String name, BaseObserver<IsOk> observer) {
        service.putTimeZone(name)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //我的课程列表
    public void getMyBooks(BaseObserver<MyBookData> observer) {
        service.getMyBooks()
                .compose(SwitchSchedulers.<MyBookData>toMainThread())
                .subscribe(observer);
    }

    //我的课程逾期列表
    public void getOverdueBooks(BaseObserver<List<MyBookData.BookBean>> observer) {
        // The element type is the nested BookBean of MyBookData, while getMyBooks above returns a
        // whole MyBookData.
        service.getOverdueBooks()
                .compose(SwitchSchedulers.<List<MyBookData.BookBean>>toMainThread())
                .subscribe(observer);
    }

    //我的课程详情
    public void getBookDetail(String id, BaseObserver<BookDetailData> observer) {
        service.getBookDetail(id)
                .compose(SwitchSchedulers.<BookDetailData>toMainThread())
                .subscribe(observer);
    }

    //我的钱包
    public void getMyWallet(String page, BaseObserver<MyWalletData> observer) {
        // Only the page string is sent. The wallet result arrives as one MyWalletData object, not
        // as a list.
        service.getMyWallet(page)
                .compose(SwitchSchedulers.<MyWalletData>toMainThread())
                .subscribe(observer);
    }

    //充值列表
    public void getRechargeList(BaseObserver<List<RechargeData>> observer) {
        service.getRechargeList()
                .compose(SwitchSchedulers.<List<RechargeData>>toMainThread())
                .subscribe(observer);
    }

    //初始化信息
    public void initInfo(String localTimeZone, BaseObserver<UserInfo> observer) {
        // Reports the same UserInfo type as getUserInfo below, but also sends the caller's local
        // time zone string.
        service.initInfo(localTimeZone)
                .compose(SwitchSchedulers.<UserInfo>toMainThread())
                .subscribe(observer);
    }

    //获取用户信息
    public void getUserInfo(BaseObserver<UserInfo> observer) {
        service.getUserInfo()
                .compose(SwitchSchedulers.<UserInfo>toMainThread())
                .subscribe(observer);
    }

    //修改用户信息
    public void editUserInfo(Map<String, String> map, BaseObserver<IsOk> observer) {
        // A map of changed fields is forwarded as is. The observer learns only success or failure
        // through IsOk, not the updated UserInfo.
        service.editUserInfo(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //通话准备
    public void getCallReady(String id, BaseObserver<CallReadyData> observer) {
        // One-argument form. The overload below also sends an orderId, and both report
        // CallReadyData.
        service.getCallReady(id)
                .compose(SwitchSchedulers.<CallReadyData>toMainThread())
                .subscribe(observer);
    }

    //通话准备(两个参数)
    public void getCallReady(String id, String orderId, BaseObserver<CallReadyData> observer) {
        // Sends orderId as an additional argument. The one-argument overload calls the service
        // without it.
        service.getCallReady(id, orderId)
                .compose(SwitchSchedulers.<CallReadyData>toMainThread())
                .subscribe(observer);
    }

    //通话结束
    public void getCallEnd(Map<String, String> map, BaseObserver<CallEndData> observer) {
        // Each call step (ready, start, end) has its own result type. This one passes a map and
        // reports CallEndData.
        service.getCallEnd(map)
                .compose(SwitchSchedulers.<CallEndData>toMainThread())
                .subscribe(observer);
    }

    //上传评论
    public void postComments(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.postComments(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //支付
    public void payment(String payMode, Map<String, String> map, BaseObserver<Boolean> observer) {
        // payMode travels as its own argument, separate from the map. The observer gets a plain
        // Boolean rather than IsOk.
        service.payment(payMode, map)
                .compose(SwitchSchedulers.<Boolean>toMainThread())
                .subscribe(observer);
    }

    //支付开始
    public void paymentStart(String payMode, String amount, BaseObserver<PaymentData> observer) {
        // amount is a String, so the caller chooses its formatting before the call, for example
        // "9.99".
        service.paymentStart(payMode, amount)
                .compose(SwitchSchedulers.<PaymentData>toMainThread())
                .subscribe(observer);
    }

    //通话开始
    public void getCallStart(Map<String, String> map, BaseObserver<CallStartData> observer) {
        // Takes a map like getCallEnd and reports CallStartData.
        service.getCallStart(map)
                .compose(SwitchSchedulers.<CallStartData>toMainThread())
                .subscribe(observer);
    }

    //上传图片
    public void uploadPic(RequestBody id,
                          Map<String, RequestBody> images,
                          RequestBody type,
                          RequestBody isInspect,
                          RequestBody object,
                          RequestBody isPublic,
                          BaseObserver<List<ImageUploadData>> observer) {
        // The parts go to MovieService in this order: id, the images map, then type, isInspect,
        // object and isPublic. Keep this order aligned with the service signature, because the
        // RequestBody parameters share one type and a swap would still compile.
        service.uploadPic(id, images, type, isInspect, object, isPublic)
                .compose(SwitchSchedulers.<List<ImageUploadData>>toMainThread())
                .subscribe(observer);
    }

    /**
     * Single-part overload that sends only the logo body. The six-part version above also sends
     * id, type, isInspect, object, isPublic and an images map. Both report a List of
     * ImageUploadData.
     */
    public void uploadPic(RequestBody logo, BaseObserver<List<ImageUploadData>> observer) {
        service.uploadPic(logo)
                .compose(SwitchSchedulers.<List<ImageUploadData>>toMainThread())
                .subscribe(observer);
    }

    //全部专辑列表
    @Deprecated
    public void getAlbumList(String page, BaseObserver<SoundsData> observer) {
        // Marked @Deprecated, so callers get a compiler warning, but the request runs exactly like
        // the others.
        service.getAlbumList(page)
                .compose(SwitchSchedulers.<SoundsData>toMainThread())
                .subscribe(observer);
    }
    //音频列表
    public void getAudioList(String page, BaseObserver<List<AudioListBean>> observer) {
        // Returns a List of AudioListBean. searchArticle below reports the nested DataBean type
        // instead.
        service.getAudioList(page)
                .compose(SwitchSchedulers.<List<AudioListBean>>toMainThread())
                .subscribe(observer);
    }

    //专辑详细列表
    public void getAlbumDetail(String albumId, BaseObserver<SoundsDetailData> observer) {
        service.getAlbumDetail(albumId)
                .compose(SwitchSchedulers.<SoundsDetailData>toMainThread())
                .subscribe(observer);
    }

    //文章详细
    public void getPlayDetail(String articleID, BaseObserver<PlayDetailData> observer) {
        service.getPlayDetail(articleID)
                .compose(SwitchSchedulers.<PlayDetailData>toMainThread())
                .subscribe(observer);
    }

    //版本升级信息
    public void getUpgradeInfo(String defaultLang, String channel, BaseObserver<UpgradeData> observer) {
        // defaultLang and channel are passed in that order. Both are Strings, so swapping them
        // would still compile.
        service.getUpgradeInfo(defaultLang, channel)
                .compose(SwitchSchedulers.<UpgradeData>toMainThread())
                .subscribe(observer);
    }

    //首页信息
    public void getHomePage(BaseObserver<HomeData> observer) {
        service.getHomePage()
                .compose(SwitchSchedulers.<HomeData>toMainThread())
                .subscribe(observer);
    }

    //修改密码
    public void modifyPassword(Map<String, String> map, BaseObserver<IsOk> observer) {
        // Separate from submitNewPwd and forgetPassword. Each forwards its own map to its own
        // MovieService method.
        service.modifyPassword(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //忘记密码
    public void forgetPassword(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.forgetPassword(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //修改邮箱
    public void editEmail(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.editEmail(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //意见反馈
    public void feedBack(Map<String, String> map, BaseObserver<IsOk> observer) {
        // Feedback content goes in the map and only an IsOk comes back.
        service.feedBack(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }
    //默认翻译语言
    public void postDefaultLang(String defaultLang, BaseObserver<IsOk> observer) {
        // The language is sent as a single String. getUpgradeInfo and getProtocol take a
        // defaultLang of the same kind.
        service.postDefaultLang(defaultLang)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //加入收藏
    public void collectTeacher(String teacherId, BaseObserver<IsOk> observer) {
        // Sends only the teacher id. Removal goes through cancelCollect, which takes an id and a
        // map.
        service.collectTeacher(teacherId)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    /**
     * Same result type as collectTeacher, but keyed by an article id instead of a teacher id.
     */
    public void collectArticle(String articleId, BaseObserver<IsOk> observer) {
        service.collectArticle(articleId)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //取消收藏
    public void cancelCollect(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        // id and map go to the service as separate arguments, so the id is not read from the
        // map.
        service.cancelCollect(id, map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //翻译
    public void translateWord(String txt, BaseObserver<TranslateData> observer) {
        // Sends one text string and reports TranslateData. translateAll takes a TranslateBody and
        // returns a list, and translateSingle takes one fromto string.
        service.translateWord(txt)
                .compose(SwitchSchedulers.<TranslateData>toMainThread())
                .subscribe(observer);
    }

    //翻译
    public void translateAll(TranslateBody body, BaseObserver<List<WordTranslation>> observer) {
        service.translateAll(body)
                .compose(SwitchSchedulers.<List<WordTranslation>>toMainThread())
                .subscribe(observer);
    }

    //拼音
    public void pinying(String word, BaseObserver<PinyinData> observer) {
        // This wrapper is named pinying but calls service.pinyin.
        service.pinyin(word)
                .compose(SwitchSchedulers.<PinyinData>toMainThread())
                .subscribe(observer);
    }

    //加入生词本
    public void addNewWords(Map<String, String> map, BaseObserver<IsOk> observer) {
        // Words are added with a map and removed by id through deleteNewWord, and both report
        // IsOk.
        service.addNewWords(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //历史文章收藏
    public void getCollect(String type, BaseObserver<List<ArticleCollectData>> observer) {
        // type is forwarded as the only argument and the result is a List of ArticleCollectData.
        service.getCollect(type)
                .compose(SwitchSchedulers.<List<ArticleCollectData>>toMainThread())
                .subscribe(observer);
    }

    //搜索老师
    public void searchTeacher(String keyword, String page, BaseObserver<PrivateData> observer) {
        // Like getTeachers, this reports PrivateData, so one observer type can serve the listing,
        // search and filter screens.
        service.searchTeacher(keyword, page)
                .compose(SwitchSchedulers.<PrivateData>toMainThread())
                .subscribe(observer);
    }

    //筛选老师
    public void filterTeacher(String lesson, String page, BaseObserver<PrivateData> observer) {
        // Two-argument filterTeacher. The six-argument overload below is chosen whenever more
        // filter values are passed.
        service.filterTeacher(lesson, page)
                .compose(SwitchSchedulers.<PrivateData>toMainThread())
                .subscribe(observer);
    }

    //搜索文章
    public void searchArticle(String keyword, String type, BaseObserver<List<AudioListBean.DataBean>> observer) {
        // keyword comes before type. Both are Strings, so their order must match
        // MovieService.searchArticle.
        service.searchArticle(keyword, type)
                .compose(SwitchSchedulers.<List<AudioListBean.DataBean>>toMainThread())
                .subscribe(observer);
    }

    //添加笔记
    public void addNotesOrder(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.addNotesOrder(map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }
    //获取协议
    public void getProtocol(String defaultLang, BaseObserver<ProtocolData> observer) {
        // Fetches the protocol text for the given language as ProtocolData.
        service.getProtocol(defaultLang)
                .compose(SwitchSchedulers.<ProtocolData>toMainThread())
                .subscribe(observer);
    }

    // 退订课程
    public void cancelBook(String orderId, Map<String, String> map, BaseObserver<IsOk> observer) {
        // orderId goes as its own argument beside the map, so the map does not need to carry it.
        service.cancelBook(orderId, map)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    // 删除笔记
    public void deleteNote(String noteId, BaseObserver<IsOk> observer) {
        // Deletes a note by id. addNotesOrder above creates notes from a map.
        service.deleteNote(noteId)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    // 删除生词
    public void deleteNewWord(String word_id, BaseObserver<IsOk> observer) {
        service.deleteNewWord(word_id)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }

    //翻译单词
    public void translateSingle(String fromto, BaseObserver<TranslateSingleData> observer) {
        service.translateSingle(fromto)
                .compose(SwitchSchedulers.<TranslateSingleData>toMainThread())
                .subscribe(observer);
    }

    // 获取筛选分类列表
    public void getFilterTag(BaseObserver<FilterTagData> observer) {
        // Takes no arguments and returns FilterTagData.
        service.getFilterTag()
                .compose(SwitchSchedulers.<FilterTagData>toMainThread())
                .subscribe(observer);
    }

    //筛选老师
    public void filterTeacher(String type, String sex, String teacherCerts, String languageType, String language, String lesson, BaseObserver<PrivateData> observer) {
        // All six arguments are Strings, so the compiler cannot catch a swapped pair such as
        // languageType and language. Keep the order in step with MovieService.filterTeacher.
        service.filterTeacher(type, sex, teacherCerts, languageType, language, lesson)
                .compose(SwitchSchedulers.<PrivateData>toMainThread())
                .subscribe(observer);
    }

    // 提交课程评级 video_id rating like dislike
    public void putVideoRating(String videoId, int rating, boolean like, boolean dislike, BaseObserver<Boolean> observer) {
        // rating is an int and like and dislike are booleans, passed in that order. The observer
        // gets a Boolean.
        service.putVideoRating(videoId, rating, like, dislike)
                .compose(SwitchSchedulers.<Boolean>toMainThread())
                .subscribe(observer);
    }

    // 根据id获取视频信息
    public void getVideoById(String id, BaseObserver<HomeData.VideoData> observer) {
        // Calls service.getVideoByID, whose capitalization differs from this method's name. The
        // result is the nested HomeData.VideoData.
        service.getVideoByID(id)
                .compose(SwitchSchedulers.<HomeData.VideoData>toMainThread())
                .subscribe(observer);
    }

    // 根据文件ID获取课程文件信息
    public void getCourseFileById(String file_id, BaseObserver<CourseFile> observer) {
        // The file id goes to the service unchanged and a single CourseFile comes back.
        service.getCourseFileById(file_id)
                .compose(SwitchSchedulers.<CourseFile>toMainThread())
                .subscribe(observer);
    }

    // 根据预约id删除课程表里过期的数据
    public void deletePastAppointmentById(String appointId, BaseObserver<IsOk> observer) {
        // Deletes one appointment by its id and reports the outcome through IsOk.
        service.deletePastAppointmentById(appointId)
                .compose(SwitchSchedulers.<IsOk>toMainThread())
                .subscribe(observer);
    }
}
