/*
 * Carries a bare String under resultData instead of a nested record.
 */
package com.melnefen.kqclientcar.bean;

public class GetSignBean extends BaseBean {

    public String resultData;
}
