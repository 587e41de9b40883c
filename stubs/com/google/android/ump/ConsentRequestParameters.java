// Stand-in for the User Messaging Platform, which no registry here serves (see
// UserMessagingPlatform): the stand-in asks no server, so the request carries nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * The tag is ignored, unlike the real builder.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
