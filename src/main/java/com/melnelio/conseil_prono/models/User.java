/*
 * Describes the stored user as a Realm object keyed by email, with profile fields, a token, a
 * premium flag and a point total. Each public getter or setter does no work itself but calls the
 * matching realmGet$ or realmSet$ method from UserRealmProxyInterface, and only those methods
 * touch the fields. An override of one of those methods therefore also changes what the public
 * accessor does.
 */
package com.melnelio.conseil_prono.models;

import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class User extends RealmObject implements UserRealmProxyInterface {

    private String username;

    /**
     * Primary key: each stored User needs a distinct email, and Realm identifies the object by
     * this value.
     */
    @PrimaryKey
    private String email;

    private String firstname;

    private String lastname;

    private Date birthday;

    private String token;

    /**
     * Boxed Boolean, so it can hold null; the constructor sets it to false, while every other
     * field starts null.
     */
    private Boolean premium;

    /**
     * Boxed Integer that stays null until set, so reads need a null check before unboxing to int.
     */
    private Integer totalPoints;

    public User() {
        this.premium = false;
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFirstname() {
        return realmGet$firstname();
    }

    public void setFirstname(String firstname) {
        realmSet$firstname(firstname);
    }

    public String getLastname() {
        return realmGet$lastname();
    }

    public void setLastname(String lastname) {
        realmSet$lastname(lastname);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public Date getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(Date birthday) {
        realmSet$birthday(birthday);
    }

    public Boolean getPremium() {
        return realmGet$premium();
    }

    public void setPremium(Boolean premium) {
        realmSet$premium(premium);
    }

    public Integer getTotalPoints() {
        return realmGet$totalPoints();
    }

    public void setTotalPoints(Integer totalPoints) {
        realmSet$totalPoints(totalPoints);
    }

    /**
     * Plain field reads and writes behind the public accessors, one pair for each of the eight
     * fields the interface declares.
     */
    public String realmGet$username() {
        return username;
    }

    public void realmSet$username(String value) {
        this.username = value;
    }

    public String realmGet$email() {
        return email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$firstname() {
        return firstname;
    }

    public void realmSet$firstname(String value) {
        this.firstname = value;
    }

    public String realmGet$lastname() {
        return lastname;
    }

    public void realmSet$lastname(String value) {
        this.lastname = value;
    }

    public Date realmGet$birthday() {
        return birthday;
    }

    public void realmSet$birthday(Date value) {
        this.birthday = value;
    }

    public String realmGet$token() {
        return token;
    }

    public void realmSet$token(String value) {
        this.token = value;
    }

    public Boolean realmGet$premium() {
        return premium;
    }

    public void realmSet$premium(Boolean value) {
        this.premium = value;
    }

    public Integer realmGet$totalPoints() {
        return totalPoints;
    }

    public void realmSet$totalPoints(Integer value) {
        this.totalPoints = value;
    }
}
