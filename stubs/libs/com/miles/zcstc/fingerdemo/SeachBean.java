// Stand-in for com.miles.zcstc.fingerdemo.SeachBean (a private picker module, not published): only the members zkt calls.
package com.miles.zcstc.fingerdemo;

/**
 * One row of a SeachListPicker.
 */
public class SeachBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
