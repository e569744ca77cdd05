/*
 * Receives exceptions and messages reported by other utilities; both handlers have empty bodies.
 */
package tech.talberex.apps.android.driver.utils.tool;

/**
 * 系统内各种错误只能在这里处理
 */
public class ErrorUtils {

    public static void handleException(Exception e) {
    }

    public static void handleMessage(String msg) {
    }

}
