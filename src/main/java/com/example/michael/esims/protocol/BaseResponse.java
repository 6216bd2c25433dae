package com.example.michael.esims.protocol;

/**
 * Reply that carries only the status: RetCode "0" means success, otherwise RetMsg says why.
 */
public class BaseResponse {

    private String RetCode;
    private String RetMsg;

    public String getRetCode() {
        return RetCode;
    }

    public String getRetMsg() {
        return RetMsg;
    }
}
