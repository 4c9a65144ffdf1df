package com.drateto.android.phone;

/**
 * Integer resource ids grouped by resource type in nested classes. Every field is final and is set
 * exactly once, either at its declaration or in its class's static block. Each value must match
 * the id the resource build gives the same resource, or lookups load a different resource or fail.
 */
public final class R {

	/**
	 * Animation and interpolator resource ids. Four of them are blank finals filled in by the
	 * static block below.
	 */
	public static final class AnimRes {
		public static final int phone_anim_bottom_in_300 = 2130968579;
		public static final int phone_anim_bottom_in_500 = 2130968580;
		public static final int phone_anim_bottom_out_300 = 2130968581;
		public static final int phone_anim_bottom_out_500 = 2130968582;
		public static final int phone_anim_fade_in_1000 = 2130968583;
		public static final int phone_anim_fade_in_500 = 2130968584;
		public static final int phone_anim_fade_out_1000 = 2130968585;
		public static final int phone_anim_fade_out_500 = 2130968586;
		public static final int phone_anim_grow_in_center_1 = 2130968587;
		public static final int phone_anim_grow_in_center_2 = 2130968588;
		public static final int phone_anim_left_in_300 = 2130968589;
		public static final int phone_anim_left_in_500 = 2130968590;
		public static final int phone_anim_left_out_300 = 2130968591;
		public static final int phone_anim_left_out_500 = 2130968592;
		public static final int phone_anim_right_in_300 = 2130968593;
		public static final int phone_anim_right_in_500 = 2130968594;
		public static final int phone_anim_right_out_300 = 2130968595;
		public static final int phone_anim_right_out_500 = 2130968596;
		public static final int phone_anim_shake_horizontal_1000 = 2130968597;
		public static final int phone_anim_shake_horizontal_500 = 2130968598;
		public static final int phone_dialog_enter_normal = 2130968599;
		public static final int phone_dialog_enter_slow = 2130968600;
		public static final int phone_dialog_exit = 2130968601;
		public static final int phone_i_anim_bottom_in_300 = 2130968602;
		public static final int phone_i_anim_bottom_out_300 = 2130968603;
		public static final int phone_i_anim_left_in_300;
		public static final int phone_i_anim_left_out_300;
		public static final int phone_i_anim_right_in_300;
		public static final int phone_i_anim_right_out_300;
		public static final int phone_interpolator_cycle_10 = 2130968608;
		public static final int phone_interpolator_cycle_5 = 2130968609;
		public static final int phone_interpolator_linear = 2130968610;
		
		static {
			phone_i_anim_left_in_300 = 2130968604;
			phone_i_anim_left_out_300 = 2130968605;
			phone_i_anim_right_in_300 = 2130968606;
			phone_i_anim_right_out_300= 2130968607;
		}
	}

	/**
	 * Layout resource ids used when inflating views. Three are assigned in the static block.
	 */
	public static final class LayoutRes {
		public static final int phone_date_picker = 2130903340;
		public static final int phone_dialog = 2130903341;
		public static final int phone_dialog_content_date_picker = 2130903342;
		public static final int phone_dialog_content_one_edittext = 2130903343;
		public static final int phone_dialog_content_one_edittext_one_input_message = 2130903344;
		public static final int phone_dialog_content_progress_bar = 2130903345;
		public static final int phone_dialog_content_three_number_picker = 2130903346;
		public static final int phone_dialog_content_two_number_picker = 2130903347;
		public static final int phone_dialog_standard;
		public static final int phone_navbar_content;
		public static final int phone_number_picker;
		public static final int phone_progress_center = 2130903352;
		public static final int phone_progress_full = 2130903353;
		public static final int phone_sectioned_header_back = 2130903355;
		public static final int phone_sectioned_header_default = 2130903356;
		public static final int phone_tab_black = 2130903357;
		public static final int phone_tab_black_indicator = 2130903358;
		public static final int phone_tab_black_navbar = 2130903359;
		public static final int phone_tab_blue_navbar = 2130903360;
		public static final int phone_tab_orange_navbar = 2130903361;
		public static final int phone_zero_divider_horizontal_black = 2130903362;
		public static final int phone_zero_divider_horizontal_gray = 2130903363;
		/**
		 * tab_indicator is declared both here and in DrawableRes with different values. Each id is
		 * only valid for its own resource type.
		 */
		public static final int tab_indicator = 2130903427;
		
		static {
			phone_dialog_standard = 2130903348;
			phone_navbar_content = 2130903350;
			phone_number_picker = 2130903351;
		}
	}

	/**
	 * Drawable resource ids. Several names repeat in LayoutRes with different numbers, such as the
	 * zero dividers and tab_indicator, so the nested class used decides which resource is loaded.
	 */
	public static final class DrawableRes {
		public static final int phone_blue_button_focus = 2130837680;
		public static final int phone_blue_button_normal = 2130837681;
		public static final int phone_blue_button_pressed = 2130837682;
		public static final int phone_blue_button_selector = 2130837683;
		public static final int phone_blue_light_button_focus = 2130837684;
		public static final int phone_blue_light_button_normal = 2130837685;
		public static final int phone_blue_light_button_pressed = 2130837686;
		public static final int phone_blue_light_button_selector = 2130837687;
		public static final int phone_btn_default_pressed = 2130837688;
		public static final int phone_btn_default_selected = 2130837689;
		public static final int phone_btn_default_transparent_normal = 2130837690;
		public static final int phone_btn_default_transparent_normal_light = 2130837691;
		public static final int phone_btn_selector_default_transparent = 2130837692;
		public static final int phone_btn_selector_default_transparent_light = 2130837693;
		public static final int phone_dialog_bg = 2130837694;
		public static final int phone_dialog_bg_standard;
		public static final int phone_dialog_divider_horizontal_light = 2130837696;
		public static final int phone_edit_text_selector = 2130837697;
		public static final int phone_edit_text_shap_focus = 2130837698;
		public static final int phone_edit_text_shap_normal = 2130837699;
		public static final int phone_edit_text_shap_pressed = 2130837700;
		public static final int phone_glass_button_black_focus = 2130837701;
		public static final int phone_glass_button_black_normal = 2130837702;
		public static final int phone_glass_button_black_pressed = 2130837703;
		public static final int phone_glass_button_black_selector = 2130837704;
		public static final int phone_glass_button_blue_dark_focus = 2130837705;
		public static final int phone_glass_button_blue_dark_normal = 2130837706;
		public static final int phone_glass_button_blue_dark_pressed = 2130837707;
		public static final int phone_glass_button_blue_dark_selector = 2130837708;
		public static final int phone_glass_button_blue_focus = 2130837709;
		public static final int phone_glass_button_blue_normal = 2130837710;
		public static final int phone_glass_button_blue_pressed = 2130837711;
		public static final int phone_glass_button_blue_selector = 2130837712;
		public static final int phone_glass_button_dark_gray_focus = 2130837713;
		public static final int phone_glass_button_dark_gray_normal = 2130837714;
		public static final int phone_glass_button_dark_gray_pressed = 2130837715;
		public static final int phone_glass_button_dark_gray_selector = 2130837716;
		public static final int phone_glass_button_gray_focus = 2130837717;
		public static final int phone_glass_button_gray_normal = 2130837718;
		public static final int phone_glass_button_gray_pressed = 2130837719;
		public static final int phone_glass_button_gray_selector = 2130837720;
		public static final int phone_glass_button_green_focus = 2130837721;
		public static final int phone_glass_button_green_normal = 2130837722;
		public static final int phone_glass_button_green_pressed = 2130837723;
		public static final int phone_glass_button_green_selector = 2130837724;
		public static final int phone_glass_button_orange_focus = 2130837725;
		public static final int phone_glass_button_orange_normal = 2130837726;
		public static final int phone_glass_button_orange_pressed = 2130837727;
		public static final int phone_glass_button_orange_selector = 2130837728;
		public static final int phone_glass_button_red_focus = 2130837729;
		public static final int phone_glass_button_red_normal = 2130837730;
		public static final int phone_glass_button_red_pressed = 2130837731;
		public static final int phone_glass_button_red_selector = 2130837732;
		public static final int phone_glass_button_white_focus = 2130837733;
		public static final int phone_glass_button_white_normal = 2130837734;
		public static final int phone_glass_button_white_pressed = 2130837735;
		public static final int phone_glass_button_white_selector = 2130837736;
		public static final int phone_green_button_focus = 2130837737;
		public static final int phone_green_button_normal = 2130837738;
		public static final int phone_green_button_pressed = 2130837739;
		public static final int phone_green_button_selector = 2130837740;
		public static final int phone_listview_divider_transparent = 2130837741;
		public static final int phone_progress_large = 2130837742;
		public static final int phone_progress_medium = 2130837743;
		public static final int phone_red_button_focus = 2130837744;
		public static final int phone_red_button_normal = 2130837745;
		public static final int phone_red_button_pressed = 2130837746;
		public static final int phone_red_button_selector = 2130837747;
		public static final int phone_red_rounded_box = 2130837748;
		public static final int phone_sectioned_adpter_section_bg = 2130837749;
		public static final int phone_separator_header_bg_black = 2130837750;
		public static final int phone_tab_black_indicator_bg = 2130837751;
		public static final int phone_tab_black_navbar_bg = 2130837752;
		public static final int phone_tab_black_tabwidget_bg = 2130837753;
		public static final int phone_tab_blue_navbar_bg = 2130837755;
		public static final int phone_tab_orange_navbar_bg = 2130837756;
		public static final int phone_textfield_selector = 2130837757;
		public static final int phone_zero_divider_horizontal_black = 2130837758;
		public static final int phone_zero_divider_horizontal_gray = 2130837759;
		public static final int tab_bottom_left;
		public static final int tab_bottom_right;
		public static final int tab_focus = 2130837801;
		public static final int tab_focus_bar_left = 2130837802;
		public static final int tab_focus_bar_right = 2130837803;
		public static final int tab_indicator = 2130837804;
		public static final int tab_press = 2130837805;
		public static final int tab_press_bar_left = 2130837806;
		public static final int tab_press_bar_right = 2130837807;
		public static final int tab_selected = 2130837808;
		public static final int tab_selected_bar_left = 2130837809;
		public static final int tab_selected_bar_right = 2130837810;
		public static final int tab_unselected = 2130837811;
		public static final int textfield_default = 2130837815;
		public static final int textfield_disabled = 2130837816;
		public static final int textfield_disabled_selected = 2130837817;
		public static final int textfield_pressed = 2130837818;
		public static final int textfield_selected = 2130837819;
		public static final int timepicker_down_btn = 2130837824;
		public static final int timepicker_down_disabled = 2130837825;
		public static final int timepicker_down_disabled_focused = 2130837826;
		public static final int timepicker_down_normal = 2130837827;
		public static final int timepicker_down_pressed = 2130837828;
		public static final int timepicker_down_selected = 2130837829;
		public static final int timepicker_input = 2130837830;
		public static final int timepicker_input_disabled = 2130837831;
		public static final int timepicker_input_normal = 2130837832;
		public static final int timepicker_input_pressed = 2130837833;
		public static final int timepicker_input_selected = 2130837834;
		public static final int timepicker_up_btn = 2130837835;
		public static final int timepicker_up_disabled = 2130837836;
		public static final int timepicker_up_disabled_focused = 2130837837;
		public static final int timepicker_up_normal = 2130837838;
		public static final int timepicker_up_pressed = 2130837839;
		public static final int timepicker_up_selected = 2130837840;

		static {	
			phone_dialog_bg_standard = 2130837695;
			tab_bottom_left = 2130837799;
			tab_bottom_right = 2130837800;
		}
	}

	/**
	 * Style resource ids. Two animation styles are assigned in the static block.
	 */
	public static final class StyleRes {
		public static final int PhoneDialog = 2131361796;
		public static final int phone_Animation_Dialog_BottomIn300;
		public static final int phone_Animation_Dialog_Pop;
		public static final int phone_DialogText = 2131361797;
		public static final int phone_DialogText_Title = 2131361798;
		public static final int phone_GlassButton = 2131361800;
		public static final int phone_GlassButtonBlack = 2131361807;
		public static final int phone_GlassButtonBlue = 2131361805;
		public static final int phone_GlassButtonBlueDark = 2131361804;
		public static final int phone_GlassButtonDarkGray = 2131361809;
		public static final int phone_GlassButtonGray = 2131361808;
		public static final int phone_GlassButtonGreen = 2131361802;
		public static final int phone_GlassButtonOrange = 2131361806;
		public static final int phone_GlassButtonRed = 2131361801;
		public static final int phone_GlassButtonWhite = 2131361803;
		public static final int phone_NavigationBar_Button = 2131361794;
		public static final int phone_NavigationBar_CenterText = 2131361795;
		public static final int phone_PhoneEditText = 2131361799;
		public static final int phone_Theme_Dialog_FullSize = 2131361810;
		
		static {
			phone_Animation_Dialog_BottomIn300 = 2131361792;
			phone_Animation_Dialog_Pop = 2131361793;
		}
	}

	/**
	 * View ids looked up in inflated layouts. Blank finals are filled in by the static block, and
	 * each id must be assigned exactly once or the class does not compile.
	 */
	public static final class IdRes {
		public static final int content = 2131100161;
		public static final int day = 2131100638;
		public static final int decrement;
		public static final int increment;
		public static final int message = 2131100162;
		public static final int month = 2131100637;
		public static final int negativeButton = 2131100408;
		public static final int parent = 2131100748;
		public static final int phone_dialog_button_01;
		public static final int phone_dialog_button_02;
		public static final int phone_dialog_button_03;
		public static final int phone_dialog_content_datePicker = 2131100749;
		public static final int phone_dialog_content_editText = 2131100751;
		public static final int phone_dialog_content_inputMessageTextView = 2131100752;
		public static final int phone_dialog_content_messageTextView = 2131100750;
		public static final int phone_dialog_line_01;
		public static final int phone_dialog_line_02;
		public static final int phone_dialog_title;
		public static final int phone_progress = 2131100772;
		public static final int phone_sectioned_adpter_sectionTextView = 2131100773;
		public static final int phone_tab_indicator_icon = 2131100774;
		public static final int phone_tab_indicator_text = 2131100775;
		public static final int phone_tab_navbar = 2131100776;
		public static final int phone_tab_navbar_center = 2131100765;
		public static final int phone_tab_navbar_center_text;
		public static final int phone_tab_navbar_left_button;
		public static final int phone_tab_navbar_left_icon = 2131100764;
		public static final int phone_tab_navbar_right_button;
		public static final int phone_tab_navbar_right_icon;
		public static final int positiveButton = 2131100407;
		public static final int timepicker_input;
		public static final int title = 2131099737;
		public static final int year = 2131100636;
		
		static {
			phone_dialog_button_01 = 2131100760;
			phone_dialog_button_02 = 2131100761;
			phone_dialog_button_03 = 2131100762;
			phone_dialog_line_01 = 2131100758;
			phone_dialog_line_02 = 2131100759;
			phone_dialog_title = 2131100757;
			phone_tab_navbar_center_text = 2131100766;
			phone_tab_navbar_left_button = 2131100763;
			phone_tab_navbar_right_button = 2131100767;
			phone_tab_navbar_right_icon = 2131100768;
			timepicker_input = 2131100770;
			decrement = 2131100771;
			increment = 2131100769;
		}
	}

	/**
	 * Styleable attribute arrays paired with index constants into those arrays.
	 */
	public static final class StyleableRes {
        /**
         * The arrays and indices are assigned in the static block, so none of them are
         * compile-time constants. Code that uses them reads them at run time rather than having
         * the values copied in.
         */
        public static final int [] DatePicker;
        public static final int DatePicker_endYear = 1;
        public static final int DatePicker_startYear = 0;
        public static final int [] TabWidget;
        public static final int TabWidget_android_divider;
        public static final int TabWidget_android_tabStripEnabled;
        public static final int TabWidget_android_tabStripLeft;
        public static final int TabWidget_android_tabStripRight;
        
        static {
        	// DatePicker_startYear (0) and DatePicker_endYear (1) index into this two-element
        	// array. A new attribute added here needs its own index constant at its position, and
        	// the existing indices must shift if it goes earlier.
        	DatePicker = new int[] {
        			2130771972, 2130771973
        	};
        	// Each TabWidget_* index below must equal the position of its attribute in this array.
        	// The values from an obtained TypedArray come back in array order, so reordering the
        	// entries without updating the indices reads the wrong attribute. For example,
        	// tabStripEnabled is fourth here, so its index is 3.
        	TabWidget = new int[] {
	            android.R.attr.divider,
	            android.R.attr.tabStripLeft,
	            android.R.attr.tabStripRight,
	            android.R.attr.tabStripEnabled
	        };
	        // These four indices are assigned in a different order than the array lists them. What
	        // counts is that each value matches the attribute's slot in TabWidget, not the order
	        // of these statements.
	        TabWidget_android_divider = 0;
	        TabWidget_android_tabStripEnabled = 3;
	        TabWidget_android_tabStripLeft = 1;
	        TabWidget_android_tabStripRight = 2;
        }
	}
}
