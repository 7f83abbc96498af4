// Stand-in for the app SDK's PLUS product (a Gson bean, fields as the module reads them).
package com.weltetia.common.entity.personal;

public class UserPlusProduct {
    public String img;
    public String plusPrice;
    public String promotionPrice;
}
