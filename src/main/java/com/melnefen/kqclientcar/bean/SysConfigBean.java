/*
 * Holds app version settings in one resultData object. For each platform there is a newest and a
 * minimum version and content text, and for Android a download link.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 获取配置APP版本更新
 */
public class SysConfigBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String androidContent;
        public String androidDownUrl;
        /**
         * Versions are text, so compare them after parsing, because "10" sorts below "9" as a
         * string.
         */
        public String androidMinVersion;
        public String androidNewVersion;
        public String androidServerContent;
        public String androidServerDownUrl;
        public String androidServerMinVersion;
        public String androidServerNewVersion;
        public String id;
        public String iosContent;
        public String iosMinVersion;
        public String iosNewVersion;
        public String iosServerContent;
        public String iosServerMinVersion;
        public String iosServerNewVersion;
    }
}
