/*
 * Steps the page's web view back one history entry, marking it as going back first; does nothing
 * when there is no history.
 */
package com.welvolor.android.ui;

import com.welvolor.android.utils.BRUtils;

class GoBackWorker extends BRUtils.Worker {

    final aa page;
    GoBackWorker(aa page) {
        this.page = page;
    }

    @Override
    protected void onRunning() throws Throwable {
        if (aa.webView(page).canGoBack()) {
            aa.webView(page).setGoBacking(true);
            aa.webView(page).goBack();
        }
    }
}
