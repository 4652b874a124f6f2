/*
 * Holds a lower and a higher price as plain strings; it has no Gson annotations and no parceling,
 * and keeps values exactly as set.
 */
package com.brasaren.ammobile.ui.home.data.module;

public class BudgetModel {
    String lowerprice;
    String higherprice;

    public String getLowerprice() {
        return lowerprice;
    }

    public void setLowerprice(String lowerprice) {
        this.lowerprice = lowerprice;
    }

    public String getHigherprice() {
        return higherprice;
    }

    public void setHigherprice(String higherprice) {
        this.higherprice = higherprice;
    }
}
