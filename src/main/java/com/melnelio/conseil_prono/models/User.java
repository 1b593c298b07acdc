package com.melnelio.conseil_prono.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm-persisted user profile; email is the primary key, so two users with the same email cannot
 * both be stored.
 */
public class User extends RealmObject {

    private String username;

    /**
     * Primary key: it must be unique within the User table.
     */
    @PrimaryKey
    private String email;

    private String firstname;

    private String lastname;

    private Date birthday;

    private String token;

    /**
     * Boxed types let premium and totalPoints hold null; callers unboxing them must check for null
     * first.
     */
    private Boolean premium;

    private Integer totalPoints;

    /**
     * premium starts as false rather than null, while totalPoints stays null until set.
     */
    public User() {
        this.premium = false;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Boolean getPremium() {
        return premium;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }
}
