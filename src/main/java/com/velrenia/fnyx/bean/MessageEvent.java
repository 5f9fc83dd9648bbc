package com.velrenia.fnyx.bean;

/**
 * Carries the goods intro HTML from the detail screens to their intro tab.
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
