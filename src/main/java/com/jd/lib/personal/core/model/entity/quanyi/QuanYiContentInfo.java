/*
 * Holds the left and right halves of a card, each a QuanYiContentData reached only through its
 * getter; either may be null.
 */
package com.jd.lib.personal.core.model.entity.quanyi;

/**
 * 权益卡片的左右两部分
 */
public class QuanYiContentInfo {
    private QuanYiContentData left;
    private QuanYiContentData right;

    public QuanYiContentData getLeft() {
        return left;
    }

    public QuanYiContentData getRight() {
        return right;
    }
}
