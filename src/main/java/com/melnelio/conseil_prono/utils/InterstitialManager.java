/*
 * Declares an empty class with no members of its own.
 */
package com.melnelio.conseil_prono.utils;

public class InterstitialManager {
}
