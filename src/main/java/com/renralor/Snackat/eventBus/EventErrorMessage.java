package com.renralor.Snackat.eventBus;

/**
 * Event carrying the message of a call that has failed.
 */
public class EventErrorMessage {
    /**
     * Posted for a failed call; BaseActivity shows it only on the screen in front.
     */
    private final String msg;

    public EventErrorMessage(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
