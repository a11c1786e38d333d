/*
 * Plain holder for five string fields of one paid user, each with a getter and a setter and no
 * checks, so any field stays null until it is set.
 */
package com.Alrario.Watch.Video;

/**
 * One paid user from assets/paid_user.json.
 */
public class ModelVideoMoreApp {

    /**
     * Every field is a String, amount included, so nothing here parses or formats a number, and
     * each getter returns the value exactly as it was set.
     */
    private String name;
    private String mobile_number;
    private String amount;
    private String user_image;
    private String transaction_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
