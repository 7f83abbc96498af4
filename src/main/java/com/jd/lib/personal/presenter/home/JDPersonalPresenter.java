/*
 * Loads the personal page's floors. requestPlatformData posts the floor request and, alongside it,
 * the switch config request; handleResponse parses the reply and keeps only floors with a
 * registered template id. It then publishes both the full and the kept floors to FloorDataManager
 * and tells the page through getBusinessDataSuccess. floorList and defaultData are the shared
 * state: initData or resetDefaultData must run first so floorList holds the header-only default
 * list, and requestUserInfo and the question floor both read whatever floorList holds at that
 * moment. The question floor arrives by a separate request and is swapped into floorList in place.
 */
package com.jd.lib.personal.presenter.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jd.lib.personal.business.platform.PlatformInitializer;
import com.jd.lib.personal.business.platform.viewmodel.QuestionViewModel;
import com.jd.lib.personal.core.model.entity.NewFunctionGuideBarEntity;
import com.jd.lib.personal.core.model.entity.OrderAndWalletListItem;
import com.jd.lib.personal.core.model.entity.PlatformFloorEntityAdapter;
import com.jd.lib.personal.core.model.entity.QuestionDataEntity;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.jd.lib.personal.core.model.entity.WalletIdFloorEntity;
import com.jd.lib.personal.core.presenter.data.floor.FloorDataManager;
import com.jd.lib.personal.core.presenter.home.model.SwitchConfigModel;
import com.jd.lib.personal.model.params.PersonInfoBusinessParam;
import com.jd.lib.personal.presenter.interactorlike.manager.ChildInfoManager;
import com.jd.lib.personal.presenter.interactorlike.manager.ExtUserInfoManager;
import com.jd.lib.personal.view.IJDPersonalView;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.PlatformHelper;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的京东页面的 presenter：请求楼层数据（personinfoBusiness），按模板id解析楼层，
 * 保留页面能展示的楼层，并通过 IJDPersonalView 回调页面
 */
public class JDPersonalPresenter extends BasePresenter<IJDPersonalView> {

    private static final String TAG = "JDPersonalPresenter";
    /** 楼层数据接口 */
    public static final String FUNCTION_ID = "personinfoBusiness";

    private final BaseActivity activity;
    private final ExtUserInfoManager extUserInfoManager = new ExtUserInfoManager();
    /**
     * Null until initData or resetDefaultData runs. After that it is the list the page shows,
     * replaced by each successful response and changed in place when the question floor loads.
     */
    private List<BaseTemplateEntity> floorList;
    /**
     * True while floorList is the header-only default list, false after a successful response.
     */
    private boolean defaultData;
    /**
     * Avatar from the local cache, used by getUserAvatar only when the header floor has no image.
     */
    private String localAvatar;
    private final SwitchConfigModel switchConfigModel = new SwitchConfigModel();
    /**
     * Created on the first question floor request, so its LiveData is observed only once for the
     * presenter's life.
     */
    private QuestionViewModel questionViewModel;

    public JDPersonalPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求前准备数据：还没有楼层时使用默认楼层
     */
    public void initData() {
        if (floorList == null) {
            resetDefaultData();
        }
    }

    /** 接口返回前展示的楼层：只有头部楼层 */
    public List<BaseTemplateEntity> getInitialFloorList() {
        // Builds a new list on each call, holding one UserInfoFloorEntity with only its mId set.
        List<BaseTemplateEntity> list = new ArrayList<>();
        UserInfoFloorEntity userInfoFloorEntity = new UserInfoFloorEntity();
        userInfoFloorEntity.mId = PlatformFloorEntityAdapter.PLATFORM_FLOOR_USER_INFO;
        list.add(userInfoFloorEntity);
        return list;
    }

    public boolean isDefaultData() {
        return defaultData;
    }

    /** 还原为默认楼层（退出登录） */
    public void resetDefaultData() {
        floorList = getInitialFloorList();
        defaultData = true;
        // The default list is passed as both the full and the shown floor list, with no guide bar.
        FloorDataManager.getInstance().update(floorList, floorList, null);
    }

    public List<BaseTemplateEntity> getFloorList() {
        // Returns the live list, not a copy, so the question floor replacement changes it under
        // any holder.
        return floorList;
    }

    /** 本地缓存的用户数据 */
    public void loadLocalUserData() {
        localAvatar = PersonalInfoManager.getInstance().getAvatarUrl();
    }

    /** 切换了登录用户：清掉上一个用户的数据 */
    public void onNewUserLogin() {
        // Clears the cached avatar and the stored ext user info response so nothing of the
        // previous user is reused.
        localAvatar = null;
        extUserInfoManager.setExtUserInfoResponse(null);
    }

    public boolean hasUserAvatar() {
        return !TextUtils.isEmpty(getUserAvatar());
    }

    /** 头像：接口返回的优先，否则用本地缓存的 */
    public String getUserAvatar() {
        // The header floor comes from the last FloorDataManager update, so this reflects the
        // latest successful response. A missing link in the chain or an empty imgUrl falls back to
        // localAvatar, which can itself be null.
        UserInfoFloorEntity userInfoFloor = FloorDataManager.getInstance().getUserInfoFloor();
        if (userInfoFloor != null && userInfoFloor.userInfoData != null && userInfoFloor.userInfoData.userInfoSns != null
                && !TextUtils.isEmpty(userInfoFloor.userInfoData.userInfoSns.imgUrl)) {
            return userInfoFloor.userInfoData.userInfoSns.imgUrl;
        }
        return localAvatar;
    }

    /**
     * 请求钱包各项的用户数据（已登录时页面调用），结束后回调 personalInfoLoadedEnd
     */
    public void requestUserInfo(HttpGroup httpGroup) {
        ExtUserInfoManager.ParameterBuilder builder = ExtUserInfoManager.createNewParameterBuilder();
        // Collects the functionId of every non-null item in every wallet floor's walletList; while
        // floorList is still null the loop runs over an empty list.
        for (BaseTemplateEntity floor : floorList == null ? new ArrayList<BaseTemplateEntity>() : floorList) {
            if (floor instanceof WalletIdFloorEntity && ((WalletIdFloorEntity) floor).walletIdFloorData != null
                    && ((WalletIdFloorEntity) floor).walletIdFloorData.walletList != null) {
                for (OrderAndWalletListItem item : ((WalletIdFloorEntity) floor).walletIdFloorData.walletList) {
                    if (item != null) {
                        builder.addFunctionId(item.functionId);
                    }
                }
            }
        }
        // No wallet items means no request, but the page still gets personalInfoLoadedEnd at once.
        if (builder.getFunctionIdArray().length() == 0) {
            notifyUserInfoLoaded();
            return;
        }
        // Success and error both end in personalInfoLoadedEnd, so the page learns the load is over
        // whatever the outcome; the response itself is left to extUserInfoManager.
        extUserInfoManager.getExtUserInfo(httpGroup, builder, new ExtUserInfoManager.OnExtUserInfoListener() {
            @Override
            public void onSuccess(ExtUserInfoResponse response) {
                notifyUserInfoLoaded();
            }

            @Override
            public void onError() {
                notifyUserInfoLoaded();
            }
        });
    }

    private void notifyUserInfoLoaded() {
        // The page can be detached by the time a callback arrives, so every page callback checks
        // getUI first.
        if (getUI() != null) {
            getUI().personalInfoLoadedEnd();
        }
    }

    /**
     * 金融服务项点击后上报
     */
    public void requestFinanceService(HttpGroup httpGroup, JsonObject info) {
        ChildInfoManager.clickReportInfo(httpGroup, info);
    }

    /**
     * 请求楼层数据
     */
    public void requestPlatformData() {
        // The switch config request runs alongside the floor request and reports to the page on
        // its own.
        requestSwitchConfig();
        PersonInfoBusinessParam param = new PersonInfoBusinessParam();
        param.setActivity(activity);
        // offBids is sent as an empty array.
        param.offBids = new JSONArray();
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("offBids", param.offBids);
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(HttpResponse response) {
                // Parsing failures, such as a body that is not a JSON object, are
                // RuntimeExceptions and go to onRequestError like network errors instead of
                // escaping the listener.
                try {
                    handleResponse(response.getString());
                } catch (RuntimeException e) {
                    onRequestError(e);
                }
            }

            @Override
            public void onError(HttpError error) {
                onRequestError(new IllegalStateException(FUNCTION_ID + " error: " + error));
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        activity.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * 解析楼层：code 为 "0" 且有楼层时成功；只保留注册了楼层类的模板id（未知id跳过），
     * 其余楼层（头部信息、关注、推荐）交给 FloorDataManager
     */
    private void handleResponse(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        // A missing or JSON null code reads as an empty string and so fails the check below.
        String code = root.has("code") && !root.get("code").isJsonNull() ? root.get("code").getAsString() : "";
        if (!TextUtils.equals("0", code)) {
            onRequestError(new IllegalStateException(FUNCTION_ID + " code: " + code));
            return;
        }
        JsonElement floorsElement = root.get("floors");
        // A missing, non-array or empty floors field is an error, so floorList and defaultData
        // keep their old values.
        JsonArray floorsJson = floorsElement != null && floorsElement.isJsonArray() ? floorsElement.getAsJsonArray() : null;
        if (floorsJson == null || floorsJson.size() == 0) {
            onRequestError(new IllegalStateException(FUNCTION_ID + ": no floors"));
            return;
        }
        Gson gson = PlatformInitializer.getInstance().getGson();
        // Deserialised with the Gson from PlatformInitializer rather than a plain one; null
        // elements are dropped in the loop below.
        List<BaseTemplateEntity> floors = gson.fromJson(floorsJson, new TypeToken<List<BaseTemplateEntity>>() {
        }.getType());
        List<BaseTemplateEntity> shownFloors = new ArrayList<>();
        for (BaseTemplateEntity floor : floors) {
            // Floors for which getFloorTypeById gives -1 are kept out of the shown list but still
            // passed to FloorDataManager in the full list. Example: one registered and one unknown
            // id give floors of size 2 and shownFloors of size 1.
            if (floor != null && PlatformHelper.getFloorTypeById(PlatformInitializer.PAGE_KEY, floor.mId) != -1) {
                shownFloors.add(floor);
            }
        }
        NewFunctionGuideBarEntity guideBar = null;
        JsonElement guideBarElement = root.get("newFunctionGuideBar");
        if (guideBarElement != null && guideBarElement.isJsonObject()) {
            guideBar = gson.fromJson(guideBarElement, NewFunctionGuideBarEntity.class);
        }
        // FloorDataManager is updated before floorList and the page callback, so getUserAvatar and
        // other readers already see the new header data when getBusinessDataSuccess runs.
        FloorDataManager.getInstance().update(floors, shownFloors, guideBar);
        floorList = shownFloors;
        defaultData = false;
        if (getUI() != null) {
            getUI().getBusinessDataSuccess();
        }
        // Runs after the page has the new list, because it looks for the question floor
        // placeholder in floorList.
        requestQuestionFloor(floorsJson);
    }

    /**
     * 开关配置：结果存入偏好后交给页面
     */
    private void requestSwitchConfig() {
        switchConfigModel.requestSwitchConfig(activity, new SwitchConfigModel.SwitchConfigListener() {
            @Override
            public void onSuccess(SwitchConfigEntity switchConfigEntity) {
                if (getUI() != null) {
                    getUI().switchConfigLoaded(switchConfigEntity);
                }
            }

            @Override
            public void onError() {
                // A failed switch config is only logged; the page gets no callback and keeps its
                // current switches.
                if (OKLog.D) {
                    OKLog.d(TAG, "switchConfig error");
                }
            }
        });
    }

    /**
     * 问答楼层在楼层数据里只占位：页面有它时按它的楼层信息单独请求，回来后替换占位并通知页面
     */
    private void requestQuestionFloor(JsonArray floorsJson) {
        String specialFloorsInfo = null;
        // Scans the raw JSON rather than the parsed floors; with several question floors, the JSON
        // of the last one is sent.
        for (JsonElement element : floorsJson) {
            if (element.isJsonObject() && element.getAsJsonObject().has("mId")
                    && TextUtils.equals(PlatformFloorEntityAdapter.PLATFORM_FLOOR_WENDA, element.getAsJsonObject().get("mId").getAsString())) {
                specialFloorsInfo = element.toString();
            }
        }
        // No request is made when the response has no question floor or the shown list dropped it.
        if (specialFloorsInfo == null || indexOfQuestionFloor() < 0) {
            return;
        }
        if (questionViewModel == null) {
            questionViewModel = new QuestionViewModel(PlatformInitializer.PAGE_KEY);
            // Observed with the activity as lifecycle owner, so results stop arriving once the
            // activity is destroyed.
            questionViewModel.getLiveData().observe(activity, this::onQuestionFloorLoaded);
        }
        questionViewModel.requestQuestionData(activity.getHttpGroupaAsynPool(), specialFloorsInfo);
    }

    private void onQuestionFloorLoaded(Object entity) {
        // The index is looked up again on delivery, because a newer response may have replaced
        // floorList in the meantime. If the current list has no question floor the result is
        // dropped, as is any value that is not a QuestionDataEntity.
        int index = indexOfQuestionFloor();
        if (!(entity instanceof QuestionDataEntity) || index < 0) {
            return;
        }
        floorList.set(index, (QuestionDataEntity) entity);
        if (getUI() != null) {
            getUI().questionFloorLoaded();
        }
    }

    private int indexOfQuestionFloor() {
        // Returns the first floor whose mId is the question floor id, or -1 when there is none or
        // floorList is null.
        for (int i = 0; floorList != null && i < floorList.size(); i++) {
            if (TextUtils.equals(PlatformFloorEntityAdapter.PLATFORM_FLOOR_WENDA, floorList.get(i).mId)) {
                return i;
            }
        }
        return -1;
    }

    private void onRequestError(Throwable e) {
        if (OKLog.D) {
            OKLog.d(TAG, "requestPlatformData error: " + e);
        }
        // floorList and defaultData are left unchanged, so the page keeps showing the floors it
        // had.
        if (getUI() != null) {
            getUI().getBusinessDataError(e);
        }
    }
}
