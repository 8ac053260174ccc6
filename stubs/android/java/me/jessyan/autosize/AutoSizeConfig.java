// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), which no registry here
// serves. The screen adaptation itself is not done; the config only holds the units manager.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {

    private static volatile AutoSizeConfig instance;

    private final UnitsManager unitsManager = new UnitsManager();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                }
            }
        }
        return instance;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
