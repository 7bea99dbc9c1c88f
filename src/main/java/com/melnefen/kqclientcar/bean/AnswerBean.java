/*
 * Adds nothing to BaseBean; an instance holds just the inherited status, error and params fields.
 */
package com.melnefen.kqclientcar.bean;

public class AnswerBean extends BaseBean {


}
