// Stand-in for the app SDK's request parameters: the activity a request is made for, whose
// request group carries it.
package com.weltetia.common.network;

import com.weltetia.common.BaseActivity;

public class BaseParam {

    private BaseActivity activity;

    public BaseParam() {
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity getActivity() {
        return activity;
    }
}
