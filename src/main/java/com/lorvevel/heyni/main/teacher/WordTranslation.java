/*
 * Pairs one word with its translation text, with no methods.
 */
package com.lorvevel.heyni.main.teacher;

public class WordTranslation {

    String word;
    String translate;

}
