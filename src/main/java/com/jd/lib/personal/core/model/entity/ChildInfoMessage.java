/*
 * Message block (type 3): a list of messages, each with a link, name, image and raw click data.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 宝贝消息
 */
public class ChildInfoMessage extends ChildInfoDataBase {
    public List<InfoMessage> msgList;

    public static class InfoMessage {
        public String url;
        public String name;
        public String imgUrl;
        /**
         * 点击上报信息
         */
        public JsonObject info;
    }
}
