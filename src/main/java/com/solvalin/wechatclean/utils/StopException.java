package com.solvalin.wechatclean.utils;

/**
 * Thrown inside a scan or delete task when it is asked to stop.
 */
public class StopException extends Exception {
    public StopException(String message) {
        super(message);
    }
}
