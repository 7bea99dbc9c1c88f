/*
 * Response holder whose result is one plain string, not a nested object.
 */
package com.melnefen.kqclientcar.bean;

public class UploadBean extends BaseBean {
    public String resultData;

}
