package com.melnefen.kqclientcar.view.toprightmenu;

/**
 * One entry of a {@link TopRightMenu}: icon resource and text.
 */
public class MenuItem {

    /**
     * Drawable resource id, drawn left of the text when icons are on.
     */
    final int icon;
    final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
