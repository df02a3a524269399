/*
 * One activation-code package with an id, a name and two price strings, plus a select flag that
 * the list toggles through setSelect.
 */
package com.app.domain.zkt.bean;

/**
 * 激活码套餐；select 为列表中的选中状态（本地）
 */
public class BuyCodeBean {
    private String id;
    private String name;
    private String cdkey_price;
    private String price;
    /**
     * Starts false on every new instance, so no package is selected until setSelect(true) is
     * called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCdkey_price() {
        return cdkey_price;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
