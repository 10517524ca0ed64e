/*
 * Maps names to fixed int values and has no behaviour. Every member is a public static final int
 * with a literal initializer, so readers get the number inlined at compile time and see a changed
 * value only after they are recompiled. There are two groups: decimal values in no numeric order,
 * then hex values from 0x7f0c0000 to 0x7f0c0043. The groups do not overlap and no value appears
 * twice, so each number identifies one name.
 */
package com.jalvato.xiche.lib;

/**
 * Final and without state; fields are read statically, as in Ids.pager.
 */
public final class Ids {
	/**
	 * Decimal group: source order is not numeric order (textView 2131493059 comes before
	 * view_txt_vehicleNum 2131493056), so duplicates cannot be spotted by scanning. Check a new
	 * value against every existing one. The group spans 2131492944 (imageView) to 2131493110
	 * (leftButton).
	 */
	public static final int textView = 2131493059;
	public static final int deleteButton = 2131493060;
	public static final int bottomDivider = 2131493061;
	public static final int txt_price = 2131493062;
	public static final int view_txt_vehicleNum = 2131493056;
	public static final int topDivider = 2131493058;
	public static final int txt_period = 2131493079;

	public static final int txt_vehicleNum = 2131493089;
	public static final int txt_status = 2131493090;

	public static final int itemContainer = 2131493064;
	public static final int content = 2131493065;
	public static final int buttons = 2131493066;
	public static final int positiveButton = 2131493068;
	public static final int negativeButton = 2131493069;
	public static final int pager = 2131493070;
	public static final int indicator = 2131493071;

	// back button id
	public static final int goBackButton = 2131493108;

	/**
	 * leftButton 2131493110 and imageButton 2131493109 sit directly above goBackButton 2131493108,
	 * and together these three are the top of the decimal range.
	 */
	public static final int leftButton = 2131493110;
	public static final int imageButton = 2131493109;
	public static final int imageView = 2131492944;
	public static final int progressBar = 2131493030;
	public static final int textButton = 2131493076;

	public static final int viewContainer = 2131493074;
	/**
	 * di1 and tv1 take adjacent values, while d1 at 2131493067 falls between buttons 2131493066
	 * and positiveButton 2131493068.
	 */
	public static final int di1 = 2131492968;
	public static final int tv1 = 2131492969;
	public static final int d1 = 2131493067;
	public static final int di2 = 2131493002;
    /**
     * Hex group: 0x7f0c0000 is 2131492864, and each value from there through 0x7f0c0043
     * (2131492931) is used exactly once, 68 in all. imageView, the lowest decimal value above at
     * 2131492944 (0x7f0c0050), lies 13 past this group's top, so the two groups do not collide.
     */
    public static final int action_bar_activity_content = 0x7f0c0000;
    public static final int action_bar_spinner = 0x7f0c0001;
    public static final int action_menu_divider = 0x7f0c0002;
    public static final int action_menu_presenter = 0x7f0c0003;
    public static final int home = 0x7f0c0004;
    public static final int progress_circular = 0x7f0c0005;
    public static final int progress_horizontal = 0x7f0c0006;
    public static final int split_action_bar = 0x7f0c0007;
    public static final int up = 0x7f0c0008;
    public static final int listMode = 0x7f0c0009;
    public static final int normal = 0x7f0c000a;
    public static final int tabMode = 0x7f0c000b;
    public static final int disableHome = 0x7f0c000c;
    public static final int homeAsUp = 0x7f0c000d;
    public static final int none = 0x7f0c000e;
    public static final int showCustom = 0x7f0c000f;
    public static final int showHome = 0x7f0c0010;
    public static final int showTitle = 0x7f0c0011;
    public static final int useLogo = 0x7f0c0012;
    public static final int beginning = 0x7f0c0013;
    public static final int end = 0x7f0c0014;
    public static final int middle = 0x7f0c0015;
    public static final int always = 0x7f0c0016;
    public static final int collapseActionView = 0x7f0c0017;
    public static final int ifRoom = 0x7f0c0018;
    public static final int never = 0x7f0c0019;
    public static final int withText = 0x7f0c001a;
    public static final int dialog = 0x7f0c001b;
    public static final int dropdown = 0x7f0c001c;
    public static final int wrap_content = 0x7f0c001d;
    /**
     * Source order stops matching value order here: title 0x27 comes before icon 0x26 and
     * list_item 0x25, and action_bar_root 0x2c follows action_context_bar 0x32. The ascending run
     * resumes at edit_query 0x33.
     */
    public static final int title = 0x7f0c0027;
    public static final int icon = 0x7f0c0026;
    public static final int list_item = 0x7f0c0025;
    public static final int image = 0x7f0c0023;
    public static final int activity_chooser_view_content = 0x7f0c0021;
    public static final int default_activity_button = 0x7f0c0024;
    public static final int expand_activities_button = 0x7f0c0022;
    public static final int expanded_menu = 0x7f0c0028;
    public static final int checkbox = 0x7f0c0029;
    public static final int radio = 0x7f0c002b;
    public static final int shortcut = 0x7f0c002a;
    public static final int action_mode_bar_stub = 0x7f0c002d;
    public static final int action_mode_bar = 0x7f0c002e;
    public static final int decor_content_parent = 0x7f0c002f;
    public static final int action_bar_container = 0x7f0c0030;
    public static final int action_bar = 0x7f0c0031;
    public static final int action_context_bar = 0x7f0c0032;
    public static final int action_bar_root = 0x7f0c002c;
    public static final int action_bar_subtitle = 0x7f0c001f;
    public static final int action_bar_title = 0x7f0c001e;
    public static final int action_mode_close_button = 0x7f0c0020;
    public static final int edit_query = 0x7f0c0033;
    public static final int search_bar = 0x7f0c0034;
    public static final int search_badge = 0x7f0c0035;
    public static final int search_button = 0x7f0c0036;
    public static final int search_edit_frame = 0x7f0c0037;
    public static final int search_mag_icon = 0x7f0c0038;
    public static final int search_plate = 0x7f0c0039;
    public static final int search_src_text = 0x7f0c003a;
    public static final int search_close_btn = 0x7f0c003b;
    public static final int submit_area = 0x7f0c003c;
    public static final int search_go_btn = 0x7f0c003d;
    public static final int search_voice_btn = 0x7f0c003e;
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0c003f;
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0c0040;
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c0041;
    public static final int ptr_classic_header_rotate_view = 0x7f0c0042;
    /**
     * The highest hex value in use is 0x7f0c0043. Keeping values unique also means avoiding the
     * decimal group, whose lowest entry is 0x7f0c0050.
     */
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0c0043;
}
