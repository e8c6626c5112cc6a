/*
 * Abstract subclass of Android's CharacterStyle that adds no members.
 */
package linkedlist;

import android.text.style.CharacterStyle;

public abstract class CharacterStyleBase extends CharacterStyle {
}
