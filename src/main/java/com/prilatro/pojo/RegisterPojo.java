/*
 * Models a flat registration reply: a status code, a message and a token string, with no nested
 * res object.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class RegisterPojo {
    private String code;
    private String msg;
    /**
     * Null when the reply has no token key.
     */
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
