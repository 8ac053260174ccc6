/*
 * Static entry points that turn app actions into calls on the API service returned by
 * ApiClient.getApiService(). Most methods read the channel value from ChannelInfo as the access
 * token, either inline or through getLoginToken. They pass their arguments either directly or as a
 * JSON body made by buildRequestBody, and hand the resulting Observable with the caller's callback
 * to a new NetTask. Methods taking OnNetCallBack2 send two Observables at once, and reporting
 * methods pass a null callback. Where a body is built inside a try, any exception is printed and
 * swallowed, so the caller hears nothing back for that request.
 */
package com.bridevia.news.api.req;

import android.content.Context;
import android.util.Log;

import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.api.ApiClient;
import com.bridevia.news.app.App;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.PersonalInformationEntry;
import com.bridevia.news.model.TaskEntry;
import com.bridevia.news.util.NetworkUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public class NetRequest {

	/**
	 * Returns the channel value held by the ChannelInfo singleton; the methods below that read
	 * ChannelInfo inline get the same value, so every such request carries it as its token.
	 */
	private static String getLoginToken() {
		return ChannelInfo.getInstance().getChannel();
	}

	// 公用函数-------------------------------------------------
	private static void doExtraTask(Observable call, Observable call2, OnNetCallBack2 onNetCallBack2) {
		// Each call builds its own NetTask, so this class keeps no state of its own between
		// requests; the Extra variants differ from doTask only in which NetTask method runs.
		new NetTask().doNetWorkExtra(call, call2, onNetCallBack2);
	}

	/**
	 * Two-request form: both Observables and a single OnNetCallBack2 go to one NetTask, which
	 * getNewsMainCategory uses to fetch the custom and the full category lists together.
	 */
	private static void doTask(Observable call, Observable call2, OnNetCallBack2 onNetCallBack2) {
		new NetTask().doNetWork(call, call2, onNetCallBack2);
	}

	/**
	 * Single-request form used by nearly every public method; reportNewsClick, customCategory,
	 * reportOpen, reportDevice and reportMarkDot pass null as the callback.
	 */
	private static void doTask(Observable call, OnNetCallBack onNetCallBack) {
		new NetTask().doNetWork(call, onNetCallBack);
	}

	private static void doExtraTask(Observable call, OnNetCallBack onNetCallBack) {
		new NetTask().doNetWorkExtra(call, onNetCallBack);
	}

	private static void doDownloadImage(String url, OnNetCallBack onNetCallBack) {
		new NetTask().downloadImage(url, onNetCallBack);
	}

	/**
	 * Public wrapper that forwards to the private helper, which gives the URL and callback to
	 * NetTask.downloadImage; no token is attached here.
	 */
	public static void downloadImage(String url, OnNetCallBack onNetCallBack) {
		doDownloadImage(url, onNetCallBack);
	}

	/**
	 * Builds a JSON body of phone, the device id from NetworkUtils as uuid, and verificate_code,
	 * and posts it with the channel token. A JSONException from put, or any other exception thrown
	 * inside the try, is printed and swallowed.
	 */
	public static void userPhoneLogin(String phone, String verificateCode, OnNetCallBack onNetCallBack) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phone", phone);
			jsonObject.put("uuid", NetworkUtils.getDeviceId(App.getInstance().getApplicationContext()));
			jsonObject.put("verificate_code", verificateCode);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().userPhoneLogin(accessToken, body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Phone, password and code are passed to the service as separate arguments rather than a JSON
	 * body; resetPassword below has the same shape.
	 */
	public static void userPhoneRegister(String phone, String phonepass, String yzm, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().userPhoneRegister(phone, phonepass, yzm), onNetCallBack);
	}

	public static void resetPassword(String phone, String phonepass, String yzm, OnNetCallBack<String> onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().resetPassword(phone, phonepass, yzm), onNetCallBack);
	}

	/**
	 * Sends the account under alipay_account, the name under realname and the int code under
	 * in_type in a JSON body; failures while building it are printed and swallowed.
	 */
	public static void bindZhifubao(String zhifubao, String RealName, int code, OnNetCallBack onNetCallBack) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("alipay_account", zhifubao);
			jsonObject.put("realname", RealName);
			jsonObject.put("in_type", code);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().bindZhifubao(accessToken, body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The three login and auth calls below pass the uuid from AppConfig, whereas userPhoneLogin
	 * and getSmsCode use the device id from NetworkUtils.
	 */
	public static void wxLogin(String wx_user_code, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().wxLogin(getLoginToken(), AppConfig.getInstance().getUuid(), wx_user_code), onNetCallBack);
	}

	public static void wxAuth(String wx_user_code, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().wxAuth(getLoginToken(), AppConfig.getInstance().getUuid(), wx_user_code), onNetCallBack);
	}

	public static void zfbLogin(String authCode, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().zfbLogin(getLoginToken(), AppConfig.getInstance().getUuid(), authCode), onNetCallBack);
	}

	/**
	 * Takes no token or uuid; the service call has no arguments.
	 */
	public static void alipayAuth(OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().alipayAuth(), onNetCallBack);
	}

	/**
	 * Uses the caller's token instead of the ChannelInfo value read elsewhere.
	 */
	public static void vertifyAccessToken(String accessToken, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().vertifyAccessToken(accessToken), onNetCallBack);
	}

	public static void logout(OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().logout(accessToken), onNetCallBack);
	}

	/**
	 * Sends the device id from NetworkUtils alongside the phone and the channel token.
	 */
	public static void getSmsCode(String phone, OnNetCallBack<Object> onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		String deviceID = NetworkUtils.getDeviceId(App.getInstance().getApplicationContext());
		doTask(ApiClient.getApiService().getSmsCode(accessToken, phone, deviceID), onNetCallBack);
	}

	public static void bindFriendRelationShip(String invitationCode, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().bindFriendRelationShip(accessToken, invitationCode), onNetCallBack);
	}

	public static void getIncomeDetail(int articleType, int page, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getIncomeDetail(accessToken, articleType, page), onNetCallBack);
	}

	public static void getFriendsList(int page, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getFriendsList(accessToken, page), onNetCallBack);
	}

	/**
	 * Only the numeric uid is sent, with no token.
	 */
	public static void testLogin(int uid, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().testLogin(uid), onNetCallBack);
	}

	public static void getUserMessage(OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getUserMessage(accessToken), onNetCallBack);
	}

	public static void getSample(String verify, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().getSample(verify), onNetCallBack);
	}

	public static void getNoticeList(String key, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getNoticeList(accessToken), onNetCallBack);
	}

	public static void getTask(String verify, int articalType, OnNetCallBack<List<TaskEntry>> onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getTask(accessToken, articalType), onNetCallBack);
	}

	public static void getWithDrawRecord(int page, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getWithDrawRecord(accessToken, page), onNetCallBack);
	}

	public static void getSignInRecord(String verify, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getSignInRecord(accessToken), onNetCallBack);
	}

	/**
	 * Delegates to getAds, so maxCount ends up in the location field of the ad request body.
	 */
	public static void getSignInAds(String verify, int maxCount, OnNetCallBack<List<AdBean>> onNetCallBack) {
		getAds(maxCount, onNetCallBack);
	}

	/**
	 * Body holds the ad request built by ReqUtils for the application and maxCount under location;
	 * any exception thrown inside the try is printed and swallowed.
	 */
	public static void getAds(int maxCount, OnNetCallBack<List<AdBean>> onNetCallBack) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("adRequest", ReqUtils.buildAdRequest(App.getInstance()));
			jsonObject.put("location", maxCount);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().getAds(accessToken, body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void userSignIn(String verify, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().userSignIn(accessToken), onNetCallBack);
	}

	public static void getTaskDetail(int taskId, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().getTaskDetail(getLoginToken(), taskId), onNetCallBack);
	}

	/**
	 * Uses the uuid from AppPrefs for the application, not the AppConfig uuid used by most other
	 * calls here.
	 */
	public static void getPlayScreen(OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().getPlayScreen(getLoginToken(), AppPrefs.getUuid(App.getInstance())), onNetCallBack);
	}

	/**
	 * Fire-and-forget: the click is sent with the AppConfig uuid and a null callback, so the
	 * caller gets no result.
	 */
	public static void reportNewsClick(String id) {
		String uuid = AppConfig.getInstance().getUuid();
		doTask(ApiClient.getApiService().reportClick(getLoginToken(), id, uuid), null);
	}

	public static void getNewsCommentList(String articalId, int page, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().getNewsCommentList(getLoginToken(), articalId, page), onNetCallBack);
	}

	public static void getMyCommentList(int page, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getMyCommentList(accessToken, page), onNetCallBack);
	}

	/**
	 * Passes the article id, content, commentID, commentUserID and article type to the service as
	 * separate arguments, with the token from getLoginToken.
	 */
	public static void addComment(String articledId, String content, String commentID, String commentUserID, int articleType, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().addComment(getLoginToken(), articledId, content, commentID, commentUserID,
				articleType), onNetCallBack);
	}

	public static void clickMySelf(String userID, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().clickMySelf(accessToken), onNetCallBack);
	}

	public static void getMyCollectionList(int page, int articleType, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getMyCollectionList(accessToken, page, articleType), onNetCallBack);
	}

	public static void getShareConfig(int articleId, int type, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().getShareConfig(getLoginToken(), articleId, type), onNetCallBack);
	}

	/**
	 * cancelCollection and cancelCollectionList both send ids as one string, each to its own
	 * service method.
	 */
	public static void cancelCollection(String ids, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().cancelCollection(accessToken, ids), onNetCallBack);
	}

	public static void cancelCollectionList(String ids, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().cancelCollectionList(accessToken, ids), onNetCallBack);
	}

	/**
	 * Sends fixed values: channel_name baidu, build_version "1" as a string and mobile_type 1 as a
	 * number, so the reply depends only on the token and these constants.
	 */
	public static void getUpdateVersion(OnNetCallBack onNetCallBack) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("channel_name", "baidu");
			jsonObject.put("build_version", "1");
			jsonObject.put("mobile_type", 1);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().getUpdateVersion(getLoginToken(), body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void getFloatLayer(OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().getFloatLayer(getLoginToken()), onNetCallBack);
	}

	/**
	 * Requests the same endpoint twice, with type 1 and type 2, and gives both Observables to
	 * doExtraTask so a single OnNetCallBack2 is tied to both.
	 */
	public static void getRewardCoinConfig(OnNetCallBack2 onNetCallBack2) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doExtraTask(ApiClient.getApiService().getRewardCoinConfig(accessToken, 1), ApiClient.getApiService().getRewardCoinConfig(accessToken, 2), onNetCallBack2);
	}

	public static void getReadAroundReward(String articalId, int rewardType, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getReadAroundReward(accessToken, articalId, rewardType), onNetCallBack);
	}

	public static void getCustomCategory(int articleType, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		String uuid = AppConfig.getInstance().getUuid();
		doTask(ApiClient.getApiService().getCustomCategory(accessToken, articleType, uuid), onNetCallBack);
	}

	/**
	 * Pairs the custom-category call with the full category call, both for the same articleType
	 * and uuid, through doTask rather than doExtraTask.
	 */
	public static void getNewsMainCategory(int articleType, OnNetCallBack2 onNetCallBack2) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		String uuid = AppConfig.getInstance().getUuid();
		doTask(ApiClient.getApiService().getCustomCategory(accessToken, articleType, uuid), ApiClient.getApiService().getCategory(accessToken, articleType, uuid), onNetCallBack2);
	}

	/**
	 * Builds codes as a JSON array in list order, so an empty list sends an empty array and a null
	 * list throws inside the try and is printed. No callback is given, so the caller cannot see
	 * whether the save succeeded.
	 */
	public static void customCategory(int articleType, List<String> cats) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			String uuid = AppConfig.getInstance().getUuid();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("articleType", articleType);
			JSONArray codeArray = new JSONArray();
			for (int i = 0; i < cats.size(); i++) {
				codeArray.put(cats.get(i));
			}
			jsonObject.put("codes", codeArray);
			jsonObject.put("uuid", uuid);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().customCategory(accessToken, body), null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void getNewsCateory(int articleType, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		String uuid = AppConfig.getInstance().getUuid();
		doTask(ApiClient.getApiService().getCategory(accessToken, articleType, uuid), onNetCallBack);
	}

	public static void getInterestList(OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().getInterestList(accessToken), onNetCallBack);
	}

	/**
	 * Each interest is read as an InterestEntry outside any try, so a list holding
	 * another type throws to the caller.
	 */
	public static void updateUserMessage(PersonalInformationEntry.PersonalInformationUserInfoBean userEntry, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		HashMap params = new HashMap<>();
		params.put("birthday", userEntry.getBirthday());
		params.put("city", userEntry.getCity());
		params.put("county", userEntry.getCounty());
		// Interest codes are joined with commas and no trailing comma, e.g. codes a, b, c give
		// "a,b,c"; a null or empty list leaves the interest key out.
		if (userEntry.getInterests() != null && userEntry.getInterests().size() > 0) {
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0; i < userEntry.getInterests().size(); i++) {
				stringBuffer.append(userEntry.getInterests().get(i).getCode());
				if (i != userEntry.getInterests().size() - 1) {
					stringBuffer.append(",");
				}
			}
			params.put("interest", stringBuffer.toString());
			Log.e("vvvvvv", "-------" + stringBuffer.toString());
		}
		params.put("nickname", userEntry.getNickname());
		params.put("province", userEntry.getProvince());
		// Sex is sent as its string form, and a null sex stays null so the next step drops it.
		params.put("sex", userEntry.getSex() == null ? null : userEntry.getSex() + "");
		// Removes every entry whose value is null through the map's values view, so only fields
		// that are set reach the server; for example a user with only a nickname sends just
		// nickname.
		params.values().removeAll(Collections.singleton(null));
		// Unlike the JSON methods, nothing here is inside a try, so any exception before this call
		// reaches the caller.
		doTask(ApiClient.getApiService().updateUserMessage(accessToken, params), onNetCallBack);
	}

	public static void isCollect(String id, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().isCollect(getLoginToken(), id), onNetCallBack);
	}

	/**
	 * The service takes articleType before the id, in a different order from this method's
	 * parameters.
	 */
	public static void collectNews(String id, int articleType, String uuid, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().collectNews(getLoginToken(), articleType, id, uuid), onNetCallBack);
	}

	/**
	 * Body holds only the ad request from ReqUtils.
	 */
	public static void getSearchList(OnNetCallBack onNetCallBack) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("adRequest", ReqUtils.buildAdRequest(App.getInstance()));
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().getSearchList(accessToken, body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void searchNewsByKeyword(String keyword, int articalType, int page, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().searchNewsByKeyword(accessToken, keyword, articalType, page), onNetCallBack);
	}

	public static void getBrandInfo(String brandId, String uuid, OnNetCallBack onNetCallBack) {
		try {
			doTask(ApiClient.getApiService().getBrandInfo(getLoginToken(), brandId, uuid), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Token comes from AppPrefs for the given context rather than ChannelInfo, and the second
	 * argument is the constant 1; exceptions are printed and swallowed.
	 */
	public static void reportOpen(Context context) {
		try {
			String accessToken = AppPrefs.getAccessToken(context);
			String uuid = AppConfig.getInstance().getUuid();
			doTask(ApiClient.getApiService().reportOpen(accessToken, 1, uuid), null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Starts from the device JSON built by ReqUtils and adds channel_code baidu before posting it
	 * with no callback.
	 */
	public static void reportDevice() {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = ReqUtils.buildDeviceRequest(App.getInstance());
			jsonObject.put("channel_code", "baidu");
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().reportDevice(accessToken, body), null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void voteOpen(OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().isVoteOpen(getLoginToken()), onNetCallBack);
	}

	/**
	 * Posts the caller's JSON unchanged to the full URL reportHost() plus sa/in2, with no token; a
	 * null jsonObject throws inside the try and is printed.
	 */
	public static void reportMarkDot(JSONObject jsonObject) {
		try {
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().markDot(ApiClient.reportHost() + "sa/in2", body), null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Maps parameters onto body keys: page is sent as count, type as refreshType and maxHotNumber
	 * as maxHotTime, next to the ad request, articleType and cat.
	 */
	public static void getNewsList(int articleType, String cat, int page, int type, long maxHotNumber, OnNetCallBack onNetCallBack) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("adRequest", ReqUtils.buildAdRequest(App.getInstance()));
			jsonObject.put("articleType", articleType);
			jsonObject.put("cat", cat);
			jsonObject.put("count", page);
			jsonObject.put("maxHotTime", maxHotNumber);
			jsonObject.put("refreshType", type);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().getNewsList(accessToken, body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Body carries the ad request, articleType, cats, the article code under code, maxcount as
	 * count and currentTime as time.
	 */
	public static void getArticalDetailRecommand(int articleType, String cats, String articleCode, int maxcount, long currentTime, OnNetCallBack onNetCallBack) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("adRequest", ReqUtils.buildAdRequest(App.getInstance()));
			jsonObject.put("articleType", articleType);
			jsonObject.put("cats", cats);
			jsonObject.put("code", articleCode);
			jsonObject.put("count", maxcount);
			jsonObject.put("time", currentTime);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().getArticalDetailRecommmand(accessToken, body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sends gold_coins under the key gold_goin and type under termini_type, with the token from
	 * getLoginToken.
	 */
	public static void withDraw(int gold_coins, int type, OnNetCallBack onNetCallBack) {
		try {
			String accessToken = ChannelInfo.getInstance().getChannel();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("gold_goin", gold_coins);
			jsonObject.put("termini_type", type);
			RequestBody body = buildRequestBody(jsonObject.toString());
			doTask(ApiClient.getApiService().withDraw(getLoginToken(), body), onNetCallBack);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void startTask(String taskId, int articleType, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().startTask(accessToken, articleType), onNetCallBack);
	}

	public static void receiveTaskReward(int taskId, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().receiveTaskReward(accessToken, taskId), onNetCallBack);
	}

	/**
	 * Shared by every method that posts JSON; OkHttp encodes the string with the UTF-8 charset
	 * named in the media type.
	 */
	public static RequestBody buildRequestBody(String paramsStr) {
		return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), paramsStr);
	}

	public static void getTodayReward(int articleType, OnNetCallBack onNetCallBack) {
		doTask(ApiClient.getApiService().getTodayReward(getLoginToken(), articleType), onNetCallBack);
	}

	public static void userSignInClickDouble(String articalId, OnNetCallBack onNetCallBack) {
		String accessToken = ChannelInfo.getInstance().getChannel();
		doTask(ApiClient.getApiService().userSignInClickDouble(accessToken), onNetCallBack);
	}
}
