/*
 * Holds the reply to placing an order as a plain bean: a return code, a message payload of any
 * type, a text message and an integer total, each set and read through its own accessor pair.
 */
package com.example.michael.esims.protocol;

public class PlaceOrderResponse {

    private String RetCode;
    private Object RetMsg;
    private String Message;
    private int Total;

    public String getRetCode() {
        return RetCode;
    }

    public void setRetCode(String RetCode) {
        this.RetCode = RetCode;
    }

    public Object getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(Object RetMsg) {
        this.RetMsg = RetMsg;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
