/*
 * Declares a realmGet$ and realmSet$ pair for each stored Analyse field, the same accessor scheme
 * User implements. DatabaseUtils filters analyses on type and dateReference.
 */
package io.realm;

import com.melnelio.conseil_prono.models.Author;
import com.melnelio.conseil_prono.models.Bet;

import java.util.Date;

public interface AnalyseRealmProxyInterface {
    /**
     * idArticle is a primitive int and cannot be null; odd and the Date and object fields can.
     */
    public int realmGet$idArticle();
    public void realmSet$idArticle(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Double realmGet$odd();
    public void realmSet$odd(Double value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public Author realmGet$author();
    public void realmSet$author(Author value);
    public Date realmGet$datePublish();
    public void realmSet$datePublish(Date value);
    public Date realmGet$dateEnd();
    public void realmSet$dateEnd(Date value);
    public Date realmGet$dateReference();
    public void realmSet$dateReference(Date value);
    public Bet realmGet$bet();
    public void realmSet$bet(Bet value);
}
