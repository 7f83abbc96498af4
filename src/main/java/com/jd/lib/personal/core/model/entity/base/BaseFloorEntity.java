/*
 * An abstract floor base whose parserEncrypt hook does nothing unless a subclass overrides it.
 */
package com.jd.lib.personal.core.model.entity.base;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * A floor entity whose "data" may carry encrypted parts; a subclass fills them in
 * parserEncrypt after the plain parse.
 */
public abstract class BaseFloorEntity extends BaseTemplateEntity {

    /**
     * The default body is empty, so subclasses with no encrypted parts need not override it. An
     * override reads its parts from dataJsonObject using the given gson.
     */
    public void parserEncrypt(Gson gson, JsonObject dataJsonObject) {
    }
}
