/*
 * One membership duration that a code can grant, with an id and a name, plus a select flag that
 * only the list sets.
 */
package com.app.domain.zkt.bean;

/**
 * 激活码可开通的会员时长；select 为列表中的选中状态（本地）
 */
public class CodeDateBean {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
