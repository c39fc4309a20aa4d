// Stand-in for the OneSignal push SDK: the event type handed to an OneSignal.u715 handler. MyApp
// reads nothing from it, so it has no members.
package com.onesignal;

public class u3d1 {
}
