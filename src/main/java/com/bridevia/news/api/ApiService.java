/*
 * Declares the backend's HTTP calls as a Retrofit interface, each returning an RxJava 1 Observable
 * that sends its request only once something subscribes. Nearly every call carries the session
 * token in an Access-token header. Inputs travel as query values, form fields, or an OkHttp
 * RequestBody that the caller has already built. Every response is wrapped in ResultResponse, with
 * the model type as its payload. The path and key strings used by the later annotations are
 * collected as constant fields at the end, which Java accepts inside annotations because interface
 * fields are implicit compile-time constants.
 */
package com.bridevia.news.api;

import rx.Observable;

import com.bridevia.news.api.req.ResultResponse;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.BrandInfo;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.model.CommentBean;
import com.bridevia.news.model.FloatLayerEntry;
import com.bridevia.news.model.FriendsEntry;
import com.bridevia.news.model.IncomeDetailEntry;
import com.bridevia.news.model.InterestEntry;
import com.bridevia.news.model.MeEntry;
import com.bridevia.news.model.MessageNoticeEntry;
import com.bridevia.news.model.MyCommentEntry;
import com.bridevia.news.model.PersonalInformationEntry;
import com.bridevia.news.model.PlayScreenEntry;
import com.bridevia.news.model.ReceiveTaskRewardEntry;
import com.bridevia.news.model.RewardCoinEntry;
import com.bridevia.news.model.RewardConfigEntry;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.model.ShareResponseEntry;
import com.bridevia.news.model.SignInRecordEntry;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.model.TaskEntry;
import com.bridevia.news.model.UpdateEntry;
import com.bridevia.news.model.WithdrawRecordEntry;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations, so each method's verb, path and
 * parameter keys are its whole contract, and renaming a key string changes what the server
 * receives. Paths that begin with a slash replace any path in the base URL. Paths without one,
 * such as the vote, article and comment ones, are appended to the base URL's path. The two styles
 * reach the same place only when the base URL has no path.
 */
public interface ApiService {
    String SAMPLE = "";
    String BASE_HOST = "https://s.newsapi.example";
    String MOCK_HOST = "https://api.dotreport.example/";

    @GET
    Observable<ResponseBody> downloadImage(@Url String url);

    /**
     * Even for login the token header is sent, together with the device uuid and the code value as
     * query parameters. The String payload is passed through exactly as the server returns it.
     */
    @GET("/login/wxlogin")
    Observable<ResultResponse<String>> wxLogin(@Header("Access-token") String accessToken, @Query("uuid") String uuid, @Query("code") String code);

    /**
     * Unlike the code-based logins, phone login posts everything in a RequestBody, whose content
     * type and fields are chosen by whoever builds it.
     */
    @POST("/login/login")
    Observable<ResultResponse<String>> userPhoneLogin(@Header("Access-token") String accessToken, @Body RequestBody body);

    /**
     * Same query shape as wxLogin (token header, uuid and code); only the path differs.
     */
    @GET("/login/alipaylogin")
    Observable<ResultResponse<String>> zfbLogin(@Header("Access-token") String accessToken, @Query("uuid") String uuid, @Query("code") String code);

    @GET("/common/validateToken")
    Observable<ResultResponse<String>> vertifyAccessToken(@Header("Access-token") String accessToken);

    /**
     * The payload is typed Object, so callers can rely only on the ResultResponse wrapper and not
     * on the shape of any data field.
     */
    @GET("/common/sendCode")
    Observable<ResultResponse<Object>> getSmsCode(@Header("Access-token") String accessToken, @Query("mobile") String mobile, @Query("uuid") String uuid);

    /**
     * This call has no Access-token header, and its path lacks the leading slash, so it resolves
     * against the base URL's path rather than the host root.
     */
    @GET("login/userphoneregister")
    Observable<ResultResponse<String>> userPhoneRegister(@Query("phone") String phone, @Query("password") String password,
                                                  @Query("smscode") String smscode);

    /**
     * Same three query values as userPhoneRegister and the same relative-path resolution, but with
     * no token header.
     */
    @GET("login/resetPassword")
    Observable<ResultResponse<String>> resetPassword(@Query("phone") String phone, @Query("password") String password,
                                              @Query("smscode") String smscode);

    @GET("/login/logout")
    Observable<ResultResponse<String>> logout(@Header("Access-token") String accessToken);

    /**
     * A POST with no body parameter, so the token header is the only input the server gets;
     * userSignIn below has the same shape.
     */
    @POST("/signIn/clickDouble")
    Observable<ResultResponse<String>> userSignInClickDouble(@Header("Access-token") String accessToken);

    @POST("/signIn/signIn")
    Observable<ResultResponse<String>> userSignIn(@Header("Access-token") String accessToken);

    /**
     * The inviter's code goes out as the parentInviteCode query value on a GET.
     */
    @GET("/user/bindFriendRelationship")
    Observable<ResultResponse<String>> bindFriendRelationShip(@Header("Access-token") String accessToken, @Query("parentInviteCode") String parentInviteCode);

    @POST("/user/bindAlipay")
    Observable<ResultResponse<String>> bindZhifubao(@Header("Access-token") String accessToken, @Body RequestBody body);

    @FormUrlEncoded
    @POST("/user/updateUserMessage")
    Observable<ResultResponse<String>> updateUserMessage(@Header("Access-token") String accessToken, @FieldMap Map<String, String> map);

    /**
     * All withdrawal parameters sit in the caller's RequestBody. Nothing in this interface checks
     * them.
     */
    @POST("/order/withDrwal")
    Observable<ResultResponse<String>> withDraw(@Header("Access-token") String accessToken, @Body RequestBody body);

    /**
     * Same token, uuid and code inputs as the login calls, under a separate path.
     */
    @GET("/login/wxAuth")
    Observable<ResultResponse<String>> wxAuth(@Header("Access-token") String accessToken, @Query("uuid") String uuid, @Query("code") String code);

    /**
     * This call sends no token header and no parameters at all, unlike its sibling wxAuth.
     */
    @GET("/login/alipayAuth")
    Observable<ResultResponse<String>> alipayAuth();

    @FormUrlEncoded
    @POST("")
    Observable<ResultResponse<String>> getSample(@Field("sample") String sample);


    //--------------vote start------------------
    @GET("isOpenVote")
    Observable<ResultResponse<Integer>> isVoteOpen(@Header("Access-token") String accessToken);

    /**
     * The brand is selected by the adCode and brand_id query values. The neighbouring isVoteOpen
     * call reports its state as an Integer payload.
     */
    @GET("voteActivity/getBrandInfo")
    Observable<ResultResponse<BrandInfo>> getBrandInfo(@Header("Access-token") String accessToken, @Query("adCode") String adCode, @Query("brand_id") String brand_id);
    //--------------vote end------------------


    @GET("/user/clickMySelf")
    Observable<ResultResponse<MeEntry>> clickMySelf(@Header("Access-token") String accessToken);



    /***获取用户信息
     *
     * @param accessToken
     * @return
     */
    @GET("/user/getUserMessage")
    Observable<ResultResponse<PersonalInformationEntry>> getUserMessage(@Header("Access-token") String accessToken);

    /**获取兴趣列表
     *
     * @param accessToken
     * @return
     */
    @GET("/user/getInterestList")
    Observable<ResultResponse<List<InterestEntry>>> getInterestList(@Header("Access-token") String accessToken);

    /**广告配置
     *
     * @param accessToken
     * @return
     */
    @POST("/ad/getAds")
    Observable<ResultResponse<List<AdBean>>> getAds(@Header("Access-token") String accessToken, @Body RequestBody type);

    /**埋点上报
     *
     * @return
     */
    @POST
    Observable<ResultResponse<Object>> markDot(@Url String url, @Body RequestBody carrier);

    /**获取签到播报记录-多条
     *
     * @param accessToken
     * @return
     */
    @POST("/signIn/signInRecord")
    Observable<ResultResponse<SignInRecordEntry>> getSignInRecord(@Header("Access-token") String accessToken);

    /**获取用户帐户明细
     *
     * @param accessToken
     * @return
     */
    @GET("/user/incomeDetail")
    Observable<ResultResponse<List<IncomeDetailEntry>>> getIncomeDetail(@Header("Access-token") String accessToken, @Query("articleType") int articleType, @Query("page") int page);

    /**获取我的收藏列表
     *
     * @param accessToken
     * @return
     */
    @GET("/Collection/findListBy")
    Observable<ResultResponse<List<ArticleBean>>> getMyCollectionList(@Header("Access-token") String accessToken, @Query("page") int page, @Query("articleType") int articleType);

    /**批量取消收藏
     *
     * @param accessToken
     * @return
     */
    @GET("/Collection/batchCancelCollection")
    Observable<ResultResponse<String>> cancelCollectionList(@Header("Access-token") String accessToken, @Query("codes") String codes);



    /**我的留言->我的回复评论
     *
     * @param accessToken
     * @return
     */
    @GET("/comment/getSelfComment")
    Observable<ResultResponse<List<MyCommentEntry>>> getMyCommentList(@Header("Access-token") String accessToken, @Query("page") int page);



    /**获取“我的好友”列表(我的邀请)
     *
     * @param accessToken
     * @param page
     * @return
     */
    @GET("/user/friendsList")
    Observable<ResultResponse<List<FriendsEntry>>> getFriendsList(@Header("Access-token") String accessToken, @Query("page") int page);



    /**消息通知列表
     *
     * @param accessToken
     * @return
     */
    @GET("/notice/list")
    Observable<ResultResponse<List<MessageNoticeEntry>>> getNoticeList(@Header("Access-token") String accessToken);


    /**文章收藏
     *
     * @param accessToken
     * @param articleType
     * @param code
     * @param title
     * @return
     */
    @FormUrlEncoded
    @POST(Url_Collection)    //文章收藏
    Observable<ResultResponse<Object>> collectNews(@Header(Access_token) String accessToken, @Field(ARTICAL_TYPE) int articleType, @Field(CODE) String code, @Field(TITLE) String title);

    /**
     * Undoes collectNews for one article. Here the CODE value is sent as a query value on a GET
     * rather than as a form field.
     */
    @GET(Url_Collection_CancelCollection)    //取消文章收藏
    Observable<ResultResponse<String>> cancelCollection(@Header(Access_token) String accessToken, @Query(CODE) String code);



    /**
     * The payload is a boxed Boolean. Unboxing it without a null check throws if the payload is
     * absent.
     */
    @GET(Url_Collection_IsCollect)    //文章是否收藏
    Observable<ResultResponse<Boolean>> isCollect(@Header(Access_token) String accessToken, @Query(CODE) String code);


    /**
     * Sends the token, the article type and the device id. The deviceId argument goes out under
     * the UUID key, "uuid".
     */
    @GET(Url_Get_Custom_Category)     //分类列表
    Observable<ResultResponse<List<CategoryEntry>>> getCustomCategory(@Header(Access_token) String accessToken,@Query(ARTICAL_TYPE) int articleType,@Query(UUID) String deviceId);

    /**
     * Takes the same three inputs as getCustomCategory and differs only in path, so swapping the
     * two changes which list comes back without any compile error.
     */
    @GET(Url_Get_Category)     //可用分类列表
    Observable<ResultResponse<List<CategoryEntry>>> getCategory(@Header(Access_token) String accessToken,@Query(ARTICAL_TYPE) int articleType,@Query(UUID) String deviceId);


    /**
     * Posts the caller's chosen categories in the body and receives a list of CategoryEntry back.
     */
    @POST(Url_Custom_Category)     //自定义分类列表
    Observable<ResultResponse<List<CategoryEntry>>> customCategory(@Header(Access_token) String accessToken, @Body RequestBody body);

    /**
     * Category and paging choices live entirely inside the body. Items come back as TabNewsEntry,
     * the same type returned by the detail recommendation and keyword search calls.
     */
    @POST(Url_Get_NewsList)     //根据分类获取热点列表
    Observable<ResultResponse<List<TabNewsEntry>>> getNewsList(@Header(Access_token) String accessToken, @Body RequestBody body);

    @POST(Url_Artical_Detail_Recommand)     //文章底部推荐列表
    Observable<ResultResponse<List<TabNewsEntry>>> getArticalDetailRecommmand(@Header(Access_token) String accessToken, @Body RequestBody body);

    @POST(Url_Search_List)     //搜索热点
    Observable<ResultResponse<List<SearchListEntry>>> getSearchList(@Header(Access_token) String accessToken, @Body RequestBody body);

    /**
     * Comments for one article are selected by its CODE value and paged by the PAGE query value.
     */
    @GET(Url_Comment_GetCommentByCode)     //获取评论列表
    Observable<ResultResponse<List<CommentBean>>> getNewsCommentList(@Header(Access_token) String accessToken, @Query(CODE) String code, @Query(PAGE) int page);

    @FormUrlEncoded
    @POST(Url_Comment_Add)     //添加评论

    Observable<ResultResponse<Object>> addComment(@Header(Access_token) String accessToken, @Field(CODE) String code, @Field(CONTENT) String content, @Field(IMG) String img, @Field(TITLE) String title, @Field(TYPE) int type);

    /**
     * Here the article is passed under the articleId key, while the other article calls use the
     * CODE key.
     */
    @GET(Url_Get_ReadAround_Reward)     //获取阅读奖励
    Observable<ResultResponse<RewardCoinEntry>> getReadAroundReward(@Header(Access_token) String accessToken, @Query("articleId") String articleId, @Query(ARTICAL_TYPE) int articleType);

    /**
     * The payload is a boxed Integer for the given articleType, so check it for null before
     * unboxing.
     */
    @GET(Url_Get_Today_Reward)     //累计获取奖励
    Observable<ResultResponse<Integer>> getTodayReward(@Header(Access_token) String accessToken, @Query(ARTICAL_TYPE) int articleType);

    /**
     * Configuration is fetched per articleType, so news and video each need their own call.
     */
    @GET(Url_Get_Around_Reward_Config)     //阅读奖励配置
    Observable<ResultResponse<RewardConfigEntry>> getRewardCoinConfig(@Header(Access_token) String accessToken, @Query(ARTICAL_TYPE) int articleType);

    /**
     * Reports one article read: the article code, plus the device id under the uuid key. The
     * payload is Object.
     */
    @GET(Url_Report_Click)
    Observable<ResultResponse<Object>> reportClick(@Header(Access_token) String accessToken,@Query(CODE) String code,@Query("uuid") String deviceId);


    /**
     * Device details are carried entirely in the caller's body.
     */
    @POST(Url_Report_Device)
    Observable<ResultResponse<String>> reportDevice(@Header(Access_token) String accessToken,@Body RequestBody body);

    @GET(Url_Login_TestLogin)
    Observable<ResultResponse<String>> testLogin(@Query("user_id") int userId);


    /**
     * Reports an app open. It sends the osType number as an int query value and the device id
     * under uuid.
     */
    @GET(Url_Report_Open)
    Observable<ResultResponse<Object>> reportOpen(@Header(Access_token) String accessToken,@Query("osType") int osType,@Query("uuid") String deviceId);

    /**
     * The values the server compares against travel in the caller's body, and the answer is
     * returned as an UpdateEntry.
     */
    @POST(Url_Version_Update)
    Observable<ResultResponse<UpdateEntry>> getUpdateVersion(@Header(Access_token) String accessToken, @Body RequestBody body);



    /**
     * Paged keyword search. Both page and count come from the caller, so the page size is not
     * fixed by this client.
     */
    @GET(Url_Search_News)
    Observable<ResultResponse<List<TabNewsEntry>>> searchNewsByKeyword(@Header(Access_token) String accessToken,@Query("keyword") String keyword,@Query(PAGE) int page,@Query("count") int count);

    /**领取提现记录（多条：分页）
     *
     * @param accessToken
     * @param page 页数
     * @return
     */
    @GET("/user/withDepositDetail")
    Observable<ResultResponse<WithdrawRecordEntry>> getWithDrawRecord(@Header(Access_token) String accessToken, @Query("page") int page);

    /**开始执行任务
     *
     * @param accessToken
     * @param taskClass
     * @return
     */
    @GET("/task/startTask")
    Observable<ResultResponse<Object>> startTask(@Header(Access_token) String accessToken, @Query("taskClss") int taskClass);
    /**领取任务奖励
     *
     * @param accessToken
     * @param taskClass
     * @return
     */
    @GET("/task/receiveTaskReward")
    Observable<ResultResponse<ReceiveTaskRewardEntry>> receiveTaskReward(@Header(Access_token) String accessToken, @Query("taskClss") int taskClass);



    /**获取任务列表
     *
     * @param accessToken
     * @param taskType
     * @return
     */
    @GET("/task/getTask")
    Observable<ResultResponse<List<TaskEntry>>> getTask(@Header(Access_token) String accessToken, @Query("taskType") int taskType);


    /**
     * Fetches one TaskEntry using the same taskClss query key as startTask and receiveTaskReward.
     * Those calls write the key as a literal, while the TASK_CLASS constant holds the same text,
     * so the literals and the constant must be edited together.
     */
    @GET(Url_Task_TaskDetail)
    Observable<ResultResponse<TaskEntry>> getTaskDetail(@Header(Access_token) String accessToken, @Query("taskClss") int taskClass);

    /**查询浮层
     *
     * @param accessToken
     * @return
     */
    @POST(Url_Float_Layer)
    Observable<ResultResponse<FloatLayerEntry>> getFloatLayer(@Header(Access_token) String accessToken);

    /***分享配置
     *
     * @param accessToken
     * @param share_channel_type
     * @param share_source_type
     * @return
     */
    @GET("/share/getShare")
    Observable<ResultResponse<ShareResponseEntry>> getShareConfig(@Header(Access_token) String accessToken, @Query("share_channel") int share_channel_type, @Query("share_source") int share_source_type);


    /**播放页面
     *
     * @param accessToken
     * @param uuid
     * @return
     */
    @GET(Url_Play_Screen)
    Observable<ResultResponse<PlayScreenEntry>> getPlayScreen(@Header(Access_token) String accessToken, @Query("uuid") String uuid);


    /**
     * Relative endpoint paths referenced by the annotations above. As constant Strings they are
     * legal annotation values, and editing one moves every method that names it.
     */
    public static final String Url_Comment_Add = "comment/add";
    public static final String Url_Comment_GetCommentByCode = "comment/getCommentByCode";
    public static final String Url_Get_NewsList = "article/getNewsList";           //获取新闻列表
    public static final String Url_Custom_Category = "article/customCategory";    //自定义分类
    public static final String Url_Get_Category = "article/getAddCategory";
    public static final String Url_Get_Custom_Category = "article/getCustomCategory";
    public static final String Url_Login_TestLogin = "login/testLogin";
    public static final String Url_Get_ReadAround_Reward = "reward/gerReadAroundReward";
    public static final String Url_Get_Today_Reward = "reward/getTotalTodayReadReward";
    public static final String Url_Collection = "Collection/collection";    //文章收藏
    public static final String Url_Search_List = "search/getSearchRecommendList";  //搜索热点
    public static final String Url_Get_Around_Reward_Config = "reward/getAroundRewardConfig";
    public static final String Url_Collection_CancelCollection = "Collection/cancelCollection";
    public static final String Url_Artical_Detail_Recommand = "article/detailRecommend";    //文章底部推荐列表
    public static final String Url_Collection_IsCollect = "Collection/isCollection";  //文章是否收藏

    public static final String Url_Search_News = "article/search";

    public static final String Url_Get_BrandInfo = "voteActivity/getBrandInfo";

    public static final String Url_Float_Layer = "inviteUserActivity/floatLayer";    //悬浮框

    public static final String Url_Play_Screen = "inviteUserActivity/playScreen";    //播放页

    public static final String Url_Report_Click = "report/click";    //文章阅读接口
    public static final String Url_Report_Open = "report/open";    //进入应用
    public static final String Url_Version_Update = "versionUpdate/update";
    public static final String Url_Report_Device = "report/device";

    public static final String Url_Whe_Open_Vote = "isOpenVote";


    public static final String Url_Mock_Dot = "https://api.dotreport.example/sa/in2";
    public static final String Url_Task_TaskDetail = "task/taskDetail";

    /**
     * The header name used by the methods that refer to the constant. Other methods spell the same
     * name as a literal, so the constant and those literals must change together.
     */
    public static final String Access_token = "Access-token";

    /**
     * Query and form keys shared by several endpoints. What the server reads is the string value,
     * whatever spelling the constant's own name uses.
     */
    public final static String ARTICAL_TYPE = "articleType";
    public final static String PAGE = "page";
    public final static String CODE = "code";
    public final static String CONTENT = "content";
    public final static String IMG = "img";
    public final static String TITLE = "title";
    public final static String TYPE = "type";
    public final static String UUID = "uuid";
    public final static String OS_TYPE = "osType";

    public static final String TASK_CLASS = "taskClss";

}
