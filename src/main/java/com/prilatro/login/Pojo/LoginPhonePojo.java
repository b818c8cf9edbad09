package com.prilatro.login.Pojo;

/**
 * The phone number (and password) of the last sign-in, kept in the local database so the login
 * screens can fill it in.
 */
public class LoginPhonePojo {
    private Long id;
    private String phone;
    private String password;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
