// Stand-in for the app's main Activity: its tab bar shows the module's personal tab, JDPersonalFragment.
package com.weltetia.host;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.weltetia.common.BaseActivity;

import com.jd.lib.personal.view.fragment.JDPersonalFragment;

public class HostActivity extends BaseActivity {
    public static final int TAB_CONTAINER_ID = 0x7f0a0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout tab = new FrameLayout(this);
        tab.setId(TAB_CONTAINER_ID);
        setContentView(tab);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(TAB_CONTAINER_ID, new JDPersonalFragment(), "personal").commitNow();
        }
    }

    public JDPersonalFragment getPersonalTab() {
        return (JDPersonalFragment) getSupportFragmentManager().findFragmentByTag("personal");
    }
}
