/*
 * Gson target for the store page reply; totalCount stays 0 when it is absent.
 */
package com.evdazo.f3.android.corea.personalcentre.mc.bean;

/**
 * 适用门店分页数据
 */
public class ShopBean {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
