package com.example.michael.esims.protocol;

/**
 * Reply to saving a material's rates and units.
 */
public class MaterialSetResponse extends BaseResponse {
}
