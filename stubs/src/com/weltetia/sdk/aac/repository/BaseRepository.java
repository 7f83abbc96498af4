// Stand-in for the app SDK's AAC repository base: holds the page's manager key.
package com.weltetia.sdk.aac.repository;

public class BaseRepository {
    protected final String managerKey;

    public BaseRepository(String managerKey) {
        this.managerKey = managerKey;
    }
}
