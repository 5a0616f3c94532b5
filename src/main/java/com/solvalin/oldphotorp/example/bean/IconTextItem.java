/*
 * Pairs an icon Drawable with display text, given directly or loaded from the app's resources
 * through a Context. Both fields are public and can be reassigned by any caller.
 */
package com.solvalin.oldphotorp.example.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class IconTextItem {

    public Drawable icon;
    public CharSequence text;

    public IconTextItem(Drawable icon, CharSequence text) {
        this.icon = icon;
        this.text = text;
    }
    public void setText(CharSequence text) {
        this.text = text;
    }

    /**
     * Leaves icon null, so code that draws the item must handle a missing icon.
     */
    public IconTextItem(CharSequence text) {
        icon = null;
        this.text = text;
    }

    public IconTextItem(Context context, int txtId, int iconId) {
        // getText keeps any styling spans in the resource text. An unknown resource id throws
        // Resources.NotFoundException.
        text = context.getResources().getText(txtId);
        icon = context.getResources().getDrawable(iconId);
    }

    public IconTextItem(Context context, CharSequence text, int iconId) {
        this.text = text;
        icon = context.getResources().getDrawable(iconId);
    }
}
