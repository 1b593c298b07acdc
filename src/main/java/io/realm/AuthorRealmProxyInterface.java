/*
 * Lists accessor pairs for an Author: an int id, username, twitter, facebook and website strings,
 * stars, premium and an article count.
 */
package io.realm;

public interface AuthorRealmProxyInterface {
    /**
     * idAuthor and numberArticle are primitive ints; stars and premium are boxed and may be null.
     */
    public int realmGet$idAuthor();
    public void realmSet$idAuthor(int value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$twitter();
    public void realmSet$twitter(String value);
    public String realmGet$facebook();
    public void realmSet$facebook(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
    public Double realmGet$stars();
    public void realmSet$stars(Double value);
    public Boolean realmGet$premium();
    public void realmSet$premium(Boolean value);
    public int realmGet$numberArticle();
    public void realmSet$numberArticle(int value);
}
