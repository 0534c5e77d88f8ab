/*
 * Stand-in for the BS2 SDK's transfer event: its kind and the bytes transferred so far.
 */
package com.yy.yycloud.bs2.event;

public class ProgressEvent {

    private final ProgressEventType eventType;
    private final long bytes;

    public ProgressEvent(ProgressEventType eventType, long bytes) {
        this.eventType = eventType;
        this.bytes = bytes;
    }

    public ProgressEventType getEventType() {
        return eventType;
    }

    @Override
    public String toString() {
        return eventType + " " + bytes;
    }
}
