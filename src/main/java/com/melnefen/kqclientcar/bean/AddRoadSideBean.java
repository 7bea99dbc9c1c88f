/*
 * Adds no fields; the inherited BaseBean status and error values are all it holds.
 */
package com.melnefen.kqclientcar.bean;

public class AddRoadSideBean extends BaseBean {


}
