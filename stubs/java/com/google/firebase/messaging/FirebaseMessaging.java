// Stand-in for Firebase Messaging: nothing reaches a server; a push is delivered by calling the service's onMessageReceived.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Does nothing: there is no server to subscribe with. */
    public void subscribeToTopic(String topic) {
    }
}
