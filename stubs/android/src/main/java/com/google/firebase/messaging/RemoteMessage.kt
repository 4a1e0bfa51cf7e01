// Stand-in for com.google.firebase:firebase-messaging, a push service that can't run offline here:
// a pushed message and its data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
