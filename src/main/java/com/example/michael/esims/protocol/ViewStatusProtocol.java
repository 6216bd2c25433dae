/*
 * Lists the load states of a data view: loading, success, failure, empty and no network.
 */
package com.example.michael.esims.protocol;

public enum ViewStatusProtocol {
    /**开始*/
    START("数据加载中",0),
    /**成功*/
    SUCCESS( "获取数据成功",1),
    /**失败*/
    FAILURE("获取数据失败",2),
    /**空*/
    EMPTY("数据集合为空",3),
    /**没有网络的情况下*/
    NOTNETWORK("无网络访问",4);

    private ViewStatusProtocol(String name,int code){
    }

}
