/*
 * Callback delivering one omsCode String to whoever implements it.
 */
package com.example.michael.esims.interf;

public interface GetOmsCodeInterface {
    void getOmsCode(String omsCode);
}
