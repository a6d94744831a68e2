/*
 * Holds one key name constant, the string KeyboardHeight.
 */
package pelvevio.zpchat.dao;

public class SPKey {
    public static final String KEYBOARD_HEIGHT = "KeyboardHeight";
}
