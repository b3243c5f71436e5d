// Stand-in for Firebase Messaging: nothing reaches a server; a push is delivered by calling the service's onMessageReceived.
package com.google.firebase.messaging;

import java.util.Map;

/** A push message made from its data map. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
