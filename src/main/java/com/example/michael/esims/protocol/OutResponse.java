package com.example.michael.esims.protocol;

/**
 * Reply to a batch stock out.
 */
public class OutResponse extends BaseResponse {
}
