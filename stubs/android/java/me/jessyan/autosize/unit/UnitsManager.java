// Stand-in for AndroidAutoSize's UnitsManager (me.jessyan.autosize.unit), which no registry here
// serves. It keeps which units the adaptation would cover; nothing reads them here.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }
}
