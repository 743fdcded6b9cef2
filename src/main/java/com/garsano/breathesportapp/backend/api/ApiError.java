/*
 * Carries a parsed server error body as a Volley error, along with an integer type that ApiRequest
 * sets when the error comes from a cheer or comment-flag request.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.VolleyError;

public class ApiError extends VolleyError {
    //Error object
    private ErrorResponse errorObject;

    /**
     * Stays 0 unless setErrorType is called; ApiRequest.parseNetworkError sets 1 or 2 for cheer
     * requests and 3 for comment-flag requests.
     */
    int errorType = 0;

    public ApiError(ErrorResponse errorResponse) {
        setErrorObject(errorResponse);
    }

    public void setErrorObject(ErrorResponse errorObject) {
        this.errorObject = errorObject;
    }

    public ErrorResponse getErrorObject() {
        return errorObject;
    }

    public void setErrorType(int type) {
        errorType = type;
    }

    /**
     * This query and the ones below pass the call on to the stored error object, so that object
     * must not be null.
     */
    public boolean hasErrorCode(String code) {
        return errorObject.hasKey(code);
    }

    public boolean hasGeneralMessage() {
        return errorObject.hasGeneralMessage();
    }

    public String getErrorMessage() {
        return errorObject.getGeneralMessage();
    }

    public boolean hasAnyMessage() {
        return errorObject.hasAnyMessage();
    }

    public String getErrorCode() {
        return errorObject.getFirstMessage();
    }

    public int getErrorType() {
        return errorType;
    }
}
