/*
 * Holds two limit-and-window pairs plus a count. getLimit and getWindow return the first pair for
 * type 1 and the second pair for any other type, so types 2 and 0 both read the second pair. Both
 * pairs default to 3 and 20, and the setters ignore zero or negative input, keeping the previous
 * value.
 */
package com.bridevia.news.data;

public class RewardLimiter {
    private int firstLimit;
    private int firstWindow;
    private int secondLimit;
    private int secondWindow;
    private int count;

    public RewardLimiter() {
        count = 0;
        firstLimit = 3;
        firstWindow = 20;
        secondLimit = 3;
        secondWindow = 20;
    }

    private int getFirstLimit() {
        return firstLimit;
    }

    private int getFirstWindow() {
        return firstWindow;
    }

    private int getSecondLimit() {
        return secondLimit;
    }

    private int getSecondWindow() {
        return secondWindow;
    }

    public int getCount() {
        return count;
    }

    public void setFirstLimit(int firstLimit) {
        if (firstLimit > 0) {
            this.firstLimit = firstLimit;
        }
    }

    /**
     * Floors at zero; setCount has no such check and stores any value, negative ones included.
     */
    public void decrementCount() {
        if (count > 0) {
            count--;
        }
    }

    public void setFirstWindow(int firstWindow) {
        if (firstWindow > 0) {
            this.firstWindow = firstWindow;
        }
    }

    public void setSecondLimit(int secondLimit) {
        if (secondLimit > 0) {
            this.secondLimit = secondLimit;
        }
    }

    public void setSecondWindow(int secondWindow) {
        if (secondWindow > 0) {
            this.secondWindow = secondWindow;
        }
    }

    public int getLimit(int type) {
        if (type == 1) {
            return getFirstLimit();
        } else {
            return getSecondLimit();
        }
    }

    public int getWindow(int type) {
        if (type == 1) {
            return getFirstWindow();
        } else {
            return getSecondWindow();
        }
    }

    public void setCount(int count) {
        this.count = count;
    }
}
