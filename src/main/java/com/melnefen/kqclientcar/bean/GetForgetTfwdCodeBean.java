/*
 * Adds nothing to BaseBean and carries only what BaseBean declares.
 */
package com.melnefen.kqclientcar.bean;

public class GetForgetTfwdCodeBean extends BaseBean {
}
