/*
 * Copies four ids from R into R2.id as static final fields, so each one always equals its R value.
 * The private constructors stop instantiation.
 */
package com.jd.lib.personal;

/**
 * The view ids that Butter Knife's @BindView takes as constants in this library module: the same
 * ids as {@link R}.
 */
public final class R2 {

    private R2() {
    }

    public static final class id {
        public static final int normal_container = R.id.normal_container;
        public static final int normal_title = R.id.normal_title;
        public static final int user_vip_label = R.id.user_vip_label;
        public static final int user_score = R.id.user_score;

        private id() {
        }
    }
}
