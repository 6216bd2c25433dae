package com.example.michael.esims.protocol;

/**
 * Reply to setting the default delivery address, and to creating an address.
 */
public class EditAddressResponse extends BaseResponse {
}
