package com.example.michael.esims.protocol;

/**
 * Reply to agreeing to or rejecting an order.
 */
public class OperateApprovalResponse extends BaseResponse {
}
