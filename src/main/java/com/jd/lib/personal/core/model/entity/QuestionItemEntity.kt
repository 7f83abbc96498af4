/*
 * Holds one question item: question and answer text and images, the user's name and image, type,
 * id, and its jump, stroll, ware and exchange info.
 */
package com.jd.lib.personal.core.model.entity

/**
 * All seventeen fields are nullable, so readers must handle any of them being absent.
 */
data class QuestionItemEntity(
    val jumpInfo: JumpInfo?,
    val clickMta: MtaEntity?,
    val userText: String?,
    val tipUrl: String?,
    val questionContent: String?,
    val strollInfo: StrollInfo?,
    val wareInfo: WareInfo?,
    val type: String?,
    val exchangeInfo: ExchangeInfo?,
    val id: String?,
    val questionImgUrl: String?,
    val nickName: String?,
    val expoParam: String?,
    val userImg: String?,
    val answerCountText: String?,
    val answerImgUrl: String?,
    val answerContent: String?,
)
