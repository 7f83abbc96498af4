// Stand-in for the app SDK's MVP presenter base: holds the UI (view) the page attaches.
package com.weltetia.cleanmvp.presenter;

public abstract class BasePresenter<UI> {
    private UI ui;

    public void attachUI(UI ui) {
        this.ui = ui;
    }

    public void detachUI() {
        this.ui = null;
    }

    public UI getUI() {
        return ui;
    }
}
