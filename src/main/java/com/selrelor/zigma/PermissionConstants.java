/*
 * Holds permission name constants; the one nested class carries an app-scoped push-receive
 * permission string.
 */
package com.selrelor.zigma;

public final class PermissionConstants {

    /**
     * 小米_推送
     */
    public static final class MiPushPermission {

        /**
         * 小米推送 动态权限
         */
        public static final String mipushReceivePermission = "com.selrelor.zigma.permission.MIPUSH_RECEIVE";

    }

}
