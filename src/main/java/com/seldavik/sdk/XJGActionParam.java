/*
 * Gson target for one SDK action; only the action name a is read.
 */
package com.seldavik.sdk;

/**
 * 一个SDK动作，由JSON解析而来，形如 {"a":"show_banner_ad","p":""}
 */
public class XJGActionParam {

    private String a;

    public String getA() {
        return a;
    }
}
