// Stand-in for the OpenInstall SDK's AppInstallAdapter (com.fm.openinstall.listener), which no
// registry here serves.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public abstract class AppInstallAdapter implements AppInstallListener {

    /**
     * Hands a result that came without an error on to onInstall.
     */
    @Override
    public void onInstallFinish(AppData appData, Error error) {
        if (error == null) {
            onInstall(appData);
        }
    }

    public abstract void onInstall(AppData appData);
}
