/*
 * Exposes one custom permission name as a string constant under the nested permission class.
 */
package com.solrefen.wuxiairmonitor;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.sh.aqi.permission.JPUSH_MESSAGE";
    }
}
