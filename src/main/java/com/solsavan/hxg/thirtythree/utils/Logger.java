/*
 * Logging entry points taking a tag and a message; every body is empty, so calls do nothing.
 */
package com.solsavan.hxg.thirtythree.utils;

public class Logger {

    public static void print(String tag, String msg) {
    }
    public static void printWarning(String tag, String msg) {
    }public static void printError(String tag, String msg) {
    }public static void printDebug(String tag, String msg) {
    }
}
