package com.example.michael.esims.protocol;

/**
 * Reply to syncing the contracted materials into the material settings.
 */
public class RefreshResponse extends BaseResponse {
}
