/*
 * Holds the app's custom message permission name as one string constant.
 */
package com.melnefen.kqclientcar;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.melnefen.kqclientcar.permission.JPUSH_MESSAGE";
    }
}
