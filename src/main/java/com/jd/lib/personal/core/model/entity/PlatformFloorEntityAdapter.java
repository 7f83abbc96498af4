/*
 * Turns one platform floor JSON element into the matching BaseTemplateEntity subclass. deserialize
 * reads the floor's mId, picks a target class and hands the whole element plus its data object to
 * parser, which builds the entity and stores the data JSON on it. For the order, wallet, baby and
 * attention floors, helpers then refill list or child fields from the raw data object, first
 * decrypting them when an enc flag is 1. The rights floor copies a style value after parsing. Each
 * call builds its own Gson, so no state is shared between calls.
 */
package com.jd.lib.personal.core.model.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jd.framework.json.TypeToken;
import com.jd.lib.personal.core.model.entity.plusright.PlusRightDataAdapter;
import com.jd.lib.personal.core.model.entity.plusright.PlusRightFloorEntity;
import com.jd.lib.personal.core.model.entity.quanyi.QuanYiFloorEntity;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.utils.FirstCommentUtils;
import com.weltetia.common.weight.personal.base.TypeIdentifier;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PlatformFloorEntityAdapter implements JsonDeserializer<BaseTemplateEntity> {
    private static final String TAG = "PlatformFloorEntityAdapter";


    /**
     * Floor ids compared against mId; several ids share one class, for example horizontalModule,
     * verticalModule and multiBusinessModule all produce MoreEntranceFloorEntity.
     */
    public static final String PLATFORM_FLOOR_NPCARD_JINRONGFUWU = "npcard_jinrongfuwu"; //金融服务模板
    public static final String PLATFORM_FLOOR_NPCARD_MYBABY = "npcard_mybaby";//我家宝贝楼层
    public static final String PLATFORM_FLOOR_NPCARD_QUANYI = "npcard_quanyi";//我的权益 的楼层
    public static final String PLATFORM_FLOOR_USER_INFO = "userinfo";//头部uerinfo楼层
    public static final String PLATFORM_BASE_FLOOR_INFO = "basefloorinfo";//头部信息，订单信息
    public static final String PLATFORM_FLOOR_MORE_ENTRANCE = "multiBusinessModule";//更多业务楼层
    public static final String PLATFORM_FLOOR_MORE_TOOLS_NOTI = "notifyModule";//工具使用楼层
    public static final String PLATFORM_FLOOR_MORE_TOOLS_HOR = "horizontalModule";//实用工具模块 横
    public static final String PLATFORM_FLOOR_MORE_TOOLS_VER = "verticalModule";//实用工具模块 竖
    public static final String PLATFORM_FLOOR_WODEZHANSHU = "myownerfloor_wodezhuanshu";//我的专属的楼层和模板
    public static final String PLATFORM_FLOOR_ORDER_ID = "orderIdFloor";//订单可滑动的模板
    public static final String PLATFORM_FLOOR_WALLET_ID = "walletIdFloor";//可滑动的钱包模板
    public static final String PLATFORM_FLOOR_ATTENTION = "attentionFloor";//关注的楼层
    public static final String PLATFORM_FLOOR_WENDA = "wendadongtai";//问答楼层
    public static final String PLATFORM_FLOOR_RECOMMEND = "recommendfloor";//商品推荐楼层
    public static final String PLATFORM_FLOOR_GAME_INTERACTION = "gameInteractionFloor";//互动楼层
    public static final String PLATFORM_FLOOR_PROMOTION_TWO_BANNER = "promotionTwoBannerFloor";//两图促销楼层
    public static final String PLATFORM_FLOOR_PROMOTION_THREE_BANNER = "promotionThreeBannerFloor";//三图促销楼层
    public static final String PLATFORM_FLOOR_BIG_SALE = "bigSaleFloor";//大促楼层
    public static final String PLATFORM_FLOOR_PLUS_RIGHT = "plusRightFloor";//PLUS权益楼层
    public static final String PLATFORM_FLOOR_MORE_TOOL = "moreToolFloor";//常用工具楼层

    /**
     * Dispatch entry point: every branch ends in parser, so any returned entity has mData set and
     * isShow false unless Gson produced null.
     */
    @Override
    public BaseTemplateEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson is built for each floor, with adapters for ChildInfoDataBase,
        // BaseJingxiangCredit and TypeIdentifier so those types go through their own
        // deserializers; this adapter itself is not registered on it.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ChildInfoDataBase.class, new ChildInfoDataEntityAdapter())
                .registerTypeAdapter(BaseJingxiangCredit.class,new JingxiangCreditAdapter())
                .registerTypeAdapter(TypeIdentifier.class, new PlusRightDataAdapter())
                .create();
        // Assumes the floor element is a JSON object; Gson's getAsJsonObject throws
        // IllegalStateException otherwise.
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing mId becomes the empty string, which matches no constant and so falls through
        // to the BaseTemplateEntity default.
        String mId = jsonObject.get("mId")==null?"":jsonObject.get("mId").getAsString();
        // object is the floor's data member and is null when data is absent; the helpers check it
        // before reading sub-fields.
        JsonObject object = jsonObject.getAsJsonObject("data");
        // The constants are distinct, so at most one branch matches and their order does not
        // change the result; mId verticalModule, for example, reaches MoreEntranceFloorEntity.
        if (TextUtils.equals(PLATFORM_FLOOR_USER_INFO, mId)) {
            return parser(gson, json, object, UserInfoFloorEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_WODEZHANSHU, mId)) {
            return parser(gson, json, object, MyExclusiveFloorEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_MORE_TOOLS_VER, mId)
                || TextUtils.equals(PLATFORM_FLOOR_MORE_TOOLS_HOR, mId)
                || TextUtils.equals(PLATFORM_FLOOR_MORE_ENTRANCE, mId)) {
            return parser(gson, json, object, MoreEntranceFloorEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_MORE_TOOLS_NOTI, mId)) {
            return parser(gson, json, object, MoreToolsNotiEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_NPCARD_JINRONGFUWU, mId)) {
            return parser(gson, json, object, FinanceFloorEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_ORDER_ID, mId)) {
            // Order, wallet, baby, attention and rights floors need work beyond the reflective
            // parse, so they go through dedicated helpers.
            return parserOrderIdFloorEntity(gson, json, object);
        } else if (TextUtils.equals(PLATFORM_FLOOR_WALLET_ID, mId)) {
            return parserWalletIdFloorEntity(gson, json, object);
        } else if (TextUtils.equals(PLATFORM_FLOOR_NPCARD_MYBABY, mId)) {
            return parserChildInfoEntity(gson, json, object);
        } else if (TextUtils.equals(PLATFORM_FLOOR_ATTENTION, mId)) {
            return parserAttentionFloorEntity(gson, json, object);
        } else if (TextUtils.equals(PLATFORM_FLOOR_NPCARD_QUANYI, mId)) {
            return parseQuanYiEntity(gson, json, object);
        } else if (TextUtils.equals(PLATFORM_BASE_FLOOR_INFO, mId)) {
            return parser(gson, json, object, BaseFloorInfoEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_WENDA, mId)||
                TextUtils.equals(PLATFORM_FLOOR_RECOMMEND, mId)) {
            return parser(gson, json, object, BasePlaceholderFloorEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_GAME_INTERACTION, mId)) {
            return parser(gson, json, object, GameInteractionEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_PROMOTION_TWO_BANNER, mId)) {
            return parser(gson, json, object, PromotionTwoBannerEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_PROMOTION_THREE_BANNER, mId)) {
            return parser(gson, json, object, PromotionThreeBannerEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_BIG_SALE, mId)) {
            return parser(gson, json, object, BigSaleFloorEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_PLUS_RIGHT, mId)) {
            return parser(gson, json, object, PlusRightFloorEntity.class);
        } else if (TextUtils.equals(PLATFORM_FLOOR_MORE_TOOL, mId)) {
            // moreToolFloor, not multiBusinessModule, is the id that yields MultiBusinessEntity.
            return parser(gson, json, object, MultiBusinessEntity.class);
        }
        // Any unmatched id, including the empty default, is parsed as a plain BaseTemplateEntity,
        // so an unknown floor still loads, only without type-specific fields.
        return parser(gson, json, object, BaseTemplateEntity.class);
    }

    /**
     * Parses the rights floor, then copies bizData's style into its parentStyle; when data or
     * bizData is missing the entity is returned as parsed.
     */
    private QuanYiFloorEntity parseQuanYiEntity(Gson gson, JsonElement json, JsonObject object) {
        QuanYiFloorEntity quanYiFloorEntity = parser(gson, json, object, QuanYiFloorEntity.class);
        if (quanYiFloorEntity != null && quanYiFloorEntity.data != null && quanYiFloorEntity.data.bizData != null) {
            String style = quanYiFloorEntity.data.bizData.getStyle();
            quanYiFloorEntity.data.bizData.setParentStyle(style);
        }
        return quanYiFloorEntity;
    }

    /**
     * Parses the baby floor, then fills childInfoData.childInfo from the raw data object: when
     * data.enc is 1, childInfo is a string decrypted with decryptThreeDESECB and
     * DesCommonUtils.key before parsing, otherwise it is read as a JSON object.
     */
    private ChildInfoFloorEntity parserChildInfoEntity(Gson gson, JsonElement json, JsonObject object) {
        ChildInfoFloorEntity childInfoFloorEntity = parser(gson, json, object, ChildInfoFloorEntity.class);
        if (childInfoFloorEntity != null && childInfoFloorEntity.childInfoData != null && object != null) {
            ChildInfoFloorEntity.ChildInfoData childInfoData = childInfoFloorEntity.childInfoData;
            // enc defaults to 0 when absent, so an unflagged payload takes the plain JSON branch;
            // this read sits outside the try, so only the decrypt-and-parse step has its errors
            // caught.
            int enc = object.get("enc") == null ? 0 : object.get("enc").getAsInt();
            if (enc == 1) {
                try {
                    // A missing childInfo makes get return null and this call throw, which the
                    // catch absorbs, leaving childInfo unchanged.
                    String childInfoStr =  object.get("childInfo").getAsString();
                    if (!TextUtils.isEmpty(childInfoStr)) {
                        String decrypHotwordThreeDES = DesCommonUtils.decryptThreeDESECB(childInfoStr,
                                DesCommonUtils.key);
                        childInfoData.childInfo = gson.fromJson(decrypHotwordThreeDES, ChildInfoEntity.ChildInfo.class);
                    }
                } catch (Exception e) {
                    if (OKLog.D) {
                        OKLog.d(TAG, String.format("Parse proxy error:%s", e.getMessage()));
                    }
                }
            } else {
                // getAsJsonObject returns null when childInfo is absent, and Gson then yields a
                // null childInfo.
                childInfoData.childInfo = gson.fromJson(object.getAsJsonObject("childInfo"), ChildInfoEntity.ChildInfo.class);
            }
        }
        return childInfoFloorEntity;
    }

    /**
     * 解析订单
     */
    private OrderIdFloorEntity parserOrderIdFloorEntity(Gson gson, JsonElement json, JsonObject object) {
        // Builds the order floor, then refills orderList and logisticsBean from the raw data
        // object; each has its own flag, enc for the list and logistics_enc for logistics, and a
        // value of 1 means the field arrives as an encrypted string instead of JSON.
        OrderIdFloorEntity orderIdFloorEntity = parser(gson, json, object, OrderIdFloorEntity.class);
        if (orderIdFloorEntity != null && orderIdFloorEntity.orderIdData != null && object != null) {
            OrderIdFloorEntity.OrderIdData orderIdData = orderIdFloorEntity.orderIdData;
            // Example: data with enc 1 and orderList as an encrypted string is decrypted and
            // parsed into an ArrayList of OrderAndWalletListItem; data without enc and with an
            // orderList array is parsed directly.
            int enc = object.get("enc") == null ? 0 : object.get("enc").getAsInt();
            if (enc == 1) {
                try {
                    String orderList =  object.get("orderList").getAsString();
                    // An empty encrypted string skips decryption and leaves orderList unchanged.
                    if (!TextUtils.isEmpty(orderList)) {
                        String decrypHotwordThreeDES = DesCommonUtils.decryptThreeDESECB(orderList,
                                DesCommonUtils.key);
                        if (OKLog.D) {
                            OKLog.d(TAG, "orderList:\n" + decrypHotwordThreeDES);
                        }
                        orderIdData.orderList = gson.fromJson(decrypHotwordThreeDES, new TypeToken<ArrayList<OrderAndWalletListItem>>(){}.getType());
                    }
                } catch (Exception e) {
                    if (OKLog.D) {
                        OKLog.d(TAG, String.format("Parse proxy error:%s", e.getMessage()));
                    }
                }
            } else {
                orderIdData.orderList = gson.fromJson(object.get("orderList"), new TypeToken<ArrayList<OrderAndWalletListItem>>(){}.getType());
            }
            // When the user is logged in, the first item whose functionId is daipingjia stores its
            // isFirstComment value through FirstCommentUtils and the scan stops; when logged out
            // no flag is written.
            if (null != orderIdData.orderList) {
                for (OrderAndWalletListItem orderAndWalletListItem : orderIdData.orderList) {
                    if (LoginUserBase.hasLogin()) {
                        if (TextUtils.equals(orderAndWalletListItem.functionId, "daipingjia")) {
                            FirstCommentUtils.putFirstCommentFlag(orderAndWalletListItem.isFirstComment);
                            break;
                        }
                    }
                }
            }
            //解析物流信息
            int logisticsInfoEnc = object.get("logistics_enc") == null ? 0 : object.get("logistics_enc").getAsInt();
            // logistics_enc is read separately from enc and also defaults to 0, so an encrypted
            // order list may come with plain logistics and the reverse.
            if (logisticsInfoEnc == 1) {
                try {
                    String logisticsInfo =  object.get("logisticsInfo").getAsString();
                    if (!TextUtils.isEmpty(logisticsInfo)) {
                        String decrypHotwordThreeDES = DesCommonUtils.decryptThreeDESECB(logisticsInfo,
                                DesCommonUtils.key);
                        if (OKLog.D) {
                            OKLog.d(TAG, "logisticsInfo:\n" + decrypHotwordThreeDES);
                        }
                        orderIdData.logisticsBean = gson.fromJson(decrypHotwordThreeDES, LogisticsBean.class);

                    }
                } catch (Exception e) {
                    if (OKLog.D) {
                        OKLog.d(TAG, String.format("Parse proxy error:%s", e.getMessage()));
                    }
                }
            } else {
                // A missing logisticsInfo gives null from get, and Gson then returns a null
                // logisticsBean.
                orderIdData.logisticsBean = gson.fromJson(object.get("logisticsInfo"), LogisticsBean.class);
            }
        }
        return orderIdFloorEntity;
    }

    /**
     * 解析钱包
     */
    private WalletIdFloorEntity parserWalletIdFloorEntity(Gson gson, JsonElement json, JsonObject object) {
        // Wallet floor: unlike the order and baby floors, the enc flag comes from the parsed
        // walletIdFloorData, not the raw object; 0 parses walletList as JSON, 1 decrypts it first,
        // and any other value keeps walletList as parser left it.
        WalletIdFloorEntity walletIdFloorEntity = parser(gson, json, object, WalletIdFloorEntity.class);
        if (walletIdFloorEntity != null && walletIdFloorEntity.walletIdFloorData != null && object != null) {
            WalletIdFloorEntity.WalletIdFloorData walletIdFloorData= walletIdFloorEntity.walletIdFloorData;
            int enc = walletIdFloorData.enc;
            if (enc == 0) {
                walletIdFloorData.walletList=gson.fromJson(object.get("walletList"), new TypeToken<ArrayList<OrderAndWalletListItem>>(){}.getType());
            } else if (enc == 1) {
                try {
                    String walletList =  object.get("walletList").getAsString();
                    // An empty or failing encrypted walletList leaves the list from the reflective
                    // parse in place.
                    if (!TextUtils.isEmpty(walletList)) {
                        String decrypHotwordThreeDES = DesCommonUtils.decryptThreeDESECB(walletList,
                                DesCommonUtils.key);

                        if (OKLog.D) {
                            OKLog.d(TAG, "walletList:\n" + decrypHotwordThreeDES);
                        }
                        walletIdFloorData.walletList=gson.fromJson(decrypHotwordThreeDES, new TypeToken<ArrayList<OrderAndWalletListItem>>(){}.getType());
                    }
                } catch (Exception e) {
                    if (OKLog.D) {
                        OKLog.d(TAG, String.format("Parse proxy error:%s", e.getMessage()));
                    }
                }
            }
        }
        return walletIdFloorEntity;
    }

    /**
     * 解析关注楼层
     */
    private AttentionFloorEntity parserAttentionFloorEntity(Gson gson, JsonElement json, JsonObject object) {
        // Attention floor follows the wallet pattern: data.enc from the parsed entity selects
        // plain or decrypted parsing of attentionList into Attention items, and other values leave
        // the list untouched.
        AttentionFloorEntity attentionFloorEntity = parser(gson, json, object, AttentionFloorEntity.class);
        if (attentionFloorEntity != null && attentionFloorEntity.data != null && object != null) {
            AttentionFloorEntity.AttentionData attentionData = attentionFloorEntity.data;
            int enc = attentionData.enc;
            if (enc == 0) {
                attentionData.attentionList = gson.fromJson(object.get("attentionList"), new TypeToken<ArrayList<AttentionFloorEntity.AttentionData.Attention>>(){}.getType());
            } else if (enc == 1) {
                try {
                    String attentionList =  object.get("attentionList").getAsString();
                    if (!TextUtils.isEmpty(attentionList)) {
                        String decrypHotwordThreeDES = DesCommonUtils.decryptThreeDESECB(attentionList,
                                DesCommonUtils.key);

                        if (OKLog.D) {
                            OKLog.d(TAG, "attentionList:\n" + decrypHotwordThreeDES);
                        }
                        attentionData.attentionList = gson.fromJson(decrypHotwordThreeDES, new TypeToken<ArrayList<AttentionFloorEntity.AttentionData.Attention>>(){}.getType());
                    }
                } catch (Exception e) {
                    if (OKLog.D) {
                        OKLog.d(TAG, String.format("Parse proxy error:%s", e.getMessage()));
                    }
                }
            }
        }
        return attentionFloorEntity;
    }

    /**
     * Serializes the data object into mData, then deserializes the whole floor element, not only
     * data, into clazz, so the class sees top-level keys as well as the data member.
     */
    private <T extends BaseTemplateEntity> T parser(Gson gson, JsonElement jsonElement, JsonObject object, Class<T> clazz) {
        String json;
        // mData keeps the data object as JSON text regardless of which fields clazz maps.
        json = gson.toJson(object);
        if (OKLog.D) {
            OKLog.d(TAG, "mData: " + json);
        }
        T targetEntity = gson.fromJson(jsonElement, clazz);
        if (targetEntity != null) {
            targetEntity.mData = json;
            // Every parsed floor is registered with addToFloor(true) and marked isShow false here,
            // whichever class was chosen.
            targetEntity.addToFloor(true);
            targetEntity.isShow = false;
        }
        return targetEntity;
    }
}
