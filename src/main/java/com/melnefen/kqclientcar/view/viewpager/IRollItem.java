package com.melnefen.kqclientcar.view.viewpager;

/**
 * One page of an {@link AutoRollLayout}: its image address and title.
 */
public interface IRollItem {
    /**
     * A null or empty value shows no image, only the grey background.
     */
    String getImageUrl();

    String getTitle();
}
