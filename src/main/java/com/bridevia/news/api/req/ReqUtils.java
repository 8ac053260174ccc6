/*
 * Builds two JSON objects describing the device. buildDeviceRequest uses snake_case keys.
 * buildAdRequest uses camelCase keys and adds app version, network, location and fixed fields.
 * Both read identifiers and screen data through NetworkUtils, read android.os.Build fields, and
 * take the user agent from a short-lived WebView. Every field goes through addToJson, so a null
 * value becomes the text "null" rather than a missing key, and one failing field does not stop the
 * others. Any other exception makes the builder return null.
 */
package com.bridevia.news.api.req;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.util.NetworkUtils;

import org.json.JSONObject;

public class ReqUtils {

    /**
     * Returns null, not a partial object, if any step outside addToJson throws, so callers must
     * check the result.
     */
    public static JSONObject buildDeviceRequest(Context context) {
        try {
            JSONObject deviceRequest = new JSONObject();

            // Device type is 2 for a tablet and 1 otherwise; buildAdRequest uses the same rule.
            int deviceType = NetworkUtils.isTablet(context) ? 2 : 1;
            String osVersion = Build.VERSION.RELEASE;
            String uuid = NetworkUtils.getUuid(context);
            String imei = NetworkUtils.getImei(context);
            String imsi = NetworkUtils.getImsi(context);
            String mac = NetworkUtils.getMac(context);
            String androidId = NetworkUtils.getAndroidId(context);
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            int screenWidth = NetworkUtils.getScreenWidth(context);
            int screenHeight = NetworkUtils.getScreenHeight(context);
            String brand = Build.BRAND;

            // A WebView is created only to read its default user agent and is destroyed at once.
            // Android expects WebView use on the UI thread, so this builder is meant to be called
            // there.
            WebView webView = new WebView(context);
            String userAgent = webView.getSettings().getUserAgentString();
            webView.destroy();
            // Concatenating with an empty string sends the density as JSON text rather than as a
            // number.
            String scrrenDensity = NetworkUtils.getScreenDensity(context) + "";

            addToJson(deviceRequest, "android_id", androidId);
            addToJson(deviceRequest, "brand", brand);
            addToJson(deviceRequest, "device_type", deviceType);
            // The idfa field always carries the literal text idfa.
            addToJson(deviceRequest, "idfa", "idfa");
            addToJson(deviceRequest, "imei", imei);
            addToJson(deviceRequest, "imsi", imsi);
            addToJson(deviceRequest, "locale", NetworkUtils.getLocale(context));
            addToJson(deviceRequest, "mac", mac);
            addToJson(deviceRequest, "manufacturer", manufacturer);
            addToJson(deviceRequest, "model", model);
            addToJson(deviceRequest, "operator_type", NetworkUtils.getDeviceOperatorType(context));
            // osType is fixed at 1 in both builders.
            addToJson(deviceRequest, "osType", 1);
            addToJson(deviceRequest, "osVersion", osVersion);
            addToJson(deviceRequest, "screen_density", scrrenDensity);
            addToJson(deviceRequest, "screen_width", screenWidth);
            addToJson(deviceRequest, "screen_height", screenHeight);
            // The same uuid is sent under both udid and uuid.
            addToJson(deviceRequest, "udid", uuid);
            addToJson(deviceRequest, "user_agent", userAgent);
            addToJson(deviceRequest, "uuid", uuid);

            return deviceRequest;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildAdRequest(Context context) {
        try {
            JSONObject adRequestJson = new JSONObject();

            String appVersion = NetworkUtils.getAppVersion(context);
            int deviceType = NetworkUtils.isTablet(context) ? 2 : 1;
            String osVersion = Build.VERSION.RELEASE;
            String uuid = NetworkUtils.getUuid(context);
            String imei = NetworkUtils.getImei(context);
            String imsi = NetworkUtils.getImsi(context);
            String mac = NetworkUtils.getMac(context);
            String androidId = NetworkUtils.getAndroidId(context);
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            int screenWidth = NetworkUtils.getScreenWidth(context);
            int screenHeight = NetworkUtils.getScreenHeight(context);
            int screenType = NetworkUtils.getScreenType(context);
            String brand = Build.BRAND;

            WebView webView = new WebView(context);
            String userAgent = webView.getSettings().getUserAgentString();
            webView.destroy();
            String scrrenDensity = NetworkUtils.getScreenDensity(context) + "";
            String ip = NetworkUtils.getIp(context);
            int connectionType = NetworkUtils.getConnectionType(context);
            int operatorType = NetworkUtils.getOperatorType(context);
            // Index 0 is read as longitude and index 1 as latitude. An array shorter than two
            // throws, which the catch below turns into a null result.
            String[] coordinate = NetworkUtils.getCoordinates(context);
            String lng = coordinate[0];
            String lat = coordinate[1];

            String bssid = NetworkUtils.getBssid(context);

            addToJson(adRequestJson, "androidId", androidId);
            addToJson(adRequestJson, "appVersion", appVersion);
            addToJson(adRequestJson, "brand", brand);
            addToJson(adRequestJson, "bssid", bssid);
            addToJson(adRequestJson, "connectionType", connectionType);
            // coordinateType, deepLink, height, reffer, version and width below are constants, not
            // device readings; deepLink and version are sent as strings.
            addToJson(adRequestJson, "coordinateType", 1);
            addToJson(adRequestJson, "deepLink", "0");
            addToJson(adRequestJson, "deviceType", deviceType);
            addToJson(adRequestJson, "height", 0);
            addToJson(adRequestJson, "imei", imei);
            addToJson(adRequestJson, "imsi", imsi);
            addToJson(adRequestJson, "ip", ip);
            addToJson(adRequestJson, "lat", lat);
            addToJson(adRequestJson, "lng", lng);
            addToJson(adRequestJson, "mac", mac);
            addToJson(adRequestJson, "model", model);
            addToJson(adRequestJson, "operatorType", operatorType);
            addToJson(adRequestJson, "osType", 1);
            addToJson(adRequestJson, "osVersion", osVersion);
            addToJson(adRequestJson, "reffer", "");
            addToJson(adRequestJson, "screenDensity", scrrenDensity);
            addToJson(adRequestJson, "screenHeight", screenHeight);
            addToJson(adRequestJson, "screenType", screenType);
            addToJson(adRequestJson, "screenWidth", screenWidth);
            addToJson(adRequestJson, "udid", uuid);
            addToJson(adRequestJson, "userAgent", userAgent);
            addToJson(adRequestJson, "vendor", manufacturer);
            addToJson(adRequestJson, "version", "2.0");
            addToJson(adRequestJson, "width", 0);

            // Side effect: every call stores the user agent through AppConfig setUserAgent.
            AppConfig.getInstance().setUserAgent(userAgent);

            return adRequestJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in buildDeviceRequest, any failure returns null. The user agent is then not stored
        // either, because that call comes after every read.
        return null;
    }

    /**
     * 添加数据
     */
    private static void addToJson(JSONObject json, String key, Object value) {
        // Example: a null imei becomes "imei":"null", while a non-null value is stored as given
        // through putOpt. A JSONException, such as one for a non-finite double, is printed, that
        // key is left out, and the caller goes on.
        try {
            if (value != null) {
                json.putOpt(key, value);
            } else {
                json.put(key, "null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
