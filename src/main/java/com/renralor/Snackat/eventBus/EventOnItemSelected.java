/*
 * Immutable event for a choice made in a picker: the chosen text, its position in the shown list,
 * and a tag that receivers switch on.
 */
package com.renralor.Snackat.eventBus;

public class EventOnItemSelected {
    private final String item;
    private final int pos;
    private final String type;

    public EventOnItemSelected(String item, int pos, String type) {
        this.item = item;
        this.pos = pos;
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public int getPos() {
        return pos;
    }

    public String getType() {
        return type;
    }
}
