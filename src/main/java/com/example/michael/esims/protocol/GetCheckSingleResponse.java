package com.example.michael.esims.protocol;

/**
 * Reply to checking or unchecking one cart row.
 */
public class GetCheckSingleResponse extends BaseResponse {
}
