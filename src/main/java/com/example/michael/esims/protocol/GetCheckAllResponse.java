package com.example.michael.esims.protocol;

/**
 * Reply to checking or unchecking every cart row.
 */
public class GetCheckAllResponse extends BaseResponse {
}
