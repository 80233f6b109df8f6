/* Stand-in for the OneSignal push SDK, which no registry here serves: no push server, only the settings are kept. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Builder started;

    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The builder that init() started last, or null. */
    public static Builder getStarted() {
        return started;
    }

    public static class Builder {
        public OSInFocusDisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public void init() {
            started = this;
        }
    }
}
