/*
 * Shared reply envelope: the type parameter fixes what getData() returns, while getList() hands
 * back an untyped list the caller must cast.
 */
package com.ixbero.fupin.mvp.model.entity.base;

import java.util.List;

/**
 * Response envelope: status (200 = success), the two message texts the server sends (msg and
 * message), the typed data payload and an untyped list.
 */
public class WBaseResult<T> {

    private int status;
    private String msg;
    private String message;
    private T data;
    private List list;

    /**
     * Only the exact code 200 counts as success; a status left unset stays 0 and reads as failure.
     */
    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List getList() {
        return list;
    }
}
