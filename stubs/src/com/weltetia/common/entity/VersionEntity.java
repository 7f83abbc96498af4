// Stand-in for the app SDK's version-check answer (Gson-parsed): the remote version and its
// package md5.
package com.weltetia.common.entity;

public class VersionEntity {

    public String version;
    public String md5;

    @Override
    public String toString() {
        return "VersionEntity{version=" + version + ", md5=" + md5 + "}";
    }
}
