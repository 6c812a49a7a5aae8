/*
 * Plain mutable holder for a subscription's active flag and three long values: now, start and
 * expire. SettingsFragment displays start and expire and stores expire in preferences. Nothing
 * here ties the flag to the times.
 */
package com.evvodex.android.model;

public class SubscriptionData {

    private boolean subscribed;
    private long now;
    private long expire;
    private long start;

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }
}
