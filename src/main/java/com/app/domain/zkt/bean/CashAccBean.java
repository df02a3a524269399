/*
 * Read-only withdrawal-account record; being Serializable, a whole instance can ride in an Intent
 * or Bundle extra between screens.
 */
package com.app.domain.zkt.bean;

import java.io.Serializable;

/**
 * 提现账户
 */
public class CashAccBean implements Serializable {
    private String id;
    private String bankName;
    private String cardCode;
    private String icon;
    /**
     * Kept as text, so parse it before doing any fee arithmetic.
     */
    private String servicefee;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getServicefee() {
        return servicefee;
    }
}
