/*
 * Base of the baby card blocks; modelIdentifier has an empty body, so subclasses differ only by
 * their fields and type.
 */
package com.jd.lib.personal.core.model.entity;

/**
 * One block of the baby card below the child's profile; ChildInfoDataEntityAdapter picks the
 * subclass by "type".
 */
public abstract class ChildInfoDataBase implements ModelIdentifier {
    /**
     * 1 权益，2 复购，3 消息
     */
    public int type;

    @Override
    public void modelIdentifier() {
    }
}
