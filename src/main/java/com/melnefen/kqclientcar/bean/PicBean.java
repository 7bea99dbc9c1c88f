/*
 * Wraps a single text resultData for a submitted form picture.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 提交表单图片
 */

public class PicBean extends BaseBean{

    public String resultData;
}
