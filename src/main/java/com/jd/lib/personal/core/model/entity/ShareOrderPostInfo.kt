package com.jd.lib.personal.core.model.entity

/**
 * 晒单卡片中的一条晒单；ShareOrderCardEntity 只把它作为列表元素。
 */
class ShareOrderPostInfo
