package com.fensaro.model;

/**
 * One entry of the device's call log: who called, the number, when, how long and the kind of call.
 */
public class CallLogs {
    private String callerName;
    private String phoneNumber;
    private String callType;
    private String callDate;
    private String callDuration;

    public CallLogs(String callerName, String phoneNumber, String callType, String callDate, String callDuration) {
        this.callerName = callerName;
        this.phoneNumber = phoneNumber;
        this.callType = callType;
        this.callDate = callDate;
        this.callDuration = callDuration;
    }

    public String getCallerName() {
        return callerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getCallDuration() {
        return callDuration;
    }
}
