/*
 * Returns the text unchanged: null stays null and no emoticon is replaced.
 */
package com.melverix.sms.common.emoji;

/**
 * Emoji replacement for text emoticons. No emoticon table ships with the app, so text stays as is.
 */
public class EmojiRegistry {
    public static String parseEmojis(String text) {
        return text;
    }
}
