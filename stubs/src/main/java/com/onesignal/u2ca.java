// Stand-in for the OneSignal push SDK: the event type handed to an OneSignal.u2a3 handler. MyApp
// only logs it (toString), so it has no members of its own.
package com.onesignal;

public class u2ca {
}
