// Stand-in for the OneSignal push SDK: the action handed to an
// OneSignal.OSInAppMessageClickHandler. MyApp only logs it (toString), so it has no members of its
// own.
package com.onesignal;

public class OSInAppMessageAction {
}
