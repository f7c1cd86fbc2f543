/*
 * Builds the member-centre requests and URLs used by the personal-centre screens. Every method
 * that builds a HashMap puts client "android" and ecid "690031" in it, adds its own fields, turns
 * the map into a JSON string with Gson and hands that string, the caller's callback and a tag to
 * HttpManager.postAsync; results come back only through the callback. Calls that carry a pay
 * password RSA-encrypt the JSON with PUBLIC_KEY and post the raw bytes instead. The tag is what
 * destroyAllTask cancels by, so a screen passes itself as tag and calls destroyAllTask when it is
 * destroyed. createAliPayUrl and viewCardDetail build query-string URLs rather than posting.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.RSAUtils;
import com.evdazo.f3.ec690031.android.R;

import java.util.HashMap;

/**
 * 会员中心网络接口<br>
 */
public class McNetController {
    /**
     * 所有会员中心接口Host
     */
    private static final String HOST_ADDRESS = "https://api.mcserver.example/";
    /**
     * 默认分页大小为10条
     */
    private static final String PAGE_SIZE = "10";

    /**
     * 公钥
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsiBdCx1KOXsYyVCnukPWb15QeqpmtMrF6POd8hd0NGS3igUjPzOlhpJMn+pwoL/pzx55//SYrqM229g2hwQUHCjsefG3toeCuNJCiIbMAxKDe31W+3nKvVBq0tEwIQd8TWw4bgN/avpVaZKY3afFR9OegtRfcVjiX3AnRsaw8cQIDAQAB";

    /**
     * Cancels, through HttpManager.cancelTag, the requests posted with this same tag object; both
     * screens here pass the activity as tag and call this from onDestroy, so their requests stop
     * with them.
     */
    public static void destroyAllTask(Object tag) {
        HttpManager.cancelTag(tag);
    }

    /**
     * 采用RSA加密，再Post到服务端
     *
     * @param url      接口的URL地址
     * @param bodyStr  数据的原文
     * @param callback 返回回调函数
     * @param tag      接口的Tag标签
     */
    public static void postWithRsa(String url, String bodyStr, HttpManager
            .ResultCallback callback,
                                   Object tag) throws Exception {
        // The text is turned into bytes with the platform default charset, and any exception from
        // RSAUtils propagates before postAsync runs, so nothing is sent and the callback is not
        // called; payOfflineConsumeOrder catches that case and forwards it to onError itself.
        byte[] data = RSAUtils.encryptByPublicKey(
                bodyStr.getBytes(), PUBLIC_KEY);
        // The encrypted bytes go to the byte[] form of postAsync, unlike the JSON-string form the
        // plain requests use.
        HttpManager.postAsync(url, data, callback, tag);
    }

    /**
     * 获取支付宝充值路径
     *
     * @param orderId 订单号
     */
    public static String createAliPayUrl(String orderId) {
        // Values are appended as they are, with no URL encoding, so orderId must already be valid
        // in a query string; for orderId "A1" the result is the host followed by
        // app/mc_recharge!alipayOrder?client=android&ecid=690031&orderId=A1.
        StringBuilder builder = new StringBuilder(HOST_ADDRESS);
        builder.append("app/mc_recharge!alipayOrder");
        builder.append("?client=" + "android");
        builder.append("&ecid=" + "690031");
        builder.append("&orderId=" + orderId);
        return builder.toString();
    }

    public static void getInitData(String userId, HttpManager
            .ResultCallback
            callback, Object tag) {
        // The user id goes out under the key termuserId, as in getPurchaseBalanceInfo and
        // getModuleRights, while other calls use userId or memberId; Gson writes a HashMap in its
        // iteration order, so the key order in the JSON is not fixed.
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("termuserId", userId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // The full parameters can be logged here because they hold no captcha or password, unlike
        // getCard and submitProfile, which log only an id.
        LogManager.d("UI--->getInitData Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_card_set!initCardSet" +
                        ".action",
                paramStr, callback, tag);
    }

    public static void getCaptcha(
            String phone, HttpManager
            .ResultCallback
            callback, Object tag, int operType) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        // operType is the caller's int as a decimal string, so 2 is sent as "2"; getCard sends the
        // same key with a fixed "4".
        mapParams.put("operType", String.valueOf(operType));
        mapParams.put("phone", phone);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getCaptcha Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/captcha!getCaptcha.action",
                paramStr, callback, tag);
    }

    public static void getCard(String cardSetId, String mcMemberId, String
            phone, String captchaCode, HttpManager.ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("cardSetId", cardSetId);
        mapParams.put("phone", phone);
        mapParams.put("captchaCode", captchaCode);
        // operType is fixed at "4" for this call, and the phone number is sent twice, as phone and
        // as membername.
        mapParams.put("operType", "4");
        mapParams.put("membername", phone);
        mapParams.put("memberId", mcMemberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // 参数含验证码，不写入日志
        LogManager.d("UI--->getCard cardSetId: " + cardSetId);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!getCard" +
                        ".action",
                paramStr, callback, tag);
    }

    public static void getManual(String cardSetId, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        // Only the card set id is sent; MemberShipCartManualInfoUI puts the data of the reply
        // straight into its TextView.
        mapParams.put("cardSetId", cardSetId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getManual Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_card_set!getExplain" +
                        ".action",
                paramStr, callback, tag);
    }

    public static void getShops(String memberId, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        // Only the first page is ever requested, with PAGE_SIZE as page size;
        // MemberShipCartShopsUI reads just the total count from the reply.
        mapParams.put("curPage", "1");
        mapParams.put("pageSize", PAGE_SIZE);
        mapParams.put("cardSetId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getShops Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_store!page.action",
                paramStr, callback, tag);
    }

    public static void getProfile(String userId, String
            memberId, HttpManager.ResultCallback
                                          callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        // The profile request carries both the user id and the member id.
        mapParams.put("userId", userId);
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getProfile Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!getProfile",
                paramStr, callback, tag);
    }

    public static void submitProfile(String name, String
            remark, String mobile, String captcha, String memberId, HttpManager
            .ResultCallback
                                             callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        // Name, remark and mobile are sent under member-prefixed keys together with the captcha,
        // exactly as given, with no checks here.
        mapParams.put("memberName", name);
        mapParams.put("memberRemark", remark);
        mapParams.put("memberMobile", mobile);
        mapParams.put("captchaCode", captcha);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // 参数含验证码，不写入日志
        LogManager.d("UI--->submitProfile memberId: " + memberId);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!saveProfile",
                paramStr, callback, tag);
    }

    public static void saveUserName(String name, String
            memberId, HttpManager.ResultCallback
                                            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        // Only the member id and the new name are sent, with no captcha, unlike submitProfile.
        mapParams.put("memberName", name);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->submitProfile Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!saveMemberName",
                paramStr, callback, tag);
    }

    public static void getMineBalance(String memberId, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // None of the request methods from here on logs its parameters.
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member" +
                        "!getAccountBalance",
                paramStr, callback, tag);
    }

    /**
     * 历史对账
     */
    public static void getOrderHistory(
            int curPage, String memberId, String type, HttpManager
            .ResultCallback
                                               callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        mapParams.put("type", type);
        // curPage is sent as the caller's int in decimal and pageSize as PAGE_SIZE, so page 3
        // sends "curPage":"3" with "pageSize":"10"; type is passed through unchanged.
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_recharge!listRechargeRecord",
                paramStr, callback, tag);
    }

    public static void getPointHistory(int curPage, String memberId, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        // Same paging fields as getOrderHistory but with no type filter; getExperienceHistory
        // repeats this pattern against the experience-level endpoint.
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_point_log!listPointLog",
                paramStr, callback, tag);
    }

    public static void getExperienceHistory(int curPage, String memberId,
                                            HttpManager
                                                    .ResultCallback
                                                    callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_experience_level!listExperience",
                paramStr, callback, tag);
    }


    public static void getInitRechargeData(HttpManager
                                                   .ResultCallback
                                                   callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        // Only the two common fields are sent, with no user or member id; getGradeRights does the
        // same.
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_recharge!getInitRechargeInfo",
                paramStr, callback, tag);
    }

    public static void submitRechargeOrder(String rechargePointSetId,
                                           String memberId,
                                           HttpManager
                                                   .ResultCallback
                                                   callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("rechargePointSetId", rechargePointSetId);
        mapParams.put("memberId", memberId);
        // payMethod is fixed at "1", so only rechargePointSetId and memberId vary between recharge
        // orders.
        mapParams.put("payMethod", "1");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_recharge!submitRechargeOrder",
                paramStr, callback, tag);
    }

    public static void getExperienceLever(String cardSetId, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        // Unlike getShops, this page.action call sends only cardSetId, with no curPage or
        // pageSize.
        mapParams.put("cardSetId", cardSetId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_experience_level" +
                        "!page.action",
                paramStr, callback, tag);
    }

    public static void getNoHanderOrder(String userId, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("userId", userId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_recharge" +
                        "!getWaitForConsumeOrder",
                paramStr, callback, tag);
    }

    public static void getGradeRights(HttpManager
                                              .ResultCallback
                                              callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_module_rights" +
                        "!getGradeRights",
                paramStr, callback, tag);
    }

    public static void savePayPwd(String userId, String pwd,
                                  String pwdConfirm, String captcha,
                                  HttpManager
                                          .ResultCallback
                                          callback, Object tag)
            throws Exception {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("userId", userId);
        // The password, its confirmation and the captcha all go into the JSON, which is then
        // encrypted whole rather than posted as plain text; the two passwords are sent as given
        // and are not compared here.
        mapParams.put("payPassword", pwd);
        mapParams.put("confirmPayPassword", pwdConfirm);
        mapParams.put("captchaCode", captcha);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // These are the same steps as postWithRsa, done inline, and an encryption exception
        // propagates to the caller, which must catch it; no request is posted in that case.
        byte[] data = RSAUtils.encryptByPublicKey(
                paramStr.getBytes(), PUBLIC_KEY);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_member!savePayPassword",
                data, callback, tag);
    }

    /**
     * 获取购买页面的余额信息（积分、优惠券、余额）
     *
     * @param orderType 订单模块
     */
    public static void getPurchaseBalanceInfo(
            String userId,
            int orderType, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("termuserId", userId);
        // orderType is sent as the caller's int in decimal, next to the user id under termuserId.
        mapParams.put("orderType", String.valueOf(orderType));
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_purchase_use!init" +
                        ".action",
                paramStr, callback, tag);
    }

    public static void getModuleRights(String userId, HttpManager
            .ResultCallback
            callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("termuserId", userId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_module_rights" +
                        "!getLevelRightsByMember.action",
                paramStr, callback, tag);
    }

    public static void getBalanceOrderDetail(String memberId, String
            orderId, HttpManager.ResultCallback
                                                     callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        // The order id goes out under the key id, as in payOfflineConsumeOrder.
        mapParams.put("id", orderId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(
                HOST_ADDRESS + "app/mc_recharge" +
                        "!getRechargeDetail",
                paramStr, callback, tag);
    }

    public static void payOfflineConsumeOrder(String memberId, String
            orderId,
                                              String pwd, String
                                                      appName, String
                                                      moduleType,
                                              HttpManager.ResultCallback
                                                      callback, Object tag) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690031");
        mapParams.put("memberId", memberId);
        mapParams.put("id", orderId);
        // The pay password is in this map, so the body goes through postWithRsa rather than a
        // plain post.
        mapParams.put("payPassword", pwd);
        mapParams.put("moduleType", moduleType);
        mapParams.put("ecname", appName);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // An exception from postWithRsa, such as a failed encryption, is passed to
        // callback.onError with a null Request, the same path network errors use; with a null
        // callback it is only printed.
        try {
            postWithRsa(
                    HOST_ADDRESS + "app/mc_recharge" +
                            "!payOfflineConsumeOrder",
                    paramStr, callback, tag);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(null, e);
            }
        }
    }

    public static void viewCardDetail(Context context, String
            cardSetId, int type) {
        // This page is on a different host from HOST_ADDRESS and has no client field; cardSetId is
        // appended without encoding and type as its decimal int, so type 1 ends the URL with
        // &type=1.
        StringBuilder builder = new StringBuilder("http://wap.mcserver.example/");
        builder.append("wx/mc_weixin!memberExplain.action");
        builder.append("?cardSetId=").append(cardSetId);
        builder.append("&ecid=").append("690031");
        builder.append("&type=").append(type);
        // context must not be null, since it is used both for the call and for reading the
        // membership_card_explain title string.
        Engine.viewUrl(context, builder.toString(),
                context.getString(R.string.membership_card_explain));
    }

    public static String rsaEncodeByPubKeyBase64(String paramStr) {
        // Encrypts the default-charset bytes of paramStr and Base64-encodes them with
        // Base64.DEFAULT, whose output contains line breaks; any exception is printed and null is
        // returned, so callers must expect null.
        String result = null;
        try {
            byte[] data = RSAUtils.encryptByPublicKey(
                    paramStr.getBytes(), PUBLIC_KEY);
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
