// Stand-in for the app SDK's AAC view model base: an androidx ViewModel keyed by the page's
// manager key; onDestroy runs when the owner clears it.
package com.weltetia.sdk.aac.model;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    private final String managerKey;

    public BaseViewModel(String managerKey) {
        this.managerKey = managerKey;
    }

    public String getManagerKey() {
        return managerKey;
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onDestroy();
    }
}
