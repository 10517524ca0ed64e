/*
 * Holds fixed int constants, one per name, and nothing else: there are no methods, no mutable
 * state and no computation. Every field is public static final with a literal initializer, so it
 * is a compile-time constant that Java copies into each class that reads it. A class compiled
 * against an older value keeps that value until it is recompiled. The values form one unbroken run
 * with no repeats, so any value maps back to exactly one name.
 */
package com.jalvato.xiche.lib;

/**
 * Declared final, so no subclass can exist to add or shadow constants; callers read the fields
 * through the class name, as in Colors.stroke.
 */
public final class Colors {
    /**
     * Decimal block: names run in alphabetical order and values rise by exactly one per line, from
     * 2131427328 here to 2131427397 at t_color3, seventy values in all. A new name placed
     * alphabetically needs a value not already in use, because keeping the sequence would mean
     * renumbering every line after it.
     */
    public static final int abc_input_method_navigation_guard = 2131427328;
    public static final int abc_search_url_text_normal = 2131427329;
    public static final int abc_search_url_text_pressed = 2131427330;
    public static final int abc_search_url_text_selected = 2131427331;
    public static final int accent_material_dark = 2131427332;
    public static final int accent_material_light = 2131427333;
    public static final int app_theme = 2131427334;
    public static final int app_theme_light = 2131427335;
    public static final int background_floating_material_dark = 2131427336;
    public static final int background_floating_material_light = 2131427337;
    public static final int background_material_dark = 2131427338;
    public static final int background_material_light = 2131427339;
    public static final int bg_grey = 2131427340;
    public static final int bg_grey2 = 2131427341;
    public static final int bg_grey3 = 2131427342;
    public static final int bright_foreground_disabled_material_dark = 2131427343;
    public static final int bright_foreground_disabled_material_light = 2131427344;
    public static final int bright_foreground_inverse_material_dark = 2131427345;
    public static final int bright_foreground_inverse_material_light = 2131427346;
    public static final int bright_foreground_material_dark = 2131427347;
    public static final int bright_foreground_material_light = 2131427348;
    public static final int button_material_dark = 2131427349;
    public static final int button_material_light = 2131427350;
    public static final int cardview_dark_background = 2131427351;
    public static final int cardview_light_background = 2131427352;
    public static final int cardview_shadow_end_color = 2131427353;
    public static final int cardview_shadow_start_color = 2131427354;
    public static final int di_color1 = 2131427355;
    public static final int di_color2 = 2131427356;
    public static final int di_color3 = 2131427357;
    public static final int di_color4 = 2131427358;
    public static final int dim_foreground_disabled_material_dark = 2131427359;
    public static final int dim_foreground_disabled_material_light = 2131427360;
    public static final int dim_foreground_material_dark = 2131427361;
    public static final int dim_foreground_material_light = 2131427362;
    public static final int highlighted_text_material_dark = 2131427363;
    public static final int highlighted_text_material_light = 2131427364;
    public static final int hint_foreground_material_dark = 2131427365;
    public static final int hint_foreground_material_light = 2131427366;
    public static final int home_green = 2131427367;
    public static final int home_yellow = 2131427368;
    public static final int indicator_dot = 2131427369;
    public static final int indicator_dot_selected = 2131427370;
    public static final int link_text_material_dark = 2131427371;
    public static final int link_text_material_light = 2131427372;
    public static final int material_blue_grey_800 = 2131427373;
    public static final int material_blue_grey_900 = 2131427374;
    public static final int material_blue_grey_950 = 2131427375;
    public static final int material_deep_teal_200 = 2131427376;
    public static final int material_deep_teal_500 = 2131427377;
    public static final int primary_dark_material_dark = 2131427378;
    public static final int primary_dark_material_light = 2131427379;
    public static final int primary_material_dark = 2131427380;
    public static final int primary_material_light = 2131427381;
    public static final int primary_text_default_material_dark = 2131427382;
    public static final int primary_text_default_material_light = 2131427383;
    public static final int primary_text_disabled_material_dark = 2131427384;
    public static final int primary_text_disabled_material_light = 2131427385;
    public static final int ripple_material_dark = 2131427386;
    public static final int ripple_material_light = 2131427387;
    public static final int secondary_text_default_material_dark = 2131427388;
    public static final int secondary_text_default_material_light = 2131427389;
    public static final int secondary_text_disabled_material_dark = 2131427390;
    public static final int secondary_text_disabled_material_light = 2131427391;
    public static final int stroke = 2131427392;
    public static final int switch_thumb_normal_material_dark = 2131427393;
    public static final int switch_thumb_normal_material_light = 2131427394;
    /**
     * t_color1 to t_color3 close the decimal run. The next value after t_color3, 2131427398, is
     * already taken by the first entry of the hex block below.
     */
    public static final int t_color1 = 2131427395;
    public static final int t_color2 = 2131427396;
    public static final int t_color3 = 2131427397;

    /**
     * Hex block continuing the same sequence: 0x7f0b0000 equals 2131427328, the first decimal
     * value above, so 0x7f0b0046 is 2131427328 + 70 = 2131427398, one past t_color3. The block
     * ends at 0x7f0b004e, which is 2131427406. The base is only notation; both blocks compile to
     * the same kind of int. Names here are again alphabetical.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b0046;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0b0047;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0b0048;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0b0049;
    public static final int abc_primary_text_material_dark = 0x7f0b004a;
    public static final int abc_primary_text_material_light = 0x7f0b004b;
    public static final int abc_search_url_text = 0x7f0b004c;
    public static final int abc_secondary_text_material_dark = 0x7f0b004d;
    /**
     * The highest value in use is 0x7f0b004e, so the next unused value in the run is 0x7f0b004f.
     */
    public static final int abc_secondary_text_material_light = 0x7f0b004e;
    
}
