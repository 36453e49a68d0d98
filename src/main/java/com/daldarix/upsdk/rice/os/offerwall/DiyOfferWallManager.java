/*
 * Fetches offer-wall ad lists and per-app details over HTTP, parses the JSON replies into summary
 * and detail objects, and records per-ad state in shared stores. One manager, created through
 * getInstance, keeps the application context in a static field that every request and store call
 * uses. It also registers itself with TaskStateDispatcher, so download, install and activation
 * events keyed by package name become ad-id state. getOffers runs a fixed pipeline: request,
 * parse, save config rows, detect installed packages, filter by task status, then zero the points
 * of status-3 ads. getLimitModel sends no request while SignStore holds no sign or slot id, and
 * parseOffers is where this class sets them.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldarix.upsdk.rice.libs.adsbase.device.DeviceInfo;
import com.daldarix.upsdk.rice.libs.adsbase.js.model.SlotConfig;
import com.daldarix.upsdk.rice.libs.adsbase.notify.click.NotificationClickHandler;
import com.daldarix.upsdk.rice.libs.adsbase.offer.cache.CacheManager;
import com.daldarix.upsdk.rice.libs.adsbase.offer.config.OfferConfigDao;
import com.daldarix.upsdk.rice.libs.adsbase.offer.config.OfferConfigItem;
import com.daldarix.upsdk.rice.libs.adsbase.offer.legacy.LegacyInitializer;
import com.daldarix.upsdk.rice.libs.adsbase.offer.report.InstallReporter;
import com.daldarix.upsdk.rice.libs.adsbase.offer.state.LimitUrlBuilder;
import com.daldarix.upsdk.rice.libs.adsbase.offer.state.sign.SignStore;
import com.daldarix.upsdk.rice.libs.adsbase.offer.state.task.event.TaskStateDispatcher;
import com.daldarix.upsdk.rice.libs.adsbase.offer.state.task.event.TaskStateListener;
import com.daldarix.upsdk.rice.libs.common.TaskRunner;
import com.daldarix.upsdk.rice.libs.common.log.Logger;
import com.daldarix.upsdk.rice.libs.common.net.HttpRequester;
import com.daldarix.upsdk.rice.libs.util.apps.PackageUtils;
import com.daldarix.upsdk.rice.libs.util.data.JsonUtils;
import com.daldarix.upsdk.rice.libs.core.util.TextUtil;
import com.daldarix.upsdk.rice.libs.util.http.params.RequestParams;
import com.daldarix.upsdk.rice.os.base.init.SdkInitializer;
import com.daldarix.upsdk.rice.os.df.session.SessionData;
import com.daldarix.upsdk.rice.os.df.strings.StringConstants;
import com.daldarix.upsdk.rice.os.df.strings.UrlConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A convenience class of offerwall
 */
public class DiyOfferWallManager implements TaskStateListener {

    /**
     * 每页个数
     */
    private static int pageSize = 20;

    /**
     * 是否启用扩展筛选，默认为false
     */
    private static boolean extendedMode = false;

    /**
     * Application context shared by all instance methods; it is a package-visible static set by
     * the constructor when the first instance is created.
     */
    static Context appContext;
    /**
     * Created lazily under the class lock in getInstance; later calls return this object and
     * ignore their context argument.
     */
    private static DiyOfferWallManager instance;
    private OfferWallHelper helper = null;

    /**
     * 单例
     */
    private DiyOfferWallManager(Context context) {
        // Keeps the application context rather than the passed one, so an Activity passed in is
        // not held by the static field.
        appContext = context.getApplicationContext();

        // Points the cache manager's state callback at CacheStateStore, the same store that
        // updateCacheState writes to.
        CacheManager.getInstance(appContext).setStateCallback(CacheStateStore.getInstance());
        // Registers for task-state events; ops 3, 4 and 13 of these are handled in
        // onTaskStateChanged.
        TaskStateDispatcher.getInstance().addListener(this);
    }

    /**
     * Get singleton instance
     */
    public synchronized static DiyOfferWallManager getInstance(Context context) {
        // A null context fails even when the instance already exists, because this check runs
        // before the lazy creation.
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }

        if (instance == null) {
            instance = new DiyOfferWallManager(context);
        }

        return instance;
    }

    /**
     * 设置每页个数
     *
     * @param size 范围：[1, 80]
     */
    public void setPageSize(int size) {
        // Sizes below 1 are ignored and the previous size stays; sizes above 80 are capped.
        // Example: 0 leaves 20 in place, 35 stays 35, 120 becomes 80. The value is static, so it
        // applies to every later getOffers call.
        if (size < 1) {
            return;
        }

        pageSize = size >= 80 ? 80 : size;
    }

    /**
     * 设置是否启用扩展筛选
     *
     * @param b 默认为false
     */
    public void setExtendedMode(boolean b) {
        // Read only by getOffers for types other than 100 and 101, where it selects filter mask 9
        // instead of 1.
        extendedMode = b;
    }

    /**
     * 初始化
     */
    public void init() {
        // SdkInitializer runs unguarded, so its failure reaches the caller; the legacy step is
        // wrapped so a failure there is only logged.
        SdkInitializer.init(appContext);

        try {
            LegacyInitializer.init(appContext);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Get offer list
     *
     * @return 广告列表，没有可用数据时为null
     */
    public AppSummaryObjectList getOffers(int type, boolean full) throws ErrorCodeException, NetworkException {
        AppSummaryObjectList list = null;
        // 2 for full, 1 otherwise; passed to loadOffers as its fourth argument.
        int layout_type = full ? 2 : 1;
        // The last loadOffers argument is a bit mask read by filterOffers: 2 keeps status-1 ads, 4
        // status-4 ads and 8 status-3 ads. Type 100 uses 6 (status 1 or 4) and type 101 uses 10
        // (status 1 or 3); both request slot 1.
        switch (type) {
            case 100:
                list = loadOffers(1, pageSize, 1, layout_type, 1, 6);
                break;
            case 101:
                list = loadOffers(1, pageSize, 1, layout_type, 1, 10);
                break;

            default:
                // Any other type is used as the slot id. Mask 1 sets none of bits 2, 4 or 8, so
                // nothing is filtered; mask 9 keeps only status-3 ads when at least one exists.
                int flag = extendedMode ? 9 : 1;
                list = loadOffers(1, pageSize, type, full ? 2 : 1, 1, flag);
                break;
        }

        return list;
    }

    /**
     * Get detail of the app
     *
     * @param summary 应用概要信息
     * @return 详细信息
     * @throws NetworkException
     */
    public AppDetailObject getDetail(AppSummaryObject summary) throws NetworkException {
        // The URL is the detail base, a slash, the summary's ad key and ".js".
        StringBuffer sb = new StringBuffer(512);
        sb.append(UrlConstants.detailBaseUrl()).append("/").append(summary.getAdKey()).append(".js");

        // A null HTTP response throws NetworkException carrying the package name; every other
        // failure below is swallowed and ends in a null return.
        JSONObject responseJson = requestJson(sb.toString(), StringConstants.detailRequestLabel(),
                StringConstants.detailRequestError(), summary.getPackageName());
        try {
            if (responseJson != null) {
                // All detail fields come from the "d" object; fields that are absent default to
                // empty strings.
                JSONObject json = JsonUtils.getJSONObject(responseJson, "d", null);
                if (json != null) {
                    String googleAdUrl = JsonUtils.getString(json, "url", "");
                    String packageVersion = JsonUtils.getString(json, "pvn", "");
                    String icon = JsonUtils.getString(json, "s" + "iu", "");
                    JSONArray jsonArray = JsonUtils.getJSONArray(json, "liu", new JSONArray());
                    // A missing "liu" array gives no screenshots. A thumbnail entry that fails to
                    // read stays null in the array.
                    String[] thumbnails = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            thumbnails[i] = jsonArray.getString(i);
                        } catch (JSONException e) {
                            continue;
                        }
                    }

                    String desc = JsonUtils.getString(json, "desc", "");
                    String packageSize = JsonUtils.getString(json, "size", "");
                    String category = JsonUtils.getString(json, "cat", "");
                    String author = JsonUtils.getString(json, "author", "");
                    String md5Code = JsonUtils.getString(json, "md5code", "");
                    String lastEdit = JsonUtils.getString(json, "last_edit", "");

                    AppDetailObject detail = new AppDetailObject(summary);
                    detail.setDownloadUrl(googleAdUrl);
                    detail.setVersionName(packageVersion);
                    detail.setIconUrl(icon);
                    detail.setScreenshots(thumbnails);
                    detail.setDescription(desc);
                    detail.setSize(packageSize);
                    detail.setCategory(category);
                    detail.setAuthor(author);
                    detail.setMd5(md5Code);
                    detail.setLastEdit(lastEdit);

                    // If a cached file for this download URL and MD5 exists, the ad is marked
                    // cached in CacheStateStore before the detail is returned.
                    updateCacheState(summary.getAdId(), googleAdUrl, md5Code);

                    return detail;
                } else {
                    Logger.warn(StringConstants.detailMissingMessage());
                }
            }
        } catch (Throwable e) {
        }
        // Reached when the reply is null, has no "d" object, or any step above threw.
        return null;
    }

    /**
     * Open ad detail view
     *
     * @param activity non-null
     * @param detail non-null
     */
    public void openDetail(Activity activity, AppDetailObject detail) {
        openDetail(activity, detail, null);
    }

    /**
     * Open ad detail view
     *
     * @param activity non-null
     * @param detail non-null
     * @param listener 下载限制回调，可为null
     */
    public void openDetail(Activity activity, AppDetailObject detail, AdDownloadLimitListener listener) {
        // Opening is delegated to OfferManager; the listener may be null, which is what the
        // two-argument overload passes.
        OfferManager.getInstance(appContext).open(activity, detail, listener);
    }

    /**
     * 异步获取AppDetailObject实例，获取方式快慢根据具体情况而定
     *
     * @param summary 广告概要
     * @param callback 回调
     */
    public void fetchDetailAsync(AppSummaryObject summary, AppDetailDataInterface callback) {
        // Without a callback the result cannot be delivered, so the fetch is skipped with a
        // warning.
        if (callback == null) {
            Logger.warn(StringConstants.nullCallbackMessage());
            return;
        }

        // The task runs on TaskRunner and is given this manager, so the result reaches the caller
        // through the callback rather than a return value.
        TaskRunner.execute(new FetchDetailTask(this, summary, callback));
    }

    /**
     * 手动处理通知栏点击事件
     *
     * @param intent 通知栏点击的intent
     */
    public void handleIntent(Intent intent) {
        // Delegates with the application context, whichever component received the intent.
        NotificationClickHandler.handle(appContext, intent);
    }

    /**
     * 获取广告请求限制
     *
     * @return 未超出限制时返回LimitModel(it: total, il: limit)，请求失败或it>il时返回null
     */
    public LimitModel getLimitModel() {
        SlotConfig slot = new SlotConfig();

        // Sign and slot id come from SignStore, which parseOffers fills from each successful offer
        // reply; if either is empty, no request is made and null is returned.
        String sign = SignStore.getSign();
        String slot_id = SignStore.getSlotId();
        if (TextUtil.isEmpty(sign) || TextUtil.isEmpty(slot_id)) {
            return null;
        }

        slot.setSign(sign);
        slot.setSlotId(slot_id);
        slot.setAppId(UrlConstants.appId());
        // Level 3 and the configured app id complete the slot passed to LimitUrlBuilder.
        slot.setLevel(3);

        String url = LimitUrlBuilder.build(appContext, slot);
        JSONObject res = null;
        // Network and other failures are logged and leave res null, so this method returns null
        // instead of throwing.
        try {
            res = requestJson(url, StringConstants.limitRequestLabel(), StringConstants.limitRequestError());
        } catch (Throwable e1) {
            Logger.logError(e1);
        }

        if (res != null) {
            try {
                // Code 0 means success; a missing code defaults to -1 and is logged with the
                // error-code format.
                int c = JsonUtils.getInt(res, "c", -1);
                if (c == 0) {
                    // 成功
                    JSONObject data = JsonUtils.getJSONObject(res, "d", null);
                    int it = JsonUtils.getInt(data, "it", 0);
                    int il = JsonUtils.getInt(data, "il", 0);

                    // 判断是否限制加载
                    if (it > il) {
                        // The limit is exceeded only when it is strictly above il: it=11, il=10
                        // warns and returns null, while it=10, il=10 returns LimitModel(10, 10).
                        Logger.warn(StringConstants.limitExceededMessage());
                    } else {
                        return new LimitModel(it, il);
                    }

                } else {
                    // 失败
                    Logger.warn(StringConstants.limitErrorCodeFormat(), Integer.valueOf(c));
                }
            } catch (Throwable e1) {
            }
        }
        // Reached on missing sign data, a failed request, a non-zero code, an exceeded limit or
        // any parse error.
        return null;
    }

    public void addListener(DiyAppNotify listener) {
        // Registers with the same NotifyManager that onTaskStateChanged calls on install and
        // activation changes; errors are swallowed, so the caller never sees them.
        try {
            NotifyManager.getInstance().addNotify(listener);
        } catch (Throwable e) {
        }
    }

    public ShareAdObjectList getShareAds(int type) throws ErrorCodeException, NetworkException {
        // Session data is initialised before every share request, as loadOffers does for offer
        // lists.
        SessionData.init(appContext);
        // Page index 1 and the caller's type go to ShareAdRequest; its load result and declared
        // exceptions pass straight to the caller.
        ShareAdRequest shareProc = new ShareAdRequest(appContext, 1, type);

        return shareProc.load();
    }

    /**
     * Called by the task-centre home when it closes. The manager holds no screen, download or
     * timer that must end with it, so nothing is released here.
     */
    public void onAppExit() {
    }

    public void removeListener(DiyAppNotify listener) {
        // Mirror of addListener; failures are silently ignored.
        try {
            NotifyManager.getInstance().removeNotify(listener);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onTaskStateChanged(String packageName, int op, int obj) {
        try {
            // Package names are mapped back to ad ids through the mapping parseOffers records with
            // putAdId; any failure in this method is swallowed, so a listener error never reaches
            // the dispatcher.
            String adId = AdStateStore.getInstance().getAdId(packageName);
            switch (op) {
                // Op 3 stores the event value as the download state unchanged.
                case 3:
                    AdStateStore.getInstance().setDownloadState(adId, obj);
                    break;

                case 4:
                    // Op 4 inverts the value into install state: 1 becomes 0 and any other value
                    // becomes 1. Listeners are then notified with kind 1. A non-numeric ad id
                    // makes parseInt throw, which skips only the notification.
                    AdStateStore.getInstance().setInstallState(adId, obj != 1 ? 1 : 0);
                    try {
                        NotifyManager.getInstance().notifyTaskChanged(Integer.parseInt(adId), 1);
                    } catch (Exception e) {
                    }
                    break;

                // Op 13 stores the value as active state and notifies with kind 0; all other op
                // codes are ignored.
                case 13:
                    AdStateStore.getInstance().setActiveState(adId, obj);
                    try {
                        NotifyManager.getInstance().notifyTaskChanged(Integer.parseInt(adId), 0);
                    } catch (Exception e) {
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    //<editor-fold desc="Private">

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Private Method

    /**
     * @param pageIndex 页码
     * @param pageSize 每页多少个，最多80
     * @param slotId
     * @param screenOrientation 1或2
     * @param bit
     * @param taskStatus 筛选标记
     * @throws ErrorCodeException
     * @throws NetworkException
     */
    private AppSummaryObjectList loadOffers(int pageIndex, int pageSize, int slotId, int screenOrientation, int bit,
                                            int taskStatus) throws ErrorCodeException, NetworkException {

        // Session data is initialised before the request is built, as getShareAds does.
        SessionData.init(appContext);

        // Arguments go in this order: page index, page size, slot id, a fixed 0, the layout value
        // and bit.
        JSONObject json = JsonUtils.parseRequest(
                new OfferListRequest(appContext, pageIndex, pageSize, slotId, 0, screenOrientation, bit).build());
        if (json != null) {
            AppSummaryObjectList list = parseOffers(json);

            // An empty or failed parse gives null, not an empty list, so callers see null when
            // there are no offers.
            if (list == null || list.isEmpty()) {
                Logger.warn(StringConstants.noOffersMessage());
                return null;
            }

            try {
                // Config rows and the installed-package check cover every parsed ad, because they
                // run before filterOffers narrows the list.
                saveOfferInfos(list);

                checkInstalledPackages(list);

                filterOffers(list, taskStatus);

                // Ads with task status 3 are shown with zero points; this runs after filtering, so
                // a mask-8 filter still keeps them.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAdTaskStatus() == 3) {
                        list.get(i).setPoints(0);
                    }
                }

                return list;
            } catch (Throwable th) {
            }
        }

        // Reached when the parsed request is null or any step after parsing threw; an
        // ErrorCodeException from parseOffers is not caught here and reaches the caller.
        return null;
    }

    /**
     * 解析获取到的积分墙json
     */
    private AppSummaryObjectList parseOffers(JSONObject json) throws ErrorCodeException {
        AppSummaryObjectList list = null;

        // A missing code reads as -1; any non-zero code throws ErrorCodeException before anything
        // is stored.
        int c = JsonUtils.getInt(json, "c", -1);
        if (c != 0) {
            throw new ErrorCodeException(c, StringConstants.errorCodeFormat(), Integer.valueOf(c));
        }

        try {
            // ================ 基本信息 ================
            JSONObject d = JsonUtils.getJSONObject(json, "d", null);

            // The sign and slot id from "d" are saved to SignStore for getLimitModel; failures
            // there are ignored so parsing continues.
            String ss = JsonUtils.getString(d, "r".trim() + "sd", "");
            String key = JsonUtils.getString(d, "e", "");
            try {
                SignStore.setSlotId(key);
                SignStore.setSign(ss);
            } catch (Throwable tt) {
            }

            // The user id falls back to the device default and is copied onto every summary.
            String uuid = JsonUtils.getString(d, "u", DeviceInfo.getDefaultUserId());

            list = new AppSummaryObjectList();

            // ================ 广告列表 ================
            JSONArray ads = JsonUtils.getJSONArray(d, "a" + "d", null);
            // If the ads array comes back null, length() throws here, the outer catch logs the
            // failure and the method returns null.
            Logger.log(StringConstants.offerCountFormat(), "ow", Integer.valueOf(ads.length()));

            // Each ad is parsed in its own try, so a bad entry is dropped and the rest survive.
            for (int i = 0; i < ads.length(); i++) {
                try {
                    JSONObject adJson = ads.getJSONObject(i);
                    int adID = JsonUtils.getInt(adJson, "wa" + "d" + "id", 0);
                    int pid = JsonUtils.getInt(adJson, "pk" + "id", 0);
                    String packageName = JsonUtils.getString(adJson, "pn", null);
                    if (packageName == null) {
                        continue; //如果没有包名，一律跳过
                    }
                    int payOut = JsonUtils.getInt(adJson, "at", 0);
                    // Only action types 3 and 5 become summaries; entries with other types, like
                    // entries without a package name, are skipped before any state is stored.
                    if (payOut != 3 && payOut != 5) { //只处理列表项中支持的类型
                        continue;
                    }

                    int pvc = JsonUtils.getInt(adJson, "pvc", 0);
                    String adk = JsonUtils.getString(adJson, "a" + "dk", "");
                    String name = JsonUtils.getString(adJson, "name", "");
                    String siu = JsonUtils.getString(adJson, "siu", "");
                    String adt = JsonUtils.getString(adJson, "a" + "d" + "txt", "");
                    String size = JsonUtils.getString(adJson, "size", "");
                    int points = JsonUtils.getInt(adJson, "po" + "int" + "s", 0);
                    int ust = JsonUtils.getInt(adJson, "url" + "t", 0);
                    String ussp = JsonUtils.getString(adJson, "url", "");
                    String md5code = JsonUtils.getString(adJson, "md5code", "");
                    String task_introduce = JsonUtils.getString(adJson, "task" + "_steps", "");
                    String task_alert = JsonUtils.getString(adJson, "task" + "_alert", "");
                    String task_open = JsonUtils.getString(adJson, "task" + "_open", "");
                    int tm = JsonUtils.getInt(adJson, "e" + "tm", 0); //广告有效时长（秒）

                    AppExtraTaskObjectList extraList = null;
                    //解析任务列表
                    try {
                        // Across the extra tasks, any status-0 entry sets the uncompleted flag and
                        // any status-1 entry sets the completed flag, both stored per ad id.
                        // Example: statuses 0, 2 and 1 store 1 for both flags, while a single
                        // status 2 stores 0 for both.
                        JSONArray tasks_jsonArray = JsonUtils.getJSONArray(adJson, "tasks", null);
                        if (tasks_jsonArray != null && tasks_jsonArray.length() != 0) {
                            extraList = new AppExtraTaskObjectList();
                            boolean hasNotActivate = false;
                            boolean hasActivate = false;

                            try {
                                for (int j = 0; j < tasks_jsonArray.length(); j++) {
                                    try {
                                        JSONObject jsonObject = tasks_jsonArray.getJSONObject(j);
                                        AppExtraTaskObject taskObject = new AppExtraTaskObject();
                                        taskObject.setActionType(JsonUtils.getInt(jsonObject, "at", 0));
                                        taskObject.setAdText(JsonUtils.getString(jsonObject, "a" + "d" + "text", ""));
                                        taskObject.setPoints(JsonUtils.getInt(jsonObject, "po" + "int" + "s", 0));

                                        int status = JsonUtils.getInt(jsonObject, "status", 0);
                                        taskObject.setStatus(status);
                                        taskObject.setExpireTime(JsonUtils.getInt(jsonObject, "e" + "tm", 0));
                                        extraList.add(taskObject);

                                        if (status == 0) {
                                            hasNotActivate = true;
                                        }

                                        if (status == 1) {
                                            hasActivate = true;
                                        }
                                    } catch (Throwable e) {
                                    }
                                }

                                AdStateStore.getInstance().setHasUncompletedTask(adID, hasNotActivate ? 1 : 0);
                                AdStateStore.getInstance().setHasCompletedTask(adID, hasActivate ? 1 : 0);
                            } catch (Throwable e) {
                            }
                        }
                    } catch (Throwable e) {
                        // A failure while reading the task array drops all extra tasks for this ad
                        // but keeps the ad itself.
                        extraList = null;
                    }

                    int isr = JsonUtils.getInt(adJson, "i" + "sr", 0);
                    int er = JsonUtils.getInt(adJson, "er", 0);
                    int exp = JsonUtils.getInt(adJson, "ex" + "p", 0);
                    int lb = JsonUtils.getInt(adJson, "lb", 0);

                    //没有积分时两项限制标记都置为1
                    if (points <= 0) {
                        // Example: points 0 with isr 0 and er 0 ends with both flags at 1, in the
                        // summary and in AdStateStore.
                        er = 1;
                        isr = 1;
                    }

                    AppSummaryObject summary = new AppSummaryObject();
                    summary.setAdId(adID);
                    summary.setPackageId(pid);
                    summary.setPackageName(packageName);
                    summary.setVersionCode(pvc);
                    summary.setAdKey(adk);
                    summary.setAppName(name);
                    summary.setIconUrl(siu);
                    summary.setAdText(adt);
                    summary.setSize(size);
                    summary.setPoints(points);
                    // URL type 1 stores the URL as the Google download URL, with no direct URL or
                    // MD5; any other type stores a direct download URL with its MD5. An empty URL
                    // sets none of the three.
                    if (!TextUtil.isEmpty(ussp)) {
                        summary.setGoogleAdDownloadUrl(ust == 1 ? ussp : null);
                        summary.setDownloadUrl(ust == 1 ? null : ussp);
                        summary.setMd5(ust == 1 ? null : md5code);
                    }

                    summary.setTaskSteps(task_introduce);
                    summary.setTaskAlert(task_alert);
                    summary.setTaskOpen(task_open);
                    // Expiry arrives in seconds and is stored in milliseconds: 3600 becomes
                    // 3,600,000.
                    summary.setExpireTime(tm * 1000);
                    // An ad whose task entries all failed gets no extra-task list rather than an
                    // empty one.
                    if (extraList != null && extraList.size() > 0) {
                        summary.setExtraTasks(extraList);
                    }

                    summary.setActionType(payOut);
                    summary.setDailyLimitFlag(isr);
                    summary.setCountLimitFlag(er);
                    summary.setExpireLimitFlag(exp);
                    summary.setUserId(uuid);
                    summary.setLockedFlag(lb);

                    AdStateStore.getInstance().setDailyLimitFlag(adID, isr);
                    AdStateStore.getInstance().setCountLimitFlag(adID, er);
                    // The package-to-id mapping written here is what onTaskStateChanged uses to
                    // turn package events into ad-id state.
                    AdStateStore.getInstance().putAdId(packageName, adID);

                    // Checked with the raw URL and MD5 whatever the URL type, the same way
                    // getDetail does.
                    updateCacheState(adID, ussp, md5code);

                    list.add(summary);
                } catch (Throwable e) { //一个解析失败不影响其它解析
                }
            }

            Logger.log(StringConstants.parsedCountFormat(), Integer.valueOf(list.size()));
        } catch (Throwable e) { //解析不成功
            Logger.log(StringConstants.parseFailedMessage(), e);
            list = null;
        }

        return list;
    }

    /**
     * 插入广告配置表
     */
    private void saveOfferInfos(AppSummaryObjectList list) {
        // Builds one config row per summary and saves them in one batch; any error, whether in one
        // row or in the whole step, is swallowed so loading continues.
        try {
            List<String> cpiPackageNames = OfferConfigDao.getInstance(appContext).getSentPackageNames();
            List<OfferConfigItem> insert = new ArrayList<OfferConfigItem>();
            for (int i = 0; i < list.size(); i++) {
                try {
                    OfferConfigItem offerConfigItem = new OfferConfigItem();
                    offerConfigItem.setPackageName(list.get(i).getPackageName());
                    offerConfigItem.setAdId(String.valueOf(list.get(i).getAdId()));
                    offerConfigItem.setAppName(list.get(i).getAppName());
                    offerConfigItem.setDailyLimitFlag(list.get(i).getDailyLimitFlag());
                    offerConfigItem.setCountLimitFlag(list.get(i).getCountLimitFlag());
                    // cpiSent is 1 only when the daily limit flag is 0 and the package is already
                    // in the sent list; a null or empty sent list gives 0.
                    if (list.get(i).getDailyLimitFlag() == 0 && cpiPackageNames != null && cpiPackageNames.size() != 0 &&
                        cpiPackageNames.contains(list.get(i).getPackageName())) {
                        offerConfigItem.setCpiSent(1);
                    } else {
                        offerConfigItem.setCpiSent(0);
                    }
                    offerConfigItem.setActionType(list.get(i).getActionType());

                    insert.add(offerConfigItem);
                } catch (Throwable e) {
                }
            }
            // Nothing is written when every row failed.
            if (insert.size() > 0) {
                OfferConfigDao.getInstance(appContext).save(insert);
            }
        } catch (Throwable tt) {
        }
    }

    /**
     * 筛选结果
     */
    private void filterOffers(AppSummaryObjectList list, int mode) {
        // Declared outside the try so the finally block can log which filters ran, even after an
        // exception.
        boolean nonComplete = false, extra = false, complete = false;
        StringBuilder orString = new StringBuilder();
        try {
            if (list == null || list.isEmpty())
                return;
            ArrayList<AppSummaryObject> tempList = new ArrayList<AppSummaryObject>();

            // Example: mask 6 sets nonComplete and extra, mask 9 sets only complete, and mask 1
            // sets none.
            nonComplete = (mode & 2) != 0;
            extra = (mode & 4) != 0;
            complete = (mode & 8) != 0;

            for (int i = 0; i < list.size(); i++) {
                // The checks are chained with else-if, so each ad is added at most once.
                if (nonComplete && list.get(i).getAdTaskStatus() == 1) {
                    tempList.add(list.get(i));
                } else if (extra && list.get(i).getAdTaskStatus() == 4) {
                    tempList.add(list.get(i));
                } else if (complete && list.get(i).getAdTaskStatus() == 3) {
                    tempList.add(list.get(i));
                }
            }
            // If no ad matches, the original list is kept unchanged rather than emptied. Example:
            // mask 9 with no status-3 ads returns all ads.
            if (!tempList.isEmpty()) {
                list.replaceWith(tempList);
            }

        } catch (Exception e) {
            Logger.logError(e);
        } finally {
            // Logs only when some filter bit was set; the labels are joined with " && ", so mask 6
            // logs "not completed && has extra task".
            if (nonComplete || extra || complete) {
                orString.append(nonComplete ? "not completed" : "");
                orString.append(extra ? (orString.length() == 0 ? "" : " && ") + "has extra task" : "");
                orString.append(complete ? (orString.length() == 0 ? "" : " && ") + "completed" : "");
                Logger.log(StringConstants.filterResultFormat(), orString.toString(), Integer.valueOf(list.size()));
            }
        }

    }

    /**
     * 获取已安装的app中的包名，插入广告配置表
     *
     * @param list
     */
    private void checkInstalledPackages(AppSummaryObjectList list) {
        //CPI已发送过的包名判重校验
        List<String> cpiPackageNames = OfferConfigDao.getInstance(appContext).getSentPackageNames();

        // The sent-name lookup above runs outside the try, so a failure there propagates to
        // loadOffers, which catches it and returns null.
        List<String> installed = null;
        AppSummaryObject summary;
        String pn;
        try {
            for (int i = 0; i < list.size(); i++) {
                summary = list.get(i);
                // Only ads without a Google download URL are checked, and packages already in the
                // sent list are skipped.
                if (TextUtil.isEmpty(summary.getGoogleAdDownloadUrl())) {
                    pn = summary.getPackageName();

                    if (TextUtil.isEmpty(summary.getGoogleAdDownloadUrl())) {
                        if (cpiPackageNames != null && !cpiPackageNames.isEmpty() && cpiPackageNames.contains(pn)) {
                        } else { //没有发送过的包名才分析已安装状态
                            // An installed package with daily limit flag 0 is recorded and gets
                            // op-3 and op-13 events with value 1, the ops that onTaskStateChanged
                            // stores as download and active state.
                            if (PackageUtils.isInstalled(appContext, pn) && summary.getDailyLimitFlag() == 0) {
                                if (installed == null) {
                                    installed = new ArrayList<String>();
                                }
                                installed.add(pn);
                                TaskStateDispatcher.getInstance().updateTaskState(pn, 3, 1);
                                TaskStateDispatcher.getInstance().updateTaskState(pn, 13, 1);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) { //解析不成功
        } finally {
            // The report runs in finally, so packages found before a loop failure are still
            // reported; errors from the report itself are swallowed.
            try {
                if (installed != null && installed.size() > 0) {
                    InstallReporter.report(appContext, installed);
                }
            } catch (Throwable bb) {
            }

            Logger.log(StringConstants.installCheckFormat(), Integer.valueOf(list.size()));
        }
    }

    /**
     * 更新缓存状态
     *
     * @param adid
     * @param url
     * @param md5code
     */
    private void updateCacheState(int adid, String url, String md5code) {
        try {
            // Only an existing cached file changes state, and only to 1; a missing file leaves the
            // previous cache state as it was.
            File cacheFile = CacheManager.getInstance(appContext).getCachedFile(url, md5code);
            if (cacheFile != null && cacheFile.exists()) {
                CacheStateStore.getInstance().setCacheState(adid, 1);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 发送请求并将响应解析为JSON
     */
    private JSONObject requestJson(String url, String labelCode, String errorLabelCode, Object... params)
        throws NetworkException {
        RequestParams requestParams = new RequestParams();
        // Every request made through this helper uses category "wl" with the caller's label.
        requestParams.setCategory("wl");
        requestParams.setLabel(labelCode);

        String response = HttpRequester.request(appContext, url, requestParams);
        // Only a null response becomes a NetworkException; the error label and params are passed
        // on for its message.
        if (response == null) {
            throw new NetworkException(errorLabelCode, params);
        }

        // Both callers null-check the parsed object before reading from it.
        return JsonUtils.parse(response);
    }
    //</editor-fold>
}
