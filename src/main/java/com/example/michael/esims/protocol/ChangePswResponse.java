package com.example.michael.esims.protocol;

/**
 * Reply to a password change.
 */
public class ChangePswResponse extends BaseResponse {
}
