// Stand-in for the ironSource ads SDK: why a load or show failed.
package com.ironsource.mediationsdk.logger;

/**
 * Lacks the SDK's getErrorCode() and getErrorMessage(); only toString shows the code and message.
 */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "IronSourceError " + errorCode + ": " + errorMessage;
    }
}
