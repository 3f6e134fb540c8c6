/*
 * Carries a list of words as its only field and has no behaviour.
 */
package com.lorvevel.heyni.main.teacher;

import java.util.List;

public class TranslateBody {

    List<String> words;
}
