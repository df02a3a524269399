/*
 * One membership package, with an id, a name, a describe text and a price string, plus a selection
 * flag the list keeps in memory.
 */
package com.app.domain.zkt.bean;

/**
 * 会员套餐；isSelect 为列表中的选中状态（本地）
 */
public class Price {
    private String id;
    private String name;
    private String describe;
    private String price;
    /**
     * Defaults to false; the accessors keep the is-prefixed names getIsSelect and setIsSelect.
     */
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
