/*
 * Stand-in for the BS2 SDK's service error: a request that the storage host answered with an
 * error status, or whose answer could not be read.
 */
package com.yy.yycloud.bs2;

public class BS2ServiceException extends BS2ClientException {

    public enum ErrorType {
        Service
    }

    private ErrorType errorType;
    private int statusCode;
    private String errorCode;
    private String rawResponseContent;

    public BS2ServiceException(String message) {
        super(message);
    }

    public BS2ServiceException(String message, Throwable t) {
        super(message, t);
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setRawResponseContent(String rawResponseContent) {
        this.rawResponseContent = rawResponseContent;
    }
}
