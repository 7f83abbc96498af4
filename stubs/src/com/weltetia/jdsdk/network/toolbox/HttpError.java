// Stand-in for the app SDK's request error: why the server's stand-in could not answer.
package com.weltetia.jdsdk.network.toolbox;

public class HttpError {

    private final String functionId;
    private final Throwable cause;

    public HttpError(String functionId, Throwable cause) {
        this.functionId = functionId;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "HttpError{functionId=" + functionId + ", cause=" + cause + "}";
    }
}
