// Stand-in for the app SDK's parser names, as asked of UtilFactory.getJsonParser.
package com.weltetia.common.protocol;

public final class ParserModule {
    public static final String PARSER_GSON = "gson";

    private ParserModule() {
    }
}
