// Stand-in for the app SDK's callback of the gray-release update prompt.
package com.weltetia.common.utils;

public interface IGrayUpdateLayerShow {
    void callShow(boolean isShow);
}
