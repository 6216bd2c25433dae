/*
 * Finds a device IPv4 address by walking every network interface and each of its addresses, and
 * returns the first one that is not loopback.
 */
package com.example.michael.esims.utils;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 获取设备 IP 地址
 */
public class DeviceIpAddressUtil {

    /**
     * 返回本机第一个非回环的 IPv4 地址，没有时返回空字符串
     */
    public static String getIPAddress(Context context) {
        try {
            // getNetworkInterfaces can return null. Collections.list then throws
            // NullPointerException, which the catch below turns into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A raw address of 4 bytes is IPv4, so IPv6 addresses, which have 16 bytes,
                    // are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            CrashUtils.crash(e, "获取IP地址失败！");
        }
        return "";
    }
}
