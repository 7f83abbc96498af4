/*
 * Wrapper whose only field is a nullable PersonalFlyOrderInfo.
 */
package com.jd.lib.personal.core.model.entity;

public class PersonalFlyOrderResponse {
    public PersonalFlyOrderInfo info;
}
