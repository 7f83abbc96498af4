// Stand-in for the app SDK's AAC live data: an androidx MutableLiveData.
package com.weltetia.sdk.aac.data;

import androidx.lifecycle.MutableLiveData;

public class BaseLiveData<T> extends MutableLiveData<T> {
    public BaseLiveData() {
        super();
    }
}
