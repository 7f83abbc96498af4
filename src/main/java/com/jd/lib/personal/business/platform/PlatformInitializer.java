/*
 * Registers one floor class per template id for the page keyed by PAGE_KEY. It also builds the
 * Gson that turns floor JSON into BaseTemplateEntity objects through PlatformFloorEntityAdapter.
 * Class names are resolved by reflection under FLOOR_PACKAGE, so a floor whose class is absent
 * simply stays unregistered. init and getGson share the singleton's lock, and getGson runs init on
 * first use, so callers need not call init themselves.
 */
package com.jd.lib.personal.business.platform;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jd.lib.personal.core.model.entity.PlatformFloorEntityAdapter;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.PlatformHelper;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 平台初始化：为我的京东页面（"personal_home"）按模板id注册当前的楼层类，并提供解析楼层的Gson
 */
public class PlatformInitializer {

    private static final String TAG = "PlatformInitializer";
    /** 我的京东页面的平台key */
    public static final String PAGE_KEY = "personal_home";
    /**
     * Each class name in FLOORS is appended to this prefix, so "quanyi.PlatformQuanYiFloor"
     * resolves to PlatformQuanYiFloor in the floor.quanyi subpackage.
     */
    private static final String FLOOR_PACKAGE = "com.jd.lib.personal.business.platform.floor.";

    /** 模板id与楼层类名 */
    private static final String[][] FLOORS = {
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_USER_INFO, "UserInfoFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_ORDER_ID, "NewOrderFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_WALLET_ID, "NewWalletFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_WODEZHANSHU, "MyOwnerFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_NPCARD_JINRONGFUWU, "PlatformFinanceFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_NPCARD_MYBABY, "PlatformChildInfoFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_NPCARD_QUANYI, "quanyi.PlatformQuanYiFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_MORE_TOOLS_VER, "PlatformMoreEntranceFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_MORE_TOOLS_HOR, "PlatformMoreEntranceFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_MORE_ENTRANCE, "PlatformMoreEntranceFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_WENDA, "question.NewQuestionFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_GAME_INTERACTION, "GameInteractionFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_PROMOTION_TWO_BANNER, "PromotionTwoBannerFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_PROMOTION_THREE_BANNER, "PromotionThreeBannerFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_BIG_SALE, "BigSaleFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_PLUS_RIGHT, "plusright.PlusRightFloor"},
            {PlatformFloorEntityAdapter.PLATFORM_FLOOR_MORE_TOOL, "moretool.MoreToolFloor"},
    };

    private static final PlatformInitializer INSTANCE = new PlatformInitializer();

    /**
     * Null until the first init; after that getGson returns the same instance until another init
     * call replaces it.
     */
    private Gson gson;

    private PlatformInitializer() {
    }

    public static PlatformInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * 注册楼层；不在本次构建中的楼层类跳过，它的模板id按未知id处理
     */
    public synchronized void init() {
        for (String[] floor : FLOORS) {
            try {
                // Three template ids map to PlatformMoreEntranceFloor, so the same class is
                // registered under each of them.
                Class<?> floorClass = Class.forName(FLOOR_PACKAGE + floor[1]);
                PlatformHelper.registerFloor(PAGE_KEY, floor[0], floorClass);
            } catch (ClassNotFoundException e) {
                // A missing class only logs when OKLog.D is set, and the loop goes on with the
                // next entry.
                if (OKLog.D) {
                    OKLog.d(TAG, "floor class not found: " + floor[1]);
                }
            }
        }
        // The Gson is rebuilt on every init call, after the registration loop, so floors are
        // registered before any parse through getGson can start.
        gson = new GsonBuilder()
                .registerTypeAdapter(BaseTemplateEntity.class, new PlatformFloorEntityAdapter())
                .create();
    }

    /** 按 mId 解析楼层的Gson */
    public synchronized Gson getGson() {
        // Because this method is synchronized, concurrent first calls run init only once.
        if (gson == null) {
            init();
        }
        return gson;
    }
}
