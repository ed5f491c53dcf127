/*
 * Holds attribute id arrays for FlowLayout, its layout params and CircleImageView. Each array is
 * followed by index constants that give positions in that array. An index picks one entry, so
 * FlowLayout_orientation is 2, the third of FlowLayout's four entries.
 */
package com.example.dungou;

/**
 * 属性IDS
 */
public final class StyleableIds {
    
    /**
     * Four entries, indexed 0 to 3 by the constants below. Reordering entries without updating
     * those constants makes each index select a different id.
     */
    public static final int[] FlowLayout = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
    };
    
    public static final int FlowLayout_horizontalSpacing = 0;
    
    public static final int FlowLayout_verticalSpacing = 1;
    
    public static final int FlowLayout_orientation = 2;
    
    public static final int FlowLayout_debugDraw = 3;
    
    /**
     * Three entries, so its index constants must stay within 0 to 2.
     */
    public static final int[] FlowLayout_LayoutParams = {
        0x7f010004, 0x7f010005, 0x7f010006
    };
    
    public static final int FlowLayout_LayoutParams_layout_newLine = 0;
    
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
    
    /**
     * Four entries, addressed by the indices 0 to 3 that follow.
     */
    public static final int[] CircleImageView = {
        0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a
    };
    
    public static final int CircleImageView_civ_border_width = 0;
    
    public static final int CircleImageView_civ_border_color = 1;
    
    public static final int CircleImageView_civ_border_overlay = 2;
    
    public static final int CircleImageView_civ_fill_color = 3;
}
