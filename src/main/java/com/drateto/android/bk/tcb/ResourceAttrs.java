/*
 * Constant tables for custom view attributes. Each int array lists attribute resource ids, and
 * each index constant with the same prefix is a position in that array. When an array is passed to
 * obtainStyledAttributes, the returned TypedArray holds values in array order, so reading it at
 * these indices picks the matching attribute. Index constants must stay in step with their array:
 * inserting or removing an id shifts every later index.
 */
package com.drateto.android.bk.tcb;

public final class ResourceAttrs {

    /**
     * Groups all arrays and indices; callers reach them as ResourceAttrs.Styleable followed by the
     * name.
     */
    public static final class Styleable {
        /**
         * Two ids: DatePicker_startYear reads position 0 and DatePicker_endYear position 1.
         */
        public static final int[] DatePicker = {
            2130771972, 2130771973
        };
        public static final int DatePicker_startYear = 0;
        public static final int DatePicker_endYear = 1;
        
        /**
         * Four entries, read at positions 0 through 3 by the JazzyViewPager_ constants below.
         */
        public static final int[] JazzyViewPager = new int[] {
            2130771968, 2130771969, 2130771970, 2130771971
        };

        public static final int JazzyViewPager_style = 0;
        public static final int JazzyViewPager_fadeEnabled = 1;
        public static final int JazzyViewPager_outlineEnabled = 2;
        public static final int JazzyViewPager_outlineColor = 3;

        /**
         * Twelve entries, read by Panel_ indices 0 through 11. For example, Panel_position is 1,
         * so it reads the second id.
         */
        public static final int[] Panel = new int[] {
            2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985
        };

        public static final int Panel_animationDuration = 0;
        public static final int Panel_position = 1;
        public static final int Panel_handle = 2;
        public static final int Panel_content = 3;
        public static final int Panel_linearFlying = 4;
        public static final int Panel_weight = 5;
        public static final int Panel_openedHandle = 6;
        public static final int Panel_pressedHandle = 7;
        public static final int Panel_closedHandle = 8;
        public static final int Panel_closedMargin = 9;
        public static final int Panel_pressedMargin = 10;
        public static final int Panel_openedMargin = 11;

        /**
         * Four entries: the two transition drawable settings at 0 and 1, and the up and down text
         * colors at 2 and 3.
         */
        public static final int[] SmoothButton = new int[] {
            2130771986, 2130771987, 2130771988, 2130771989
        };

        public static final int SmoothButton_transitionDrawable = 0;
        public static final int SmoothButton_transitionDrawableLength = 1;
        public static final int SmoothButton_transitionTextColorUp = 2;
        public static final int SmoothButton_transitionTextColorDown = 3;

        /**
         * Its first id equals Panel's first id. Switcher_animationDuration and
         * Panel_animationDuration therefore both name the same attribute, each at index 0 of its
         * own array.
         */
        public static final int[] Switcher = new int[] {
            2130771974, 2130771990, 2130771991, 2130771992
        };

        public static final int Switcher_animationDuration = 0;
        public static final int Switcher_idleTimeout = 1;
        public static final int Switcher_decreaseButton = 2;
        public static final int Switcher_increaseButton = 3;

        /**
         * Two entries: the on text at 0 and the off text at 1.
         */
        public static final int[] IosSwitcherStyle = new int[] {
            2130771995, 2130771996
        };
        public static final int IosSwitcherStyle_turnOnText = 0;
        public static final int IosSwitcherStyle_turnOffText = 1;

        /**
         * Two entries: the before restriction at 0 and the after restriction at 1.
         */
        public static final int[] GeneralDatePickerStyle = new int[] {
            2130771993, 2130771994
        };
        public static final int GeneralDatePickerStyle_restrictBeforeDate = 0;
        public static final int GeneralDatePickerStyle_restrictAfterDate = 1;

        /**
         * Written in hexadecimal unlike the other arrays; the android_ indices 0 to 3 follow the
         * listed order.
         */
        public static final int[] TabWidget = new int[] {
            0x01010129, 0x010102bb, 0x010102bc, 0x010102bd
        };
        public static final int TabWidget_android_divider = 0;
        public static final int TabWidget_android_tabStripLeft = 1;
        public static final int TabWidget_android_tabStripRight = 2;
        public static final int TabWidget_android_tabStripEnabled = 3;

        /**
         * Nineteen entries, from MySwitch_thumb at 0 to MySwitch_backgroundMask at 18.
         */
        public static final int[] MySwitch = {
                2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015
        };
        public static final int MySwitch_thumb = 0;
        public static final int MySwitch_track = 1;
        public static final int MySwitch_textOn = 2;
        public static final int MySwitch_textOff = 3;
        public static final int MySwitch_drawableOn = 4;
        public static final int MySwitch_drawableOff = 5;
        public static final int MySwitch_pushStyle = 6;
        public static final int MySwitch_textOnThumb = 7;
        public static final int MySwitch_thumbExtraMovement = 8;
        public static final int MySwitch_thumbTextPadding = 9;
        public static final int MySwitch_trackTextPadding = 10;
        public static final int MySwitch_switchTextAppearanceAttrib = 11;
        public static final int MySwitch_switchMinWidth = 12;
        public static final int MySwitch_switchMinHeight = 13;
        public static final int MySwitch_switchPadding = 14;
        public static final int MySwitch_orientation = 15;
        public static final int MySwitch_leftBackground = 16;
        public static final int MySwitch_rightBackground = 17;
        public static final int MySwitch_backgroundMask = 18;

        /**
         * Eight entries. The index constants below are declared out of array order, so go by their
         * values: textColor is 0, textSize 1, typeface 3, and textAllCaps 7, the last position.
         */
        public static final int[] mySwitchTextAppearanceAttrib = {
                2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023
        };
        public static final int mySwitchTextAppearanceAttrib_textAllCaps			= 7;
        public static final int mySwitchTextAppearanceAttrib_textColor				= 0;
        public static final int mySwitchTextAppearanceAttrib_textColorHighlight		= 4;
        public static final int mySwitchTextAppearanceAttrib_textColorHint			= 5;
        public static final int mySwitchTextAppearanceAttrib_textColorLink			= 6;
        public static final int mySwitchTextAppearanceAttrib_textSize				= 1;
        public static final int mySwitchTextAppearanceAttrib_textStyle				= 2;
        public static final int mySwitchTextAppearanceAttrib_typeface				= 3;
        
        /**
         * Five entries, indexed 0 (titleText) through 4 (adapterShowSelectedType).
         */
        public static final int[] SecurityUserControl = new int[] {
                2130772025, 2130772026, 2130772027, 2130772028, 2130772029
        };
        public static final int SecurityUserControl_titleText					= 0;
        public static final int SecurityUserControl_titleWidth					= 1;
        public static final int SecurityUserControl_titleColonVisibility			= 2;
        public static final int SecurityUserControl_titleColonWidth				= 3;
        public static final int SecurityUserControl_adapterShowSelectedType		= 4;
    }
}
