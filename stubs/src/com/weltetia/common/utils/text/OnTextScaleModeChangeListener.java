// Stand-in for the app SDK's text-size setting listener.
package com.weltetia.common.utils.text;

public interface OnTextScaleModeChangeListener {
    void onTextScaleModeChanged();
}
