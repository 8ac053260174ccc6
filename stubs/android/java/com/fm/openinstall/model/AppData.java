// Stand-in for the OpenInstall SDK's AppData (com.fm.openinstall.model), which no registry here
// serves: the install parameters, empty on a plain install.
package com.fm.openinstall.model;

public class AppData {

    private final String channel = "";
    private final String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
