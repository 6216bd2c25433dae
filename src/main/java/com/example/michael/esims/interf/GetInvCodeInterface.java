/*
 * Callback delivering one invCode String to whoever implements it.
 */
package com.example.michael.esims.interf;

public interface GetInvCodeInterface {
    void getInvCode(String invCode);
}
