/*
 * Holds the integer ids of the program's Android resources as constants, one nested class per
 * resource kind: arrays, attributes, booleans, colors, dimensions, drawables, ids, integers and
 * strings. Other code passes these numbers to Android lookups that fetch the real value by id.
 * Each field carries the support annotation for its kind, so lint can flag, say, a string id
 * passed where a color id is expected. No state or behaviour lives here; every field is a public
 * static final int with a literal initializer, so callers copy the values in when they are
 * compiled.
 */
package com.melverix.sms;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Container only: the nine nested classes group the constants by resource kind. Because each field
 * is a constant variable in the Java sense, it can serve as a switch case label or an annotation
 * element value, which a field read at run time cannot. The cost is that javac inlines the number
 * at each use site. A class compiled against an older value therefore keeps that old number until
 * it is recompiled.
 */
public final class R2 {
    /**
     * Array resource ids, all of the form 0x7f09EEEE. In the Android resource id layout the top
     * byte 0x7f is the package, the next byte 0x09 is the type shared by every constant in this
     * class, and the low 16 bits are the entry. The twenty constants here use entries 0x0000
     * through 0x0013 with no gap and no repeat. They are listed by name, not by value, so a line's
     * position says nothing about its number.
     */
    public static final class array {
        /**
         * Worked example of the layout: 0x7f090000 splits into package 0x7f, type 0x09 and entry
         * 0x0000, the lowest entry in this class. Its name sibling background_values sits at entry
         * 0x000b, eleven slots away. Code must never derive one of the pair from the other by
         * adding an offset; look each up by its own constant.
         */
        @ArrayRes
        public static final int background_titles = 0x7f090000;
        /**
         * Entry 0x000b opens a second ascending run. The nine constants whose names end in values,
         * codes, githubs, names or projects take 0x000b to 0x0013 in name order, while the other
         * eleven took 0x0000 to 0x000a, also in name order. The split shows only in the numbers,
         * and nothing here enforces it.
         */
        @ArrayRes
        public static final int background_values = 0x7f09000b;
        @ArrayRes
        public static final int contributor_githubs = 0x7f09000c;
        /**
         * The three contributor arrays sit at consecutive entries 0x000c, 0x000d and 0x000e. These
         * ids alone do not show that the arrays have matching lengths. Code that indexes them side
         * by side must check that against the array resources themselves.
         */
        @ArrayRes
        public static final int contributor_names = 0x7f09000d;
        @ArrayRes
        public static final int contributor_projects = 0x7f09000e;
        @ArrayRes
        public static final int empty_subject_strings = 0x7f090001;
        @ArrayRes
        public static final int enter_button_options = 0x7f090002;
        @ArrayRes
        public static final int enter_button_values = 0x7f09000f;
        /**
         * Listed before font_family_codes because the letter i in families sorts before the y in
         * family. Their values are 0x0003 here and 0x0010 there, so nothing about the spelling
         * predicts which number is larger.
         */
        @ArrayRes
        public static final int font_families = 0x7f090003;
        @ArrayRes
        public static final int font_family_codes = 0x7f090010;
        /**
         * The name order is by character code. The underscore (0x5f) sorts before the letter s
         * (0x73), so font_size_codes (0x0011) comes ahead of font_sizes (0x0004) even though its
         * number is larger.
         */
        @ArrayRes
        public static final int font_size_codes = 0x7f090011;
        @ArrayRes
        public static final int font_sizes = 0x7f090004;
        /**
         * Same pattern as the size pair: font_weight_codes is 0x0012 and font_weights below is
         * 0x0005. The codes entry sorts first but carries the higher number.
         */
        @ArrayRes
        public static final int font_weight_codes = 0x7f090012;
        @ArrayRes
        public static final int font_weights = 0x7f090005;
        /**
         * Entry 0x0013, the highest in this class. Together with entry 0x0000 it bounds the twenty
         * entries counted above. It sorts ahead of max_mms_attachment_sizes (0x0006) for the same
         * underscore-before-s reason as the font pairs.
         */
        @ArrayRes
        public static final int max_mms_attachment_size_values = 0x7f090013;
        @ArrayRes
        public static final int max_mms_attachment_sizes = 0x7f090006;
        @ArrayRes
        public static final int message_menu = 0x7f090007;
        @ArrayRes
        public static final int notification_private_options = 0x7f090008;
        @ArrayRes
        public static final int qk_responses = 0x7f090009;
        /**
         * Entry 0x000a closes the first run. message_menu (0x0007) and this constant are distinct
         * arrays despite the shared menu suffix, and their numbers are three apart.
         */
        @ArrayRes
        public static final int resend_menu = 0x7f09000a;
    }

    /**
     * Attribute ids, all with type byte 0x01 (0x7f01EEEE), from 0x7f010000 for backgroundColor up
     * to 0x7f0101c4 for backgroundTintMode. These identify attributes, not values. Code reads an
     * attribute's value by resolving the id against a theme or a styled-attribute set. Names such
     * as alpha, color, height, title and type match platform attribute names, but platform ids use
     * package byte 0x01, so none of these numbers equals a platform attribute id.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 0x7f010049;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f01004a;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f010043;
        @AttrRes
        public static final int actionBarSize = 0x7f010048;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f010045;
        @AttrRes
        public static final int actionBarStyle = 0x7f010044;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f01003f;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f01003e;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f010040;
        @AttrRes
        public static final int actionBarTheme = 0x7f010046;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f010047;
        @AttrRes
        public static final int actionButtonStyle = 0x7f010064;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f010060;
        /**
         * actionLayout (0x0156), actionViewClass (0x0157) and actionProviderClass (0x0158) are
         * consecutive entries. The alphabetical listing puts them in a different order.
         */
        @AttrRes
        public static final int actionLayout = 0x7f010156;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f01004b;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f01004c;
        @AttrRes
        public static final int actionModeBackground = 0x7f01004f;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f01004e;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f010051;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f010053;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f010052;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f010057;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f010054;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f010059;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f010055;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f010056;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f010050;
        @AttrRes
        public static final int actionModeStyle = 0x7f01004d;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f010058;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f010041;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f010042;
        @AttrRes
        public static final int actionProviderClass = 0x7f010158;
        @AttrRes
        public static final int actionViewClass = 0x7f010157;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f01006c;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f010090;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f010091;
        @AttrRes
        public static final int alertDialogStyle = 0x7f01008f;
        @AttrRes
        public static final int alertDialogTheme = 0x7f010092;
        @AttrRes
        public static final int allowStacking = 0x7f0100b6;
        @AttrRes
        public static final int alpha = 0x7f0100d0;
        /**
         * Sorted ahead of arc_angle because uppercase P (0x50) precedes the underscore (0x5f) in
         * character order, which is why camel-case and underscore names with the same prefix
         * interleave through the listing. Its value, 0x7f0101ae, sits near the top of the range,
         * so listing position and number are unrelated.
         */
        @AttrRes
        public static final int arcProgressStyle = 0x7f0101ae;
        /**
         * The thirteen arc_ attributes fill entries 0x00a5 through 0x00b1 with no gap, but not in
         * name order. arc_progress takes the lowest entry, 0x00a5, and arc_angle the next, 0x00a6.
         * Code reading them must use each constant rather than a computed sequence.
         */
        @AttrRes
        public static final int arc_angle = 0x7f0100a6;
        @AttrRes
        public static final int arc_bottom_text = 0x7f0100b0;
        @AttrRes
        public static final int arc_bottom_text_size = 0x7f0100b1;
        @AttrRes
        public static final int arc_finished_color = 0x7f0100aa;
        @AttrRes
        public static final int arc_max = 0x7f0100a8;
        @AttrRes
        public static final int arc_progress = 0x7f0100a5;
        @AttrRes
        public static final int arc_stroke_width = 0x7f0100a7;
        @AttrRes
        public static final int arc_suffix_text = 0x7f0100ad;
        @AttrRes
        public static final int arc_suffix_text_padding = 0x7f0100af;
        @AttrRes
        public static final int arc_suffix_text_size = 0x7f0100ae;
        @AttrRes
        public static final int arc_text_color = 0x7f0100ac;
        @AttrRes
        public static final int arc_text_size = 0x7f0100ab;
        @AttrRes
        public static final int arc_unfinished_color = 0x7f0100a9;
        @AttrRes
        public static final int arrowHeadLength = 0x7f01010a;
        @AttrRes
        public static final int arrowShaftLength = 0x7f01010b;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f010097;
        @AttrRes
        public static final int avatarPosition = 0x7f010163;
        @AttrRes
        public static final int background = 0x7f01000f;
        /**
         * backgroundColor is 0x7f010000, entry 0x0000 and the lowest attribute value here.
         * background, just above, is 0x7f01000f. The shared prefix does not link them; they are
         * unrelated ids.
         */
        @AttrRes
        public static final int backgroundColor = 0x7f010000;
        @AttrRes
        public static final int backgroundSplit = 0x7f010011;
        @AttrRes
        public static final int backgroundStacked = 0x7f010010;
        /**
         * backgroundTint is 0x7f0101c3 and backgroundTintMode below is 0x7f0101c4, the highest
         * entry in this class. A tint and its mode are two separate attributes, and reading one
         * does not supply the other.
         */
        @AttrRes
        public static final int backgroundTint = 0x7f0101c3;
        @AttrRes
        public static final int backgroundTintMode = 0x7f0101c4;
        @AttrRes
        public static final int barLength = 0x7f01010c;
        @AttrRes
        public static final int behavior_autoHide = 0x7f010129;
        @AttrRes
        public static final int behavior_hideable = 0x7f0100b4;
        /**
         * behavior_overlapTop (0x0174) is far from behavior_peekHeight, behavior_hideable and
         * behavior_skipCollapsed (0x00b3 to 0x00b5) and behavior_autoHide (0x0129). The common
         * prefix does not mean the entries are grouped.
         */
        @AttrRes
        public static final int behavior_overlapTop = 0x7f010174;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f0100b3;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f0100b5;
        @AttrRes
        public static final int borderWidth = 0x7f010111;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f010069;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f0100f5;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f0100f6;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f010066;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f010095;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f010096;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f010094;
        @AttrRes
        public static final int buttonBarStyle = 0x7f010065;
        @AttrRes
        public static final int buttonGravity = 0x7f0101b8;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f010024;
        @AttrRes
        public static final int buttonStyle = 0x7f010098;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f010099;
        @AttrRes
        public static final int buttonTint = 0x7f0100d1;
        @AttrRes
        public static final int buttonTintMode = 0x7f0100d2;
        @AttrRes
        public static final int checkboxStyle = 0x7f01009a;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f01009b;
        /**
         * Attribute id 0x7f010164, not the drawable chip_background (0x7f02005f). The two differ
         * in type byte as well as spelling. Passing one where the other is expected still compiles
         * because both are ints; only the annotations tell them apart to lint.
         */
        @AttrRes
        public static final int chipBackground = 0x7f010164;
        @AttrRes
        public static final int chipBackgroundPressed = 0x7f010165;
        @AttrRes
        public static final int chipDelete = 0x7f010166;
        @AttrRes
        public static final int chipFontSize = 0x7f010167;
        @AttrRes
        public static final int chipHeight = 0x7f010168;
        @AttrRes
        public static final int chipPadding = 0x7f010169;
        /**
         * circleProgressStyle (0x01ac), donutProgressStyle (0x01ad) and arcProgressStyle (0x01ae)
         * are consecutive entries, although the alphabetical listing scatters them.
         */
        @AttrRes
        public static final int circleProgressStyle = 0x7f0101ac;
        /**
         * The eight circle_ attributes fill entries 0x00b7 to 0x00be with no gap. circle_progress
         * is 0x00b7 and circle_suffix_text is 0x00be, so the run's order differs from the name
         * order.
         */
        @AttrRes
        public static final int circle_finished_color = 0x7f0100ba;
        @AttrRes
        public static final int circle_max = 0x7f0100b8;
        @AttrRes
        public static final int circle_prefix_text = 0x7f0100bd;
        @AttrRes
        public static final int circle_progress = 0x7f0100b7;
        @AttrRes
        public static final int circle_suffix_text = 0x7f0100be;
        @AttrRes
        public static final int circle_text_color = 0x7f0100bc;
        @AttrRes
        public static final int circle_text_size = 0x7f0100bb;
        @AttrRes
        public static final int circle_unfinished_color = 0x7f0100b9;
        @AttrRes
        public static final int closeIcon = 0x7f010179;
        @AttrRes
        public static final int closeItemLayout = 0x7f010021;
        @AttrRes
        public static final int collapseContentDescription = 0x7f0101ba;
        @AttrRes
        public static final int collapseIcon = 0x7f0101b9;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f0100cb;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f0100c5;
        /**
         * An attribute named color, 0x7f010106. It is unrelated to the nested class color below,
         * which holds color resource ids with type byte 0x0f. Writing attr.color keeps the two
         * apart.
         */
        @AttrRes
        public static final int color = 0x7f010106;
        @AttrRes
        public static final int colorAccent = 0x7f010087;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f01008e;
        @AttrRes
        public static final int colorButtonNormal = 0x7f01008b;
        @AttrRes
        public static final int colorControlActivated = 0x7f010089;
        @AttrRes
        public static final int colorControlHighlight = 0x7f01008a;
        @AttrRes
        public static final int colorControlNormal = 0x7f010088;
        @AttrRes
        public static final int colorPrimary = 0x7f010085;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f010086;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f01008c;
        @AttrRes
        public static final int commitIcon = 0x7f01017e;
        @AttrRes
        public static final int contentInsetEnd = 0x7f01001a;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f01001e;
        @AttrRes
        public static final int contentInsetLeft = 0x7f01001b;
        @AttrRes
        public static final int contentInsetRight = 0x7f01001c;
        @AttrRes
        public static final int contentInsetStart = 0x7f010019;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f01001d;
        @AttrRes
        public static final int contentScrim = 0x7f0100c6;
        @AttrRes
        public static final int controlBackground = 0x7f01008d;
        /**
         * counterEnabled sits inside a run of fourteen entries, 0x019e to 0x01ab, shared with the
         * hint, error, counter and passwordToggle attributes. hintTextAppearance opens the run at
         * 0x019e and passwordToggleTintMode closes it at 0x01ab.
         */
        @AttrRes
        public static final int counterEnabled = 0x7f0101a2;
        @AttrRes
        public static final int counterMaxLength = 0x7f0101a3;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f0101a5;
        @AttrRes
        public static final int counterTextAppearance = 0x7f0101a4;
        @AttrRes
        public static final int customNavigationLayout = 0x7f010012;
        @AttrRes
        public static final int defaultQueryHint = 0x7f010178;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f01005e;
        @AttrRes
        public static final int dialogTheme = 0x7f01005d;
        @AttrRes
        public static final int disableDelete = 0x7f01016a;
        @AttrRes
        public static final int displayOptions = 0x7f010008;
        @AttrRes
        public static final int divider = 0x7f01000e;
        @AttrRes
        public static final int dividerHorizontal = 0x7f01006b;
        @AttrRes
        public static final int dividerPadding = 0x7f010154;
        @AttrRes
        public static final int dividerVertical = 0x7f01006a;
        @AttrRes
        public static final int donutProgressStyle = 0x7f0101ad;
        /**
         * The fourteen donut_ attributes fill 0x00f8 (donut_progress) through 0x0105
         * (donut_inner_bottom_text_color) with no gap. This background-color entry is 0x0102, in
         * the middle of the run, not at its alphabetical place.
         */
        @AttrRes
        public static final int donut_background_color = 0x7f010102;
        @AttrRes
        public static final int donut_finished_color = 0x7f0100fb;
        @AttrRes
        public static final int donut_finished_stroke_width = 0x7f0100fc;
        @AttrRes
        public static final int donut_inner_bottom_text = 0x7f010103;
        @AttrRes
        public static final int donut_inner_bottom_text_color = 0x7f010105;
        @AttrRes
        public static final int donut_inner_bottom_text_size = 0x7f010104;
        @AttrRes
        public static final int donut_max = 0x7f0100f9;
        @AttrRes
        public static final int donut_prefix_text = 0x7f010100;
        @AttrRes
        public static final int donut_progress = 0x7f0100f8;
        @AttrRes
        public static final int donut_suffix_text = 0x7f010101;
        @AttrRes
        public static final int donut_text_color = 0x7f0100ff;
        @AttrRes
        public static final int donut_text_size = 0x7f0100fe;
        @AttrRes
        public static final int donut_unfinished_color = 0x7f0100fa;
        @AttrRes
        public static final int donut_unfinished_stroke_width = 0x7f0100fd;
        @AttrRes
        public static final int drawableSize = 0x7f010108;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f010001;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f01007d;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f010061;
        @AttrRes
        public static final int editTextBackground = 0x7f010072;
        @AttrRes
        public static final int editTextColor = 0x7f010071;
        @AttrRes
        public static final int editTextStyle = 0x7f01009c;
        @AttrRes
        public static final int elevation = 0x7f01001f;
        @AttrRes
        public static final int errorEnabled = 0x7f0101a0;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0101a1;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f010023;
        @AttrRes
        public static final int expanded = 0x7f01002a;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0100cc;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0100bf;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0100c3;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0100c2;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0100c0;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0100c1;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0100c4;
        /**
         * fabSize (0x7f01010f) and fab_size (0x7f01011c) are two separate attributes whose names
         * differ only in case and an underscore. Reading one never reads the other. Confirm which
         * spelling a caller uses before changing either.
         */
        @AttrRes
        public static final int fabSize = 0x7f01010f;
        /**
         * The twenty-two fab_ attributes fill entries 0x0113 (fab_colorNormal) through 0x0128
         * (fab_type) with no gap. This fab_colorDisabled entry is 0x0115, after the normal and
         * pressed colors.
         */
        @AttrRes
        public static final int fab_colorDisabled = 0x7f010115;
        @AttrRes
        public static final int fab_colorNormal = 0x7f010113;
        @AttrRes
        public static final int fab_colorPressed = 0x7f010114;
        @AttrRes
        public static final int fab_colorRipple = 0x7f010116;
        @AttrRes
        public static final int fab_elevationCompat = 0x7f010120;
        @AttrRes
        public static final int fab_hideAnimation = 0x7f01011e;
        /**
         * Attribute 0x7f01011f. The id class also has a fab_label (0x7f100004). Static imports of
         * both nested classes would make a bare fab_label ambiguous at the use site, so qualify it
         * as attr.fab_label or id.fab_label.
         */
        @AttrRes
        public static final int fab_label = 0x7f01011f;
        @AttrRes
        public static final int fab_progress = 0x7f010125;
        @AttrRes
        public static final int fab_progress_backgroundColor = 0x7f010122;
        @AttrRes
        public static final int fab_progress_color = 0x7f010121;
        @AttrRes
        public static final int fab_progress_indeterminate = 0x7f010123;
        @AttrRes
        public static final int fab_progress_max = 0x7f010124;
        @AttrRes
        public static final int fab_progress_showBackground = 0x7f010126;
        /**
         * Attribute 0x7f010127. The drawable class has its own fab_shadow, 0x7f020078, with a
         * different type byte. One is an attribute handle and the other an image handle, and the
         * int type does not stop them being swapped.
         */
        @AttrRes
        public static final int fab_shadow = 0x7f010127;
        @AttrRes
        public static final int fab_shadowColor = 0x7f010118;
        @AttrRes
        public static final int fab_shadowRadius = 0x7f010119;
        @AttrRes
        public static final int fab_shadowXOffset = 0x7f01011a;
        @AttrRes
        public static final int fab_shadowYOffset = 0x7f01011b;
        @AttrRes
        public static final int fab_showAnimation = 0x7f01011d;
        @AttrRes
        public static final int fab_showShadow = 0x7f010117;
        @AttrRes
        public static final int fab_size = 0x7f01011c;
        @AttrRes
        public static final int fab_type = 0x7f010128;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f010151;
        @AttrRes
        public static final int gapBetweenBars = 0x7f010109;
        @AttrRes
        public static final int goIcon = 0x7f01017a;
        @AttrRes
        public static final int headerLayout = 0x7f010160;
        /**
         * Entry 0x0002, an attribute simply named height. Platform height attributes carry package
         * byte 0x01, so this number never matches one of them.
         */
        @AttrRes
        public static final int height = 0x7f010002;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f010018;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0101a6;
        @AttrRes
        public static final int hintEnabled = 0x7f01019f;
        @AttrRes
        public static final int hintTextAppearance = 0x7f01019e;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f010063;
        @AttrRes
        public static final int homeLayout = 0x7f010013;
        /**
         * Attribute 0x7f01000c. The id class has an icon of its own, 0x7f10007a. A bare icon after
         * static imports of both classes is ambiguous, so qualify it.
         */
        @AttrRes
        public static final int icon = 0x7f01000c;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f010176;
        @AttrRes
        public static final int imageButtonStyle = 0x7f010073;
        @AttrRes
        public static final int imageSpanAlignment = 0x7f01016c;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f010015;
        @AttrRes
        public static final int initialActivityCount = 0x7f010022;
        @AttrRes
        public static final int initialSize = 0x7f0100b2;
        @AttrRes
        public static final int insetForeground = 0x7f010173;
        @AttrRes
        public static final int invalidChipBackground = 0x7f01016b;
        @AttrRes
        public static final int isLightTheme = 0x7f010003;
        @AttrRes
        public static final int itemBackground = 0x7f01015e;
        @AttrRes
        public static final int itemIconTint = 0x7f01015c;
        @AttrRes
        public static final int itemPadding = 0x7f010017;
        @AttrRes
        public static final int itemTextAppearance = 0x7f01015f;
        @AttrRes
        public static final int itemTextColor = 0x7f01015d;
        @AttrRes
        public static final int keylines = 0x7f0100ed;
        /**
         * Attribute layout is 0x7f010175 and layoutManager is 0x7f01016f. Despite the prefix, the
         * two are neither adjacent nor paired.
         */
        @AttrRes
        public static final int layout = 0x7f010175;
        @AttrRes
        public static final int layoutManager = 0x7f01016f;
        @AttrRes
        public static final int layout_anchor = 0x7f0100f0;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0100f2;
        @AttrRes
        public static final int layout_behavior = 0x7f0100ef;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0100ce;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0100cf;
        /**
         * The 24 layout_constraint attributes plus the two layout_editor_absolute ones fill
         * entries 0x00d3 through 0x00ec with no gap. layout_constraintGuide_begin opens the run at
         * 0x00d3, and layout_editor_absoluteY closes it at 0x00ec.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0100e9;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0100de;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0100e8;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0100dd;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0100dc;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0100ea;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0100e2;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0100e1;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0100d3;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0100d4;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0100d5;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0100e3;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0100e5;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0100d6;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0100d7;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f0100e7;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0100d8;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0100d9;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0100df;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0100e0;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f0100e6;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0100db;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0100da;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0100e4;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0100f4;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f0100eb;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f0100ec;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0100f3;
        @AttrRes
        public static final int layout_keyline = 0x7f0100f1;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f01002d;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f01002e;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f010084;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f01005f;
        @AttrRes
        public static final int listItemLayout = 0x7f010028;
        @AttrRes
        public static final int listLayout = 0x7f010025;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f0100a4;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f01007e;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f010078;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f01007a;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f010079;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f01007b;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f01007c;
        @AttrRes
        public static final int logo = 0x7f01000d;
        @AttrRes
        public static final int logoDescription = 0x7f0101bd;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f010182;
        @AttrRes
        public static final int maxButtonHeight = 0x7f0101b7;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f010152;
        /**
         * The plain menu attribute is 0x7f01015b. It is not part of the run of 39 menu_
         * attributes, which fill 0x012a (menu_showShadow) through 0x0150 (menu_fab_hide_animation)
         * with no gap.
         */
        @AttrRes
        public static final int menu = 0x7f01015b;
        @AttrRes
        public static final int menu_animationDelayPerItem = 0x7f01013d;
        @AttrRes
        public static final int menu_backgroundColor = 0x7f01014d;
        @AttrRes
        public static final int menu_buttonSpacing = 0x7f01012b;
        @AttrRes
        public static final int menu_buttonToggleAnimation = 0x7f01013e;
        @AttrRes
        public static final int menu_colorNormal = 0x7f010149;
        @AttrRes
        public static final int menu_colorPressed = 0x7f01014a;
        @AttrRes
        public static final int menu_colorRipple = 0x7f01014b;
        @AttrRes
        public static final int menu_fab_hide_animation = 0x7f010150;
        @AttrRes
        public static final int menu_fab_label = 0x7f01014e;
        @AttrRes
        public static final int menu_fab_show_animation = 0x7f01014f;
        @AttrRes
        public static final int menu_fab_size = 0x7f010142;
        @AttrRes
        public static final int menu_icon = 0x7f01013c;
        @AttrRes
        public static final int menu_labels_colorNormal = 0x7f010138;
        @AttrRes
        public static final int menu_labels_colorPressed = 0x7f010139;
        @AttrRes
        public static final int menu_labels_colorRipple = 0x7f01013a;
        @AttrRes
        public static final int menu_labels_cornerRadius = 0x7f010136;
        @AttrRes
        public static final int menu_labels_customFont = 0x7f010144;
        @AttrRes
        public static final int menu_labels_ellipsize = 0x7f010140;
        @AttrRes
        public static final int menu_labels_hideAnimation = 0x7f01012e;
        @AttrRes
        public static final int menu_labels_margin = 0x7f01012c;
        @AttrRes
        public static final int menu_labels_maxLines = 0x7f010141;
        @AttrRes
        public static final int menu_labels_padding = 0x7f010133;
        @AttrRes
        public static final int menu_labels_paddingBottom = 0x7f010132;
        @AttrRes
        public static final int menu_labels_paddingLeft = 0x7f010130;
        @AttrRes
        public static final int menu_labels_paddingRight = 0x7f010131;
        @AttrRes
        public static final int menu_labels_paddingTop = 0x7f01012f;
        @AttrRes
        public static final int menu_labels_position = 0x7f01013b;
        @AttrRes
        public static final int menu_labels_showAnimation = 0x7f01012d;
        @AttrRes
        public static final int menu_labels_showShadow = 0x7f010137;
        @AttrRes
        public static final int menu_labels_singleLine = 0x7f01013f;
        @AttrRes
        public static final int menu_labels_style = 0x7f010143;
        @AttrRes
        public static final int menu_labels_textColor = 0x7f010134;
        @AttrRes
        public static final int menu_labels_textSize = 0x7f010135;
        @AttrRes
        public static final int menu_openDirection = 0x7f01014c;
        @AttrRes
        public static final int menu_shadowColor = 0x7f010145;
        @AttrRes
        public static final int menu_shadowRadius = 0x7f010146;
        @AttrRes
        public static final int menu_shadowXOffset = 0x7f010147;
        @AttrRes
        public static final int menu_shadowYOffset = 0x7f010148;
        @AttrRes
        public static final int menu_showShadow = 0x7f01012a;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f010026;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0101bc;
        @AttrRes
        public static final int navigationIcon = 0x7f0101bb;
        @AttrRes
        public static final int navigationMode = 0x7f010007;
        @AttrRes
        public static final int overlapAnchor = 0x7f010161;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f01016d;
        @AttrRes
        public static final int paddingEnd = 0x7f0101c1;
        @AttrRes
        public static final int paddingStart = 0x7f0101c0;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f01016e;
        @AttrRes
        public static final int panelBackground = 0x7f010081;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f010083;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f010082;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f0101a9;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f0101a8;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f0101a7;
        @AttrRes
        public static final int passwordToggleTint = 0x7f0101aa;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f0101ab;
        @AttrRes
        public static final int popupMenuStyle = 0x7f01006f;
        @AttrRes
        public static final int popupTheme = 0x7f010020;
        @AttrRes
        public static final int popupWindowStyle = 0x7f010070;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f010159;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f010110;
        @AttrRes
        public static final int progressBarPadding = 0x7f010016;
        @AttrRes
        public static final int progressBarStyle = 0x7f010014;
        @AttrRes
        public static final int queryBackground = 0x7f010180;
        @AttrRes
        public static final int queryHint = 0x7f010177;
        @AttrRes
        public static final int radioButtonStyle = 0x7f01009d;
        @AttrRes
        public static final int ratingBarStyle = 0x7f01009e;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f01009f;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0100a0;
        @AttrRes
        public static final int reverseLayout = 0x7f010171;
        @AttrRes
        public static final int rippleColor = 0x7f01010e;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0100ca;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0100c9;
        @AttrRes
        public static final int searchHintIcon = 0x7f01017c;
        @AttrRes
        public static final int searchIcon = 0x7f01017b;
        @AttrRes
        public static final int searchViewStyle = 0x7f010077;
        @AttrRes
        public static final int seekBarStyle = 0x7f0100a1;
        @AttrRes
        public static final int selectableItemBackground = 0x7f010067;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f010068;
        @AttrRes
        public static final int showAsAction = 0x7f010155;
        @AttrRes
        public static final int showDividers = 0x7f010153;
        @AttrRes
        public static final int showText = 0x7f01018d;
        /**
         * Attribute 0x7f010029. The id class also has showTitle, 0x7f100044. The matching name
         * does not make the numbers equal, so an attribute check and an id check must each use
         * their own constant.
         */
        @AttrRes
        public static final int showTitle = 0x7f010029;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f010027;
        @AttrRes
        public static final int spanCount = 0x7f010170;
        @AttrRes
        public static final int spinBars = 0x7f010107;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f010062;
        @AttrRes
        public static final int spinnerStyle = 0x7f0100a2;
        @AttrRes
        public static final int splitTrack = 0x7f01018c;
        @AttrRes
        public static final int srcCompat = 0x7f01002f;
        @AttrRes
        public static final int stackFromEnd = 0x7f010172;
        @AttrRes
        public static final int state_above_anchor = 0x7f010162;
        @AttrRes
        public static final int state_collapsed = 0x7f01002b;
        @AttrRes
        public static final int state_collapsible = 0x7f01002c;
        @AttrRes
        public static final int statusBarBackground = 0x7f0100ee;
        @AttrRes
        public static final int statusBarScrim = 0x7f0100c7;
        @AttrRes
        public static final int subMenuArrow = 0x7f01015a;
        @AttrRes
        public static final int submitBackground = 0x7f010181;
        @AttrRes
        public static final int subtitle = 0x7f010009;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0101b0;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0101bf;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f01000b;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f01017f;
        @AttrRes
        public static final int switchMinWidth = 0x7f01018a;
        @AttrRes
        public static final int switchPadding = 0x7f01018b;
        @AttrRes
        public static final int switchStyle = 0x7f0100a3;
        @AttrRes
        public static final int switchTextAppearance = 0x7f010189;
        /**
         * The sixteen tab attributes from tabIndicatorColor (0x018e) to tabPadding (0x019d) form
         * one unbroken run. This tabBackground entry is 0x0191, fourth in that run, though it
         * sorts first by name.
         */
        @AttrRes
        public static final int tabBackground = 0x7f010191;
        @AttrRes
        public static final int tabContentStart = 0x7f010190;
        @AttrRes
        public static final int tabGravity = 0x7f010193;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f01018e;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f01018f;
        @AttrRes
        public static final int tabMaxWidth = 0x7f010195;
        @AttrRes
        public static final int tabMinWidth = 0x7f010194;
        /**
         * Attribute 0x7f010192, inside the tab run. The id class has a tabMode as well,
         * 0x7f10003e, and the two are unrelated numbers.
         */
        @AttrRes
        public static final int tabMode = 0x7f010192;
        @AttrRes
        public static final int tabPadding = 0x7f01019d;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f01019c;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f01019b;
        @AttrRes
        public static final int tabPaddingStart = 0x7f010199;
        @AttrRes
        public static final int tabPaddingTop = 0x7f01019a;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f010198;
        @AttrRes
        public static final int tabTextAppearance = 0x7f010196;
        @AttrRes
        public static final int tabTextColor = 0x7f010197;
        @AttrRes
        public static final int textAllCaps = 0x7f010033;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f01005a;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f01007f;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f010080;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f01005c;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f010075;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f010074;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f01005b;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f010093;
        @AttrRes
        public static final int textColorError = 0x7f0100f7;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f010076;
        /**
         * Attribute theme, 0x7f0101c2, an app-level attribute. It is no platform theme attribute,
         * since its package byte is 0x7f.
         */
        @AttrRes
        public static final int theme = 0x7f0101c2;
        @AttrRes
        public static final int thickness = 0x7f01010d;
        @AttrRes
        public static final int thumbTextPadding = 0x7f010188;
        @AttrRes
        public static final int thumbTint = 0x7f010183;
        @AttrRes
        public static final int thumbTintMode = 0x7f010184;
        @AttrRes
        public static final int tickMark = 0x7f010030;
        @AttrRes
        public static final int tickMarkTint = 0x7f010031;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f010032;
        /**
         * Attribute 0x7f010004. The id class has title at 0x7f10007b, and toolbar_title is another
         * separate id. Qualify the nested class whenever both are in scope.
         */
        @AttrRes
        public static final int title = 0x7f010004;
        @AttrRes
        public static final int titleEnabled = 0x7f0100cd;
        @AttrRes
        public static final int titleMargin = 0x7f0101b1;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0101b5;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0101b3;
        @AttrRes
        public static final int titleMarginStart = 0x7f0101b2;
        @AttrRes
        public static final int titleMarginTop = 0x7f0101b4;
        @AttrRes
        public static final int titleMargins = 0x7f0101b6;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0101af;
        @AttrRes
        public static final int titleTextColor = 0x7f0101be;
        @AttrRes
        public static final int titleTextStyle = 0x7f01000a;
        @AttrRes
        public static final int toolbarId = 0x7f0100c8;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f01006e;
        @AttrRes
        public static final int toolbarStyle = 0x7f01006d;
        @AttrRes
        public static final int track = 0x7f010185;
        @AttrRes
        public static final int trackTint = 0x7f010186;
        @AttrRes
        public static final int trackTintMode = 0x7f010187;
        /**
         * Entry 0x0005. It is an attribute id and carries no type information itself; whatever it
         * configures is read from the styled attributes at run time.
         */
        @AttrRes
        public static final int type = 0x7f010005;
        @AttrRes
        public static final int typeface = 0x7f010006;
        @AttrRes
        public static final int useCompatPadding = 0x7f010112;
        @AttrRes
        public static final int voiceIcon = 0x7f01017d;
        @AttrRes
        public static final int windowActionBar = 0x7f010034;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f010036;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f010037;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f01003b;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f010039;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f010038;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f01003a;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f01003c;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f01003d;
        /**
         * windowNoTitle (0x0035) is second in a run of ten window attributes, 0x0034
         * (windowActionBar) to 0x003d (windowMinWidthMinor). The alphabetical listing breaks that
         * run up.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f010035;
    }

    /**
     * Boolean resource ids, type byte 0x0d. The thirteen constants use entries 0x0000 through
     * 0x000c with no gap. Each is only an id: the true or false value comes from looking the
     * resource up at run time. Android resources can carry per-configuration values, so this class
     * cannot say which value a lookup returns.
     */
    public static final class bool {
        /**
         * Entry 0x0000, the lowest in this class. It is followed numerically by the two sb__
         * booleans, not by its alphabetical neighbour abc_allow_stacked_button_bar (0x0003).
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f0d0000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f0d0003;
        /**
         * abc_config_actionMenuItemAllCaps (0x0008), abc_config_closeDialogWhenTouchOutside
         * (0x0009) and abc_config_showMenuShortcutsWhenKeyboardPresent (0x000a) are consecutive.
         * They are still three independent lookups.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f0d0008;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0d0009;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0d000a;
        /**
         * hasKitKat (0x0004) and preKitKat (0x0005) are separate resources. Nothing here makes one
         * the negation of the other, so code that needs both answers must look up both ids.
         */
        @BoolRes
        public static final int hasKitKat = 0x7f0d0004;
        /**
         * hasL (0x0006) pairs with preL (0x0007) the same way as the KitKat pair. The two values
         * are fetched independently, and neither is computed from the other.
         */
        @BoolRes
        public static final int hasL = 0x7f0d0006;
        /**
         * hasN is 0x000b and preN is 0x000c, the highest entry in this class. As with the other
         * pairs, each is an independent boolean resource.
         */
        @BoolRes
        public static final int hasN = 0x7f0d000b;
        @BoolRes
        public static final int preKitKat = 0x7f0d0005;
        @BoolRes
        public static final int preL = 0x7f0d0007;
        @BoolRes
        public static final int preN = 0x7f0d000c;
        /**
         * The two sb__ booleans take entries 0x0001 and 0x0002. They fall between
         * abc_action_bar_embed_tabs (0x0000) and abc_allow_stacked_button_bar (0x0003), another
         * case of numbers not following the listing. The double underscore is part of each name.
         */
        @BoolRes
        public static final int sb__is_phone = 0x7f0d0001;
        @BoolRes
        public static final int sb__is_swipeable = 0x7f0d0002;
    }

    public static final class color {
        /**
         * From 0x006e the entries form a second ascending run in name order up to 0x0088. It holds
         * most abc_ colors plus design_error, design_tint_password_toggle,
         * switch_thumb_material_dark and _light, and text_primary_dark and _light. The remaining
         * names fill 0x0001 to 0x006d in name order, and entry 0x0000 stands apart.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f0f006e;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f0f006f;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f0f0070;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f0f0071;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f0f0072;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f0f0073;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f0f0074;
        /**
         * Entry 0x0001, the first of the lower name-ordered run, even though most abc_ colors live
         * in the upper run starting at 0x006e.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f0f0001;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f0f0075;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f0f0076;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f0f0077;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f0f0078;
        @ColorRes
        public static final int abc_search_url_text = 0x7f0f0079;
        /**
         * abc_search_url_text (0x0079) is in the upper run, while its _normal, _pressed and
         * _selected siblings are 0x0002 to 0x0004 in the lower run. As far as these ids show, they
         * are four independent colors.
         */
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f0f0002;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f0f0003;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f0f0004;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f0f007a;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f0f007b;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f0f007c;
        @ColorRes
        public static final int abc_tint_default = 0x7f0f007d;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f0f007e;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f0f007f;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f0f0080;
        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f0f0081;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f0f0082;
        @ColorRes
        public static final int accent_material_dark = 0x7f0f0005;
        @ColorRes
        public static final int accent_material_light = 0x7f0f0006;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f0f0007;
        @ColorRes
        public static final int background_floating_material_light = 0x7f0f0008;
        @ColorRes
        public static final int background_material_dark = 0x7f0f0009;
        @ColorRes
        public static final int background_material_light = 0x7f0f000a;
        /**
         * Entry 0x000b. Single-word names such as black, transparent and white_pure give no hint
         * of their nested class. transparent, for one, exists in both color and drawable with
         * different numbers.
         */
        @ColorRes
        public static final int black = 0x7f0f000b;
        /**
         * The _dark and _light pairs for blue, green, purple, red and yellow sit at adjacent
         * entries, dark first: blue is 0x000c/0x000d, green 0x0029/0x002a and red 0x004c/0x004d.
         * Nothing in this class promises that adjacency, so look each up by name.
         */
        @ColorRes
        public static final int blue_dark = 0x7f0f000c;
        @ColorRes
        public static final int blue_light = 0x7f0f000d;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f0f000e;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f0f000f;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f0f0010;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f0f0011;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f0f0012;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f0f0013;
        @ColorRes
        public static final int button_material_dark = 0x7f0f0014;
        @ColorRes
        public static final int button_material_light = 0x7f0f0015;
        @ColorRes
        public static final int chat_sms_color = 0x7f0f0016;
        @ColorRes
        public static final int common_bg_color = 0x7f0f0017;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f0f0018;
        /**
         * design_error is 0x0083, in the upper run, while design_snackbar_background_color and the
         * design_textinput_error colors are 0x0020 to 0x0022 in the lower one.
         */
        @ColorRes
        public static final int design_error = 0x7f0f0083;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f0f0019;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f0f001a;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f0f001b;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f0f001c;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f0f001d;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f0f001e;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f0f001f;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f0f0020;
        @ColorRes
        public static final int design_textinput_error_color_dark = 0x7f0f0021;
        @ColorRes
        public static final int design_textinput_error_color_light = 0x7f0f0022;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f0f0084;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f0f0023;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f0f0024;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f0f0025;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f0f0026;
        @ColorRes
        public static final int foreground_material_dark = 0x7f0f0027;
        @ColorRes
        public static final int foreground_material_light = 0x7f0f0028;
        @ColorRes
        public static final int green_dark = 0x7f0f0029;
        @ColorRes
        public static final int green_light = 0x7f0f002a;
        @ColorRes
        public static final int grey_dark = 0x7f0f002b;
        @ColorRes
        public static final int grey_dark_ultra = 0x7f0f002c;
        @ColorRes
        public static final int grey_light = 0x7f0f002d;
        @ColorRes
        public static final int grey_light_mega_ultra = 0x7f0f002e;
        @ColorRes
        public static final int grey_light_ultra = 0x7f0f002f;
        @ColorRes
        public static final int grey_material = 0x7f0f0030;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f0f0031;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f0f0032;
        @ColorRes
        public static final int material_blue_500 = 0x7f0f0033;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f0f0034;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f0f0035;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f0f0036;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f0f0037;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f0f0038;
        @ColorRes
        public static final int material_grey_100 = 0x7f0f0039;
        @ColorRes
        public static final int material_grey_300 = 0x7f0f003a;
        @ColorRes
        public static final int material_grey_50 = 0x7f0f003b;
        @ColorRes
        public static final int material_grey_600 = 0x7f0f003c;
        @ColorRes
        public static final int material_grey_800 = 0x7f0f003d;
        @ColorRes
        public static final int material_grey_850 = 0x7f0f003e;
        @ColorRes
        public static final int material_grey_900 = 0x7f0f003f;
        /**
         * Entry 0x0000, the lowest color value, yet listed far down because the listing is by
         * name. It does not belong to either name-ordered run.
         */
        @ColorRes
        public static final int notification_action_color_filter = 0x7f0f0000;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f0f0040;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0f0041;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0f0042;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0f0043;
        @ColorRes
        public static final int primary_material_dark = 0x7f0f0044;
        @ColorRes
        public static final int primary_material_light = 0x7f0f0045;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0f0046;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0f0047;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0f0048;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0f0049;
        @ColorRes
        public static final int purple_dark = 0x7f0f004a;
        @ColorRes
        public static final int purple_light = 0x7f0f004b;
        @ColorRes
        public static final int red_dark = 0x7f0f004c;
        @ColorRes
        public static final int red_light = 0x7f0f004d;
        @ColorRes
        public static final int ripple_material_dark = 0x7f0f004e;
        @ColorRes
        public static final int ripple_material_light = 0x7f0f004f;
        @ColorRes
        public static final int sb__action_bg_color = 0x7f0f0050;
        @ColorRes
        public static final int sb__action_text_color = 0x7f0f0051;
        @ColorRes
        public static final int sb__background = 0x7f0f0052;
        @ColorRes
        public static final int sb__text_color = 0x7f0f0053;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0f0054;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0f0055;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0f0056;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0f0057;
        @ColorRes
        public static final int switch_thumb_disabled_dark = 0x7f0f0058;
        @ColorRes
        public static final int switch_thumb_disabled_light = 0x7f0f0059;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0f005a;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0f005b;
        @ColorRes
        public static final int switch_thumb_enabled_dark = 0x7f0f005c;
        @ColorRes
        public static final int switch_thumb_enabled_light = 0x7f0f005d;
        /**
         * switch_thumb_material_dark (0x0085) and _light (0x0086) sit in the upper run. The other
         * eight switch_thumb colors are 0x0058 to 0x005f. All ten are distinct ids.
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f0f0085;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f0f0086;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f0f005e;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f0f005f;
        @ColorRes
        public static final int switch_track_disabled_dark = 0x7f0f0060;
        @ColorRes
        public static final int switch_track_disabled_light = 0x7f0f0061;
        @ColorRes
        public static final int switch_track_enabled_dark = 0x7f0f0062;
        @ColorRes
        public static final int switch_track_enabled_light = 0x7f0f0063;
        /**
         * text_primary_dark (0x0087) and text_primary_light (0x0088) are separate from
         * theme_dark_text_primary (0x0064) and theme_light_text_primary (0x0066). The similar
         * wording links none of these four ids.
         */
        @ColorRes
        public static final int text_primary_dark = 0x7f0f0087;
        @ColorRes
        public static final int text_primary_light = 0x7f0f0088;
        @ColorRes
        public static final int theme_dark_text_primary = 0x7f0f0064;
        @ColorRes
        public static final int theme_dark_text_secondary = 0x7f0f0065;
        @ColorRes
        public static final int theme_light_text_primary = 0x7f0f0066;
        @ColorRes
        public static final int theme_light_text_secondary = 0x7f0f0067;
        /**
         * Color transparent is 0x7f0f0068. drawable.transparent is 0x7f0200f8. Which one a call
         * needs depends on whether it takes a color id or a drawable id, and the compiler accepts
         * either.
         */
        @ColorRes
        public static final int transparent = 0x7f0f0068;
        @ColorRes
        public static final int white_holo = 0x7f0f0069;
        @ColorRes
        public static final int white_med = 0x7f0f006a;
        @ColorRes
        public static final int white_pure = 0x7f0f006b;
        @ColorRes
        public static final int yellow_dark = 0x7f0f006c;
        /**
         * Entry 0x006d, the last of the lower run. The upper run picks up at 0x006e with
         * abc_background_cache_hint_selector_material_dark.
         */
        @ColorRes
        public static final int yellow_light = 0x7f0f006d;
    }

    /**
     * Dimension resource ids, type byte 0x0b, from 0x7f0b0000 to 0x7f0b00b3. The id names a
     * dimension; the size comes from resolving it against the display metrics at run time. Code
     * that needs pixels must look the value up and never use the id itself as a pixel count.
     */
    public static final class dimen {
        /**
         * Entry 0x001f, listed first by name although 31 other dimen entries have lower numbers.
         */
        @DimenRes
        public static final int ab_height = 0x7f0b001f;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f0b000c;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f0b000d;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f0b0001;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f0b000e;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f0b000f;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f0b0024;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0b0025;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f0b0026;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f0b0027;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f0b0002;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f0b0028;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f0b0029;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0b002a;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0b002b;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f0b002c;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f0b002d;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f0b002e;
        /**
         * Entry 0x0000, the lowest dimension value, even though it sorts after many abc_action_
         * names.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f0b0000;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f0b002f;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f0b0030;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f0b0031;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f0b0032;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f0b0033;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f0b0005;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f0b0034;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f0b0035;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f0b0036;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f0b0006;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f0b0007;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f0b0008;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f0b0009;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0b0037;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f0b0038;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f0b000a;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f0b000b;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f0b0039;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f0b003a;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f0b003b;
        /**
         * Filed under dimen by this class and its annotation, even though the name mentions alpha.
         * Check how the resource is declared before choosing a lookup call for it.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f0b003c;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f0b003d;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f0b003e;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f0b003f;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f0b0040;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f0b0041;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f0b0042;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f0b0043;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f0b0044;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f0b0045;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f0b0046;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f0b0047;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f0b0048;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f0b0049;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f0b004a;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f0b004b;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f0b004c;
        @DimenRes
        public static final int abc_switch_padding = 0x7f0b001d;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f0b004d;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f0b004e;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f0b004f;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f0b0050;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f0b0051;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f0b0052;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f0b0053;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f0b0054;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f0b0055;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f0b0056;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f0b0057;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f0b0058;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f0b0059;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f0b005a;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f0b005b;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f0b0003;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f0b005c;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f0b0004;
        /**
         * avatar_item_height (0x005d), avatar_size (0x005e) and avatar_width_height (0x005f) are
         * consecutive but independent values. One is not derived from another.
         */
        @DimenRes
        public static final int avatar_item_height = 0x7f0b005d;
        @DimenRes
        public static final int avatar_size = 0x7f0b005e;
        @DimenRes
        public static final int avatar_width_height = 0x7f0b005f;
        /**
         * chip_height is 0x7f0b0060. extra_chip_height is 0x7f0b008c and the attribute chipHeight
         * is 0x7f010168. These are three separate resources of two kinds.
         */
        @DimenRes
        public static final int chip_height = 0x7f0b0060;
        @DimenRes
        public static final int chip_icon_margin_start = 0x7f0b0061;
        @DimenRes
        public static final int chip_padding = 0x7f0b0062;
        @DimenRes
        public static final int chip_subtitle_padding_start = 0x7f0b0063;
        @DimenRes
        public static final int chip_text_size = 0x7f0b0064;
        @DimenRes
        public static final int chip_title_padding_start = 0x7f0b0065;
        /**
         * The four color_swatch dimensions run 0x0066 (large), 0x0067 (margins_large), 0x0068
         * (margins_small) and 0x0069 (small), in name order.
         */
        @DimenRes
        public static final int color_swatch_large = 0x7f0b0066;
        @DimenRes
        public static final int color_swatch_margins_large = 0x7f0b0067;
        @DimenRes
        public static final int color_swatch_margins_small = 0x7f0b0068;
        @DimenRes
        public static final int color_swatch_small = 0x7f0b0069;
        @DimenRes
        public static final int common_btn_item_height = 0x7f0b006a;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f0b006b;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f0b006c;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f0b006d;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f0b006e;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f0b006f;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f0b0070;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f0b0071;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f0b0072;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f0b0073;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f0b0074;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f0b0075;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f0b0076;
        @DimenRes
        public static final int design_fab_border_width = 0x7f0b0077;
        @DimenRes
        public static final int design_fab_elevation = 0x7f0b0078;
        @DimenRes
        public static final int design_fab_image_size = 0x7f0b0079;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f0b007a;
        /**
         * design_fab_size_normal is 0x007b and design_fab_size_mini 0x007a. fab_size_normal and
         * fab_size_mini are 0x0091 and 0x0090. The design_ prefix makes these two distinct pairs.
         */
        @DimenRes
        public static final int design_fab_size_normal = 0x7f0b007b;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f0b007c;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f0b007d;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f0b007e;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f0b007f;
        /**
         * Entry 0x0010, one of the low-numbered dimen entries that stand outside the long
         * name-ordered run. design_navigation_elevation and its neighbours are at 0x007d onward.
         */
        @DimenRes
        public static final int design_navigation_max_width = 0x7f0b0010;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f0b0080;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f0b0081;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f0b0011;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f0b0012;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f0b0082;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0b0013;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f0b0014;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f0b0015;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f0b0083;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f0b0084;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0b0016;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f0b0085;
        @DimenRes
        public static final int design_tab_max_width = 0x7f0b0086;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f0b0017;
        @DimenRes
        public static final int design_tab_text_size = 0x7f0b0087;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f0b0088;
        @DimenRes
        public static final int dialog_content_height = 0x7f0b0089;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f0b008a;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f0b008b;
        @DimenRes
        public static final int extra_chip_height = 0x7f0b008c;
        @DimenRes
        public static final int fab_elevation_lollipop = 0x7f0b008d;
        @DimenRes
        public static final int fab_scroll_threshold = 0x7f0b008e;
        @DimenRes
        public static final int fab_shadow_size = 0x7f0b008f;
        @DimenRes
        public static final int fab_size_mini = 0x7f0b0090;
        @DimenRes
        public static final int fab_size_normal = 0x7f0b0091;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0b0092;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0b0093;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0b0094;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0b0095;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0b0096;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0b0097;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0b0098;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0b0099;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0b009a;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0b009b;
        @DimenRes
        public static final int labels_text_size = 0x7f0b009c;
        @DimenRes
        public static final int line_spacing_extra = 0x7f0b009d;
        @DimenRes
        public static final int message_item_avatar_on_right_text_indent = 0x7f0b009e;
        @DimenRes
        public static final int message_item_text_padding_left_right = 0x7f0b009f;
        @DimenRes
        public static final int message_item_text_padding_top = 0x7f0b00a0;
        @DimenRes
        public static final int mms_inline_attachment_size = 0x7f0b00a1;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0b00a2;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0b00a3;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0b00a4;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0b0020;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0b00a5;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0b00a6;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0b0021;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0b0022;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0b00a7;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0b001c;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0b00a8;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0b00a9;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0b00aa;
        @DimenRes
        public static final int notification_top_pad = 0x7f0b00ab;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0b00ac;
        @DimenRes
        public static final int padding_no_picture = 0x7f0b00ad;
        /**
         * The sb__ dimensions are split: bg_corner_radius, max_width, min_width and offset take
         * 0x0018 to 0x001b, while the text_padding and text_size entries take 0x00ae to 0x00b2.
         */
        @DimenRes
        public static final int sb__bg_corner_radius = 0x7f0b0018;
        @DimenRes
        public static final int sb__max_width = 0x7f0b0019;
        @DimenRes
        public static final int sb__min_width = 0x7f0b001a;
        @DimenRes
        public static final int sb__offset = 0x7f0b001b;
        @DimenRes
        public static final int sb__text_padding_bottom = 0x7f0b00ae;
        @DimenRes
        public static final int sb__text_padding_left = 0x7f0b00af;
        @DimenRes
        public static final int sb__text_padding_right = 0x7f0b00b0;
        @DimenRes
        public static final int sb__text_padding_top = 0x7f0b00b1;
        @DimenRes
        public static final int sb__text_size = 0x7f0b00b2;
        /**
         * Entry 0x00b3, the highest dimension value in this class.
         */
        @DimenRes
        public static final int shadow_width = 0x7f0b00b3;
        /**
         * Entry 0x001e, in the low-numbered group, well away from its alphabetical neighbours near
         * 0x00b3.
         */
        @DimenRes
        public static final int slideshow_padding_top = 0x7f0b001e;
        @DimenRes
        public static final int title_padding = 0x7f0b0023;
    }

    /**
     * Drawable resource ids, type byte 0x02, from 0x7f020000 (ab_shadow) to 0x7f0200fe
     * (avd_show_password_3). Most entries up to 0x00f3 follow the listing's name order. A few near
     * the top of the range do not: the numbered avd_ frames, notification_template_icon_bg,
     * title_item_bg_nor and transparent. The listing cannot be used to guess a value.
     */
    public static final class drawable {
        /**
         * Entry 0x0000, which happens to be both first by name and lowest by number in this class.
         */
        @DrawableRes
        public static final int ab_shadow = 0x7f020000;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f020002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f020003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f020004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f020007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f020008;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f020009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000d;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f02000e;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f02000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f020010;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f020011;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f020012;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f020013;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f020014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020015;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f020016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f020018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f02001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001e;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f02001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f020020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f020021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f020022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f020023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f020024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f020025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f020026;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f020027;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f020028;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f020029;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f02002a;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f02002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f02002c;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f02002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f02002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f020030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f020031;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f020032;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f020033;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020034;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f020035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f020036;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f020037;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f020038;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f02003e;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f02003f;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f020040;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f020041;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f020042;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f020043;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f020044;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f020045;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020046;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f020047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f020048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f020049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f02004d;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f02004e;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f02004f;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020050;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020051;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f020052;
        @DrawableRes
        public static final int abc_vector_test = 0x7f020053;
        @DrawableRes
        public static final int arrow_to_plus = 0x7f020054;
        /**
         * avd_hide_password is 0x0055, while avd_hide_password_1 to _3 are 0x00f9 to 0x00fb, near
         * the top of the range. The numbered entries are separate drawables, not offsets from the
         * unnumbered one.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f020055;
        @DrawableRes
        public static final int avd_hide_password_1 = 0x7f0200f9;
        @DrawableRes
        public static final int avd_hide_password_2 = 0x7f0200fa;
        @DrawableRes
        public static final int avd_hide_password_3 = 0x7f0200fb;
        /**
         * avd_show_password is 0x0056. Its numbered siblings _1 to _3 are 0x00fc to 0x00fe, the
         * last three entries in this class.
         */
        @DrawableRes
        public static final int avd_show_password = 0x7f020056;
        @DrawableRes
        public static final int avd_show_password_1 = 0x7f0200fc;
        @DrawableRes
        public static final int avd_show_password_2 = 0x7f0200fd;
        @DrawableRes
        public static final int avd_show_password_3 = 0x7f0200fe;
        @DrawableRes
        public static final int blank = 0x7f020057;
        @DrawableRes
        public static final int btn_back = 0x7f020058;
        @DrawableRes
        public static final int button_white = 0x7f020059;
        @DrawableRes
        public static final int cancel_shadow = 0x7f02005a;
        @DrawableRes
        public static final int card = 0x7f02005b;
        @DrawableRes
        public static final int card_mask = 0x7f02005c;
        @DrawableRes
        public static final int check_to_off = 0x7f02005d;
        @DrawableRes
        public static final int check_to_on = 0x7f02005e;
        /**
         * chip_background (0x005f), chip_background_invalid (0x0060), chip_background_selected
         * (0x0061) and chip_delete (0x0062) are consecutive drawables. They are unrelated to the
         * chip attributes in attr.
         */
        @DrawableRes
        public static final int chip_background = 0x7f02005f;
        @DrawableRes
        public static final int chip_background_invalid = 0x7f020060;
        @DrawableRes
        public static final int chip_background_selected = 0x7f020061;
        @DrawableRes
        public static final int chip_delete = 0x7f020062;
        @DrawableRes
        public static final int circle = 0x7f020063;
        /**
         * Drawable 0x7f020064. The id class has color_picker_swatch as well, 0x7f100166, so a view
         * id and an image share this name.
         */
        @DrawableRes
        public static final int color_picker_swatch = 0x7f020064;
        @DrawableRes
        public static final int compose_background = 0x7f020065;
        @DrawableRes
        public static final int custom_dialog_left_button = 0x7f020066;
        @DrawableRes
        public static final int custom_dialog_right_button = 0x7f020067;
        @DrawableRes
        public static final int custom_toast_bg = 0x7f020068;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f020069;
        @DrawableRes
        public static final int design_fab_background = 0x7f02006a;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f02006b;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f02006c;
        @DrawableRes
        public static final int design_password_eye = 0x7f02006d;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f02006e;
        @DrawableRes
        public static final int dialog_background = 0x7f02006f;
        @DrawableRes
        public static final int dialog_bg = 0x7f020070;
        @DrawableRes
        public static final int dialog_btn_left_normal = 0x7f020071;
        @DrawableRes
        public static final int dialog_btn_left_pressed = 0x7f020072;
        @DrawableRes
        public static final int dialog_btn_right_normal = 0x7f020073;
        @DrawableRes
        public static final int dialog_btn_right_pressed = 0x7f020074;
        @DrawableRes
        public static final int edittext = 0x7f020075;
        @DrawableRes
        public static final int edittext_colour_selector = 0x7f020076;
        @DrawableRes
        public static final int fab_add = 0x7f020077;
        /**
         * Drawable fab_shadow is 0x0078 and fab_shadow_mini is 0x0079. The attribute
         * attr.fab_shadow is a different resource kind with its own number.
         */
        @DrawableRes
        public static final int fab_shadow = 0x7f020078;
        @DrawableRes
        public static final int fab_shadow_mini = 0x7f020079;
        @DrawableRes
        public static final int ic_accept = 0x7f02007a;
        @DrawableRes
        public static final int ic_add = 0x7f02007b;
        @DrawableRes
        public static final int ic_arrow_down = 0x7f02007c;
        @DrawableRes
        public static final int ic_arrow_left = 0x7f02007d;
        @DrawableRes
        public static final int ic_arrow_right = 0x7f02007e;
        @DrawableRes
        public static final int ic_arrow_up = 0x7f02007f;
        @DrawableRes
        public static final int ic_attach_audio = 0x7f020080;
        @DrawableRes
        public static final int ic_avatar_default = 0x7f020081;
        @DrawableRes
        public static final int ic_call = 0x7f020082;
        @DrawableRes
        public static final int ic_camera = 0x7f020083;
        @DrawableRes
        public static final int ic_cancel = 0x7f020084;
        @DrawableRes
        public static final int ic_chat = 0x7f020085;
        @DrawableRes
        public static final int ic_compose = 0x7f020086;
        @DrawableRes
        public static final int ic_contact_picture = 0x7f020087;
        @DrawableRes
        public static final int ic_del = 0x7f020088;
        @DrawableRes
        public static final int ic_delete = 0x7f020089;
        @DrawableRes
        public static final int ic_delete_white_24dp = 0x7f02008a;
        @DrawableRes
        public static final int ic_delivered = 0x7f02008b;
        @DrawableRes
        public static final int ic_donate = 0x7f02008c;
        @DrawableRes
        public static final int ic_drop_down = 0x7f02008d;
        @DrawableRes
        public static final int ic_edittext_bg = 0x7f02008e;
        @DrawableRes
        public static final int ic_error = 0x7f02008f;
        @DrawableRes
        public static final int ic_fold = 0x7f020090;
        @DrawableRes
        public static final int ic_forward_white_24dp = 0x7f020091;
        @DrawableRes
        public static final int ic_info = 0x7f020092;
        @DrawableRes
        public static final int ic_info_fill = 0x7f020093;
        @DrawableRes
        public static final int ic_keyboard_arrow_right_black_24px = 0x7f020094;
        @DrawableRes
        public static final int ic_launcher = 0x7f020095;
        @DrawableRes
        public static final int ic_lock = 0x7f020096;
        @DrawableRes
        public static final int ic_mark_read = 0x7f020097;
        @DrawableRes
        public static final int ic_mark_unread = 0x7f020098;
        @DrawableRes
        public static final int ic_new_contact = 0x7f020099;
        @DrawableRes
        public static final int ic_notifications = 0x7f02009a;
        @DrawableRes
        public static final int ic_notifications_muted = 0x7f02009b;
        @DrawableRes
        public static final int ic_palette = 0x7f02009c;
        @DrawableRes
        public static final int ic_person = 0x7f02009d;
        @DrawableRes
        public static final int ic_photo = 0x7f02009e;
        @DrawableRes
        public static final int ic_play = 0x7f02009f;
        @DrawableRes
        public static final int ic_reply = 0x7f0200a0;
        @DrawableRes
        public static final int ic_search = 0x7f0200a1;
        @DrawableRes
        public static final int ic_selected = 0x7f0200a2;
        @DrawableRes
        public static final int ic_send_white_24dp = 0x7f0200a3;
        @DrawableRes
        public static final int ic_settings = 0x7f0200a4;
        @DrawableRes
        public static final int ic_small_melverix = 0x7f0200a5;
        @DrawableRes
        public static final int ic_swatch_selected = 0x7f0200a6;
        @DrawableRes
        public static final int ic_timer = 0x7f0200a7;
        @DrawableRes
        public static final int ic_unfold = 0x7f0200a8;
        @DrawableRes
        public static final int ic_unread_indicator = 0x7f0200a9;
        @DrawableRes
        public static final int ic_unselected = 0x7f0200aa;
        @DrawableRes
        public static final int list_item_font_primary = 0x7f0200ab;
        @DrawableRes
        public static final int list_item_font_secondary = 0x7f0200ac;
        /**
         * The ten message_ bubble drawables run 0x00ad (message_neutral) to 0x00b6
         * (message_sent_alt_2) in name order. Each _2 or _alt variant is its own drawable, not a
         * computed offset from its base.
         */
        @DrawableRes
        public static final int message_neutral = 0x7f0200ad;
        @DrawableRes
        public static final int message_neutral_2 = 0x7f0200ae;
        @DrawableRes
        public static final int message_received = 0x7f0200af;
        @DrawableRes
        public static final int message_received_2 = 0x7f0200b0;
        @DrawableRes
        public static final int message_received_alt = 0x7f0200b1;
        @DrawableRes
        public static final int message_received_alt_2 = 0x7f0200b2;
        @DrawableRes
        public static final int message_sent = 0x7f0200b3;
        @DrawableRes
        public static final int message_sent_2 = 0x7f0200b4;
        @DrawableRes
        public static final int message_sent_alt = 0x7f0200b5;
        @DrawableRes
        public static final int message_sent_alt_2 = 0x7f0200b6;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0200b7;
        @DrawableRes
        public static final int notification_action_background = 0x7f0200b8;
        @DrawableRes
        public static final int notification_bg = 0x7f0200b9;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0200ba;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0200bb;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0200bc;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0200bd;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0200be;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0200bf;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0200f4;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0200f5;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0200c0;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0200c1;
        /**
         * plus_to_arrow is 0x00c2, and its frames plus_to_arrow_00 to _15 follow at 0x00c3 to
         * 0x00d2, sixteen consecutive entries. Nothing here enforces that layout, so arithmetic
         * such as plus_to_arrow_00 + i relies on numbers that this class does not fix.
         */
        @DrawableRes
        public static final int plus_to_arrow = 0x7f0200c2;
        @DrawableRes
        public static final int plus_to_arrow_00 = 0x7f0200c3;
        @DrawableRes
        public static final int plus_to_arrow_01 = 0x7f0200c4;
        @DrawableRes
        public static final int plus_to_arrow_02 = 0x7f0200c5;
        @DrawableRes
        public static final int plus_to_arrow_03 = 0x7f0200c6;
        @DrawableRes
        public static final int plus_to_arrow_04 = 0x7f0200c7;
        @DrawableRes
        public static final int plus_to_arrow_05 = 0x7f0200c8;
        @DrawableRes
        public static final int plus_to_arrow_06 = 0x7f0200c9;
        @DrawableRes
        public static final int plus_to_arrow_07 = 0x7f0200ca;
        @DrawableRes
        public static final int plus_to_arrow_08 = 0x7f0200cb;
        @DrawableRes
        public static final int plus_to_arrow_09 = 0x7f0200cc;
        @DrawableRes
        public static final int plus_to_arrow_10 = 0x7f0200cd;
        @DrawableRes
        public static final int plus_to_arrow_11 = 0x7f0200ce;
        @DrawableRes
        public static final int plus_to_arrow_12 = 0x7f0200cf;
        @DrawableRes
        public static final int plus_to_arrow_13 = 0x7f0200d0;
        @DrawableRes
        public static final int plus_to_arrow_14 = 0x7f0200d1;
        /**
         * plus_to_arrow_15 is 0x00d2, the last of the sixteen frames. ripple, next by name, is
         * 0x00d3.
         */
        @DrawableRes
        public static final int plus_to_arrow_15 = 0x7f0200d2;
        @DrawableRes
        public static final int ripple = 0x7f0200d3;
        @DrawableRes
        public static final int ripple_light = 0x7f0200d4;
        @DrawableRes
        public static final int sb__bg = 0x7f0200d5;
        @DrawableRes
        public static final int sb__btn_bg = 0x7f0200d6;
        @DrawableRes
        public static final int scrollbar = 0x7f0200d7;
        @DrawableRes
        public static final int seek_thumb = 0x7f0200d8;
        @DrawableRes
        public static final int seekbar_bg = 0x7f0200d9;
        @DrawableRes
        public static final int seekbar_progress = 0x7f0200da;
        @DrawableRes
        public static final int seekbar_progress_green = 0x7f0200db;
        @DrawableRes
        public static final int seekbar_progress_red = 0x7f0200dc;
        @DrawableRes
        public static final int seekbar_thumb = 0x7f0200dd;
        @DrawableRes
        public static final int seekbar_thumb_green = 0x7f0200de;
        @DrawableRes
        public static final int seekbar_thumb_red = 0x7f0200df;
        @DrawableRes
        public static final int select_bg_round_btn = 0x7f0200e0;
        @DrawableRes
        public static final int select_item_bg = 0x7f0200e1;
        @DrawableRes
        public static final int select_title_item_bg = 0x7f0200e2;
        @DrawableRes
        public static final int send_background = 0x7f0200e3;
        @DrawableRes
        public static final int shadow_bottom = 0x7f0200e4;
        @DrawableRes
        public static final int shadow_left = 0x7f0200e5;
        @DrawableRes
        public static final int shadow_slidingmenu = 0x7f0200e6;
        @DrawableRes
        public static final int shape_bg_round_btn = 0x7f0200e7;
        @DrawableRes
        public static final int shape_bg_round_btn_pressed = 0x7f0200e8;
        @DrawableRes
        public static final int shape_edittext_bg = 0x7f0200e9;
        @DrawableRes
        public static final int shape_item_bg = 0x7f0200ea;
        @DrawableRes
        public static final int shape_item_bg_pressed = 0x7f0200eb;
        @DrawableRes
        public static final int shape_sms_dot = 0x7f0200ec;
        @DrawableRes
        public static final int shape_sms_in_bg = 0x7f0200ed;
        @DrawableRes
        public static final int shape_sms_out_bg = 0x7f0200ee;
        @DrawableRes
        public static final int system_bar_empty = 0x7f0200ef;
        /**
         * title_item_bg_nor (0x00f6) and title_item_bg_pressed (0x00f7) sit outside the
         * name-ordered run that ends at 0x00f3.
         */
        @DrawableRes
        public static final int title_item_bg_nor = 0x7f0200f6;
        @DrawableRes
        public static final int title_item_bg_pressed = 0x7f0200f7;
        @DrawableRes
        public static final int tools_avatar = 0x7f0200f0;
        /**
         * Drawable 0x7f0200f8. The color class has its own transparent, 0x7f0f0068. Pick the one
         * whose kind matches the call.
         */
        @DrawableRes
        public static final int transparent = 0x7f0200f8;
        /**
         * Drawable widget_header is 0x7f0200f1, and the id class has widget_header at 0x7f100181.
         * Both names are the same, yet one is an image and the other a view id.
         */
        @DrawableRes
        public static final int widget_header = 0x7f0200f1;
        @DrawableRes
        public static final int widget_list_background = 0x7f0200f2;
        @DrawableRes
        public static final int widget_preview = 0x7f0200f3;
    }

    /**
     * View and menu item ids, type byte 0x10, from 0x7f100000 (action_bar_activity_content) to
     * 0x7f10019c (menu_forward). A view or menu item carries one of these numbers, and code
     * matches it with == or a switch case; the switch works because each field is a compile-time
     * constant. Several names repeat ones in attr, drawable or string with different numbers, and
     * only the id here matches a view.
     */
    public static final class id {
        @IdRes
        public static final int action0 = 0x7f100150;
        @IdRes
        public static final int action_bar = 0x7f100095;
        /**
         * Entry 0x0000, the lowest id value. It is listed third by name.
         */
        @IdRes
        public static final int action_bar_activity_content = 0x7f100000;
        @IdRes
        public static final int action_bar_container = 0x7f100094;
        @IdRes
        public static final int action_bar_root = 0x7f100090;
        @IdRes
        public static final int action_bar_spinner = 0x7f100001;
        @IdRes
        public static final int action_bar_subtitle = 0x7f100073;
        @IdRes
        public static final int action_bar_title = 0x7f100072;
        @IdRes
        public static final int action_container = 0x7f10014d;
        @IdRes
        public static final int action_context_bar = 0x7f100096;
        @IdRes
        public static final int action_divider = 0x7f100154;
        @IdRes
        public static final int action_image = 0x7f10014e;
        @IdRes
        public static final int action_menu_divider = 0x7f100002;
        @IdRes
        public static final int action_menu_presenter = 0x7f100003;
        @IdRes
        public static final int action_mode_bar = 0x7f100092;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f100091;
        @IdRes
        public static final int action_mode_close_button = 0x7f100074;
        @IdRes
        public static final int action_text = 0x7f10014f;
        @IdRes
        public static final int actions = 0x7f10015d;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f100075;
        /**
         * View id 0x7f10004b. string.add is 0x7f080052; a click handler compares against this one.
         */
        @IdRes
        public static final int add = 0x7f10004b;
        @IdRes
        public static final int address = 0x7f100145;
        @IdRes
        public static final int alertTitle = 0x7f100089;
        @IdRes
        public static final int all = 0x7f100064;
        @IdRes
        public static final int always = 0x7f10006a;
        @IdRes
        public static final int attach = 0x7f100171;
        @IdRes
        public static final int attachment = 0x7f100168;
        @IdRes
        public static final int attachment_panel = 0x7f100170;
        @IdRes
        public static final int audio_icon = 0x7f100178;
        @IdRes
        public static final int auto = 0x7f100052;
        @IdRes
        public static final int avatar = 0x7f100129;
        @IdRes
        public static final int badges = 0x7f10012d;
        @IdRes
        public static final int baseline = 0x7f10006f;
        @IdRes
        public static final int beginning = 0x7f100069;
        @IdRes
        public static final int blue = 0x7f1000ee;
        @IdRes
        public static final int blue_value = 0x7f1000ef;
        /**
         * Short words such as bottom, center, end, left, right, start and top are id constants
         * here, in the range 0x0053 to 0x005c. Being named after a layout direction does not make
         * one a gravity or alignment flag. Each is an ordinary id number.
         */
        @IdRes
        public static final int bottom = 0x7f100053;
        @IdRes
        public static final int btn_download_msg = 0x7f100175;
        @IdRes
        public static final int buttonNegative = 0x7f1000fe;
        @IdRes
        public static final int buttonNeutral = 0x7f1000fc;
        @IdRes
        public static final int buttonPanel = 0x7f10007c;
        @IdRes
        public static final int buttonPositive = 0x7f1000ff;
        @IdRes
        public static final int camera = 0x7f100172;
        /**
         * View id cancel is 0x016a. cancel_action (0x0151) and cancel_btn (0x00d1) are separate
         * ids, and string.cancel (0x7f080062) is text, not a view.
         */
        @IdRes
        public static final int cancel = 0x7f10016a;
        @IdRes
        public static final int cancel_action = 0x7f100151;
        @IdRes
        public static final int cancel_btn = 0x7f1000d1;
        @IdRes
        public static final int center = 0x7f100054;
        @IdRes
        public static final int center_horizontal = 0x7f100055;
        @IdRes
        public static final int center_vertical = 0x7f100056;
        @IdRes
        public static final int checkbox = 0x7f10008c;
        @IdRes
        public static final int chronometer = 0x7f100159;
        @IdRes
        public static final int clip_horizontal = 0x7f100060;
        @IdRes
        public static final int clip_vertical = 0x7f100061;
        @IdRes
        public static final int collapseActionView = 0x7f10006b;
        @IdRes
        public static final int color_picker = 0x7f1000f2;
        @IdRes
        public static final int color_picker_checkmark = 0x7f100167;
        @IdRes
        public static final int color_picker_swatch = 0x7f100166;
        @IdRes
        public static final int compose_attachment = 0x7f100169;
        @IdRes
        public static final int compose_button = 0x7f10016b;
        @IdRes
        public static final int compose_button_background = 0x7f10016c;
        @IdRes
        public static final int compose_icon = 0x7f10016d;
        @IdRes
        public static final int compose_letter_count = 0x7f10016f;
        @IdRes
        public static final int compose_recipients = 0x7f1000c0;
        @IdRes
        public static final int compose_reply_text = 0x7f100100;
        @IdRes
        public static final int compose_view = 0x7f1000c2;
        @IdRes
        public static final int compose_view_stub = 0x7f1000c1;
        @IdRes
        public static final int contact_list_contact = 0x7f100118;
        @IdRes
        public static final int contact_list_contact_initial = 0x7f100119;
        @IdRes
        public static final int contact_list_name = 0x7f10011a;
        @IdRes
        public static final int contact_list_number = 0x7f10011c;
        @IdRes
        public static final int contact_list_row = 0x7f100117;
        @IdRes
        public static final int contact_list_type = 0x7f10011b;
        @IdRes
        public static final int contentPanel = 0x7f10007f;
        @IdRes
        public static final int content_frame = 0x7f1000a5;
        @IdRes
        public static final int conversation = 0x7f100103;
        @IdRes
        public static final int conversation_block = 0x7f10012a;
        @IdRes
        public static final int conversation_list = 0x7f100185;
        @IdRes
        public static final int conversation_list_avatar = 0x7f10011f;
        @IdRes
        public static final int conversation_list_background = 0x7f100184;
        @IdRes
        public static final int conversation_list_badges = 0x7f100123;
        @IdRes
        public static final int conversation_list_block = 0x7f100144;
        @IdRes
        public static final int conversation_list_date = 0x7f100121;
        @IdRes
        public static final int conversation_list_error = 0x7f100125;
        @IdRes
        public static final int conversation_list_muted = 0x7f100124;
        @IdRes
        public static final int conversation_list_name = 0x7f100120;
        @IdRes
        public static final int conversation_list_row = 0x7f10011d;
        @IdRes
        public static final int conversation_list_snippet = 0x7f100122;
        @IdRes
        public static final int conversation_list_unread = 0x7f100126;
        @IdRes
        public static final int conversations_list = 0x7f10010a;
        @IdRes
        public static final int custom = 0x7f100086;
        @IdRes
        public static final int customPanel = 0x7f100085;
        @IdRes
        public static final int date = 0x7f1000f3;
        @IdRes
        public static final int date_view = 0x7f100136;
        @IdRes
        public static final int decor_content_parent = 0x7f100093;
        @IdRes
        public static final int default_activity_button = 0x7f100078;
        @IdRes
        public static final int delay = 0x7f100173;
        @IdRes
        public static final int delete_locked = 0x7f1000f7;
        @IdRes
        public static final int delivered_indicator = 0x7f100138;
        @IdRes
        public static final int design_bottom_sheet = 0x7f1000d6;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f1000dd;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f1000dc;
        @IdRes
        public static final int design_menu_item_text = 0x7f1000db;
        @IdRes
        public static final int design_navigation_view = 0x7f1000da;
        @IdRes
        public static final int details_indicator = 0x7f100139;
        @IdRes
        public static final int dialog_button = 0x7f100011;
        @IdRes
        public static final int dialog_content = 0x7f1000ce;
        @IdRes
        public static final int dialog_content_area = 0x7f1000cd;
        @IdRes
        public static final int dialog_message = 0x7f100012;
        @IdRes
        public static final int dialog_message_edit = 0x7f1000cf;
        @IdRes
        public static final int dialog_title = 0x7f100013;
        @IdRes
        public static final int disableHome = 0x7f10003f;
        /**
         * donate_1 (0x00f8), donate_10 (0x00fa) and donate_5 (0x00f9) are listed in character
         * order, which puts 10 before 5, while their values rise 1, 5, 10. The string constants
         * product_description_donate_* do the opposite and rise in listing order. Map each by
         * name, never by position.
         */
        @IdRes
        public static final int donate_1 = 0x7f1000f8;
        @IdRes
        public static final int donate_10 = 0x7f1000fa;
        @IdRes
        public static final int donate_5 = 0x7f1000f9;
        @IdRes
        public static final int donate_paypal = 0x7f1000fb;
        /**
         * down is 0x0068 and up is 0x000f. These are ids, not direction values, and they are not
         * adjacent.
         */
        @IdRes
        public static final int down = 0x7f100068;
        @IdRes
        public static final int edit_query = 0x7f100097;
        @IdRes
        public static final int edtTxt_input_number = 0x7f1000bb;
        @IdRes
        public static final int edtTxt_msg_body = 0x7f1000bd;
        @IdRes
        public static final int empty_state = 0x7f100108;
        @IdRes
        public static final int empty_state_icon = 0x7f100109;
        @IdRes
        public static final int end = 0x7f100057;
        @IdRes
        public static final int end_padder = 0x7f100163;
        @IdRes
        public static final int enterAlways = 0x7f100046;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f100047;
        /**
         * View id 0x7f1000f1. string.error is 0x7f08009a, and a view lookup needs this one.
         */
        @IdRes
        public static final int error = 0x7f1000f1;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f100048;
        @IdRes
        public static final int expand_activities_button = 0x7f100076;
        @IdRes
        public static final int expanded_menu = 0x7f10008b;
        @IdRes
        public static final int fab = 0x7f10010b;
        @IdRes
        public static final int fab_label = 0x7f100004;
        /**
         * View id 0x7f10017d, fourth in a consecutive run from starred_contacts (0x017a) through
         * toggle and indicator to swipe (0x017e). string.favorites is a separate number.
         */
        @IdRes
        public static final int favorites = 0x7f10017d;
        @IdRes
        public static final int fill = 0x7f100062;
        @IdRes
        public static final int fill_horizontal = 0x7f100063;
        @IdRes
        public static final int fill_vertical = 0x7f100058;
        @IdRes
        public static final int fixed = 0x7f100070;
        @IdRes
        public static final int fragment = 0x7f1000cc;
        @IdRes
        public static final int green = 0x7f1000ec;
        @IdRes
        public static final int green_value = 0x7f1000ed;
        @IdRes
        public static final int header_background = 0x7f100180;
        @IdRes
        public static final int hex = 0x7f1000f0;
        /**
         * 0x7f100005 carries package byte 0x7f. It can never equal a platform id such as the
         * framework's home id, which carries package byte 0x01. A menu check against the platform
         * value will not match this one.
         */
        @IdRes
        public static final int home = 0x7f100005;
        @IdRes
        public static final int homeAsUp = 0x7f100040;
        /**
         * View id 0x7f10007a. attr.icon is 0x7f01000c. When both nested classes are imported,
         * qualify the name.
         */
        @IdRes
        public static final int icon = 0x7f10007a;
        @IdRes
        public static final int icon_group = 0x7f10015e;
        @IdRes
        public static final int ifRoom = 0x7f10006c;
        @IdRes
        public static final int image = 0x7f100077;
        @IdRes
        public static final int image_view = 0x7f1000b2;
        @IdRes
        public static final int imgBtn_back = 0x7f1000b4;
        /**
         * in_1, in_2, out_1 and out_2 take 0x00e0 to 0x00e3, and tab_1 and tab_2 follow at 0x00e4
         * and 0x00e5.
         */
        @IdRes
        public static final int in_1 = 0x7f1000e0;
        @IdRes
        public static final int in_2 = 0x7f1000e1;
        @IdRes
        public static final int indicator = 0x7f10017c;
        @IdRes
        public static final int info = 0x7f10015a;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f100006;
        @IdRes
        public static final int iv_contacts_avatar = 0x7f1000a9;
        @IdRes
        public static final int iv_expend = 0x7f1000b9;
        @IdRes
        public static final int iv_unRead_sms = 0x7f100128;
        @IdRes
        public static final int label_downloading = 0x7f100176;
        @IdRes
        public static final int largeLabel = 0x7f1000d4;
        /**
         * This run of twelve font-style ids fills 0x001a to 0x0025 in name order. The next run of
         * twenty-two, from 0x0026 to 0x003b, continues with no gap. The two runs together cover 34
         * consecutive entries.
         */
        @IdRes
        public static final int lato_black = 0x7f10001a;
        @IdRes
        public static final int lato_black_italic = 0x7f10001b;
        @IdRes
        public static final int lato_bold = 0x7f10001c;
        @IdRes
        public static final int lato_bold_italic = 0x7f10001d;
        @IdRes
        public static final int lato_italic = 0x7f10001e;
        @IdRes
        public static final int lato_light = 0x7f10001f;
        @IdRes
        public static final int lato_light_italic = 0x7f100020;
        @IdRes
        public static final int lato_medium = 0x7f100021;
        @IdRes
        public static final int lato_medium_italic = 0x7f100022;
        @IdRes
        public static final int lato_regular = 0x7f100023;
        @IdRes
        public static final int lato_thin = 0x7f100024;
        @IdRes
        public static final int lato_thin_italic = 0x7f100025;
        @IdRes
        public static final int left = 0x7f100059;
        @IdRes
        public static final int line1 = 0x7f10015f;
        @IdRes
        public static final int line3 = 0x7f100161;
        @IdRes
        public static final int listMode = 0x7f10003c;
        @IdRes
        public static final int list_item = 0x7f100079;
        @IdRes
        public static final int list_item_body = 0x7f100131;
        @IdRes
        public static final int list_item_subtitle = 0x7f10014a;
        @IdRes
        public static final int list_item_title = 0x7f100130;
        @IdRes
        public static final int ll_call_log_item = 0x7f100127;
        @IdRes
        public static final int ll_contact_item = 0x7f100140;
        @IdRes
        public static final int ll_conversation = 0x7f100104;
        @IdRes
        public static final int ll_conversations = 0x7f10010c;
        @IdRes
        public static final int ll_delete_conversation = 0x7f100105;
        @IdRes
        public static final int ll_delete_message = 0x7f1000ae;
        @IdRes
        public static final int ll_delivery_message = 0x7f1000ad;
        @IdRes
        public static final int ll_message_action = 0x7f1000a7;
        @IdRes
        public static final int ll_message_block = 0x7f10013b;
        @IdRes
        public static final int ll_msg_block = 0x7f1000af;
        @IdRes
        public static final int ll_new_message = 0x7f1000b5;
        @IdRes
        public static final int ll_relate_contact = 0x7f1000a8;
        @IdRes
        public static final int ll_relate_contact_count = 0x7f1000b7;
        @IdRes
        public static final int ll_resend_message = 0x7f1000ac;
        @IdRes
        public static final int ll_select_contact = 0x7f1000b6;
        @IdRes
        public static final int loading_text = 0x7f100187;
        @IdRes
        public static final int locked_indicator = 0x7f100137;
        @IdRes
        public static final int marquee = 0x7f100066;
        @IdRes
        public static final int masked = 0x7f100189;
        @IdRes
        public static final int media_actions = 0x7f100153;
        /**
         * The nineteen menu_ ids other than menu_frame fill 0x018a (menu_settings) through 0x019c
         * (menu_forward) with no gap, in a different order from their names. menu_block is 0x0191.
         * Each string with the same menu_ name is a different number.
         */
        @IdRes
        public static final int menu_block = 0x7f100191;
        @IdRes
        public static final int menu_blocked = 0x7f10018e;
        @IdRes
        public static final int menu_call = 0x7f100194;
        @IdRes
        public static final int menu_changelog = 0x7f10018b;
        @IdRes
        public static final int menu_copy = 0x7f10019b;
        @IdRes
        public static final int menu_delete = 0x7f10018f;
        @IdRes
        public static final int menu_delete_conversation = 0x7f100198;
        @IdRes
        public static final int menu_delete_failed = 0x7f100192;
        @IdRes
        public static final int menu_details = 0x7f100197;
        @IdRes
        public static final int menu_donate = 0x7f10018c;
        @IdRes
        public static final int menu_done = 0x7f100193;
        @IdRes
        public static final int menu_fold = 0x7f100199;
        @IdRes
        public static final int menu_forward = 0x7f10019c;
        /**
         * menu_frame is 0x014b, outside the run of other menu_ ids at 0x018a to 0x019c. A range
         * check on that run would miss it.
         */
        @IdRes
        public static final int menu_frame = 0x7f10014b;
        @IdRes
        public static final int menu_mark_read = 0x7f100190;
        @IdRes
        public static final int menu_notification_settings = 0x7f100196;
        @IdRes
        public static final int menu_notifications = 0x7f100195;
        @IdRes
        public static final int menu_open_thread = 0x7f10019a;
        @IdRes
        public static final int menu_search = 0x7f10018d;
        /**
         * menu_settings is 0x018a, the lowest of the menu_ run even though it sorts last.
         * string.menu_settings is 0x7f0800db.
         */
        @IdRes
        public static final int menu_settings = 0x7f10018a;
        /**
         * View id 0x7f1000f6. string.message is 0x7f08002f. The same word names a view here and
         * text there.
         */
        @IdRes
        public static final int message = 0x7f1000f6;
        @IdRes
        public static final int message_block = 0x7f100134;
        @IdRes
        public static final int message_count = 0x7f1000f4;
        @IdRes
        public static final int middle = 0x7f100067;
        @IdRes
        public static final int mini = 0x7f100065;
        @IdRes
        public static final int mms_download_controls = 0x7f100174;
        @IdRes
        public static final int mms_downloading_view_stub = 0x7f10013a;
        @IdRes
        public static final int mms_layout_view_parent = 0x7f100133;
        @IdRes
        public static final int mms_view = 0x7f1000b1;
        @IdRes
        public static final int msg_list_item_recv = 0x7f100132;
        @IdRes
        public static final int msg_list_item_send = 0x7f10013f;
        @IdRes
        public static final int multiply = 0x7f10004c;
        @IdRes
        public static final int muted = 0x7f10012e;
        @IdRes
        public static final int name = 0x7f10012b;
        @IdRes
        public static final int navigation_header_container = 0x7f1000d9;
        @IdRes
        public static final int never = 0x7f10006d;
        /**
         * An id named none, 0x7f100041. It is an ordinary positive id, not zero and not a sentinel
         * value.
         */
        @IdRes
        public static final int none = 0x7f100041;
        @IdRes
        public static final int normal = 0x7f10003d;
        @IdRes
        public static final int notification_background = 0x7f10015c;
        @IdRes
        public static final int notification_main_column = 0x7f100156;
        @IdRes
        public static final int notification_main_column_container = 0x7f100155;
        @IdRes
        public static final int out_1 = 0x7f1000e2;
        @IdRes
        public static final int out_2 = 0x7f1000e3;
        @IdRes
        public static final int pager = 0x7f1000e6;
        @IdRes
        public static final int palette = 0x7f1000e7;
        @IdRes
        public static final int parallax = 0x7f10005d;
        @IdRes
        public static final int parent = 0x7f10005f;
        @IdRes
        public static final int parentPanel = 0x7f10007e;
        @IdRes
        public static final int pin = 0x7f10005e;
        @IdRes
        public static final int play_slideshow_button = 0x7f1000b3;
        @IdRes
        public static final int playing_audio = 0x7f100177;
        @IdRes
        public static final int popup = 0x7f1000bf;
        @IdRes
        public static final int popup_messages = 0x7f1000c3;
        @IdRes
        public static final int positive_btn = 0x7f1000d0;
        @IdRes
        public static final int pref_category = 0x7f100014;
        @IdRes
        public static final int prefs = 0x7f1000df;
        @IdRes
        public static final int preview = 0x7f1000e9;
        @IdRes
        public static final int primary = 0x7f100015;
        @IdRes
        public static final int primary_bold = 0x7f100016;
        @IdRes
        public static final int progress = 0x7f10016e;
        @IdRes
        public static final int progress_circular = 0x7f100007;
        @IdRes
        public static final int progress_horizontal = 0x7f100008;
        @IdRes
        public static final int radio = 0x7f10008e;
        @IdRes
        public static final int recipients = 0x7f1000f5;
        @IdRes
        public static final int recyclerview_contact = 0x7f100102;
        @IdRes
        public static final int recyclerview_conversation = 0x7f100106;
        @IdRes
        public static final int recyclerview_conversations = 0x7f10010d;
        @IdRes
        public static final int recyclerview_relate_contacts = 0x7f1000ba;
        /**
         * red (0x00ea), red_value (0x00eb), green (0x00ec), green_value (0x00ed), blue (0x00ee),
         * blue_value (0x00ef) and hex (0x00f0) are consecutive, but their order is red, green,
         * blue, not the listing's blue, green, red.
         */
        @IdRes
        public static final int red = 0x7f1000ea;
        @IdRes
        public static final int red_value = 0x7f1000eb;
        @IdRes
        public static final int response = 0x7f100143;
        @IdRes
        public static final int response_index = 0x7f100142;
        /**
         * pager (0x00e6), palette (0x00e7), rgb (0x00e8) and preview (0x00e9) are consecutive ids
         * just before the red, green and blue group.
         */
        @IdRes
        public static final int rgb = 0x7f1000e8;
        @IdRes
        public static final int right = 0x7f10005a;
        @IdRes
        public static final int right_icon = 0x7f10015b;
        @IdRes
        public static final int right_side = 0x7f100157;
        /**
         * The twenty-two ids in this run fill 0x0026 to 0x003b in name order. They continue the
         * twelve-id run that ended at 0x0025.
         */
        @IdRes
        public static final int roboto_black = 0x7f100026;
        @IdRes
        public static final int roboto_black_italic = 0x7f100027;
        @IdRes
        public static final int roboto_bold = 0x7f100028;
        @IdRes
        public static final int roboto_bold_italic = 0x7f100029;
        @IdRes
        public static final int roboto_condensed_bold = 0x7f10002a;
        @IdRes
        public static final int roboto_condensed_bold_italic = 0x7f10002b;
        @IdRes
        public static final int roboto_condensed_italic = 0x7f10002c;
        @IdRes
        public static final int roboto_condensed_light = 0x7f10002d;
        @IdRes
        public static final int roboto_condensed_light_italic = 0x7f10002e;
        @IdRes
        public static final int roboto_condensed_regular = 0x7f10002f;
        @IdRes
        public static final int roboto_italic = 0x7f100030;
        @IdRes
        public static final int roboto_light = 0x7f100031;
        @IdRes
        public static final int roboto_light_italic = 0x7f100032;
        @IdRes
        public static final int roboto_medium = 0x7f100033;
        @IdRes
        public static final int roboto_medium_italic = 0x7f100034;
        @IdRes
        public static final int roboto_regular = 0x7f100035;
        @IdRes
        public static final int roboto_slab_bold = 0x7f100036;
        @IdRes
        public static final int roboto_slab_light = 0x7f100037;
        @IdRes
        public static final int roboto_slab_regular = 0x7f100038;
        @IdRes
        public static final int roboto_slab_thin = 0x7f100039;
        @IdRes
        public static final int roboto_thin = 0x7f10003a;
        @IdRes
        public static final int roboto_thin_italic = 0x7f10003b;
        @IdRes
        public static final int root = 0x7f1000a4;
        @IdRes
        public static final int sb__action = 0x7f100165;
        @IdRes
        public static final int sb__text = 0x7f100164;
        @IdRes
        public static final int screen = 0x7f10004d;
        @IdRes
        public static final int scroll = 0x7f100049;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f100084;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f100080;
        @IdRes
        public static final int scrollView = 0x7f100081;
        @IdRes
        public static final int scrollable = 0x7f100071;
        @IdRes
        public static final int search_avatar = 0x7f100146;
        @IdRes
        public static final int search_badge = 0x7f100099;
        @IdRes
        public static final int search_bar = 0x7f100098;
        @IdRes
        public static final int search_button = 0x7f10009a;
        @IdRes
        public static final int search_close_btn = 0x7f10009f;
        @IdRes
        public static final int search_date = 0x7f100148;
        @IdRes
        public static final int search_edit_frame = 0x7f10009b;
        @IdRes
        public static final int search_go_btn = 0x7f1000a1;
        @IdRes
        public static final int search_list = 0x7f10010f;
        @IdRes
        public static final int search_mag_icon = 0x7f10009c;
        @IdRes
        public static final int search_name = 0x7f100147;
        @IdRes
        public static final int search_plate = 0x7f10009d;
        @IdRes
        public static final int search_query = 0x7f10010e;
        @IdRes
        public static final int search_snippet = 0x7f100149;
        @IdRes
        public static final int search_src_text = 0x7f10009e;
        @IdRes
        public static final int search_view = 0x7f100101;
        @IdRes
        public static final int search_voice_btn = 0x7f1000a2;
        /**
         * primary (0x0015), primary_bold (0x0016), secondary (0x0017) and tertiary (0x0018) are
         * consecutive. The alphabetical listing scatters them.
         */
        @IdRes
        public static final int secondary = 0x7f100017;
        @IdRes
        public static final int select_dialog_listview = 0x7f1000a3;
        @IdRes
        public static final int selected = 0x7f10011e;
        @IdRes
        public static final int selected_view = 0x7f100009;
        @IdRes
        public static final int shortcut = 0x7f10008d;
        @IdRes
        public static final int showCustom = 0x7f100042;
        @IdRes
        public static final int showHome = 0x7f100043;
        @IdRes
        public static final int showTitle = 0x7f100044;
        @IdRes
        public static final int slide_view = 0x7f100179;
        @IdRes
        public static final int smallLabel = 0x7f1000d3;
        @IdRes
        public static final int snackbar_action = 0x7f1000d8;
        @IdRes
        public static final int snackbar_text = 0x7f1000d7;
        @IdRes
        public static final int snap = 0x7f10004a;
        @IdRes
        public static final int snippet = 0x7f10012c;
        @IdRes
        public static final int space = 0x7f1000fd;
        @IdRes
        public static final int spacer = 0x7f10007d;
        @IdRes
        public static final int split_action_bar = 0x7f10000a;
        @IdRes
        public static final int src_atop = 0x7f10004e;
        @IdRes
        public static final int src_in = 0x7f10004f;
        @IdRes
        public static final int src_over = 0x7f100050;
        @IdRes
        public static final int starred_contacts = 0x7f10017a;
        @IdRes
        public static final int start = 0x7f10005b;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f100152;
        @IdRes
        public static final int submenuarrow = 0x7f10008f;
        @IdRes
        public static final int submit_area = 0x7f1000a0;
        @IdRes
        public static final int swipe = 0x7f10017e;
        @IdRes
        public static final int tabMode = 0x7f10003e;
        @IdRes
        public static final int tab_1 = 0x7f1000e4;
        @IdRes
        public static final int tab_2 = 0x7f1000e5;
        @IdRes
        public static final int tertiary = 0x7f100018;
        @IdRes
        public static final int text = 0x7f100162;
        @IdRes
        public static final int text1 = 0x7f10014c;
        @IdRes
        public static final int text2 = 0x7f100160;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f100083;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f100082;
        @IdRes
        public static final int text_input_password_toggle = 0x7f1000de;
        @IdRes
        public static final int text_view = 0x7f100135;
        @IdRes
        public static final int textinput_counter = 0x7f10000b;
        @IdRes
        public static final int textinput_error = 0x7f10000c;
        @IdRes
        public static final int time = 0x7f100158;
        /**
         * View id 0x7f10007b. attr.title is 0x7f010004, and toolbar_title (0x7f10017f) is yet
         * another id.
         */
        @IdRes
        public static final int title = 0x7f10007b;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f10008a;
        @IdRes
        public static final int title_template = 0x7f100088;
        @IdRes
        public static final int toast_content = 0x7f1000d2;
        @IdRes
        public static final int toggle = 0x7f10017b;
        /**
         * Entry 0x0019, just before the twelve-id run at 0x001a. It is distinct from the attribute
         * toolbarId and from toolbarStyle.
         */
        @IdRes
        public static final int toolbar = 0x7f100019;
        @IdRes
        public static final int toolbar_title = 0x7f10017f;
        @IdRes
        public static final int top = 0x7f10005c;
        @IdRes
        public static final int topPanel = 0x7f100087;
        @IdRes
        public static final int touch_outside = 0x7f1000d5;
        @IdRes
        public static final int transition_current_scene = 0x7f10000d;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f10000e;
        @IdRes
        public static final int tv_contact_name = 0x7f1000aa;
        @IdRes
        public static final int tv_contact_number = 0x7f1000ab;
        @IdRes
        public static final int tv_contact_phone = 0x7f100141;
        @IdRes
        public static final int tv_message_content = 0x7f1000b0;
        @IdRes
        public static final int tv_msg_send = 0x7f1000be;
        @IdRes
        public static final int tv_number = 0x7f1000bc;
        @IdRes
        public static final int tv_relate_contact_count = 0x7f1000b8;
        @IdRes
        public static final int tv_reply = 0x7f100107;
        @IdRes
        public static final int tv_sms_body = 0x7f10013e;
        @IdRes
        public static final int tv_sms_date = 0x7f10013d;
        @IdRes
        public static final int tv_sms_from = 0x7f10013c;
        @IdRes
        public static final int unread = 0x7f10012f;
        @IdRes
        public static final int up = 0x7f10000f;
        @IdRes
        public static final int useLogo = 0x7f100045;
        @IdRes
        public static final int view_offset_helper = 0x7f100010;
        @IdRes
        public static final int view_shadow = 0x7f1000a6;
        @IdRes
        public static final int visible = 0x7f100188;
        /**
         * welcome (0x00c4), welcome_pager (0x00c5), welcome_skip (0x00c6), welcome_previous
         * (0x00c7), the three indicators and welcome_next (0x00cb) are consecutive.
         */
        @IdRes
        public static final int welcome = 0x7f1000c4;
        /**
         * welcome_indicator_0 to _2 are 0x00c8, 0x00c9 and 0x00ca. Stepping from _0 by an offset
         * only works while that layout holds, and this class does not guarantee it.
         */
        @IdRes
        public static final int welcome_indicator_0 = 0x7f1000c8;
        @IdRes
        public static final int welcome_indicator_1 = 0x7f1000c9;
        @IdRes
        public static final int welcome_indicator_2 = 0x7f1000ca;
        @IdRes
        public static final int welcome_next = 0x7f1000cb;
        /**
         * View id 0x7f100112. The string of the same name is 0x7f080228, and likewise for
         * welcome_night_hint, welcome_quickreply_hint, welcome_quickreply_title, welcome_skip and
         * welcome_start.
         */
        @IdRes
        public static final int welcome_night_description = 0x7f100112;
        @IdRes
        public static final int welcome_night_hint = 0x7f100113;
        @IdRes
        public static final int welcome_night_title = 0x7f100111;
        @IdRes
        public static final int welcome_pager = 0x7f1000c5;
        @IdRes
        public static final int welcome_previous = 0x7f1000c7;
        @IdRes
        public static final int welcome_quickreply_hint = 0x7f100115;
        @IdRes
        public static final int welcome_quickreply_title = 0x7f100114;
        @IdRes
        public static final int welcome_skip = 0x7f1000c6;
        @IdRes
        public static final int welcome_start = 0x7f100110;
        @IdRes
        public static final int welcome_themes = 0x7f100116;
        /**
         * widget_header (0x0181), widget_label (0x0182), widget_compose (0x0183),
         * conversation_list_background (0x0184), conversation_list (0x0185) and widget_loading
         * (0x0186) are consecutive ids.
         */
        @IdRes
        public static final int widget_compose = 0x7f100183;
        @IdRes
        public static final int widget_header = 0x7f100181;
        @IdRes
        public static final int widget_label = 0x7f100182;
        @IdRes
        public static final int widget_loading = 0x7f100186;
        @IdRes
        public static final int withText = 0x7f10006e;
        /**
         * An id named wrap_content, 0x7f100051. It is a positive resource id with nothing in
         * common with the platform's negative WRAP_CONTENT layout constant.
         */
        @IdRes
        public static final int wrap_content = 0x7f100051;
    }

    /**
     * Integer resource ids, type byte 0x0e. The ten constants use entries 0x0000 through 0x0009
     * with no gap. Each id resolves to an int at run time, and the int must be fetched; the id
     * itself is not the count or duration it names.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0e0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0e0002;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0e0003;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0e0004;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0e0005;
        /**
         * Entry 0x0006. The line limit lives in the resource; this constant only locates it.
         */
        @IntegerRes
        public static final int chips_max_lines = 0x7f0e0006;
        /**
         * Entry 0x0000, the lowest in this class, though listed seventh by name.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0e0000;
        /**
         * hide_password_duration (0x0007) and show_password_duration (0x0008) are separate
         * integers. Neither is derived from the other.
         */
        @IntegerRes
        public static final int hide_password_duration = 0x7f0e0007;
        @IntegerRes
        public static final int show_password_duration = 0x7f0e0008;
        /**
         * Entry 0x0009, the highest integer entry. string.status_bar_notification_info_overflow
         * (0x7f080014) shares the prefix but is text, not a number.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0e0009;
    }

    /**
     * String resource ids, type byte 0x08, from 0x7f080000 to 0x7f080232. The id is only a handle;
     * the text comes from looking it up for the current configuration, including locale. A string
     * resource may hold format placeholders whose count and order this class cannot show, so check
     * the resource before changing a formatting call.
     */
    public static final class string {
        /**
         * Entry 0x0000, the lowest string value. The abc_ strings fill the low entries, and the
         * abc_font_family ones follow at 0x0046 to 0x0051.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f080000;
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f080001;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f080002;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f080003;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f080004;
        @StringRes
        public static final int abc_action_mode_done = 0x7f080005;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f080006;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f080007;
        @StringRes
        public static final int abc_capital_off = 0x7f080008;
        @StringRes
        public static final int abc_capital_on = 0x7f080009;
        /**
         * The twelve abc_font_family strings fill 0x0046 to 0x0051, after the low block that ends
         * with yes at 0x0045. add then begins the long run at 0x0052.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f080046;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f080047;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f080048;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f080049;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f08004a;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f08004b;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f08004c;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f08004d;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f08004e;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f08004f;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f080050;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f080051;
        @StringRes
        public static final int abc_search_hint = 0x7f08000a;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f08000b;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f08000c;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f08000d;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f08000e;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f08000f;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f080010;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f080011;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f080012;
        /**
         * Entry 0x0052. id.add is a different number, 0x7f10004b, so passing this to a view lookup
         * finds nothing.
         */
        @StringRes
        public static final int add = 0x7f080052;
        @StringRes
        public static final int apns_not_set = 0x7f080053;
        @StringRes
        public static final int apns_not_set_description = 0x7f080054;
        @StringRes
        public static final int app_name = 0x7f080055;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f080056;
        @StringRes
        public static final int attachment_app_not_found = 0x7f080057;
        @StringRes
        public static final int attachment_camera_error = 0x7f080058;
        @StringRes
        public static final int auto_select_apn = 0x7f080059;
        @StringRes
        public static final int auto_select_failed = 0x7f08005a;
        @StringRes
        public static final int auto_select_failed_title = 0x7f08005b;
        @StringRes
        public static final int auto_select_multiple_apns = 0x7f08005c;
        @StringRes
        public static final int bcc_label = 0x7f08005d;
        @StringRes
        public static final int betatest_snack_action = 0x7f08005e;
        @StringRes
        public static final int betatest_snack_msg = 0x7f08005f;
        @StringRes
        public static final int bottom_sheet_behavior = 0x7f080060;
        /**
         * Entry 0x0015, in the low block, while its alphabetical neighbours such as call (0x0061)
         * sit in the long run.
         */
        @StringRes
        public static final int building_slideshow_title = 0x7f080015;
        @StringRes
        public static final int call = 0x7f080061;
        /**
         * Entry 0x0062. dialog_cancel_btn (0x0024) is a separate string, and id.cancel and
         * id.cancel_btn are view ids.
         */
        @StringRes
        public static final int cancel = 0x7f080062;
        @StringRes
        public static final int cannot_get_details = 0x7f080063;
        @StringRes
        public static final int character_counter_pattern = 0x7f080064;
        @StringRes
        public static final int color_picker_default_title = 0x7f080065;
        @StringRes
        public static final int color_swatch_description = 0x7f080066;
        @StringRes
        public static final int color_swatch_description_selected = 0x7f080067;
        @StringRes
        public static final int compose_loading_attachment = 0x7f080068;
        @StringRes
        public static final int compressing = 0x7f080069;
        /**
         * Entry 0x0016, low block. confirm_delete_SIM_message, listed next, is 0x006a.
         */
        @StringRes
        public static final int confirm = 0x7f080016;
        /**
         * Listed before confirm_delete_all_SIM_messages because uppercase S (0x53) sorts before
         * lowercase a (0x61). Its value 0x006a is still lower than that sibling's 0x006b.
         */
        @StringRes
        public static final int confirm_delete_SIM_message = 0x7f08006a;
        @StringRes
        public static final int confirm_delete_all_SIM_messages = 0x7f08006b;
        @StringRes
        public static final int confirm_delete_all_conversations = 0x7f080017;
        @StringRes
        public static final int confirm_delete_conversation = 0x7f08006c;
        @StringRes
        public static final int confirm_delete_locked_message = 0x7f080018;
        @StringRes
        public static final int confirm_delete_message = 0x7f080019;
        @StringRes
        public static final int confirm_dialog_locked_title = 0x7f08006d;
        @StringRes
        public static final int confirm_dialog_title = 0x7f08001a;
        @StringRes
        public static final int confirm_resend_msg = 0x7f08001b;
        @StringRes
        public static final int contact_phone = 0x7f08001c;
        @StringRes
        public static final int copy_email = 0x7f08006e;
        @StringRes
        public static final int copy_message_text = 0x7f08001d;
        @StringRes
        public static final int copy_number = 0x7f08006f;
        @StringRes
        public static final int copy_to_sdcard = 0x7f080070;
        @StringRes
        public static final int copy_to_sdcard_fail = 0x7f080071;
        @StringRes
        public static final int copy_to_sdcard_success = 0x7f080072;
        /**
         * date_just_now (0x0073) and date_yesterday (0x0074) are adjacent, independent strings.
         */
        @StringRes
        public static final int date_just_now = 0x7f080073;
        @StringRes
        public static final int date_yesterday = 0x7f080074;
        @StringRes
        public static final int default_info = 0x7f080075;
        @StringRes
        public static final int define_FloatingActionButton = 0x7f080076;
        @StringRes
        public static final int del_message_text = 0x7f08001e;
        @StringRes
        public static final int delayed_duration_bounds_error = 0x7f080077;
        @StringRes
        public static final int delayed_messaging_info = 0x7f080078;
        @StringRes
        public static final int delete = 0x7f08001f;
        @StringRes
        public static final int delete_all_failed = 0x7f080079;
        @StringRes
        public static final int delete_all_failed_confirmation = 0x7f08007a;
        @StringRes
        public static final int delete_confirmation = 0x7f080020;
        @StringRes
        public static final int delete_conversation = 0x7f08007b;
        @StringRes
        public static final int delete_message = 0x7f080021;
        @StringRes
        public static final int delete_unlocked = 0x7f080022;
        @StringRes
        public static final int delivered_label = 0x7f08007c;
        @StringRes
        public static final int delivery_header_title = 0x7f08007d;
        @StringRes
        public static final int details_body = 0x7f08007e;
        @StringRes
        public static final int details_date_received = 0x7f08007f;
        @StringRes
        public static final int details_date_sent = 0x7f080080;
        @StringRes
        public static final int details_from = 0x7f080081;
        @StringRes
        public static final int details_ok = 0x7f080023;
        @StringRes
        public static final int details_title = 0x7f080082;
        @StringRes
        public static final int details_to = 0x7f080083;
        /**
         * dialog_cancel_btn (0x0024) and dialog_positive_btn (0x0025) are strings in the low
         * block. The view ids cancel_btn and positive_btn in the id class are unrelated numbers.
         */
        @StringRes
        public static final int dialog_cancel_btn = 0x7f080024;
        @StringRes
        public static final int dialog_conversation_details_last_message_date = 0x7f080084;
        @StringRes
        public static final int dialog_conversation_details_message_count = 0x7f080085;
        @StringRes
        public static final int dialog_conversation_details_recipients = 0x7f080086;
        @StringRes
        public static final int dialog_conversation_details_title = 0x7f080087;
        @StringRes
        public static final int dialog_delete_old_messages = 0x7f080088;
        @StringRes
        public static final int dialog_positive_btn = 0x7f080025;
        @StringRes
        public static final int dialog_should_i_answer_message = 0x7f080089;
        @StringRes
        public static final int dialog_should_i_answer_title = 0x7f08008a;
        @StringRes
        public static final int discard_message_reason = 0x7f08008b;
        @StringRes
        public static final int dl_failure_notification = 0x7f08008c;
        @StringRes
        public static final int do_something = 0x7f08008d;
        @StringRes
        public static final int donate_google = 0x7f08008e;
        @StringRes
        public static final int donate_google_summary = 0x7f08008f;
        @StringRes
        public static final int donate_paypal = 0x7f080090;
        @StringRes
        public static final int donate_paypal_button = 0x7f080091;
        @StringRes
        public static final int donate_paypal_button_summary = 0x7f080092;
        @StringRes
        public static final int done = 0x7f080093;
        @StringRes
        public static final int dont_ask_again = 0x7f080094;
        @StringRes
        public static final int download = 0x7f080095;
        @StringRes
        public static final int download_later = 0x7f080096;
        @StringRes
        public static final int downloading = 0x7f080097;
        @StringRes
        public static final int draft_separator = 0x7f080098;
        @StringRes
        public static final int enable = 0x7f080099;
        /**
         * Entry 0x009a. id.error is 0x7f1000f1, so the same word names text here and a view there.
         */
        @StringRes
        public static final int error = 0x7f08009a;
        @StringRes
        public static final int error_code_label = 0x7f08009b;
        @StringRes
        public static final int error_file_not_found = 0x7f08009c;
        @StringRes
        public static final int error_no_recipients = 0x7f08009d;
        @StringRes
        public static final int error_state = 0x7f08009e;
        @StringRes
        public static final int error_state_text = 0x7f08009f;
        @StringRes
        public static final int expire_on = 0x7f0800a0;
        @StringRes
        public static final int failed_message = 0x7f0800a1;
        @StringRes
        public static final int failed_message_title = 0x7f0800a2;
        @StringRes
        public static final int failed_messages = 0x7f0800a3;
        @StringRes
        public static final int failed_messages_summary = 0x7f0800a4;
        /**
         * Entry 0x00a5, text. id.favorites (0x7f10017d) is the view.
         */
        @StringRes
        public static final int favorites = 0x7f0800a5;
        @StringRes
        public static final int fdn_check_failure = 0x7f080026;
        @StringRes
        public static final int forward_msg = 0x7f080027;
        @StringRes
        public static final int forward_prefix = 0x7f080028;
        @StringRes
        public static final int from_label = 0x7f0800a6;
        @StringRes
        public static final int has_draft = 0x7f0800a7;
        @StringRes
        public static final int hidden_sender_address = 0x7f080029;
        @StringRes
        public static final int hint_contacts = 0x7f0800a8;
        @StringRes
        public static final int hint_hex = 0x7f0800a9;
        @StringRes
        public static final int hint_no_messages = 0x7f0800aa;
        @StringRes
        public static final int hint_redeem = 0x7f0800ab;
        @StringRes
        public static final int hint_reply = 0x7f0800ac;
        @StringRes
        public static final int hint_search = 0x7f0800ad;
        @StringRes
        public static final int icon_ready = 0x7f0800ae;
        @StringRes
        public static final int icon_ready_message = 0x7f0800af;
        @StringRes
        public static final int inline_subject = 0x7f08002a;
        @StringRes
        public static final int invalid_code = 0x7f0800b0;
        @StringRes
        public static final int invalid_destination = 0x7f0800b1;
        @StringRes
        public static final int just_once = 0x7f0800b2;
        @StringRes
        public static final int kilobyte = 0x7f0800b3;
        @StringRes
        public static final int later = 0x7f0800b4;
        @StringRes
        public static final int library_FloatingActionButton_author = 0x7f0800b5;
        @StringRes
        public static final int library_FloatingActionButton_authorWebsite = 0x7f0800b6;
        @StringRes
        public static final int library_FloatingActionButton_isOpenSource = 0x7f0800b7;
        @StringRes
        public static final int library_FloatingActionButton_libraryDescription = 0x7f0800b8;
        @StringRes
        public static final int library_FloatingActionButton_libraryName = 0x7f0800b9;
        @StringRes
        public static final int library_FloatingActionButton_libraryVersion = 0x7f0800ba;
        @StringRes
        public static final int library_FloatingActionButton_libraryWebsite = 0x7f0800bb;
        @StringRes
        public static final int library_FloatingActionButton_licenseId = 0x7f0800bc;
        @StringRes
        public static final int library_FloatingActionButton_repositoryLink = 0x7f0800bd;
        @StringRes
        public static final int loading = 0x7f0800be;
        @StringRes
        public static final int loading_conversations = 0x7f08002b;
        @StringRes
        public static final int low_memory = 0x7f08002c;
        /**
         * mark_read (0x00bf) and menu_mark_read (0x00d0) are two strings. id.menu_mark_read
         * (0x7f100190) is the menu item; comparing a clicked item against either string id never
         * matches.
         */
        @StringRes
        public static final int mark_read = 0x7f0800bf;
        @StringRes
        public static final int me = 0x7f0800c0;
        @StringRes
        public static final int menu_add_address_to_contacts = 0x7f08002d;
        @StringRes
        public static final int menu_billing = 0x7f0800c1;
        @StringRes
        public static final int menu_block_conversations = 0x7f0800c2;
        @StringRes
        public static final int menu_blocked = 0x7f0800c3;
        @StringRes
        public static final int menu_blocked_conversations = 0x7f0800c4;
        @StringRes
        public static final int menu_call = 0x7f0800c5;
        @StringRes
        public static final int menu_changelog = 0x7f0800c6;
        @StringRes
        public static final int menu_copy = 0x7f0800c7;
        @StringRes
        public static final int menu_delete = 0x7f0800c8;
        @StringRes
        public static final int menu_delete_conversation = 0x7f0800c9;
        @StringRes
        public static final int menu_delete_failed = 0x7f0800ca;
        @StringRes
        public static final int menu_delete_messages = 0x7f0800cb;
        @StringRes
        public static final int menu_done = 0x7f0800cc;
        @StringRes
        public static final int menu_edit = 0x7f0800cd;
        /**
         * Entry 0x002e, low block, unlike most menu_ strings, which are 0x00c1 and up.
         * id.menu_forward is 0x7f10019c.
         */
        @StringRes
        public static final int menu_forward = 0x7f08002e;
        @StringRes
        public static final int menu_group_participants = 0x7f0800ce;
        @StringRes
        public static final int menu_lock = 0x7f0800cf;
        @StringRes
        public static final int menu_mark_read = 0x7f0800d0;
        @StringRes
        public static final int menu_mark_unread = 0x7f0800d1;
        @StringRes
        public static final int menu_messages = 0x7f0800d2;
        @StringRes
        public static final int menu_multi_select = 0x7f0800d3;
        @StringRes
        public static final int menu_mute_conversation = 0x7f0800d4;
        @StringRes
        public static final int menu_notification_settings = 0x7f0800d5;
        @StringRes
        public static final int menu_notifications = 0x7f0800d6;
        @StringRes
        public static final int menu_notifications_off = 0x7f0800d7;
        @StringRes
        public static final int menu_open_thread = 0x7f0800d8;
        @StringRes
        public static final int menu_read = 0x7f0800d9;
        @StringRes
        public static final int menu_search = 0x7f0800da;
        @StringRes
        public static final int menu_settings = 0x7f0800db;
        @StringRes
        public static final int menu_show_all = 0x7f0800dc;
        @StringRes
        public static final int menu_show_all_prefs = 0x7f0800dd;
        @StringRes
        public static final int menu_show_fewer_prefs = 0x7f0800de;
        @StringRes
        public static final int menu_show_unread = 0x7f0800df;
        @StringRes
        public static final int menu_unblock_conversations = 0x7f0800e0;
        @StringRes
        public static final int menu_unblocked_conversations = 0x7f0800e1;
        @StringRes
        public static final int menu_unlock = 0x7f0800e2;
        @StringRes
        public static final int menu_unmute_conversation = 0x7f0800e3;
        @StringRes
        public static final int menu_view_details = 0x7f0800e4;
        /**
         * Entry 0x002f. id.message is 0x7f1000f6, and the two are not interchangeable.
         */
        @StringRes
        public static final int message = 0x7f08002f;
        @StringRes
        public static final int message_class_label = 0x7f0800e5;
        @StringRes
        public static final int message_count_format = 0x7f0800e6;
        @StringRes
        public static final int message_delivered = 0x7f0800e7;
        @StringRes
        public static final int message_details_title = 0x7f0800e8;
        @StringRes
        public static final int message_not_delivered = 0x7f0800e9;
        @StringRes
        public static final int message_options = 0x7f080030;
        @StringRes
        public static final int message_queued = 0x7f080031;
        @StringRes
        public static final int message_send_read_report = 0x7f080032;
        @StringRes
        public static final int message_size_label = 0x7f0800ea;
        @StringRes
        public static final int message_timestamp_format = 0x7f080033;
        @StringRes
        public static final int message_type_label = 0x7f0800eb;
        @StringRes
        public static final int messagelist_sender_self = 0x7f080034;
        /**
         * The fourteen mms_setup strings fill 0x00ec to 0x00f9 in name order, with each body entry
         * just before its title. This one opens the run.
         */
        @StringRes
        public static final int mms_setup_multiple_configurations_found_body = 0x7f0800ec;
        @StringRes
        public static final int mms_setup_multiple_configurations_found_title = 0x7f0800ed;
        @StringRes
        public static final int mms_setup_next_steps_body = 0x7f0800ee;
        @StringRes
        public static final int mms_setup_next_steps_title = 0x7f0800ef;
        @StringRes
        public static final int mms_setup_no_configurations_found_body = 0x7f0800f0;
        @StringRes
        public static final int mms_setup_no_configurations_found_title = 0x7f0800f1;
        @StringRes
        public static final int mms_setup_one_configuration_found_body = 0x7f0800f2;
        @StringRes
        public static final int mms_setup_one_configuration_found_title = 0x7f0800f3;
        @StringRes
        public static final int mms_setup_set_up_mms_body = 0x7f0800f4;
        @StringRes
        public static final int mms_setup_set_up_mms_title = 0x7f0800f5;
        @StringRes
        public static final int mms_setup_setting_up_later_body = 0x7f0800f6;
        @StringRes
        public static final int mms_setup_setting_up_later_title = 0x7f0800f7;
        @StringRes
        public static final int mms_setup_success_body = 0x7f0800f8;
        @StringRes
        public static final int mms_setup_success_title = 0x7f0800f9;
        @StringRes
        public static final int more = 0x7f0800fa;
        @StringRes
        public static final int more_string = 0x7f0800fb;
        @StringRes
        public static final int more_summary = 0x7f0800fc;
        @StringRes
        public static final int multimedia_message = 0x7f0800fd;
        @StringRes
        public static final int multimedia_notification = 0x7f0800fe;
        @StringRes
        public static final int na = 0x7f0800ff;
        @StringRes
        public static final int new_message = 0x7f080100;
        @StringRes
        public static final int new_messages = 0x7f080101;
        /**
         * no is 0x0035 and yes is 0x0045, both in the low block. They are separate strings, not a
         * pair of values selected by a boolean.
         */
        @StringRes
        public static final int no = 0x7f080035;
        @StringRes
        public static final int no_apn = 0x7f080102;
        @StringRes
        public static final int no_conversations = 0x7f080036;
        @StringRes
        public static final int no_subject = 0x7f080103;
        @StringRes
        public static final int no_subject_view = 0x7f080037;
        @StringRes
        public static final int not_default = 0x7f080104;
        @StringRes
        public static final int not_default_delete = 0x7f080105;
        @StringRes
        public static final int not_default_first = 0x7f080106;
        @StringRes
        public static final int not_default_mark_read = 0x7f080107;
        @StringRes
        public static final int not_default_mark_unread = 0x7f080108;
        @StringRes
        public static final int not_default_send = 0x7f080109;
        @StringRes
        public static final int notification_colored_icon_ready = 0x7f08010a;
        @StringRes
        public static final int notification_mute_off = 0x7f08010b;
        @StringRes
        public static final int notification_mute_on = 0x7f08010c;
        @StringRes
        public static final int notification_title_colored_icon_ready = 0x7f08010d;
        @StringRes
        public static final int okay = 0x7f08010e;
        @StringRes
        public static final int password_toggle_content_description = 0x7f08010f;
        @StringRes
        public static final int path_password_eye = 0x7f080110;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f080111;
        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f080112;
        @StringRes
        public static final int path_password_strike_through = 0x7f080113;
        @StringRes
        public static final int popup_photo_CD = 0x7f080114;
        @StringRes
        public static final int pref_about_authors_summary = 0x7f080115;
        @StringRes
        public static final int pref_about_authors_title = 0x7f080116;
        @StringRes
        public static final int pref_about_crowdin_summary = 0x7f080117;
        @StringRes
        public static final int pref_about_crowdin_title = 0x7f080118;
        @StringRes
        public static final int pref_about_github_summary = 0x7f080119;
        @StringRes
        public static final int pref_about_github_title = 0x7f08011a;
        @StringRes
        public static final int pref_about_gplus_summary = 0x7f08011b;
        @StringRes
        public static final int pref_about_gplus_title = 0x7f08011c;
        @StringRes
        public static final int pref_about_thanks_summary = 0x7f08011d;
        @StringRes
        public static final int pref_about_thanks_title = 0x7f08011e;
        @StringRes
        public static final int pref_about_version_title = 0x7f08011f;
        @StringRes
        public static final int pref_apn_chooser = 0x7f080120;
        @StringRes
        public static final int pref_auto_data = 0x7f080121;
        @StringRes
        public static final int pref_auto_data_summary = 0x7f080122;
        @StringRes
        public static final int pref_auto_download = 0x7f080123;
        @StringRes
        public static final int pref_auto_download_summary = 0x7f080124;
        @StringRes
        public static final int pref_auto_emoji = 0x7f080125;
        @StringRes
        public static final int pref_auto_emoji_summary = 0x7f080126;
        @StringRes
        public static final int pref_automatically_configure_mms = 0x7f080127;
        @StringRes
        public static final int pref_background = 0x7f080128;
        @StringRes
        public static final int pref_background_summary = 0x7f080129;
        @StringRes
        public static final int pref_block_future = 0x7f08012a;
        @StringRes
        public static final int pref_block_future_summary = 0x7f08012b;
        @StringRes
        public static final int pref_blocked_conversations = 0x7f08012c;
        @StringRes
        public static final int pref_blocked_conversations_summary = 0x7f08012d;
        @StringRes
        public static final int pref_bubble_style_new = 0x7f08012e;
        @StringRes
        public static final int pref_bubbles = 0x7f08012f;
        @StringRes
        public static final int pref_bubbles_summary = 0x7f080130;
        @StringRes
        public static final int pref_category_about = 0x7f080131;
        @StringRes
        public static final int pref_category_appearance = 0x7f080132;
        @StringRes
        public static final int pref_category_blocking = 0x7f080133;
        @StringRes
        public static final int pref_category_general = 0x7f080134;
        @StringRes
        public static final int pref_category_mms = 0x7f080135;
        @StringRes
        public static final int pref_category_mms_configuration = 0x7f080136;
        @StringRes
        public static final int pref_category_notifications = 0x7f080137;
        @StringRes
        public static final int pref_category_quickcompose = 0x7f080138;
        @StringRes
        public static final int pref_category_quickreply = 0x7f080139;
        @StringRes
        public static final int pref_category_sending_mms = 0x7f08013a;
        @StringRes
        public static final int pref_category_summary_about = 0x7f08013b;
        @StringRes
        public static final int pref_category_summary_appearance = 0x7f08013c;
        @StringRes
        public static final int pref_category_summary_general = 0x7f08013d;
        @StringRes
        public static final int pref_category_summary_mms = 0x7f08013e;
        @StringRes
        public static final int pref_category_summary_notifications = 0x7f08013f;
        @StringRes
        public static final int pref_category_summary_quickcompose = 0x7f080140;
        @StringRes
        public static final int pref_category_summary_quickreply = 0x7f080141;
        @StringRes
        public static final int pref_changelog_summary = 0x7f080142;
        @StringRes
        public static final int pref_color_received = 0x7f080143;
        @StringRes
        public static final int pref_color_received_summary = 0x7f080144;
        @StringRes
        public static final int pref_color_sent = 0x7f080145;
        @StringRes
        public static final int pref_color_sent_summary = 0x7f080146;
        @StringRes
        public static final int pref_compose_favorites = 0x7f080147;
        @StringRes
        public static final int pref_compose_group = 0x7f080148;
        @StringRes
        public static final int pref_compose_group_summary = 0x7f080149;
        @StringRes
        public static final int pref_compose_summary_favorites = 0x7f08014a;
        @StringRes
        public static final int pref_day_start = 0x7f08014b;
        @StringRes
        public static final int pref_delayed = 0x7f08014c;
        @StringRes
        public static final int pref_delayed_duration = 0x7f08014d;
        @StringRes
        public static final int pref_delayed_duration_summary = 0x7f08014e;
        @StringRes
        public static final int pref_delayed_summary = 0x7f08014f;
        @StringRes
        public static final int pref_delete_old_messages = 0x7f080150;
        @StringRes
        public static final int pref_delete_old_messages_read = 0x7f080151;
        @StringRes
        public static final int pref_delete_old_messages_read_summary = 0x7f080152;
        @StringRes
        public static final int pref_delete_old_messages_summary = 0x7f080153;
        @StringRes
        public static final int pref_delete_old_messages_unread = 0x7f080154;
        @StringRes
        public static final int pref_delete_old_messages_unread_summary = 0x7f080155;
        @StringRes
        public static final int pref_delivery = 0x7f080156;
        @StringRes
        public static final int pref_delivery_summary = 0x7f080157;
        @StringRes
        public static final int pref_delivery_toast = 0x7f080158;
        @StringRes
        public static final int pref_delivery_toast_summary = 0x7f080159;
        @StringRes
        public static final int pref_delivery_vibrate = 0x7f08015a;
        @StringRes
        public static final int pref_delivery_vibrate_summary = 0x7f08015b;
        @StringRes
        public static final int pref_dimiss_read = 0x7f08015c;
        @StringRes
        public static final int pref_dismiss_read_summary = 0x7f08015d;
        @StringRes
        public static final int pref_donate_summary = 0x7f08015e;
        @StringRes
        public static final int pref_donate_title = 0x7f08015f;
        @StringRes
        public static final int pref_endlessjabber_summary = 0x7f080160;
        @StringRes
        public static final int pref_enter_button = 0x7f080161;
        @StringRes
        public static final int pref_enter_button_summary = 0x7f080162;
        @StringRes
        public static final int pref_font_family = 0x7f080163;
        @StringRes
        public static final int pref_font_size = 0x7f080164;
        @StringRes
        public static final int pref_font_weight = 0x7f080165;
        @StringRes
        public static final int pref_force_timestamps = 0x7f080166;
        @StringRes
        public static final int pref_force_timestamps_summary = 0x7f080167;
        @StringRes
        public static final int pref_hide_avatar_conversations = 0x7f080168;
        @StringRes
        public static final int pref_hide_avatar_conversations_summary = 0x7f080169;
        @StringRes
        public static final int pref_hide_avatar_received = 0x7f08016a;
        @StringRes
        public static final int pref_hide_avatar_received_summary = 0x7f08016b;
        @StringRes
        public static final int pref_hide_avatar_sent = 0x7f08016c;
        @StringRes
        public static final int pref_hide_avatar_sent_summary = 0x7f08016d;
        @StringRes
        public static final int pref_icon = 0x7f08016e;
        @StringRes
        public static final int pref_icon_summary = 0x7f08016f;
        @StringRes
        public static final int pref_key_timestamp_delay = 0x7f080170;
        @StringRes
        public static final int pref_key_timestamp_delay_summary = 0x7f080171;
        @StringRes
        public static final int pref_led = 0x7f080172;
        @StringRes
        public static final int pref_long_as_mms = 0x7f080173;
        @StringRes
        public static final int pref_long_as_mms_after = 0x7f080174;
        @StringRes
        public static final int pref_long_as_mms_after_summary = 0x7f080175;
        @StringRes
        public static final int pref_long_as_mms_summary = 0x7f080176;
        @StringRes
        public static final int pref_markdown_enabled = 0x7f080177;
        @StringRes
        public static final int pref_markdown_enabled_summary = 0x7f080178;
        @StringRes
        public static final int pref_max_mms_attachment_size = 0x7f080179;
        @StringRes
        public static final int pref_message_count = 0x7f08017a;
        @StringRes
        public static final int pref_message_count_summary = 0x7f08017b;
        @StringRes
        public static final int pref_mms_contact_support = 0x7f08017c;
        @StringRes
        public static final int pref_mms_contact_support_summary = 0x7f08017d;
        @StringRes
        public static final int pref_mms_enabled = 0x7f08017e;
        @StringRes
        public static final int pref_mms_enabled_summary = 0x7f08017f;
        @StringRes
        public static final int pref_mms_port = 0x7f080180;
        @StringRes
        public static final int pref_mms_proxy = 0x7f080181;
        @StringRes
        public static final int pref_mmsc_url = 0x7f080182;
        @StringRes
        public static final int pref_mobile_only = 0x7f080183;
        @StringRes
        public static final int pref_mobile_only_summary = 0x7f080184;
        @StringRes
        public static final int pref_navigation_compat = 0x7f080185;
        @StringRes
        public static final int pref_navigation_compat_summary = 0x7f080186;
        @StringRes
        public static final int pref_navigation_tint = 0x7f080187;
        @StringRes
        public static final int pref_night = 0x7f080188;
        @StringRes
        public static final int pref_night_amoled = 0x7f080189;
        @StringRes
        public static final int pref_night_amoled_summary = 0x7f08018a;
        @StringRes
        public static final int pref_night_auto = 0x7f08018b;
        @StringRes
        public static final int pref_night_auto_summary = 0x7f08018c;
        @StringRes
        public static final int pref_night_start = 0x7f08018d;
        @StringRes
        public static final int pref_night_summary = 0x7f08018e;
        @StringRes
        public static final int pref_notification_call = 0x7f08018f;
        @StringRes
        public static final int pref_notification_call_summary = 0x7f080190;
        @StringRes
        public static final int pref_notifications = 0x7f080191;
        @StringRes
        public static final int pref_notifications_private = 0x7f080192;
        @StringRes
        public static final int pref_notifications_private_summary = 0x7f080193;
        @StringRes
        public static final int pref_prox_sensor_call = 0x7f080194;
        @StringRes
        public static final int pref_prox_sensor_call_summary = 0x7f080195;
        @StringRes
        public static final int pref_qk_responses = 0x7f080196;
        @StringRes
        public static final int pref_qk_responses_summary = 0x7f080197;
        @StringRes
        public static final int pref_quickcompose = 0x7f080198;
        @StringRes
        public static final int pref_quickcompose_summary = 0x7f080199;
        @StringRes
        public static final int pref_quickreply_enabled = 0x7f08019a;
        @StringRes
        public static final int pref_quickreply_enabled_summary = 0x7f08019b;
        @StringRes
        public static final int pref_return = 0x7f08019c;
        @StringRes
        public static final int pref_return_summary = 0x7f08019d;
        @StringRes
        public static final int pref_ringtone = 0x7f08019e;
        @StringRes
        public static final int pref_ringtone_summary = 0x7f08019f;
        @StringRes
        public static final int pref_send_texts_as_mms = 0x7f0801a0;
        @StringRes
        public static final int pref_send_texts_as_mms_summary = 0x7f0801a1;
        @StringRes
        public static final int pref_sent_timestamps = 0x7f0801a2;
        @StringRes
        public static final int pref_sent_timestamps_summary = 0x7f0801a3;
        @StringRes
        public static final int pref_should_i_answer = 0x7f0801a4;
        @StringRes
        public static final int pref_should_i_answer_summary = 0x7f0801a5;
        @StringRes
        public static final int pref_split = 0x7f0801a6;
        @StringRes
        public static final int pref_split_counter = 0x7f0801a7;
        @StringRes
        public static final int pref_split_counter_summary = 0x7f0801a8;
        @StringRes
        public static final int pref_split_summary = 0x7f0801a9;
        @StringRes
        public static final int pref_status_compat = 0x7f0801aa;
        @StringRes
        public static final int pref_status_compat_summary = 0x7f0801ab;
        @StringRes
        public static final int pref_status_tint = 0x7f0801ac;
        @StringRes
        public static final int pref_strip_unicode = 0x7f0801ad;
        @StringRes
        public static final int pref_strip_unicode_summary = 0x7f0801ae;
        @StringRes
        public static final int pref_subcat_avatars = 0x7f0801af;
        @StringRes
        public static final int pref_subcat_categories = 0x7f0801b0;
        @StringRes
        public static final int pref_subcat_font = 0x7f0801b1;
        @StringRes
        public static final int pref_subcat_messages = 0x7f0801b2;
        @StringRes
        public static final int pref_subcat_system_bars = 0x7f0801b3;
        @StringRes
        public static final int pref_subcat_theme = 0x7f0801b4;
        @StringRes
        public static final int pref_system_bar_flat = 0x7f0801b5;
        @StringRes
        public static final int pref_system_bar_flat_summary = 0x7f0801b6;
        @StringRes
        public static final int pref_tap_to_quit = 0x7f0801b7;
        @StringRes
        public static final int pref_tap_to_quit_summary = 0x7f0801b8;
        @StringRes
        public static final int pref_text = 0x7f0801b9;
        @StringRes
        public static final int pref_theme = 0x7f0801ba;
        @StringRes
        public static final int pref_theme_led = 0x7f0801bb;
        @StringRes
        public static final int pref_theme_summary_alt = 0x7f0801bc;
        @StringRes
        public static final int pref_ticker = 0x7f0801bd;
        @StringRes
        public static final int pref_ticker_summary = 0x7f0801be;
        @StringRes
        public static final int pref_vibration = 0x7f0801bf;
        @StringRes
        public static final int pref_vibration_summary = 0x7f0801c0;
        @StringRes
        public static final int pref_wake = 0x7f0801c1;
        @StringRes
        public static final int pref_wake_summary = 0x7f0801c2;
        @StringRes
        public static final int pref_yappy = 0x7f0801c3;
        @StringRes
        public static final int priority_high = 0x7f0801c4;
        @StringRes
        public static final int priority_label = 0x7f0801c5;
        @StringRes
        public static final int priority_low = 0x7f0801c6;
        @StringRes
        public static final int priority_normal = 0x7f0801c7;
        /**
         * product_description_donate_1 (0x01c8), _10 (0x01c9) and _5 (0x01ca) rise in listing
         * order, unlike the id donate_ constants. product_name_donate_1, _10 and _5 follow the
         * same pattern at 0x01cb to 0x01cd.
         */
        @StringRes
        public static final int product_description_donate_1 = 0x7f0801c8;
        @StringRes
        public static final int product_description_donate_10 = 0x7f0801c9;
        @StringRes
        public static final int product_description_donate_5 = 0x7f0801ca;
        @StringRes
        public static final int product_name_donate_1 = 0x7f0801cb;
        @StringRes
        public static final int product_name_donate_10 = 0x7f0801cc;
        @StringRes
        public static final int product_name_donate_5 = 0x7f0801cd;
        @StringRes
        public static final int product_name_donation = 0x7f0801ce;
        @StringRes
        public static final int quickcompose = 0x7f0801cf;
        @StringRes
        public static final int quickcompose_detail = 0x7f0801d0;
        @StringRes
        public static final int rate_action = 0x7f0801d1;
        @StringRes
        public static final int rate_snack_action = 0x7f0801d2;
        @StringRes
        public static final int rate_snack_msg = 0x7f0801d3;
        @StringRes
        public static final int rate_title = 0x7f0801d4;
        @StringRes
        public static final int read = 0x7f0801d5;
        @StringRes
        public static final int received_label = 0x7f0801d6;
        @StringRes
        public static final int recipient_label = 0x7f0801d7;
        @StringRes
        public static final int redeem = 0x7f0801d8;
        @StringRes
        public static final int reply = 0x7f0801d9;
        @StringRes
        public static final int reply_message = 0x7f080038;
        @StringRes
        public static final int reply_qksms = 0x7f0801da;
        @StringRes
        public static final int resend_msg = 0x7f080039;
        @StringRes
        public static final int restart = 0x7f0801db;
        @StringRes
        public static final int restart_message = 0x7f0801dc;
        @StringRes
        public static final int save = 0x7f0801dd;
        @StringRes
        public static final int save_ringtone = 0x7f0801de;
        @StringRes
        public static final int saved_label = 0x7f0801df;
        @StringRes
        public static final int saved_ringtone = 0x7f0801e0;
        @StringRes
        public static final int saved_ringtone_fail = 0x7f0801e1;
        /**
         * Entry 0x0013, in the low block among the abc_ strings.
         */
        @StringRes
        public static final int search_menu_title = 0x7f080013;
        @StringRes
        public static final int select_audio = 0x7f0801e2;
        @StringRes
        public static final int select_contact = 0x7f08003a;
        @StringRes
        public static final int select_conversations = 0x7f0801e3;
        @StringRes
        public static final int select_link_title = 0x7f08003b;
        @StringRes
        public static final int send_failed = 0x7f08003c;
        @StringRes
        public static final int send_message_text = 0x7f08003d;
        @StringRes
        public static final int sending_blocked_welcome_screen_message = 0x7f0801e4;
        @StringRes
        public static final int sending_message = 0x7f08003e;
        @StringRes
        public static final int sent_label = 0x7f0801e5;
        @StringRes
        public static final int service_message_not_found = 0x7f0801e6;
        @StringRes
        public static final int service_network_problem = 0x7f0801e7;
        @StringRes
        public static final int service_not_activated = 0x7f0801e8;
        @StringRes
        public static final int set_up_mms_description = 0x7f0801e9;
        @StringRes
        public static final int set_up_mms_title = 0x7f0801ea;
        @StringRes
        public static final int slogan = 0x7f0801eb;
        @StringRes
        public static final int stagefright_warning = 0x7f0801ec;
        /**
         * Entry 0x0014, low block. The integer status_bar_notification_info_maxnum is a separate
         * resource kind with type byte 0x0e.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f080014;
        @StringRes
        public static final int status_failed = 0x7f0801ed;
        @StringRes
        public static final int status_label = 0x7f0801ee;
        @StringRes
        public static final int status_none = 0x7f0801ef;
        @StringRes
        public static final int status_pending = 0x7f0801f0;
        @StringRes
        public static final int status_read = 0x7f0801f1;
        @StringRes
        public static final int status_received = 0x7f0801f2;
        @StringRes
        public static final int status_rejected = 0x7f0801f3;
        @StringRes
        public static final int status_sending = 0x7f0801f4;
        @StringRes
        public static final int status_unread = 0x7f0801f5;
        @StringRes
        public static final int subject_label = 0x7f0801f6;
        @StringRes
        public static final int test = 0x7f0801f7;
        @StringRes
        public static final int text_message = 0x7f0801f8;
        /**
         * thanks_1 to thanks_4 are 0x01f9 to 0x01fc, consecutive in name order. Each is its own
         * lookup.
         */
        @StringRes
        public static final int thanks_1 = 0x7f0801f9;
        @StringRes
        public static final int thanks_2 = 0x7f0801fa;
        @StringRes
        public static final int thanks_3 = 0x7f0801fb;
        @StringRes
        public static final int thanks_4 = 0x7f0801fc;
        @StringRes
        public static final int title_block_address = 0x7f0801fd;
        @StringRes
        public static final int title_blocked = 0x7f0801fe;
        @StringRes
        public static final int title_changelog = 0x7f0801ff;
        @StringRes
        public static final int title_compose = 0x7f080200;
        @StringRes
        public static final int title_conversation_list = 0x7f080201;
        @StringRes
        public static final int title_conversations_selected = 0x7f080202;
        @StringRes
        public static final int title_donate = 0x7f080203;
        @StringRes
        public static final int title_palette = 0x7f080204;
        @StringRes
        public static final int title_picker = 0x7f080205;
        @StringRes
        public static final int title_qk_responses = 0x7f080206;
        @StringRes
        public static final int title_rgb = 0x7f080207;
        @StringRes
        public static final int title_search = 0x7f080208;
        @StringRes
        public static final int title_settings = 0x7f080209;
        @StringRes
        public static final int title_unblock_address = 0x7f08020a;
        @StringRes
        public static final int to_address_label = 0x7f08020b;
        @StringRes
        public static final int to_hint = 0x7f08003f;
        @StringRes
        public static final int toast_billing_not_available = 0x7f08020c;
        @StringRes
        public static final int toast_changelog_error = 0x7f08020d;
        @StringRes
        public static final int toast_conversation_deleted = 0x7f08020e;
        @StringRes
        public static final int toast_conversation_error = 0x7f08020f;
        @StringRes
        public static final int toast_copy_text = 0x7f080210;
        @StringRes
        public static final int toast_default_apns_loaded = 0x7f080211;
        @StringRes
        public static final int toast_deleting_old_messages = 0x7f080212;
        @StringRes
        public static final int toast_draft = 0x7f080213;
        @StringRes
        public static final int toast_endlessjabber_not_installed = 0x7f080214;
        @StringRes
        public static final int toast_forward = 0x7f080215;
        @StringRes
        public static final int toast_low_memory = 0x7f080216;
        @StringRes
        public static final int toast_message_delivered = 0x7f080217;
        @StringRes
        public static final int toast_message_failure = 0x7f080218;
        @StringRes
        public static final int toast_message_not_delivered = 0x7f080219;
        @StringRes
        public static final int toast_unimplemented = 0x7f08021a;
        @StringRes
        public static final int translate_snack_action = 0x7f08021b;
        @StringRes
        public static final int translate_snack_msg = 0x7f08021c;
        /**
         * Entry 0x0040, low block, though its name sorts near the end of the listing.
         */
        @StringRes
        public static final int type_to_compose_text_enter_to_send = 0x7f080040;
        @StringRes
        public static final int undelivered_msg_dialog_body = 0x7f080041;
        @StringRes
        public static final int undelivered_sms_dialog_body = 0x7f080042;
        @StringRes
        public static final int unknown_number = 0x7f08021d;
        @StringRes
        public static final int unknown_sender = 0x7f080043;
        @StringRes
        public static final int update_icon_message = 0x7f08021e;
        @StringRes
        public static final int update_icon_title = 0x7f08021f;
        @StringRes
        public static final int upgrade_now = 0x7f080220;
        @StringRes
        public static final int url_snack_action = 0x7f080221;
        @StringRes
        public static final int url_snack_msg = 0x7f080222;
        @StringRes
        public static final int view_delivery_report = 0x7f080044;
        @StringRes
        public static final int view_message_details = 0x7f080223;
        @StringRes
        public static final int view_slideshow = 0x7f080224;
        @StringRes
        public static final int want_read_indicators = 0x7f080225;
        @StringRes
        public static final int warning = 0x7f080226;
        /**
         * The welcome strings run 0x0227 (welcome_finish) to 0x0232 (welcome_theme_title) in name
         * order. The last one is the highest entry in this class.
         */
        @StringRes
        public static final int welcome_finish = 0x7f080227;
        @StringRes
        public static final int welcome_night_description = 0x7f080228;
        @StringRes
        public static final int welcome_night_hint = 0x7f080229;
        @StringRes
        public static final int welcome_quickreply_description = 0x7f08022a;
        @StringRes
        public static final int welcome_quickreply_hint = 0x7f08022b;
        @StringRes
        public static final int welcome_quickreply_message_1 = 0x7f08022c;
        @StringRes
        public static final int welcome_quickreply_message_2 = 0x7f08022d;
        @StringRes
        public static final int welcome_quickreply_title = 0x7f08022e;
        @StringRes
        public static final int welcome_skip = 0x7f08022f;
        @StringRes
        public static final int welcome_start = 0x7f080230;
        @StringRes
        public static final int welcome_theme_description = 0x7f080231;
        /**
         * Entry 0x0232, the highest string value in this class.
         */
        @StringRes
        public static final int welcome_theme_title = 0x7f080232;
        /**
         * Entry 0x0045, the last of the low block, even though it is listed last by name.
         */
        @StringRes
        public static final int yes = 0x7f080045;
    }
}
