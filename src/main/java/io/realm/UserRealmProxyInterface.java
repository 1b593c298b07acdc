package io.realm;

import java.util.Date;

/**
 * Accessor contract with a realmGet$/realmSet$ pair for each persisted User field; email is the
 * primary key, and the boxed premium and totalPoints may be null.
 */
public interface UserRealmProxyInterface {
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public Date realmGet$birthday();
    public void realmSet$birthday(Date value);
    public String realmGet$token();
    public void realmSet$token(String value);
    /**
     * Boxed so a stored User can hold no value here; callers that unbox these getters must handle
     * null first.
     */
    public Boolean realmGet$premium();
    public void realmSet$premium(Boolean value);
    /**
     * Boxed like premium, so unboxing a null total throws.
     */
    public Integer realmGet$totalPoints();
    public void realmSet$totalPoints(Integer value);
}
