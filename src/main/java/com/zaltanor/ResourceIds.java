/*
 * Android resource ids, grouped by kind into nested classes for colors, drawables, view ids,
 * layouts and styles. Most entries are integer literals. A few copy their value from the generated
 * R class, and those follow R when resources are rebuilt, while the literals stay as written.
 * Literal entries are compile-time constants, so code compiled against them holds the number
 * itself. BaseActivity reads jf_title, layout and the two navbar button ids. NavBar reads the
 * navbar button, centre text and right icon ids plus the left_button_bg drawable.
 */
package com.zaltanor;

/**
 * Serves only as a namespace for the nested constant classes; none of its constants needs an
 * instance.
 */
public final class ResourceIds {
	/**
	 * Color resource ids; each int only names a color and must be resolved through Resources, for
	 * example with ContextCompat.getColor, before it can be used as an ARGB value.
	 */
	public static final class ColorRes {
		public static final int phone_color_Black = 2131034117;
		public static final int phone_color_Blue = 2131034114;
		public static final int phone_color_Coffee = 2131034115;
		public static final int phone_color_Gray = 2131034113;
		public static final int phone_color_White = 2131034116;
		public static final int phone_color_Yellow = 2131034118;
		public static final int phone_color_transparent_Bg = 2131034119;
		public static final int boader_gray = 2131034120;
		public static final int phone_tab_black_indicator_text = 2131034138;
	}

	/**
	 * Drawable resource ids, usable with calls such as ImageView.setImageResource or
	 * View.setBackgroundResource.
	 */
	public static final class DrawableRes {
		public static final int jf_boader = 2130837641;
		public static final int jf_button_black_focus = 2130837642;
		public static final int jf_button_black_normal = 2130837643;
		public static final int jf_button_black_pressed = 2130837644;
		public static final int jf_button_black_selector = 2130837645;
		public static final int jf_button_blue_focus = 2130837646;
		public static final int jf_button_blue_normal = 2130837647;
		public static final int jf_button_blue_pressed = 2130837648;
		public static final int jf_button_blue_selector = 2130837649;
		public static final int jf_ico_next_action = 2130837650;
		public static final int jf_list_back = 2130837651;

		public static final int jf_wheel_background = 2130837654;
		/**
		 * Read from R.drawable instead of a literal, so this entry keeps whatever value the build
		 * assigns.
		 */
		public static final int jf_listview_selector_bg = R.drawable.jf_listview_selector_bg;
		public static final int jf_progressbar_states = 2130837653;
		/**
		 * NavBar shows this drawable in the right icon when the bar has a title but no right
		 * button text.
		 */
		public static final int left_button_bg = 2130837655;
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
		public static final int phone_dialog_bg_standard = 2130837695;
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
		public static final int phone_tab_black_wheel_bg = 2130837754;
		public static final int phone_tab_blue_navbar_bg = 2130837755;
		public static final int phone_tab_orange_navbar_bg = 2130837756;
		public static final int phone_textfield_selector = 2130837757;
		public static final int phone_zero_divider_horizontal_black = 2130837758;
		public static final int phone_zero_divider_horizontal_gray = 2130837759;
		public static final int progressbar_states = 2130837761;
		public static final int tab_bottom_left = 2130837799;
		public static final int tab_bottom_right = 2130837800;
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
		public static final int wheel_bg = 2130837845;
		public static final int wheel_val = 2130837846;
	}

	/**
	 * View ids for findViewById; a lookup returns null when the id is absent from the current
	 * hierarchy.
	 */
	public static final class IdRes {
		public static final int button = 2131099676;
		/**
		 * cancel, layout, ok and the navbar entries below read R.id, so they track the generated
		 * ids; the neighbouring literals stay fixed.
		 */
		public static final int cancel = R.id.cancel;
		public static final int content = 2131100161;
		public static final int icon = 2131099674;
		/**
		 * BaseActivity.setContentView inflates each screen's layout into the view with this id
		 * inside jf_title; the view is cast to ViewGroup, so it must be one, and if it is absent
		 * the inflated screen is not attached.
		 */
		public static final int layout = R.id.layout;
		public static final int list = 2131100436;
		public static final int ok = R.id.ok;
		public static final int parent = 2131100748;
		public static final int phone_dialog_button_01 = 2131100760;
		public static final int phone_dialog_button_02 = 2131100761;
		public static final int phone_dialog_button_03 = 2131100762;
		public static final int phone_dialog_content_datePicker = 2131100749;
		public static final int phone_dialog_content_editText = 2131100751;
		public static final int phone_dialog_content_inputMessageTextView = 2131100752;
		public static final int phone_dialog_content_messageTextView = 2131100750;
		public static final int phone_dialog_line_01 = 2131100758;
		public static final int phone_dialog_line_02 = 2131100759;
		public static final int phone_dialog_title = 2131100757;

		public static final int phone_progress = 2131100772;
		public static final int phone_sectioned_adpter_sectionTextView = 2131100773;
		public static final int phone_tab_indicator_icon = 2131100774;
		public static final int phone_tab_indicator_text = 2131100775;
		public static final int phone_tab_navbar = 2131100776;
		public static final int phone_tab_navbar_center = 2131100765;
		/**
		 * NavBar casts this view to TextView and sets its text and size, in sp, from the title
		 * string.
		 */
		public static final int phone_tab_navbar_center_text = R.id.phone_tab_navbar_center_text;
		/**
		 * BaseActivity gives this view a BackClickListener, and NavBar casts it to Button and may
		 * replace that listener with a BackButtonListener.
		 */
		public static final int phone_tab_navbar_left_button = R.id.phone_tab_navbar_left_button;
		public static final int phone_tab_navbar_left_icon = 2131100764;
		/**
		 * BaseActivity gives this view a RightClickListener, and NavBar casts it to Button and
		 * shows it only when right text is present.
		 */
		public static final int phone_tab_navbar_right_button = R.id.phone_tab_navbar_right_button;
		/**
		 * NavBar casts this view to ImageView and shows left_button_bg in it when there is a title
		 * but no right text.
		 */
		public static final int phone_tab_navbar_right_icon = R.id.phone_tab_navbar_right_icon;
		public static final int text = 2131099675;
		public static final int title = 2131099737;

		public static final int webview_loading = 2131100111;

		public static final int forAlign = 2131099835;
		public static final int web_layout = 2131100339;
		public static final int web_content = 2131100340;
		public static final int progress_bar = 2131100341;
		public static final int progressTitle = 2131099773;
		public static final int message = 2131100162;
		public static final int topBar = 2131100634;
		public static final int wheel_layout = 2131100633;
		/**
		 * Like cancel, layout and ok, this entry is read from R.id.
		 */
		public static final int wheel_view = R.id.wheel_view;
		public static final int footer = 2131100640;
		public static final int header = 2131100639;
		public static final int year = 2131100636;
		public static final int month = 2131100637;
		public static final int day = 2131100638;
		public static final int decrement = 2131100771;
		public static final int increment = 2131100769;
		public static final int timepicker_input = 2131100770;
		public static final int positiveButton = 2131100407;
		public static final int negativeButton = 2131100408;
	}

	/**
	 * Layout resource ids for setContentView and LayoutInflater.inflate; inflating an id that
	 * names no layout throws Resources.NotFoundException.
	 */
	public static final class LayoutRes {
		public static final int adapter_normal_list = 2130903042;
		public static final int adapter_text = 2130903043;
		public static final int jf_line = 2130903297;
		public static final int jf_progress_dialog = 2130903299;
		/**
		 * BaseActivity.setContentView always inflates this title layout first and puts the
		 * screen's own layout inside it, so any screen using that method depends on this entry.
		 */
		public static final int jf_title = 2130903300;
		public static final int jf_wheel = 2130903301;
		public static final int easyinfo = 2130903204;
		public static final int jf_date_wheel = 2130903296;
		public static final int jf_list = 2130903298;

		public static final int phone_date_picker = 2130903340;
		public static final int phone_dialog = 2130903341;
		public static final int phone_dialog_content_date_picker = 2130903342;
		public static final int phone_dialog_content_one_edittext = 2130903343;
		public static final int phone_dialog_content_one_edittext_one_input_message = 2130903344;
		public static final int phone_dialog_content_progress_bar = 2130903345;
		public static final int phone_dialog_content_three_number_picker = 2130903346;
		public static final int phone_dialog_content_two_number_picker = 2130903347;
		public static final int phone_dialog_standard = 2130903348;

		public static final int phone_navbar_content = 2130903350;
		public static final int phone_number_picker = 2130903351;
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
		public static final int tab_indicator = 2130903427;
	}

	/**
	 * Style and theme resource ids, usable wherever an API takes a style resource id, such as a
	 * Dialog constructor or a window animation setting.
	 */
	public static final class StyleRes {
		public static final int AppTheme = 2131361811;
		/**
		 * Read from R.style; the other entries in this class are literal values.
		 */
		public static final int DialogSlideAnim = R.style.DialogSlideAnim;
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

		public static final int phone_Theme_Dialog_FullSize = 2131361810;
		public static final int phone_Animation_Dialog_BottomIn300 = 2131361792;
		public static final int phone_Animation_Dialog_Pop = 2131361793;
		public static final int phone_NavigationBar_Button = 2131361794;
		public static final int phone_NavigationBar_CenterText = 2131361795;
		
		public static final int DialogAnimation = 2131361812;
		public static final int button_blue = 2131361814;
		public static final int button_black = 2131361815;
		
		public static final int PhoneDialog = 2131361796;
		public static final int phone_PhoneEditText = 2131361799;
	}
}
