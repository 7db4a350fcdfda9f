package com.garrotra;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_down = 2130772012;

    public static int translate_bottom_side = 2130772019;

    public static int translate_left_side = 2130772020;

    public static int translate_right_side = 2130772021;

    public static int translate_top_side = 2130772022;
  }

  public static final class attr {
    private attr() {}

    public static int dragEdge = 2130903476;

    public static int flingVelocity = 2130903563;

    public static int minDistRequestDisallowParent = 2130903925;

    public static int mode = 2130903937;
  }

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int black_trans_30 = 2131034146;

    public static int black_trans_40 = 2131034147;

    public static int brand_color = 2131034148;

    public static int chip_green_color = 2131034167;

    public static int chip_orange_color = 2131034168;

    public static int dark_grey = 2131034192;

    public static int dark_grey_color = 2131034193;

    public static int delay_chip_orange_color = 2131034194;

    public static int dialog_title_accept = 2131034235;

    public static int dialog_title_reject = 2131034236;

    public static int eclipse_color = 2131034242;

    public static int epos_completed = 2131034243;

    public static int epos_order_taken = 2131034244;

    public static int epos_paid = 2131034245;

    public static int epos_taking_order = 2131034246;

    public static int grey = 2131034251;

    public static int grey_dark = 2131034252;

    public static int grey_light = 2131034253;

    public static int home_stats_button_bg = 2131034256;

    public static int home_stats_button_ripple = 2131034257;

    public static int ic_launcher_background = 2131034258;

    public static int img_dark_black = 2131034259;

    public static int light_black = 2131034262;

    public static int light_gray = 2131034263;

    public static int light_green = 2131034264;

    public static int light_grey = 2131034265;

    public static int logo_placeholder = 2131034266;

    public static int menu_color = 2131034908;

    public static int nonowner_message_background = 2131034965;

    public static int order_accept_button = 2131034969;

    public static int order_paid = 2131034970;

    public static int order_reject_button = 2131034971;

    public static int order_reminder_button = 2131034972;

    public static int orders_card_bg_amber = 2131034973;

    public static int orders_card_bg_delay = 2131034974;

    public static int orders_card_bg_green = 2131034975;

    public static int orders_card_bg_grey = 2131034976;

    public static int orders_card_bg_indigo = 2131034977;

    public static int orders_card_bg_orange = 2131034978;

    public static int owner_message_background = 2131034979;

    public static int persian_button_ripple = 2131034980;

    public static int persian_green = 2131034981;

    public static int persian_green_bg = 2131034982;

    public static int persian_green_btn_bg = 2131034983;

    public static int persian_green_light_grey_bg = 2131034984;

    public static int purple_200 = 2131034993;

    public static int purple_500 = 2131034994;

    public static int purple_700 = 2131034995;

    public static int reason_normal = 2131034996;

    public static int reason_normal_text = 2131034997;

    public static int reason_selected = 2131034998;

    public static int red = 2131034999;

    public static int reject_button_bg = 2131035000;

    public static int reject_button_ripple = 2131035001;

    public static int reject_color = 2131035002;

    public static int reminder_time_selection_text = 2131035003;

    public static int screen_bg = 2131035006;

    public static int shadow_five = 2131035011;

    public static int shadow_four = 2131035012;

    public static int shadow_one = 2131035013;

    public static int shadow_three = 2131035014;

    public static int shadow_two = 2131035015;

    public static int success_button_bg = 2131035087;

    public static int success_button_ripple = 2131035088;

    public static int teal_200 = 2131035095;

    public static int teal_700 = 2131035096;

    public static int timeslot_normal = 2131035097;

    public static int timeslot_normal_text = 2131035098;

    public static int timeslot_selected = 2131035099;

    public static int toolbar_red = 2131035100;

    public static int transparent = 2131035103;

    public static int view_disable = 2131035132;

    public static int white = 2131035153;

    public static int white_trans_30 = 2131035154;

    public static int white_trans_70 = 2131035155;
  }

  public static final class dimen {
    private dimen() {}

    public static int height_100 = 2131099813;

    public static int height_150 = 2131099814;

    public static int height_200 = 2131099815;

    public static int height_24 = 2131099816;

    public static int height_30 = 2131099817;

    public static int height_300 = 2131099818;

    public static int height_40 = 2131099819;

    public static int height_50 = 2131099820;

    public static int height_60 = 2131099821;

    public static int height_70 = 2131099822;

    public static int height_80 = 2131099823;

    public static int height_90 = 2131099824;

    public static int margin_1 = 2131100223;

    public static int margin_10 = 2131100224;

    public static int margin_12 = 2131100225;

    public static int margin_14 = 2131100226;

    public static int margin_16 = 2131100227;

    public static int margin_18 = 2131100228;

    public static int margin_2 = 2131100229;

    public static int margin_20 = 2131100230;

    public static int margin_20_negative = 2131100231;

    public static int margin_22 = 2131100232;

    public static int margin_24 = 2131100233;

    public static int margin_32 = 2131100234;

    public static int margin_38 = 2131100235;

    public static int margin_4 = 2131100236;

    public static int margin_50 = 2131100237;

    public static int margin_6 = 2131100238;

    public static int margin_60 = 2131100239;

    public static int margin_70 = 2131100240;

    public static int margin_8 = 2131100241;

    public static int mdtp_day_number_size = 2131100300;

    public static int mdtp_month_day_label_text_size = 2131100314;

    public static int mdtp_year_label_text_size = 2131100335;

    public static int nav_width_ingredient = 2131100534;

    public static int num_margin_4 = 2131100550;

    public static int num_margin_6 = 2131100551;

    public static int num_margin_8 = 2131100552;

    public static int padding_10 = 2131100553;

    public static int padding_12 = 2131100554;

    public static int padding_14 = 2131100555;

    public static int padding_16 = 2131100556;

    public static int padding_18 = 2131100557;

    public static int padding_2 = 2131100558;

    public static int padding_20 = 2131100559;

    public static int padding_22 = 2131100560;

    public static int padding_24 = 2131100561;

    public static int padding_28 = 2131100562;

    public static int padding_32 = 2131100563;

    public static int padding_38 = 2131100564;

    public static int padding_4 = 2131100565;

    public static int padding_6 = 2131100566;

    public static int padding_60 = 2131100567;

    public static int padding_8 = 2131100568;

    public static int padding_num_4 = 2131100569;

    public static int padding_num_8 = 2131100570;

    public static int radius_10 = 2131100571;

    public static int radius_12 = 2131100572;

    public static int radius_16 = 2131100573;

    public static int radius_24 = 2131100574;

    public static int radius_32 = 2131100575;

    public static int radius_6 = 2131100576;

    public static int radius_8 = 2131100577;

    public static int text_size_10 = 2131100667;

    public static int text_size_12 = 2131100668;

    public static int text_size_14 = 2131100669;

    public static int text_size_16 = 2131100670;

    public static int text_size_18 = 2131100671;

    public static int text_size_20 = 2131100672;

    public static int text_size_22 = 2131100673;

    public static int text_size_24 = 2131100674;

    public static int text_size_26 = 2131100675;

    public static int text_size_28 = 2131100676;

    public static int text_size_44 = 2131100677;

    public static int text_size_8 = 2131100678;

    public static int width_100 = 2131100709;

    public static int width_110 = 2131100710;

    public static int width_120 = 2131100711;

    public static int width_13 = 2131100712;

    public static int width_140 = 2131100713;

    public static int width_150 = 2131100714;

    public static int width_160 = 2131100715;

    public static int width_170 = 2131100716;

    public static int width_180 = 2131100717;

    public static int width_20 = 2131100718;

    public static int width_200 = 2131100719;

    public static int width_22 = 2131100720;

    public static int width_22_ = 2131100721;

    public static int width_230 = 2131100722;

    public static int width_24 = 2131100723;

    public static int width_250 = 2131100724;

    public static int width_30 = 2131100725;

    public static int width_34 = 2131100726;

    public static int width_350 = 2131100727;

    public static int width_38 = 2131100728;

    public static int width_40 = 2131100729;

    public static int width_400 = 2131100730;

    public static int width_50 = 2131100731;

    public static int width_500 = 2131100732;

    public static int width_55 = 2131100733;

    public static int width_60 = 2131100734;

    public static int width_600 = 2131100735;

    public static int width_70 = 2131100736;

    public static int width_700 = 2131100737;

    public static int width_80 = 2131100738;
  }

  public static final class drawable {
    private drawable() {}

    public static int avatar_logo_placeholder = 2131165305;

    public static int banner_placeholder = 2131165308;

    public static int baseline_content_copy_24 = 2131165309;

    public static int baseline_home_24 = 2131165310;

    public static int bottom_round_corner_layout = 2131165311;

    public static int bottom_rounded_filled_grey = 2131165312;

    public static int bottom_sync_mode_auto_circle = 2131165313;

    public static int bottom_sync_mode_manual_circle = 2131165314;

    public static int bottomsheet_round_corner_bg = 2131165315;

    public static int bottomsheet_round_corner_green_bg = 2131165316;

    public static int button_login_background = 2131165325;

    public static int cart_minus_icon = 2131165326;

    public static int cart_plus_icon = 2131165327;

    public static int chat_image_message_nonowner = 2131165328;

    public static int chat_image_message_owner = 2131165329;

    public static int checked_radiobutton = 2131165330;

    public static int checked_radiobutton_12 = 2131165331;

    public static int checked_radiobutton_16 = 2131165332;

    public static int checked_radiobutton_18 = 2131165333;

    public static int custom_checkbox_style_radio_checked = 2131165353;

    public static int custom_checkbox_style_radio_unchecked = 2131165354;

    public static int custom_radio_button_text_color = 2131165355;

    public static int custom_radio_shadow_12 = 2131165356;

    public static int custom_switch_radio_button_bg = 2131165357;

    public static int custome_checkbox_style_radiobutton = 2131165358;

    public static int custome_switch_thumb = 2131165359;

    public static int custome_switch_trake = 2131165360;

    public static int dialog_background = 2131165366;

    public static int dot_brand_circle = 2131165367;

    public static int dot_lightgrey_circle = 2131165368;

    public static int dot_perisian_green_circle = 2131165369;

    public static int dot_perisian_green_circle_online = 2131165370;

    public static int dot_white_circle = 2131165371;

    public static int gogrubz_logo_small = 2131165372;

    public static int green_shadow_12 = 2131165375;

    public static int half_rounded_button_green = 2131165376;

    public static int half_rounded_button_red = 2131165377;

    public static int home_starters_item_bg = 2131165378;

    public static int home_starters_item_normal = 2131165379;

    public static int home_starters_item_selected = 2131165380;

    public static int ic_add_white_24dp = 2131165381;

    public static int ic_arrow_down = 2131165384;

    public static int ic_baseline_access_time_24 = 2131165386;

    public static int ic_baseline_add_24 = 2131165387;

    public static int ic_baseline_add_circle_24 = 2131165388;

    public static int ic_baseline_add_circle_outline_24 = 2131165389;

    public static int ic_baseline_arrow_back_24 = 2131165390;

    public static int ic_baseline_arrow_back_ios_24 = 2131165391;

    public static int ic_baseline_arrow_downward_24 = 2131165392;

    public static int ic_baseline_arrow_left_24 = 2131165393;

    public static int ic_baseline_arrow_right_24 = 2131165394;

    public static int ic_baseline_arrow_upward_24 = 2131165395;

    public static int ic_baseline_audiotrack_24 = 2131165396;

    public static int ic_baseline_black_done_18 = 2131165397;

    public static int ic_baseline_black_done_24 = 2131165398;

    public static int ic_baseline_calendar_today_24 = 2131165399;

    public static int ic_baseline_call_24 = 2131165400;

    public static int ic_baseline_close_24 = 2131165401;

    public static int ic_baseline_dashboard_24 = 2131165402;

    public static int ic_baseline_email_24 = 2131165403;

    public static int ic_baseline_entry_add_24 = 2131165404;

    public static int ic_baseline_entry_remove_24 = 2131165405;

    public static int ic_baseline_forum_24 = 2131165406;

    public static int ic_baseline_green_close_18 = 2131165407;

    public static int ic_baseline_green_done_18 = 2131165408;

    public static int ic_baseline_green_done_24 = 2131165409;

    public static int ic_baseline_history_24 = 2131165410;

    public static int ic_baseline_keyboard_arrow_down_24 = 2131165411;

    public static int ic_baseline_keyboard_arrow_right_24 = 2131165412;

    public static int ic_baseline_location_on_24 = 2131165413;

    public static int ic_baseline_menu_24 = 2131165414;

    public static int ic_baseline_mic_24 = 2131165415;

    public static int ic_baseline_navigate_next_24 = 2131165416;

    public static int ic_baseline_pause_24 = 2131165417;

    public static int ic_baseline_payment_24 = 2131165418;

    public static int ic_baseline_payments_24 = 2131165419;

    public static int ic_baseline_play_arrow_24 = 2131165420;

    public static int ic_baseline_print_24 = 2131165421;

    public static int ic_baseline_receipt_24 = 2131165422;

    public static int ic_baseline_refresh_24 = 2131165423;

    public static int ic_baseline_remove = 2131165424;

    public static int ic_baseline_remove_24 = 2131165425;

    public static int ic_baseline_remove_circle_outline_24 = 2131165426;

    public static int ic_baseline_search_24 = 2131165427;

    public static int ic_baseline_white_done_24 = 2131165428;

    public static int ic_call_accept = 2131165429;

    public static int ic_call_reject = 2131165436;

    public static int ic_delete_black_24dp = 2131165442;

    public static int ic_edit = 2131165443;

    public static int ic_go_grubz_offer_second = 2131165444;

    public static int ic_go_grubz_second = 2131165445;

    public static int ic_kitchen_order_completed = 2131165447;

    public static int ic_launcher_foreground = 2131165448;

    public static int ic_outline_note_24 = 2131165458;

    public static int ic_pause_button = 2131165459;

    public static int ic_scan = 2131165462;

    public static int ic_send = 2131165464;

    public static int ic_settings = 2131165465;

    public static int ic_garrotra_offer_second = 2131165466;

    public static int ic_garrotra_second = 2131165467;

    public static int icon_add_circle = 2131165470;

    public static int icon_attech_file = 2131165471;

    public static int icon_back = 2131165472;

    public static int icon_camera = 2131165473;

    public static int icon_compose_chat = 2131165474;

    public static int icon_dashboard = 2131165475;

    public static int icon_food = 2131165476;

    public static int icon_info = 2131165477;

    public static int icon_ios_arrow_back = 2131165478;

    public static int icon_message = 2131165479;

    public static int icon_microphone = 2131165480;

    public static int icon_note_sign = 2131165481;

    public static int icon_payment = 2131165482;

    public static int icon_percentage = 2131165483;

    public static int icon_pound_sign = 2131165484;

    public static int icon_receipt = 2131165485;

    public static int icon_red_navigate_next = 2131165486;

    public static int icon_serving = 2131165487;

    public static int icon_split = 2131165488;

    public static int icon_tables = 2131165489;

    public static int icon_tiffinicon = 2131165490;

    public static int input_login_round_corner_border = 2131165492;

    public static int left_rounded_nav_bg = 2131165493;

    public static int line = 2131165494;

    public static int line_drawable = 2131165495;

    public static int menu_card_reader = 2131165524;

    public static int menu_item_selected = 2131165525;

    public static int menu_moto = 2131165526;

    public static int microphone_icon = 2131165527;

    public static int nav_header_top_bg = 2131165565;

    public static int nav_main_bg = 2131165566;

    public static int number_bg = 2131165581;

    public static int primary_checkbox = 2131165587;

    public static int primary_checkbox_checked = 2131165588;

    public static int primary_checkbox_text = 2131165589;

    public static int primary_checkbox_unchecked = 2131165590;

    public static int printer_tiffinotom_logo = 2131165591;

    public static int printer_tiffinotom_logo_medium = 2131165592;

    public static int printer_tiffinotom_logo_small = 2131165593;

    public static int radiobtn_perisiangreen_and_white_bg = 2131165594;

    public static int reminder_time_selection_radiobutton = 2131165604;

    public static int reservation_icon = 2131165605;

    public static int round_button_call_red = 2131165606;

    public static int round_button_green = 2131165607;

    public static int round_button_red = 2131165608;

    public static int round_corner_edittext_bg_outlined = 2131165609;

    public static int round_corner_white = 2131165610;

    public static int rounded_button_filled_green = 2131165611;

    public static int rounded_filled_12_light_grey = 2131165612;

    public static int rounded_filled_12_light_grey_stroke = 2131165613;

    public static int rounded_filled_12_white = 2131165614;

    public static int rounded_filled_16_light_grey = 2131165615;

    public static int rounded_filled_grey_14 = 2131165616;

    public static int rounded_filled_lightgrey = 2131165617;

    public static int settings = 2131165618;

    public static int shadow_12 = 2131165619;

    public static int shadow_14 = 2131165620;

    public static int shadow_16 = 2131165621;

    public static int shadow_4 = 2131165622;

    public static int shadow_6 = 2131165623;

    public static int shadow_8 = 2131165624;

    public static int shadow_rectangle = 2131165625;

    public static int sidebar_icon = 2131165626;

    public static int stroke_3_dp_background = 2131165728;

    public static int three_dot = 2131165730;

    public static int thumb = 2131165731;

    public static int thumb_drawable = 2131165732;

    public static int top_corner_reduce = 2131165735;

    public static int top_menu_item_bg = 2131165736;

    public static int garrotra = 2131165737;

    public static int unchecked_radio_button = 2131165757;

    public static int unchecked_radio_button_16 = 2131165758;

    public static int unchecked_radio_button_18 = 2131165759;

    public static int user_profile_image_placeholder = 2131165760;
  }

  public static final class font {
    private font() {}

    public static int avenir_book = 2131230720;

    public static int avenir_font_family = 2131230721;

    public static int avenir_heavy = 2131230722;

    public static int avenir_light = 2131230723;

    public static int avenir_medium = 2131230724;

    public static int avenir_roman = 2131230725;

    public static int avenir_roman_bold1 = 2131230726;

    public static int bold = 2131230727;

    public static int caviardreams = 2131230728;

    public static int corbel = 2131230729;

    public static int corbel_b = 2131230730;

    public static int corbel_bold = 2131230731;

    public static int corbel_bold_ialic = 2131230732;

    public static int corbel_italic = 2131230733;

    public static int corbeli = 2131230734;

    public static int corbelz = 2131230735;

    public static int lato_regular = 2131230739;

    public static int light = 2131230740;

    public static int medium = 2131230741;

    public static int normal = 2131230742;
  }

  public static final class id {
    private id() {}

    public static int EveningllEvening = 2131296266;

    public static int EveningllFriClosed = 2131296267;

    public static int EveningllFriday = 2131296268;

    public static int EveningllMClosed = 2131296269;

    public static int EveningllMonday = 2131296270;

    public static int EveningllSatClosed = 2131296271;

    public static int EveningllSaturday = 2131296272;

    public static int EveningllSunClosed = 2131296273;

    public static int EveningllSunday = 2131296274;

    public static int EveningllThClosed = 2131296275;

    public static int EveningllThursday = 2131296276;

    public static int EveningllTueClosed = 2131296277;

    public static int EveningllTuesday = 2131296278;

    public static int EveningllWedClosed = 2131296279;

    public static int EveningllWednesday = 2131296280;

    public static int EveningswFriday = 2131296281;

    public static int EveningswMonday = 2131296282;

    public static int EveningswSaturday = 2131296283;

    public static int EveningswSunday = 2131296284;

    public static int EveningswThursday = 2131296285;

    public static int EveningswTuesday = 2131296286;

    public static int EveningswWednesday = 2131296287;

    public static int EveningtvFriFrom = 2131296288;

    public static int EveningtvFriTo = 2131296289;

    public static int EveningtvMonFrom = 2131296290;

    public static int EveningtvMonTo = 2131296291;

    public static int EveningtvSatFrom = 2131296292;

    public static int EveningtvSatTo = 2131296293;

    public static int EveningtvSunFrom = 2131296294;

    public static int EveningtvSunTo = 2131296295;

    public static int EveningtvThuFrom = 2131296296;

    public static int EveningtvThuTo = 2131296297;

    public static int EveningtvTueFrom = 2131296298;

    public static int EveningtvTueTo = 2131296299;

    public static int EveningtvWedFrom = 2131296300;

    public static int EveningtvWedTo = 2131296301;

    public static int MorningllFriClosed = 2131296305;

    public static int MorningllFriday = 2131296306;

    public static int MorningllMClosed = 2131296307;

    public static int MorningllMonday = 2131296308;

    public static int MorningllMorning = 2131296309;

    public static int MorningllSatClosed = 2131296310;

    public static int MorningllSaturday = 2131296311;

    public static int MorningllSunClosed = 2131296312;

    public static int MorningllSunday = 2131296313;

    public static int MorningllThClosed = 2131296314;

    public static int MorningllThursday = 2131296315;

    public static int MorningllTueClosed = 2131296316;

    public static int MorningllTuesday = 2131296317;

    public static int MorningllWedClosed = 2131296318;

    public static int MorningllWednesday = 2131296319;

    public static int MorningswFriday = 2131296320;

    public static int MorningswMonday = 2131296321;

    public static int MorningswSaturday = 2131296322;

    public static int MorningswSunday = 2131296323;

    public static int MorningswThursday = 2131296324;

    public static int MorningswTuesday = 2131296325;

    public static int MorningswWednesday = 2131296326;

    public static int MorningtvFriFrom = 2131296327;

    public static int MorningtvFriTo = 2131296328;

    public static int MorningtvMonFrom = 2131296329;

    public static int MorningtvMonTo = 2131296330;

    public static int MorningtvSatFrom = 2131296331;

    public static int MorningtvSatTo = 2131296332;

    public static int MorningtvSunFrom = 2131296333;

    public static int MorningtvSunTo = 2131296334;

    public static int MorningtvThuFrom = 2131296335;

    public static int MorningtvThuTo = 2131296336;

    public static int MorningtvTueFrom = 2131296337;

    public static int MorningtvTueTo = 2131296338;

    public static int MorningtvWedFrom = 2131296339;

    public static int MorningtvWedTo = 2131296340;

    public static int animation_view = 2131296438;

    public static int appbar = 2131296441;

    public static int barMerchantPayments = 2131296455;

    public static int barrierAddon = 2131296457;

    public static int barrierBottom = 2131296458;

    public static int barrierBottom1 = 2131296459;

    public static int barrierMerge = 2131296460;

    public static int btPrintReport = 2131296492;

    public static int btn = 2131296493;

    public static int btn0 = 2131296494;

    public static int btn1 = 2131296495;

    public static int btn10 = 2131296496;

    public static int btn100 = 2131296497;

    public static int btn10p = 2131296498;

    public static int btn15 = 2131296499;

    public static int btn15p = 2131296500;

    public static int btn2 = 2131296501;

    public static int btn20 = 2131296502;

    public static int btn20p = 2131296503;

    public static int btn25 = 2131296504;

    public static int btn25p = 2131296505;

    public static int btn2DayBeforeYesterday = 2131296506;

    public static int btn3 = 2131296507;

    public static int btn30p = 2131296508;

    public static int btn4 = 2131296509;

    public static int btn5 = 2131296510;

    public static int btn50 = 2131296511;

    public static int btn5p = 2131296512;

    public static int btn6 = 2131296513;

    public static int btn7 = 2131296514;

    public static int btn8 = 2131296515;

    public static int btn9 = 2131296516;

    public static int btnAccept = 2131296517;

    public static int btnAdd = 2131296518;

    public static int btnApply = 2131296519;

    public static int btnArchive = 2131296520;

    public static int btnBack = 2131296521;

    public static int btnBackSpace = 2131296522;

    public static int btnCall = 2131296523;

    public static int btnCancel = 2131296524;

    public static int btnCancelOrder = 2131296525;

    public static int btnCancelPayment = 2131296526;

    public static int btnCancelPrint = 2131296527;

    public static int btnCard = 2131296528;

    public static int btnCash = 2131296529;

    public static int btnCheckout = 2131296530;

    public static int btnClear = 2131296531;

    public static int btnClose = 2131296532;

    public static int btnConfirm = 2131296533;

    public static int btnConfirmInstruction = 2131296534;

    public static int btnConfirmPrint = 2131296535;

    public static int btnCustom = 2131296536;

    public static int btnCustomSingleDate = 2131296537;

    public static int btnDayBeforeYesterday = 2131296538;

    public static int btnDelayOrder = 2131296539;

    public static int btnDeleteAll = 2131296540;

    public static int btnDeleteOrder = 2131296541;

    public static int btnDiscountSplit = 2131296542;

    public static int btnDot = 2131296543;

    public static int btnEmail = 2131296544;

    public static int btnFlat = 2131296545;

    public static int btnFreeTable = 2131296546;

    public static int btnFull = 2131296547;

    public static int btnGratuitySplit = 2131296548;

    public static int btnGroup = 2131296549;

    public static int btnHistory = 2131296550;

    public static int btnKitchenScreen = 2131296551;

    public static int btnLastMonth = 2131296552;

    public static int btnMergeOrder = 2131296553;

    public static int btnNew = 2131296554;

    public static int btnNewOrder = 2131296555;

    public static int btnNukeOrders = 2131296556;

    public static int btnOnTheWay = 2131296557;

    public static int btnOrderOptions = 2131296558;

    public static int btnParkCalls = 2131296559;

    public static int btnPay = 2131296560;

    public static int btnPayBill = 2131296561;

    public static int btnPayment = 2131296562;

    public static int btnPaynow = 2131296563;

    public static int btnPercentage = 2131296564;

    public static int btnPrint = 2131296565;

    public static int btnPrintAll = 2131296566;

    public static int btnPrintBill = 2131296567;

    public static int btnPrintList = 2131296568;

    public static int btnPushData = 2131296569;

    public static int btnRangeGroup = 2131296570;

    public static int btnReadytoCollect = 2131296571;

    public static int btnReedom = 2131296572;

    public static int btnRefresh = 2131296573;

    public static int btnRefreshTables = 2131296574;

    public static int btnRefund = 2131296575;

    public static int btnReject = 2131296576;

    public static int btnReminder = 2131296577;

    public static int btnRemoveInstruction = 2131296578;

    public static int btnResend = 2131296579;

    public static int btnSave = 2131296580;

    public static int btnSavePrint = 2131296581;

    public static int btnSearch = 2131296582;

    public static int btnSend = 2131296583;

    public static int btnSendDuplicateFullOrder = 2131296584;

    public static int btnSendDuplicateOrderUpdate = 2131296585;

    public static int btnSendFullOrder = 2131296586;

    public static int btnSendLink = 2131296587;

    public static int btnSendOrderUpdate = 2131296588;

    public static int btnSkip = 2131296589;

    public static int btnSplit = 2131296590;

    public static int btnSplitPrint = 2131296591;

    public static int btnSplitServiceCharge = 2131296592;

    public static int btnSubmit = 2131296593;

    public static int btnTables = 2131296594;

    public static int btnThisMonth = 2131296595;

    public static int btnThisWeek = 2131296596;

    public static int btnThisYear = 2131296597;

    public static int btnToday = 2131296598;

    public static int btnToday11 = 2131296599;

    public static int btnTotalAmount = 2131296600;

    public static int btnUpdate = 2131296601;

    public static int btnUpdateApp = 2131296602;

    public static int btnYesterday = 2131296603;

    public static int btn_login = 2131296604;

    public static int cancelButton = 2131296618;

    public static int cardMain = 2131296621;

    public static int cardOpenCompleted = 2131296622;

    public static int cardOrderType = 2131296623;

    public static int cardQr = 2131296624;

    public static int card_qr = 2131296633;

    public static int cartStatus = 2131296635;

    public static int cbCollection = 2131296636;

    public static int cbDelivery = 2131296637;

    public static int cbDinein = 2131296638;

    public static int cbSelectAll = 2131296639;

    public static int childRecyclerView = 2131296651;

    public static int chipBack = 2131296652;

    public static int chipDrawerBack = 2131296653;

    public static int chipSearchBack = 2131296654;

    public static int chkExclusive = 2131296655;

    public static int chkNoExpiry = 2131296656;

    public static int chronometer = 2131296657;

    public static int circleIndicator = 2131296658;

    public static int confirmButton = 2131296674;

    public static int constAddon = 2131296678;

    public static int constCardReader = 2131296679;

    public static int constHeader = 2131296680;

    public static int constHomeScreen = 2131296681;

    public static int constItem = 2131296682;

    public static int constItemView = 2131296683;

    public static int constPaymentSuccessfull = 2131296684;

    public static int constPrintBlockName = 2131296685;

    public static int constProductArea = 2131296686;

    public static int constQrCode = 2131296687;

    public static int constRefreshTables = 2131296688;

    public static int constViewReport = 2131296689;

    public static int coordinatorLayout = 2131296700;

    public static int cvAction = 2131296712;

    public static int cvActionItemTab = 2131296713;

    public static int cvAdd = 2131296714;

    public static int cvAddSpecialInstruction = 2131296715;

    public static int cvAddon = 2131296716;

    public static int cvArchiveAction = 2131296717;

    public static int cvBar = 2131296718;

    public static int cvCallerId = 2131296719;

    public static int cvCardBg = 2131296720;

    public static int cvCardreader = 2131296721;

    public static int cvCategory = 2131296722;

    public static int cvChat = 2131296723;

    public static int cvCheque = 2131296724;

    public static int cvCollapse = 2131296725;

    public static int cvCollection = 2131296726;

    public static int cvCompose = 2131296727;

    public static int cvCustom = 2131296728;

    public static int cvData = 2131296729;

    public static int cvDeleteAll = 2131296730;

    public static int cvDelivery = 2131296731;

    public static int cvDeliveryFee = 2131296732;

    public static int cvDeliveryInstruction = 2131296733;

    public static int cvDeliveryMiles = 2131296734;

    public static int cvDinein = 2131296735;

    public static int cvDot = 2131296736;

    public static int cvDrawer = 2131296737;

    public static int cvEditOrder = 2131296738;

    public static int cvFreeDel = 2131296739;

    public static int cvFreeTable = 2131296740;

    public static int cvInstruction = 2131296741;

    public static int cvItem = 2131296742;

    public static int cvMain = 2131296743;

    public static int cvMainAddon = 2131296744;

    public static int cvManual = 2131296745;

    public static int cvMenu = 2131296746;

    public static int cvMessage = 2131296747;

    public static int cvMoto = 2131296748;

    public static int cvOfferPercentage = 2131296749;

    public static int cvOrder = 2131296750;

    public static int cvOrderHOrder = 2131296751;

    public static int cvOrderIOrder = 2131296752;

    public static int cvOrderValue = 2131296753;

    public static int cvPaymentChart = 2131296754;

    public static int cvPaymentLink = 2131296755;

    public static int cvPrintFilterSelection = 2131296756;

    public static int cvPrintOrder = 2131296757;

    public static int cvProduct = 2131296758;

    public static int cvReason = 2131296759;

    public static int cvRecentPayments = 2131296760;

    public static int cvReservation = 2131296761;

    public static int cvRestaurantMessage = 2131296762;

    public static int cvSearch = 2131296763;

    public static int cvSendOrder = 2131296764;

    public static int cvSplit = 2131296765;

    public static int cvSubAddon = 2131296766;

    public static int cvTables = 2131296767;

    public static int cvTablesItemTab = 2131296768;

    public static int cvTheme4 = 2131296769;

    public static int cvToolbar = 2131296770;

    public static int cvUser = 2131296771;

    public static int cvUserSection = 2131296772;

    public static int cvViewReport = 2131296773;

    public static int cvVoucherValue = 2131296774;

    public static int cvWaiting = 2131296775;

    public static int dialogMessage = 2131296802;

    public static int dialogTitle = 2131296803;

    public static int drawer_layout = 2131296823;

    public static int edtAmount = 2131296833;

    public static int edt_amount = 2131296834;

    public static int etAmount = 2131296848;

    public static int etAssignTable = 2131296849;

    public static int etCVV = 2131296850;

    public static int etCardHolderName = 2131296851;

    public static int etCardNumber = 2131296852;

    public static int etCashAmount = 2131296853;

    public static int etChequeNo = 2131296854;

    public static int etCode = 2131296855;

    public static int etComment = 2131296856;

    public static int etContectNumber = 2131296857;

    public static int etCvv = 2131296858;

    public static int etDecription = 2131296859;

    public static int etDepositAmount = 2131296860;

    public static int etDeviceName = 2131296861;

    public static int etEmail = 2131296862;

    public static int etEmailAddress = 2131296863;

    public static int etExpDate = 2131296864;

    public static int etExpiryDate = 2131296865;

    public static int etFeedbackProblem = 2131296866;

    public static int etFeedbackSubject = 2131296867;

    public static int etHours = 2131296868;

    public static int etHouse = 2131296869;

    public static int etIpAddress = 2131296870;

    public static int etMembershipNo = 2131296871;

    public static int etMessage = 2131296872;

    public static int etMin = 2131296873;

    public static int etMinimumAmount = 2131296874;

    public static int etMinimumOrderAmount = 2131296875;

    public static int etMiscAmount = 2131296876;

    public static int etMobile = 2131296877;

    public static int etMultipleTimes = 2131296878;

    public static int etName = 2131296879;

    public static int etOfferValue = 2131296880;

    public static int etOtherReason = 2131296881;

    public static int etPassword = 2131296882;

    public static int etPerson = 2131296883;

    public static int etPhone = 2131296884;

    public static int etPostcode = 2131296885;

    public static int etProductName = 2131296886;

    public static int etSearch = 2131296887;

    public static int etSearchCustomer = 2131296888;

    public static int etSearchMenu = 2131296889;

    public static int etSelectDate = 2131296890;

    public static int etSelectTime = 2131296891;

    public static int etSpecialInstruction = 2131296892;

    public static int etSpecialInstructionPrice = 2131296893;

    public static int etStreet = 2131296894;

    public static int etTip = 2131296895;

    public static int etTown = 2131296896;

    public static int etUseAmount = 2131296897;

    public static int etValidFrom = 2131296898;

    public static int etValidTo = 2131296899;

    public static int etVoucherAmount = 2131296900;

    public static int etVoucherNo = 2131296901;

    public static int etVoucherValue = 2131296902;

    public static int fab = 2131296923;

    public static int five = 2131296934;

    public static int flAdminLogout = 2131296936;

    public static int flCardReader = 2131296937;

    public static int flChat = 2131296938;

    public static int flCollection = 2131296939;

    public static int flContainer = 2131296940;

    public static int flCustomers = 2131296941;

    public static int flDelivery = 2131296942;

    public static int flDinein = 2131296943;

    public static int flLogout = 2131296944;

    public static int flNewOrder = 2131296945;

    public static int flOrderOption = 2131296946;

    public static int flOrders = 2131296947;

    public static int flParkCall = 2131296948;

    public static int flPayment = 2131296949;

    public static int flPaymentItem = 2131296950;

    public static int flPaymentMethod = 2131296951;

    public static int flProductArea = 2131296952;

    public static int flPullDatabase = 2131296953;

    public static int flPushOrders = 2131296954;

    public static int flSettings = 2131296955;

    public static int flTable = 2131296956;

    public static int flTableStatus = 2131296957;

    public static int flUserLogout = 2131296958;

    public static int flVoucher = 2131296959;

    public static int fl_main_category = 2131296960;

    public static int flprint1 = 2131296963;

    public static int flprint2 = 2131296964;

    public static int flprint3 = 2131296965;

    public static int four = 2131296968;

    public static int fragment_products = 2131296973;

    public static int guild25 = 2131296994;

    public static int guild25_1 = 2131296995;

    public static int guild25_2 = 2131296996;

    public static int guild33 = 2131296997;

    public static int guild50 = 2131296998;

    public static int guild50Vertical = 2131296999;

    public static int guild50_1 = 2131297000;

    public static int guild50_2 = 2131297001;

    public static int guild66 = 2131297002;

    public static int guild75 = 2131297003;

    public static int guild75_1 = 2131297004;

    public static int guild75_11 = 2131297005;

    public static int guild75_2 = 2131297006;

    public static int guild99 = 2131297007;

    public static int guildEnd = 2131297008;

    public static int imgAccept = 2131297036;

    public static int imgAds = 2131297037;

    public static int imgBusinessLogo = 2131297038;

    public static int imgCancel = 2131297039;

    public static int imgDone = 2131297040;

    public static int imgHold = 2131297041;

    public static int imgItem = 2131297042;

    public static int imgLogout = 2131297043;

    public static int imgQrCode = 2131297044;

    public static int imgSearch = 2131297045;

    public static int imgGarrotraLogo = 2131297046;

    public static int img_qr_code = 2131297047;

    public static int img_qr_scan = 2131297048;

    public static int input_password = 2131297053;

    public static int input_username = 2131297054;

    public static int ivAction = 2131297062;

    public static int ivActionHomeTab = 2131297063;

    public static int ivArrow = 2131297064;

    public static int ivAttech = 2131297065;

    public static int ivBack = 2131297066;

    public static int ivCalender = 2131297067;

    public static int ivCall = 2131297068;

    public static int ivCamera = 2131297069;

    public static int ivCancel = 2131297070;

    public static int ivCardImage = 2131297071;

    public static int ivChat = 2131297072;

    public static int ivClose = 2131297073;

    public static int ivCollapse = 2131297074;

    public static int ivCollapseIcon = 2131297075;

    public static int ivCompose = 2131297076;

    public static int ivDelete = 2131297077;

    public static int ivDeposit = 2131297078;

    public static int ivEdit = 2131297079;

    public static int ivEntry = 2131297080;

    public static int ivExpand = 2131297081;

    public static int ivInfo = 2131297082;

    public static int ivLogo = 2131297083;

    public static int ivMenu = 2131297084;

    public static int ivMessage = 2131297085;

    public static int ivMethod = 2131297086;

    public static int ivMinus = 2131297087;

    public static int ivMinusModified = 2131297088;

    public static int ivOrderOptions = 2131297089;

    public static int ivPlay = 2131297090;

    public static int ivPlus = 2131297091;

    public static int ivPlusModified = 2131297092;

    public static int ivPrint = 2131297093;

    public static int ivProduct = 2131297094;

    public static int ivProfile = 2131297095;

    public static int ivRecord = 2131297096;

    public static int ivRecordingStatus = 2131297097;

    public static int ivRefreshTables = 2131297098;

    public static int ivRetriveOrder = 2131297099;

    public static int ivSearch = 2131297100;

    public static int ivSecDecrease = 2131297101;

    public static int ivSecIncrease = 2131297102;

    public static int ivSelectedTime = 2131297103;

    public static int ivSend = 2131297104;

    public static int ivSplit = 2131297105;

    public static int ivStop = 2131297106;

    public static int kitchenBack = 2131297109;

    public static int linearFromTo = 2131297125;

    public static int linear_battery_level = 2131297126;

    public static int llActions = 2131297129;

    public static int llAdd = 2131297130;

    public static int llAddon = 2131297131;

    public static int llAddonsSelect = 2131297132;

    public static int llAddonsView = 2131297133;

    public static int llAddress = 2131297134;

    public static int llAllOrder = 2131297135;

    public static int llAllReservation = 2131297136;

    public static int llAmountSelection = 2131297137;

    public static int llArchiveAction = 2131297138;

    public static int llArchivedOrders = 2131297139;

    public static int llAutoDiscount = 2131297140;

    public static int llBottomLayout = 2131297141;

    public static int llByItem = 2131297142;

    public static int llCCTypeSelection = 2131297143;

    public static int llCallerId = 2131297144;

    public static int llCancelReason = 2131297145;

    public static int llCashDrawer = 2131297146;

    public static int llChangeDue = 2131297147;

    public static int llCharges = 2131297148;

    public static int llChat = 2131297149;

    public static int llCheckout = 2131297150;

    public static int llClear = 2131297151;

    public static int llClose = 2131297152;

    public static int llCollectionHours = 2131297153;

    public static int llCompleteAction = 2131297154;

    public static int llCompleted = 2131297155;

    public static int llContact = 2131297156;

    public static int llCreateUser = 2131297157;

    public static int llCustom = 2131297158;

    public static int llCustomMinimumAmount = 2131297159;

    public static int llCustomOri = 2131297160;

    public static int llCustomerDetails = 2131297161;

    public static int llCustomerInfo = 2131297162;

    public static int llData = 2131297163;

    public static int llDates = 2131297164;

    public static int llDelete = 2131297165;

    public static int llDeliveryFee = 2131297166;

    public static int llDeliveryFields = 2131297167;

    public static int llDeliveryFields1 = 2131297168;

    public static int llDeliveryHours = 2131297169;

    public static int llDineinOptions = 2131297170;

    public static int llDiscountCode = 2131297171;

    public static int llDiscountGroup = 2131297172;

    public static int llDone = 2131297173;

    public static int llEditQty = 2131297174;

    public static int llEmail = 2131297175;

    public static int llEveningTab = 2131297176;

    public static int llExpandable = 2131297177;

    public static int llExpandedView = 2131297178;

    public static int llFactoryReset = 2131297179;

    public static int llFeedbackSubject = 2131297180;

    public static int llFiler = 2131297181;

    public static int llFilter = 2131297182;

    public static int llFirst = 2131297183;

    public static int llFormLayout = 2131297184;

    public static int llFreeDelivery = 2131297185;

    public static int llFromDate = 2131297186;

    public static int llGenerateQRCode = 2131297187;

    public static int llGrandTotal = 2131297188;

    public static int llGratuityGroup = 2131297189;

    public static int llGuest = 2131297190;

    public static int llIngredientsSelect = 2131297191;

    public static int llIngredientsView = 2131297192;

    public static int llInput = 2131297193;

    public static int llInputMain = 2131297194;

    public static int llInstHeader = 2131297195;

    public static int llInstructions = 2131297196;

    public static int llItem = 2131297197;

    public static int llItemBg = 2131297198;

    public static int llItemNotSend = 2131297199;

    public static int llItemTitle = 2131297200;

    public static int llLoaderView = 2131297201;

    public static int llLoading = 2131297202;

    public static int llLogout = 2131297203;

    public static int llMain = 2131297204;

    public static int llMainInstructions = 2131297205;

    public static int llMainLayout = 2131297206;

    public static int llMainView = 2131297207;

    public static int llManageUser = 2131297208;

    public static int llMenu = 2131297209;

    public static int llMerchantTransactionsViewAll = 2131297210;

    public static int llMessage = 2131297211;

    public static int llMorningTab = 2131297212;

    public static int llMoto = 2131297213;

    public static int llNoRecord = 2131297214;

    public static int llOffers = 2131297215;

    public static int llOpen = 2131297216;

    public static int llOpeningHours = 2131297217;

    public static int llOrder = 2131297218;

    public static int llOrderHOrder = 2131297219;

    public static int llOrderHistory = 2131297220;

    public static int llOrderHistoryOrders = 2131297221;

    public static int llOrderIOrder = 2131297222;

    public static int llOrderItems = 2131297223;

    public static int llOrderNewHome = 2131297224;

    public static int llOrderOptions = 2131297225;

    public static int llOrderRequirements = 2131297226;

    public static int llPassword = 2131297227;

    public static int llPaymentBtns = 2131297228;

    public static int llPaymentStatus = 2131297229;

    public static int llPaymentStatusIOrder = 2131297230;

    public static int llPending = 2131297231;

    public static int llPostcode = 2131297232;

    public static int llPreOrderOptions = 2131297233;

    public static int llProduct = 2131297234;

    public static int llProgress = 2131297235;

    public static int llReadersView = 2131297236;

    public static int llReadyToAction = 2131297237;

    public static int llRecordingView = 2131297238;

    public static int llRemove = 2131297239;

    public static int llReportMain = 2131297240;

    public static int llReservationOptions = 2131297241;

    public static int llRewardDiscount = 2131297242;

    public static int llRootData = 2131297243;

    public static int llSearch = 2131297244;

    public static int llSecond = 2131297245;

    public static int llSelectAll = 2131297246;

    public static int llSend = 2131297247;

    public static int llServiceChargeGroup = 2131297248;

    public static int llSettings = 2131297249;

    public static int llSideMain = 2131297250;

    public static int llSplitByItem = 2131297251;

    public static int llSplitByPerson = 2131297252;

    public static int llSplitGroups = 2131297253;

    public static int llTable = 2131297254;

    public static int llTableHome = 2131297255;

    public static int llTableItem = 2131297256;

    public static int llTables = 2131297257;

    public static int llThisMonth = 2131297258;

    public static int llThisWeek = 2131297259;

    public static int llTimeDiff = 2131297260;

    public static int llTip = 2131297261;

    public static int llTitle = 2131297262;

    public static int llToDate = 2131297263;

    public static int llToday = 2131297264;

    public static int llTopLayout = 2131297265;

    public static int llUserName = 2131297266;

    public static int llUserPermission = 2131297267;

    public static int llUsers = 2131297268;

    public static int llViewStatements = 2131297269;

    public static int ll_CharityAmount = 2131297270;

    public static int ll_Delivery = 2131297271;

    public static int ll_Discount = 2131297272;

    public static int ll_Gratuity = 2131297273;

    public static int ll_ServiceCharge = 2131297274;

    public static int ll_SubTotal = 2131297275;

    public static int ll_TipAmount = 2131297276;

    public static int ll_Total = 2131297277;

    public static int ll_Voucher = 2131297278;

    public static int ll_WalletAmount = 2131297279;

    public static int loading = 2131297280;

    public static int lodingView = 2131297282;

    public static int lotti_qr = 2131297284;

    public static int nav_chat_fragment = 2131297392;

    public static int nav_host_fragment = 2131297393;

    public static int nav_payment_fragment = 2131297394;

    public static int nav_setting_fragment = 2131297395;

    public static int nav_side_container = 2131297396;

    public static int nav_view = 2131297397;

    public static int nestedScroll = 2131297405;

    public static int normal = 2131297412;

    public static int one = 2131297420;

    public static int overlay = 2131297437;

    public static int pbLoading = 2131297452;

    public static int progressBar = 2131297469;

    public static int progress_device = 2131297472;

    public static int progress_loading = 2131297474;

    public static int progress_merge_info = 2131297475;

    public static int rb1 = 2131297479;

    public static int rb2 = 2131297480;

    public static int rb3 = 2131297481;

    public static int rb3days = 2131297482;

    public static int rb4 = 2131297483;

    public static int rb5 = 2131297484;

    public static int rb6 = 2131297485;

    public static int rbApp = 2131297486;

    public static int rbBar = 2131297487;

    public static int rbBusiness = 2131297488;

    public static int rbChecked = 2131297489;

    public static int rbCollection = 2131297490;

    public static int rbCustom = 2131297491;

    public static int rbCustomHour = 2131297492;

    public static int rbDelivery = 2131297493;

    public static int rbFiveHour = 2131297494;

    public static int rbFloor = 2131297495;

    public static int rbFourHour = 2131297496;

    public static int rbFreeDelivery = 2131297497;

    public static int rbItem = 2131297498;

    public static int rbMenu = 2131297499;

    public static int rbMultiple = 2131297500;

    public static int rbOneHour = 2131297501;

    public static int rbOption = 2131297502;

    public static int rbOther = 2131297503;

    public static int rbPercentage = 2131297504;

    public static int rbPrice = 2131297505;

    public static int rbReservation = 2131297506;

    public static int rbSelect = 2131297507;

    public static int rbSelectHOrder = 2131297508;

    public static int rbSelectIOrder = 2131297509;

    public static int rbSingle = 2131297510;

    public static int rbSplitByItem = 2131297511;

    public static int rbSplitByPerson = 2131297512;

    public static int rbSubCategoryTitle = 2131297513;

    public static int rbSubjects = 2131297514;

    public static int rbThreeHour = 2131297515;

    public static int rbTitle = 2131297516;

    public static int rbToday = 2131297517;

    public static int rbTwoHour = 2131297518;

    public static int rbWaiting = 2131297519;

    public static int rbWeb = 2131297520;

    public static int rbYesterday = 2131297521;

    public static int record_button = 2131297524;

    public static int record_view = 2131297525;

    public static int rgDateRange = 2131297534;

    public static int rgDevices = 2131297535;

    public static int rgOffer = 2131297536;

    public static int rgOrderType = 2131297537;

    public static int rgSplit = 2131297538;

    public static int rgTime = 2131297539;

    public static int rgUses = 2131297540;

    public static int rlAction = 2131297546;

    public static int rlAction1 = 2131297547;

    public static int rlActionHomeTab = 2131297548;

    public static int rlCall = 2131297549;

    public static int rlCallerView = 2131297550;

    public static int rlChat = 2131297551;

    public static int rlDelete = 2131297552;

    public static int rlExpand = 2131297553;

    public static int rlHeader = 2131297554;

    public static int rlInfo = 2131297555;

    public static int rlLayout = 2131297556;

    public static int rlMainLayout = 2131297557;

    public static int rlMinusModified = 2131297558;

    public static int rlOrder = 2131297559;

    public static int rlPlusModified = 2131297560;

    public static int rlSplit = 2131297561;

    public static int rlTime = 2131297562;

    public static int rlTopItems = 2131297563;

    public static int rlUnreadCount = 2131297564;

    public static int rvAddons = 2131297569;

    public static int rvAddonsList = 2131297570;

    public static int rvAudioList = 2131297571;

    public static int rvAutoDiscounts = 2131297572;

    public static int rvBusinesses = 2131297573;

    public static int rvCardReaders = 2131297574;

    public static int rvCartItems = 2131297575;

    public static int rvCategories = 2131297576;

    public static int rvChats = 2131297577;

    public static int rvChildAddons = 2131297578;

    public static int rvCustomers = 2131297579;

    public static int rvDays = 2131297580;

    public static int rvDeliveryFees = 2131297581;

    public static int rvFilters = 2131297582;

    public static int rvFloors = 2131297583;

    public static int rvItems = 2131297584;

    public static int rvItemsTables = 2131297585;

    public static int rvLeftMenu = 2131297586;

    public static int rvLogs = 2131297587;

    public static int rvMessages = 2131297588;

    public static int rvNonSplitOrderItems = 2131297589;

    public static int rvOnlineItems = 2131297590;

    public static int rvOrderAction = 2131297591;

    public static int rvOrderButtons = 2131297592;

    public static int rvOrderOptions = 2131297593;

    public static int rvOrderType = 2131297594;

    public static int rvOrderTypes = 2131297595;

    public static int rvOrders = 2131297596;

    public static int rvParkCall = 2131297597;

    public static int rvPaymentLinks = 2131297598;

    public static int rvPaymentMethods = 2131297599;

    public static int rvPayments = 2131297600;

    public static int rvProductAddons = 2131297601;

    public static int rvProductIngredients = 2131297602;

    public static int rvProductList = 2131297603;

    public static int rvReasons = 2131297604;

    public static int rvReportList = 2131297605;

    public static int rvReports = 2131297606;

    public static int rvReservation = 2131297607;

    public static int rvReservationList = 2131297608;

    public static int rvSelectedAddons = 2131297609;

    public static int rvSelectedProductAddons = 2131297610;

    public static int rvSelectedProducts = 2131297611;

    public static int rvSelectedProductsPayment = 2131297612;

    public static int rvSettings = 2131297613;

    public static int rvSplitGroups = 2131297614;

    public static int rvSplitOrderItems = 2131297615;

    public static int rvStatements = 2131297616;

    public static int rvSubAddons = 2131297617;

    public static int rvSubCategory = 2131297618;

    public static int rvSurCharges = 2131297619;

    public static int rvTables = 2131297620;

    public static int rvTime = 2131297621;

    public static int rvTimeSlots = 2131297622;

    public static int rvTopMenu = 2131297623;

    public static int rvTransactions = 2131297624;

    public static int rvUsers = 2131297625;

    public static int rvVoucher = 2131297626;

    public static int rvVoucherCodes = 2131297627;

    public static int same_level = 2131297628;

    public static int sectionTitle = 2131297655;

    public static int seekbar = 2131297656;

    public static int shadowDivider = 2131297664;

    public static int signupForNewsletter = 2131297675;

    public static int spDiposit = 2131297688;

    public static int spPrepLocation = 2131297689;

    public static int spTableFilter = 2131297690;

    public static int spVoucherType = 2131297691;

    public static int spinnerUsers = 2131297695;

    public static int svQRCode = 2131297736;

    public static int swipeRefreshLayout = 2131297737;

    public static int swipeRefreshLayoutTables = 2131297738;

    public static int swipeRevealLayout = 2131297739;

    public static int switchCallerId = 2131297740;

    public static int switchCod = 2131297741;

    public static int switchFreeDel = 2131297742;

    public static int switchIsLocalDevice = 2131297743;

    public static int switchIsUsb = 2131297744;

    public static int switchOrders = 2131297745;

    public static int switchReservations = 2131297746;

    public static int switchTips = 2131297747;

    public static int switchUser = 2131297748;

    public static int tcItemDetail = 2131297769;

    public static int three = 2131297798;

    public static int toolbar = 2131297815;

    public static int tvAccept = 2131297836;

    public static int tvAccountBalance = 2131297837;

    public static int tvAccountName = 2131297838;

    public static int tvAccountType = 2131297839;

    public static int tvAction = 2131297840;

    public static int tvActionIOrder = 2131297841;

    public static int tvActionItemTab = 2131297842;

    public static int tvAddonName = 2131297843;

    public static int tvAddonQty = 2131297844;

    public static int tvAddonsSelect = 2131297845;

    public static int tvAddress = 2131297846;

    public static int tvAllOrders = 2131297847;

    public static int tvAmount = 2131297848;

    public static int tvAppName = 2131297849;

    public static int tvArchivedOrders = 2131297850;

    public static int tvAuto = 2131297851;

    public static int tvAvailableCredit = 2131297852;

    public static int tvBalance = 2131297853;

    public static int tvBankAccountNumber = 2131297854;

    public static int tvBankName = 2131297855;

    public static int tvBankSortCode = 2131297856;

    public static int tvBar = 2131297857;

    public static int tvBookingNumber = 2131297858;

    public static int tvBrand = 2131297859;

    public static int tvBusiness = 2131297860;

    public static int tvBusinessName = 2131297861;

    public static int tvCalleAddress = 2131297862;

    public static int tvCallerId = 2131297863;

    public static int tvCallerName = 2131297864;

    public static int tvCallerNumber = 2131297865;

    public static int tvCancel = 2131297866;

    public static int tvCancelOrder = 2131297867;

    public static int tvCancelReasionTitle = 2131297868;

    public static int tvCancelReason = 2131297869;

    public static int tvCardAmount = 2131297870;

    public static int tvCardDetails = 2131297871;

    public static int tvCardreader = 2131297872;

    public static int tvChangeBusiness = 2131297873;

    public static int tvChangeDue = 2131297874;

    public static int tvChangePassword = 2131297875;

    public static int tvChargeTitle = 2131297876;

    public static int tvChargeValue = 2131297877;

    public static int tvCharityAmount = 2131297878;

    public static int tvCharityMessage = 2131297879;

    public static int tvChatDate = 2131297880;

    public static int tvChatGroupDate = 2131297881;

    public static int tvChildAddon = 2131297882;

    public static int tvCodeLabel = 2131297883;

    public static int tvCollection = 2131297884;

    public static int tvCompanyName = 2131297885;

    public static int tvCompleteStatus = 2131297886;

    public static int tvCompleted = 2131297887;

    public static int tvContact = 2131297888;

    public static int tvContactEmail = 2131297889;

    public static int tvContactName = 2131297890;

    public static int tvContactNo = 2131297891;

    public static int tvContactNumber = 2131297892;

    public static int tvCopy = 2131297893;

    public static int tvCount = 2131297894;

    public static int tvCountOType = 2131297895;

    public static int tvCurrentScreen = 2131297896;

    public static int tvCustom = 2131297897;

    public static int tvCustomOri = 2131297898;

    public static int tvCustomer = 2131297899;

    public static int tvCustomerAddress1 = 2131297900;

    public static int tvCustomerDetails = 2131297901;

    public static int tvCustomerMobile = 2131297902;

    public static int tvCustomerName = 2131297903;

    public static int tvCustomerNameHOrder = 2131297904;

    public static int tvCustomerNameIOrder = 2131297905;

    public static int tvDate = 2131297906;

    public static int tvDecription = 2131297907;

    public static int tvDelete = 2131297908;

    public static int tvDelivery = 2131297909;

    public static int tvDeliveryAddress = 2131297910;

    public static int tvDeliveryFee = 2131297911;

    public static int tvDeliveryFeeNumber = 2131297912;

    public static int tvDeliveryInstructions = 2131297913;

    public static int tvDeliveryInstructionsTitle = 2131297914;

    public static int tvDeliveryMiles = 2131297915;

    public static int tvDeliveryReadMore = 2131297916;

    public static int tvDeliveryText = 2131297917;

    public static int tvDeliveryTime = 2131297918;

    public static int tvDeposit = 2131297919;

    public static int tvDepositAmount = 2131297920;

    public static int tvDesc = 2131297921;

    public static int tvDeviceAddress = 2131297922;

    public static int tvDeviceDetails = 2131297923;

    public static int tvDeviceId = 2131297924;

    public static int tvDeviceName = 2131297925;

    public static int tvDinein = 2131297926;

    public static int tvDiners = 2131297927;

    public static int tvDiscount = 2131297928;

    public static int tvDiscountSplit = 2131297929;

    public static int tvDiscountSplitValue = 2131297930;

    public static int tvDiscountText = 2131297931;

    public static int tvDistance = 2131297932;

    public static int tvDone = 2131297933;

    public static int tvDownload = 2131297934;

    public static int tvEdit = 2131297935;

    public static int tvEditDeliveryFee = 2131297936;

    public static int tvEditOrderValue = 2131297937;

    public static int tvEditQty = 2131297938;

    public static int tvEditVoucher = 2131297939;

    public static int tvEmail = 2131297940;

    public static int tvEndDate = 2131297941;

    public static int tvErrorMessage = 2131297942;

    public static int tvFeedbackSubject = 2131297943;

    public static int tvFilter = 2131297944;

    public static int tvFloor = 2131297945;

    public static int tvFloorNumber = 2131297946;

    public static int tvFreeDelMiles = 2131297947;

    public static int tvFreeTable = 2131297948;

    public static int tvFromDate = 2131297949;

    public static int tvGrandTotal = 2131297950;

    public static int tvGratuity = 2131297951;

    public static int tvGratuityAmount = 2131297952;

    public static int tvGratuitySplit = 2131297953;

    public static int tvGratuitySplitValue = 2131297954;

    public static int tvGratuityText = 2131297955;

    public static int tvGroupGratuityFee = 2131297956;

    public static int tvGroupGratuityText = 2131297957;

    public static int tvGroupServiceFee = 2131297958;

    public static int tvGroupServiceText = 2131297959;

    public static int tvGuest = 2131297960;

    public static int tvHeading = 2131297961;

    public static int tvInfo = 2131297962;

    public static int tvIngredientName = 2131297963;

    public static int tvIngredientPrice = 2131297964;

    public static int tvIngredientQty = 2131297965;

    public static int tvIngredientsSelect = 2131297966;

    public static int tvInstSelectHeader = 2131297967;

    public static int tvInstruction = 2131297968;

    public static int tvInstructions = 2131297969;

    public static int tvInstructionsTitle = 2131297970;

    public static int tvItem = 2131297971;

    public static int tvItemName = 2131297972;

    public static int tvItemTitle = 2131297973;

    public static int tvLog = 2131297974;

    public static int tvLogoName = 2131297975;

    public static int tvLogout = 2131297976;

    public static int tvLoyaltiBalance = 2131297977;

    public static int tvManual = 2131297978;

    public static int tvMarkServed = 2131297979;

    public static int tvMax = 2131297980;

    public static int tvMenu = 2131297981;

    public static int tvMessage = 2131297982;

    public static int tvMessageCard = 2131297983;

    public static int tvMessageCard1 = 2131297984;

    public static int tvMessageTime = 2131297985;

    public static int tvMiles = 2131297986;

    public static int tvMinimumAmount = 2131297987;

    public static int tvMinimumValueLabel = 2131297988;

    public static int tvMobile = 2131297989;

    public static int tvModiefiedQuantity = 2131297990;

    public static int tvModifiedQuantity = 2131297991;

    public static int tvModifyQty = 2131297992;

    public static int tvMoto = 2131297993;

    public static int tvMultipleTimeLabel = 2131297994;

    public static int tvName = 2131297995;

    public static int tvNoOfGuests = 2131297996;

    public static int tvNumber = 2131297997;

    public static int tvOfferNumber = 2131297998;

    public static int tvOfferPercentage = 2131297999;

    public static int tvOfferValueLabel = 2131298000;

    public static int tvOpen = 2131298001;

    public static int tvOrderDate = 2131298002;

    public static int tvOrderHistory = 2131298003;

    public static int tvOrderId = 2131298004;

    public static int tvOrderNumber = 2131298005;

    public static int tvOrderNumberHOrder = 2131298006;

    public static int tvOrderNumberIOrder = 2131298007;

    public static int tvOrderPaymentStatus = 2131298008;

    public static int tvOrderStatus = 2131298009;

    public static int tvOrderSyncMode = 2131298010;

    public static int tvOrderTotal = 2131298011;

    public static int tvOrderType = 2131298012;

    public static int tvOrderValue = 2131298013;

    public static int tvPaymentLink = 2131298014;

    public static int tvPaymentMethod = 2131298015;

    public static int tvPaymentMethodName = 2131298016;

    public static int tvPaymentStatus = 2131298017;

    public static int tvPaymentStatusIOrder = 2131298018;

    public static int tvPaymentType = 2131298019;

    public static int tvPending = 2131298020;

    public static int tvPersonalDetails = 2131298021;

    public static int tvPhone = 2131298022;

    public static int tvPoints = 2131298023;

    public static int tvPostcode = 2131298024;

    public static int tvPreOrder = 2131298025;

    public static int tvPreparationTime = 2131298026;

    public static int tvPreviousScreen = 2131298027;

    public static int tvPrice = 2131298028;

    public static int tvPrint = 2131298029;

    public static int tvProduct = 2131298030;

    public static int tvProductName = 2131298031;

    public static int tvQty = 2131298032;

    public static int tvQuantity = 2131298033;

    public static int tvReadMore = 2131298034;

    public static int tvReadyToAction = 2131298035;

    public static int tvReason = 2131298036;

    public static int tvRecentOrders = 2131298037;

    public static int tvRecentTransactions = 2131298038;

    public static int tvRecentUnreadCount = 2131298039;

    public static int tvRecordingTime = 2131298040;

    public static int tvRemoteDevice = 2131298041;

    public static int tvRemove = 2131298042;

    public static int tvRemoveComment = 2131298043;

    public static int tvRemoved = 2131298044;

    public static int tvReservation = 2131298045;

    public static int tvRespond = 2131298046;

    public static int tvRestaurant = 2131298047;

    public static int tvRestaurantEmail = 2131298048;

    public static int tvRestaurantLogout = 2131298049;

    public static int tvRestaurantName = 2131298050;

    public static int tvRestaurantPhone = 2131298051;

    public static int tvRewardDiscount = 2131298052;

    public static int tvRewardDiscountLabel = 2131298053;

    public static int tvSearch = 2131298054;

    public static int tvSeenTime = 2131298055;

    public static int tvSelect = 2131298056;

    public static int tvSelectTransactions = 2131298057;

    public static int tvSelectedAddons = 2131298058;

    public static int tvSelectedAmount = 2131298059;

    public static int tvSelectedDate = 2131298060;

    public static int tvSelectedOrders = 2131298061;

    public static int tvSelectedTime = 2131298062;

    public static int tvSelectedTransactions = 2131298063;

    public static int tvServiceFee = 2131298064;

    public static int tvServiceText = 2131298065;

    public static int tvSetting = 2131298066;

    public static int tvSitOnTable = 2131298067;

    public static int tvSplitByItem = 2131298068;

    public static int tvSplitByPerson = 2131298069;

    public static int tvStartDate = 2131298070;

    public static int tvStatementId = 2131298071;

    public static int tvStatus = 2131298072;

    public static int tvSubAddon = 2131298073;

    public static int tvSubAddons = 2131298074;

    public static int tvSubCategory = 2131298075;

    public static int tvSubTitle = 2131298076;

    public static int tvSubtotal = 2131298077;

    public static int tvSunmiDownloadPrinter = 2131298078;

    public static int tvSunmiPrinterEnable = 2131298079;

    public static int tvTable = 2131298080;

    public static int tvTableHomeTab = 2131298081;

    public static int tvTableItemTab = 2131298082;

    public static int tvTableNo = 2131298083;

    public static int tvTableNumber = 2131298084;

    public static int tvTableNumberHOrder = 2131298085;

    public static int tvTableNumberIOrder = 2131298086;

    public static int tvTableStatus = 2131298087;

    public static int tvTableStatusItemTab = 2131298088;

    public static int tvText = 2131298089;

    public static int tvThisMonth = 2131298090;

    public static int tvThisWeek = 2131298091;

    public static int tvTime = 2131298092;

    public static int tvTimeDiff = 2131298093;

    public static int tvTimeDiffHomeTab = 2131298094;

    public static int tvTimer = 2131298095;

    public static int tvTimerItemTab = 2131298096;

    public static int tvTip = 2131298097;

    public static int tvTipAmount = 2131298098;

    public static int tvTitle = 2131298099;

    public static int tvTitleMain = 2131298100;

    public static int tvToDate = 2131298101;

    public static int tvToday = 2131298102;

    public static int tvTodayDate = 2131298103;

    public static int tvTotal = 2131298104;

    public static int tvTotalCustomer = 2131298105;

    public static int tvTotalItemTab = 2131298106;

    public static int tvTotalPay = 2131298107;

    public static int tvTotalTitle = 2131298108;

    public static int tvType = 2131298109;

    public static int tvTypeTitle = 2131298110;

    public static int tvUnreadCount = 2131298111;

    public static int tvUploadCount = 2131298112;

    public static int tvUserName = 2131298113;

    public static int tvUsername = 2131298114;

    public static int tvValidUntil = 2131298115;

    public static int tvValue = 2131298116;

    public static int tvVersion = 2131298117;

    public static int tvView = 2131298118;

    public static int tvViewAll = 2131298119;

    public static int tvViewMore = 2131298120;

    public static int tvViewStatements = 2131298121;

    public static int tvViewTransactions = 2131298122;

    public static int tvVoucher = 2131298123;

    public static int tvVoucherCode = 2131298124;

    public static int tvVoucherHistory = 2131298125;

    public static int tvVoucherText = 2131298126;

    public static int tvVoucherValue = 2131298127;

    public static int tvWaiting = 2131298128;

    public static int tvWalletAmount = 2131298129;

    public static int tvWeekRange = 2131298130;

    public static int tvWordCounter = 2131298131;

    public static int tvcustomer_contact = 2131298132;

    public static int tvcustomer_detail = 2131298133;

    public static int tvid = 2131298134;

    public static int two = 2131298135;

    public static int txtAddonQuantity = 2131298136;

    public static int txtAmount = 2131298137;

    public static int txtAmountDisplay = 2131298138;

    public static int txtAmountDisplay1 = 2131298139;

    public static int txtBlockBName = 2131298140;

    public static int txtCount = 2131298141;

    public static int txtCustomerName = 2131298142;

    public static int txtCustomerNumber = 2131298143;

    public static int txtEpos = 2131298144;

    public static int txtInst = 2131298145;

    public static int txtItemName = 2131298146;

    public static int txtItemQuantity = 2131298147;

    public static int txtMergeT = 2131298148;

    public static int txtMessage = 2131298149;

    public static int txtMinimumOrderAmount = 2131298150;

    public static int txtOnline = 2131298151;

    public static int txtOrder = 2131298152;

    public static int txtOrderNumber = 2131298153;

    public static int txtOrderStatus = 2131298154;

    public static int txtOrderType = 2131298155;

    public static int txtRefund = 2131298156;

    public static int txtTitle = 2131298157;

    public static int txt_amount = 2131298158;

    public static int txt_battery_level = 2131298159;

    public static int txt_loading_qr = 2131298160;

    public static int txt_qr_scan = 2131298161;

    public static int txt_qr_title = 2131298162;

    public static int txt_request_id = 2131298163;

    public static int txt_update = 2131298164;

    public static int vAddonsSelect = 2131298173;

    public static int vAdminLogout = 2131298174;

    public static int vArchivedOrders = 2131298175;

    public static int vChat = 2131298176;

    public static int vCollection = 2131298177;

    public static int vCompleted = 2131298178;

    public static int vCustom = 2131298179;

    public static int vCustomOri = 2131298180;

    public static int vCustomers = 2131298181;

    public static int vDelivery = 2131298182;

    public static int vDinein = 2131298183;

    public static int vDot = 2131298184;

    public static int vEvening = 2131298185;

    public static int vIngredientsSelect = 2131298186;

    public static int vInstSelectHeader = 2131298187;

    public static int vItemSelector = 2131298188;

    public static int vMorning = 2131298189;

    public static int vNewOrder = 2131298190;

    public static int vOpen = 2131298191;

    public static int vOrders = 2131298192;

    public static int vOrdersHistory = 2131298193;

    public static int vParkCall = 2131298194;

    public static int vPayment = 2131298195;

    public static int vPending = 2131298196;

    public static int vPersonSelector = 2131298197;

    public static int vPull = 2131298198;

    public static int vSelector = 2131298199;

    public static int vSelectorOType = 2131298200;

    public static int vSettings = 2131298201;

    public static int vTableStatus = 2131298202;

    public static int vThisMonth = 2131298203;

    public static int vThisWeek = 2131298204;

    public static int vToday = 2131298205;

    public static int vUserLogout = 2131298206;

    public static int vVoucher = 2131298207;

    public static int viewSelected = 2131298210;

    public static int vpDoubleScreen = 2131298222;

    public static int vpOrders = 2131298223;

    public static int vpPayment = 2131298224;

    public static int vpTables = 2131298225;

    public static int webView = 2131298226;
  }

  public static final class integer {
    private integer() {}

    public static int addons_span = 2131361794;

    public static int animationDuration = 2131361795;

    public static int epos_orders_span = 2131361802;

    public static int home_menu_span = 2131361805;

    public static int order_products_span = 2131361863;

    public static int order_review_items_span = 2131361864;
  }

  public static final class layout {
    private layout() {}

    public static int activity_admin_login = 2131492892;

    public static int activity_home = 2131492894;

    public static int activity_home_kitchen_display = 2131492895;

    public static int activity_home_new = 2131492896;

    public static int activity_in_app_update = 2131492897;

    public static int activity_login = 2131492898;

    public static int activity_login_copy = 2131492899;

    public static int activity_order_review = 2131492900;

    public static int activity_pay_bill = 2131492901;

    public static int activity_pull = 2131492904;

    public static int activity_select_business = 2131492905;

    public static int activity_settings = 2131492906;

    public static int activity_splash = 2131492908;

    public static int activity_split = 2131492909;

    public static int activity_transport = 2131492910;

    public static int activity_upload_orders = 2131492911;

    public static int activity_webview = 2131492912;

    public static int app_bar_main = 2131492917;

    public static int caller_id_layout = 2131492923;

    public static int custom_dialog_layout = 2131492940;

    public static int custom_spinner_item = 2131492941;

    public static int custom_spinner_useritem = 2131492942;

    public static int dialog_addons = 2131492958;

    public static int dialog_animated_confirmation_fragment = 2131492959;

    public static int dialog_bulk_action_perform = 2131492960;

    public static int dialog_cc_type_selection_fragment = 2131492961;

    public static int dialog_confirmation_fragment = 2131492963;

    public static int dialog_contact_tiffintom = 2131492964;

    public static int dialog_enter_amount = 2131492965;

    public static int dialog_enter_password = 2131492966;

    public static int dialog_enter_sunmi_ip_address = 2131492967;

    public static int dialog_enter_voucher_amount = 2131492968;

    public static int dialog_item_not_send = 2131492969;

    public static int dialog_merge_info_fragment = 2131492970;

    public static int dialog_new_order = 2131492971;

    public static int dialog_online_order_reject_reason = 2131492972;

    public static int dialog_print_copy_confirmation = 2131492973;

    public static int dialog_print_options_fragment = 2131492974;

    public static int dialog_print_report_options_fragment = 2131492975;

    public static int dialog_push_fragment = 2131492976;

    public static int dialog_register_device = 2131492977;

    public static int dialog_reservation_timeslot = 2131492978;

    public static int dialog_select_cardreader = 2131492979;

    public static int dialog_send_order_fragment = 2131492980;

    public static int dialog_set_custom_time = 2131492981;

    public static int dialog_stripe_bluetooth_fragment = 2131492982;

    public static int dialog_user_info = 2131492983;

    public static int epos_order_kitchen_display = 2131492984;

    public static int exclusive_item = 2131492985;

    public static int fragement_paymentlink_transaction = 2131492986;

    public static int fragment_add_comment = 2131492987;

    public static int fragment_addon_dialog = 2131492988;

    public static int fragment_all_orders = 2131492989;

    public static int fragment_assign_table_dialog = 2131492990;

    public static int fragment_assign_tables = 2131492991;

    public static int fragment_cancel_order_dialog = 2131492992;

    public static int fragment_cardreader_payment = 2131492993;

    public static int fragment_cart_product_edit = 2131492994;

    public static int fragment_cart_product_edit_old_design = 2131492995;

    public static int fragment_cc_methods_selection = 2131492996;

    public static int fragment_change_password = 2131492997;

    public static int fragment_chat_home = 2131492998;

    public static int fragment_convert_order_type = 2131492999;

    public static int fragment_customer_info = 2131493000;

    public static int fragment_customers = 2131493001;

    public static int fragment_delivery_hours = 2131493002;

    public static int fragment_dine_in = 2131493003;

    public static int fragment_dinein_options = 2131493004;

    public static int fragment_discount_dialog = 2131493005;

    public static int fragment_edit_description_bottomsheet = 2131493006;

    public static int fragment_edit_voucher = 2131493007;

    public static int fragment_epos_order_kitchen_display = 2131493008;

    public static int fragment_epos_order_overview = 2131493009;

    public static int fragment_epos_orders_history = 2131493010;

    public static int fragment_feedback_subject = 2131493011;

    public static int fragment_full_report = 2131493012;

    public static int fragment_home = 2131493013;

    public static int fragment_main_category = 2131493014;

    public static int fragment_marchant_copy_select_dialog = 2131493015;

    public static int fragment_merchant_dashboard = 2131493016;

    public static int fragment_merchant_settings = 2131493017;

    public static int fragment_merchant_statements = 2131493018;

    public static int fragment_merchant_transactions = 2131493019;

    public static int fragment_misc_item = 2131493020;

    public static int fragment_new_dinein_order_dialog = 2131493021;

    public static int fragment_new_home = 2131493022;

    public static int fragment_new_order = 2131493023;

    public static int fragment_new_reservation = 2131493024;

    public static int fragment_online_order_delay_settime_bottomsheet = 2131493025;

    public static int fragment_online_order_settime_bottomsheet = 2131493026;

    public static int fragment_online_order_view = 2131493027;

    public static int fragment_online_orders = 2131493028;

    public static int fragment_online_orders_history = 2131493029;

    public static int fragment_online_orderview_bottomsheet = 2131493030;

    public static int fragment_online_preorder_setreminder = 2131493031;

    public static int fragment_order_item_view = 2131493032;

    public static int fragment_order_review_payment_selection = 2131493033;

    public static int fragment_order_type_dialog = 2131493034;

    public static int fragment_orders = 2131493035;

    public static int fragment_orders_theme4 = 2131493036;

    public static int fragment_park_call = 2131493037;

    public static int fragment_payment = 2131493038;

    public static int fragment_payment_card_reader = 2131493039;

    public static int fragment_payment_link = 2131493040;

    public static int fragment_payment_moto = 2131493041;

    public static int fragment_payment_overview = 2131493042;

    public static int fragment_payment_via_account = 2131493043;

    public static int fragment_payment_via_cash_fragment = 2131493044;

    public static int fragment_payment_via_cheque = 2131493045;

    public static int fragment_payment_via_credit_card = 2131493046;

    public static int fragment_payment_via_loyalty_card = 2131493047;

    public static int fragment_payment_via_voucher = 2131493048;

    public static int fragment_place_order_amount_selection = 2131493053;

    public static int fragment_place_order_moto_payment = 2131493054;

    public static int fragment_product_area = 2131493055;

    public static int fragment_products = 2131493056;

    public static int fragment_q_r_code = 2131493057;

    public static int fragment_qr_presenter = 2131493058;

    public static int fragment_report_list = 2131493059;

    public static int fragment_reservaction_setting = 2131493060;

    public static int fragment_reservationlist = 2131493061;

    public static int fragment_reservationlistitem = 2131493062;

    public static int fragment_reservationview_bottomsheet = 2131493063;

    public static int fragment_reset_device_dialog = 2131493064;

    public static int fragment_restaurant_chat_window = 2131493065;

    public static int fragment_restaurant_offers = 2131493066;

    public static int fragment_sales_report = 2131493067;

    public static int fragment_select_cardreader = 2131493068;

    public static int fragment_select_chat_customer = 2131493069;

    public static int fragment_settings_autodiscounts = 2131493070;

    public static int fragment_settings_bankdetails = 2131493071;

    public static int fragment_settings_data_management = 2131493072;

    public static int fragment_settings_delivery_fees = 2131493073;

    public static int fragment_settings_feedback = 2131493074;

    public static int fragment_settings_openinghours = 2131493075;

    public static int fragment_settings_order_options = 2131493076;

    public static int fragment_settings_order_requirements = 2131493077;

    public static int fragment_settings_profile = 2131493078;

    public static int fragment_settings_reservation_options = 2131493079;

    public static int fragment_settings_restaurant_details = 2131493080;

    public static int fragment_settings_restaurant_management = 2131493081;

    public static int fragment_settings_user_management = 2131493082;

    public static int fragment_settings_voucher_codes = 2131493083;

    public static int fragment_split_by_item = 2131493084;

    public static int fragment_split_by_person = 2131493085;

    public static int fragment_tables = 2131493086;

    public static int fragment_tables_locking_status = 2131493087;

    public static int fragment_theme_change_dialog = 2131493088;

    public static int fragment_time_slot_bottom_sheet = 2131493089;

    public static int fragment_voucher = 2131493090;

    public static int fragment_voucher_history = 2131493091;

    public static int item_addon = 2131493096;

    public static int item_audio_file_list = 2131493097;

    public static int item_autodiscount = 2131493098;

    public static int item_business = 2131493099;

    public static int item_cardreader = 2131493100;

    public static int item_cart_product = 2131493101;

    public static int item_cart_product_empty = 2131493102;

    public static int item_cart_product_second_display = 2131493103;

    public static int item_cart_review_product = 2131493104;

    public static int item_cart_selected_addons = 2131493105;

    public static int item_cart_split = 2131493106;

    public static int item_cart_split_second_display = 2131493107;

    public static int item_category = 2131493108;

    public static int item_chat_audio_message_nonowner = 2131493109;

    public static int item_chat_audio_message_owner = 2131493110;

    public static int item_chat_date_group = 2131493111;

    public static int item_chat_image_message_nonowner = 2131493112;

    public static int item_chat_image_message_owner = 2131493113;

    public static int item_chat_list = 2131493114;

    public static int item_chat_message_nonowner = 2131493115;

    public static int item_chat_message_owner = 2131493116;

    public static int item_customer = 2131493117;

    public static int item_customer_full = 2131493118;

    public static int item_delivery_fees = 2131493119;

    public static int item_device = 2131493120;

    public static int item_filter = 2131493121;

    public static int item_floor = 2131493122;

    public static int item_grey_list_menu = 2131493123;

    public static int item_header = 2131493124;

    public static int item_home_categories = 2131493125;

    public static int item_home_tables = 2131493126;

    public static int item_home_tables_theme3 = 2131493127;

    public static int item_ingredients = 2131493128;

    public static int item_kitchen_display_item_list = 2131493129;

    public static int item_kitchen_menu = 2131493130;

    public static int item_log = 2131493131;

    public static int item_login_users = 2131493132;

    public static int item_merchant_statement = 2131493133;

    public static int item_merchant_transaction = 2131493134;

    public static int item_modify = 2131493135;

    public static int item_online_order_list = 2131493136;

    public static int item_online_order_reason = 2131493137;

    public static int item_online_ordered_product_item = 2131493138;

    public static int item_online_orders_status_indicator = 2131493139;

    public static int item_opening_time_slots = 2131493140;

    public static int item_order = 2131493141;

    public static int item_order_button = 2131493142;

    public static int item_order_home = 2131493143;

    public static int item_order_home_theme2 = 2131493144;

    public static int item_order_kitchen_copy = 2131493145;

    public static int item_order_menu = 2131493146;

    public static int item_order_payment = 2131493147;

    public static int item_order_payment_method_selection = 2131493148;

    public static int item_order_transaction = 2131493149;

    public static int item_order_type = 2131493150;

    public static int item_parent = 2131493151;

    public static int item_park_call = 2131493152;

    public static int item_payment_link = 2131493153;

    public static int item_payment_option = 2131493154;

    public static int item_paypal_transaction = 2131493155;

    public static int item_persian_white_list_menu = 2131493156;

    public static int item_product = 2131493157;

    public static int item_product_addon = 2131493158;

    public static int item_product_addon_old_designb = 2131493159;

    public static int item_recent_orders_customer = 2131493160;

    public static int item_recycler_menu = 2131493161;

    public static int item_report_simple = 2131493162;

    public static int item_report_simple_beta = 2131493163;

    public static int item_reservations = 2131493164;

    public static int item_reservations_mini = 2131493165;

    public static int item_reservations_online = 2131493166;

    public static int item_sales_report = 2131493167;

    public static int item_selectable_table = 2131493168;

    public static int item_selectedaddon = 2131493169;

    public static int item_split_group = 2131493170;

    public static int item_split_order_item = 2131493171;

    public static int item_sub_category = 2131493172;

    public static int item_subaddon = 2131493173;

    public static int item_subaddon_old_design = 2131493174;

    public static int item_table = 2131493175;

    public static int item_table_with_status = 2131493176;

    public static int item_timeslot = 2131493177;

    public static int item_top_menu = 2131493178;

    public static int item_top_starters = 2131493179;

    public static int item_transaction_paymentlink = 2131493180;

    public static int item_transaction_report = 2131493181;

    public static int item_voucher_history = 2131493182;

    public static int item_voucher_list = 2131493183;

    public static int items_ads_second_display = 2131493184;

    public static int items_merchant_scheduled_payment = 2131493185;

    public static int layout_date = 2131493186;

    public static int layout_grey_login_numpad = 2131493187;

    public static int layout_grey_numeric = 2131493188;

    public static int layout_login_numpad = 2131493189;

    public static int layout_navigation_drawer = 2131493190;

    public static int layout_opening_hours_evening = 2131493191;

    public static int layout_opening_hours_morning = 2131493192;

    public static int layout_order_items_sidebar = 2131493193;

    public static int layout_order_options_sidebar = 2131493194;

    public static int layout_order_review_items_sidebar = 2131493195;

    public static int layout_place_order_cc_type_selection = 2131493196;

    public static int layout_reservation_date = 2131493197;

    public static int layout_second_display = 2131493198;

    public static int layout_tabs = 2131493199;

    public static int multiple_order_dialog = 2131493270;

    public static int nav_header = 2131493271;

    public static int no_data_found_layout = 2131493272;

    public static int progress_dialog_layout = 2131493292;

    public static int sur_charges_item = 2131493323;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int qr_code = 2131689473;
  }

  public static final class raw {
    private raw() {}

    public static int decline_sound = 2131820544;

    public static int delayed_order = 2131820545;

    public static int loading_lotti = 2131820546;

    public static int new_message = 2131820547;

    public static int no_records = 2131820548;

    public static int notification = 2131820549;

    public static int payment_approval_sound = 2131820550;

    public static int payment_failed = 2131820551;

    public static int payment_successful = 2131820552;

    public static int progressbar_loader = 2131820553;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886180;

    public static int bulk_delete = 2131886207;

    public static int child_addons = 2131886222;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886227;

    public static int connection_error = 2131886246;

    public static int default_web_client_id = 2131886279;

    public static int edit = 2131886285;

    public static int edit_qty = 2131886286;

    public static int firebase_database_url = 2131886307;

    public static int gcm_defaultSenderId = 2131886310;

    public static int google_api_key = 2131886311;

    public static int google_app_id = 2131886312;

    public static int google_crash_reporting_api_key = 2131886313;

    public static int google_storage_bucket = 2131886315;

    public static int hello_blank_fragment = 2131886316;

    public static int mark_as_served = 2131886363;

    public static int merge_msg = 2131886427;

    public static int merge_order = 2131886428;

    public static int navigation_drawer_close = 2131886491;

    public static int navigation_drawer_open = 2131886492;

    public static int next = 2131886494;

    public static int no_ingrediants = 2131886495;

    public static int payment_successful = 2131886507;

    public static int personal_details_dummy = 2131886510;

    public static int project_id = 2131886512;

    public static int re_print = 2131886513;

    public static int read_more = 2131886514;

    public static int refund = 2131886515;

    public static int refunded = 2131886516;

    public static int remove = 2131886517;

    public static int request_id = 2131886519;

    public static int select = 2131886526;

    public static int select_addons = 2131886527;

    public static int select_order = 2131886528;

    public static int select_transactions = 2131886529;

    public static int selected_addons = 2131886531;

    public static int show_the_qr_code_to_the_customer_to_scan = 2131886533;

    public static int special_instructions = 2131886536;

    public static int sync_error_msg = 2131886591;

    public static int sync_error_msg1 = 2131886592;

    public static int the_customer_must_scan_the_qr_code_with_their_phone_and_follow_the_payment_instructions_shown = 2131886595;

    public static int tips = 2131886596;

    public static int v3_mix = 2131886613;

    public static int view = 2131886614;

    public static int view_more = 2131886615;

    public static int voucher_history = 2131886616;

    public static int with = 2131886618;

    public static int without = 2131886619;
  }

  public static final class style {
    private style() {}

    public static int AllRoundedCardView = 2131951619;

    public static int AppDialog = 2131951629;

    public static int BaseBottomSheetDialog = 2131951907;

    public static int BlackChipBackIcon = 2131951912;

    public static int BlackChipRefreshIcon = 2131951913;

    public static int BottomRoundCorner = 2131951914;

    public static int BottomSheet = 2131951915;

    public static int BottomSheetDialogTheme = 2131951916;

    public static int BottomToTopSlidAnim = 2131951917;

    public static int ConfirmButton = 2131951921;

    public static int ConfirmButton1 = 2131951922;

    public static int ConfirmButton_new = 2131951923;

    public static int CustomThemeOverlay_MaterialCalendar_Fullscreen = 2131951924;

    public static int Custom_MaterialCalendar_Fullscreen = 2131951925;

    public static int DarkGreyMaterialButton = 2131951926;

    public static int DatePickerDialogTheme = 2131951927;

    public static int ImageRoundCorner = 2131951929;

    public static int LeftBottomRounded = 2131951930;

    public static int LeftRoundedCardView = 2131951931;

    public static int LoginGreyNumpad = 2131951932;

    public static int MyBottomTopDialog = 2131951953;

    public static int MyCheckBox = 2131951954;

    public static int MyCustomTabLayout = 2131951955;

    public static int MyCustomTabTextAppearance = 2131951956;

    public static int MyDatePIckerDialog = 2131951957;

    public static int MyDialog = 2131951958;

    public static int MyRightDialog = 2131951959;

    public static int NonOwenerChatCardView = 2131951961;

    public static int OrderStatusChipText = 2131951962;

    public static int OwenerChatCardView = 2131951963;

    public static int PersianGreenButton = 2131951965;

    public static int PersianGreenButton1 = 2131951966;

    public static int PersianGreenChipBackIcon = 2131951967;

    public static int PersianGreenNewOrderButton = 2131951968;

    public static int PersianGreenSelectionButton = 2131951969;

    public static int RejectButton = 2131951984;

    public static int RightRoundCorner = 2131951985;

    public static int RightToLeftSlidAnim = 2131951986;

    public static int Rounded = 2131951987;

    public static int RoundedMaterialButton = 2131951988;

    public static int SplashTheme = 2131952068;

    public static int Theme_Epos_2021 = 2131952282;

    public static int Theme_Epos_2021_AppBarOverlay = 2131952283;

    public static int Theme_Epos_2021_Plain = 2131952284;

    public static int Theme_Epos_2021_Plain_NoActionBar = 2131952285;

    public static int Theme_Epos_2021_PopupOverlay = 2131952286;

    public static int ToolbarColoredBackArrow = 2131952480;

    public static int TopRoundCorner = 2131952481;

    public static int recyclerview = 2131952879;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] SwipeRevealLayout = {2130903476, 2130903563, 2130903925, 2130903937};

    public static int SwipeRevealLayout_dragEdge = 0;

    public static int SwipeRevealLayout_flingVelocity = 1;

    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

    public static int SwipeRevealLayout_mode = 3;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 2132082690;

    public static int provider_paths = 2132082691;
  }
}
