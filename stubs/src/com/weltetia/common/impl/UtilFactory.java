// Stand-in for the app SDK's utility factory: hands out the JSON parser (Gson, the default one).
package com.weltetia.common.impl;

import com.weltetia.common.impl.parse.GsonParser;
import com.weltetia.common.protocol.ParserModule;
import com.weltetia.common.protocol.parse.IJsonParse;

public class UtilFactory {

    private static final UtilFactory INSTANCE = new UtilFactory();
    private final IJsonParse gsonParser = new GsonParser();

    private UtilFactory() {
    }

    public static UtilFactory getInstance() {
        return INSTANCE;
    }

    public IJsonParse getJsonParser() {
        return gsonParser;
    }

    /** Null for a parser this host does not have. */
    public IJsonParse getJsonParser(String module) {
        return ParserModule.PARSER_GSON.equals(module) ? gsonParser : null;
    }
}
