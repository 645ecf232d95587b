package com.jalretec.huabai;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int SVerticalTextView_maxTextSize = 2130903040;

    public static int SVerticalTextView_minTextSize = 2130903041;

    public static int SVerticalTextView_textColor = 2130903042;

    public static int bottomLeftRadius = 2130903195;

    public static int bottomRightRadius = 2130903197;

    public static int left_bottom_radius = 2130903790;

    public static int left_top_radius = 2130903791;

    public static int radius = 2130904045;

    public static int right_bottom_radius = 2130904066;

    public static int right_top_radius = 2130904067;

    public static int topLeftRadius = 2130904449;

    public static int topRightRadius = 2130904450;
  }

  public static final class bool {
    private bool() {}

    public static int isrRank = 2130968578;
  }

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int bottom_nav_item_color = 2131034158;

    public static int btn_bg_color = 2131034165;

    public static int btn_stroke_color = 2131034166;

    public static int btn_title_color = 2131034167;

    public static int button_color1 = 2131034168;

    public static int content_color = 2131034176;

    public static int hint_color = 2131034232;

    public static int nav_color = 2131034857;

    public static int page_color = 2131034861;

    public static int purple_200 = 2131034923;

    public static int purple_500 = 2131034924;

    public static int purple_700 = 2131034925;

    public static int tab_noselectcolor = 2131034938;

    public static int tab_selectcolor = 2131034939;

    public static int teal_200 = 2131034940;

    public static int teal_700 = 2131034941;

    public static int tit_color = 2131034942;

    public static int tit_list_color = 2131034943;

    public static int title_color = 2131034944;

    public static int transparent = 2131034947;

    public static int underline_color = 2131034976;

    public static int white = 2131034977;
  }

  public static final class drawable {
    private drawable() {}

    public static int agreeback = 2131165304;

    public static int back = 2131165307;

    public static int bg_333333_card = 2131165308;

    public static int bg_cell = 2131165309;

    public static int bg_ffffd7c0_card = 2131165310;

    public static int bg_gradient = 2131165311;

    public static int bg_gradient_btn = 2131165312;

    public static int bg_gradient_top_bottom = 2131165313;

    public static int bg_sign_circle3_highlight = 2131165314;

    public static int bg_sign_circle3_normal = 2131165315;

    public static int bg_white_alpha_03 = 2131165316;

    public static int bg_white_border_1 = 2131165317;

    public static int bg_white_circle10 = 2131165318;

    public static int bg_white_circle100 = 2131165319;

    public static int bg_white_circle25 = 2131165320;

    public static int bg_white_circle_alpha_05 = 2131165321;

    public static int bg_yellow_circle100 = 2131165322;

    public static int bottom_main_tabbar_item1 = 2131165323;

    public static int bottom_main_tabbar_item2 = 2131165324;

    public static int bottom_main_tabbar_item3 = 2131165325;

    public static int bottom_main_tabbar_item4 = 2131165326;

    public static int bottom_main_tabbar_item5 = 2131165327;

    public static int checkbox_selector = 2131165338;

    public static int choice_highlight = 2131165339;

    public static int choice_highlight_style1 = 2131165340;

    public static int choice_normal = 2131165341;

    public static int choice_normal_style1 = 2131165342;

    public static int close_image = 2131165343;

    public static int dialog_bg = 2131165349;

    public static int ic_launcher_background = 2131165357;

    public static int ic_launcher_foreground = 2131165358;

    public static int icon_add_30 = 2131165367;

    public static int icon_arrow_right_24 = 2131165368;

    public static int icon_edit_mark = 2131165369;

    public static int icon_heart = 2131165370;

    public static int icon_like = 2131165371;

    public static int icon_search = 2131165372;

    public static int ps_image_placeholder = 2131165493;

    public static int shape_circle_left_right_100dp = 2131165530;

    public static int shape_corners_5dp = 2131165531;

    public static int shape_corners_left_10dp = 2131165532;

    public static int shape_corners_right_10dp = 2131165533;

    public static int shape_corners_top_10dp = 2131165534;

    public static int test_toast_background = 2131165536;
  }

  public static final class id {
    private id() {}

    public static int Reg = 2131230741;

    public static int agree = 2131230812;

    public static int agreement = 2131230813;

    public static int arrow = 2131230825;

    public static int arrow_btn = 2131230826;

    public static int avatar_info = 2131230833;

    public static int back = 2131230834;

    public static int back_View = 2131230835;

    public static int banner = 2131230836;

    public static int btnGoWork = 2131230865;

    public static int btn_search = 2131230870;

    public static int cancel = 2131230878;

    public static int captcha = 2131230881;

    public static int checkbox = 2131230893;

    public static int close = 2131230901;

    public static int coll_num = 2131230903;

    public static int collect = 2131230905;

    public static int collect_action = 2131230906;

    public static int collect_icon = 2131230907;

    public static int confirm = 2131230910;

    public static int container = 2131230913;

    public static int content = 2131230914;

    public static int copy_btn = 2131230922;

    public static int date = 2131230933;

    public static int et_authcode = 2131230977;

    public static int et_authpwd = 2131230978;

    public static int et_keyword = 2131230979;

    public static int et_name = 2131230980;

    public static int et_old_pwd = 2131230981;

    public static int et_pwd = 2131230982;

    public static int et_tpyzm = 2131230983;

    public static int et_username = 2131230984;

    public static int favorites = 2131230989;

    public static int goLogin = 2131231016;

    public static int gosign = 2131231018;

    public static int guess = 2131231024;

    public static int headimg = 2131231026;

    public static int history = 2131231028;

    public static int horizontal_recyclerView = 2131231034;

    public static int icon = 2131231036;

    public static int icon_user = 2131231038;

    public static int image = 2131231042;

    public static int invite = 2131231063;

    public static int invite_code = 2131231064;

    public static int layout = 2131231080;

    public static int layout_bg = 2131231082;

    public static int like_action = 2131231088;

    public static int like_icon = 2131231089;

    public static int like_num = 2131231090;

    public static int ll_title = 2131231099;

    public static int login = 2131231108;

    public static int logo = 2131231109;

    public static int logout = 2131231110;

    public static int main = 2131231114;

    public static int message = 2131231143;

    public static int name = 2131231180;

    public static int navView = 2131231181;

    public static int nav_host_fragment_activity_main = 2131231183;

    public static int nav_view = 2131231185;

    public static int navigation_tab1 = 2131231193;

    public static int navigation_tab2 = 2131231194;

    public static int navigation_tab3 = 2131231195;

    public static int navigation_tab4 = 2131231196;

    public static int navigation_tab5 = 2131231197;

    public static int no = 2131231201;

    public static int progress_loading = 2131231255;

    public static int recycle = 2131231275;

    public static int recyclerView = 2131231277;

    public static int refresh = 2131231279;

    public static int refreshLayout = 2131231280;

    public static int regBtn = 2131231281;

    public static int right_icon = 2131231286;

    public static int right_title = 2131231288;

    public static int right_view = 2131231289;

    public static int search_bar = 2131231312;

    public static int set_btn = 2131231326;

    public static int sign = 2131231333;

    public static int sign_in_recyclerView = 2131231334;

    public static int sign_item_bg = 2131231335;

    public static int signed_in = 2131231336;

    public static int subTitle = 2131231380;

    public static int tabs = 2131231386;

    public static int textView_username = 2131231407;

    public static int time = 2131231420;

    public static int tishi = 2131231422;

    public static int title = 2131231423;

    public static int toolbar = 2131231429;

    public static int top_cor = 2131231433;

    public static int tvTitle = 2131231447;

    public static int tv_msg = 2131231456;

    public static int userInfo = 2131231479;

    public static int userInfo_name = 2131231480;

    public static int viewpage = 2131231494;

    public static int web_view = 2131231497;

    public static int xieyi = 2131231511;

    public static int yinsi = 2131231513;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 2131427356;

    public static int activity_cate = 2131427357;

    public static int activity_change_info = 2131427358;

    public static int activity_change_pwd = 2131427359;

    public static int activity_collect_list = 2131427360;

    public static int activity_details = 2131427361;

    public static int activity_login = 2131427362;

    public static int activity_main = 2131427363;

    public static int activity_message = 2131427364;

    public static int activity_search = 2131427365;

    public static int activity_setting = 2131427366;

    public static int activity_splash = 2131427367;

    public static int activity_user_info = 2131427368;

    public static int activity_zhuce = 2131427369;

    public static int dialog_cancel_account = 2131427387;

    public static int dialog_layout_nickname = 2131427388;

    public static int dialog_sign_suc = 2131427389;

    public static int empty_view = 2131427390;

    public static int fragment_tab1 = 2131427391;

    public static int fragment_tab2 = 2131427392;

    public static int fragment_tab2_child = 2131427393;

    public static int fragment_tab3 = 2131427394;

    public static int fragment_tab4 = 2131427395;

    public static int fragment_tab5 = 2131427396;

    public static int include_agreement = 2131427397;

    public static int include_avatar_info = 2131427398;

    public static int include_avatar_info_style1 = 2131427399;

    public static int include_collect = 2131427400;

    public static int include_favorites = 2131427401;

    public static int include_flower_banner = 2131427402;

    public static int include_flower_hot = 2131427403;

    public static int include_flower_today_hot = 2131427404;

    public static int include_invite_banner = 2131427405;

    public static int include_layout_search = 2131427406;

    public static int include_layout_search_style1 = 2131427407;

    public static int include_sign_banner = 2131427409;

    public static int include_sign_banner_style1 = 2131427410;

    public static int include_sign_item = 2131427411;

    public static int include_tabs_layout = 2131427412;

    public static int title_view = 2131427534;

    public static int viewcell_cate = 2131427544;

    public static int viewcell_cate_style1 = 2131427545;

    public static int viewcell_default = 2131427546;

    public static int viewcell_home = 2131427547;

    public static int viewcell_home_style1 = 2131427548;

    public static int viewcell_home_style2 = 2131427549;

    public static int viewcell_message = 2131427550;

    public static int viewcell_page = 2131427551;

    public static int viewcell_set_default = 2131427552;

    public static int viewcell_set_style1 = 2131427553;

    public static int xieyidialog = 2131427554;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 2131558400;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_bottom = 2131623936;

    public static int bg_card = 2131623937;

    public static int bg_page = 2131623938;

    public static int bg_page_header = 2131623939;

    public static int first_page = 2131623940;

    public static int headimg = 2131623941;

    public static int ic_launcher_round = 2131623942;

    public static int icon_close = 2131623946;

    public static int icon_collect_highlight = 2131623947;

    public static int icon_collect_normal = 2131623948;

    public static int icon_edit_mark = 2131623949;

    public static int icon_empty = 2131623950;

    public static int icon_first = 2131623951;

    public static int icon_first_title1 = 2131623952;

    public static int icon_first_title2 = 2131623953;

    public static int icon_fl = 2131623954;

    public static int icon_flower = 2131623955;

    public static int icon_hu = 2131623956;

    public static int icon_left = 2131623957;

    public static int icon_left_arrow = 2131623958;

    public static int icon_like_highlight = 2131623959;

    public static int icon_like_normal = 2131623960;

    public static int icon_logo = 2131623961;

    public static int icon_lw = 2131623962;

    public static int icon_message = 2131623963;

    public static int icon_right = 2131623964;

    public static int icon_right_arrow = 2131623965;

    public static int icon_set = 2131623966;

    public static int icon_set_about = 2131623967;

    public static int icon_set_agreement = 2131623968;

    public static int icon_set_edit = 2131623969;

    public static int icon_set_flower = 2131623970;

    public static int icon_set_help = 2131623971;

    public static int icon_set_info = 2131623972;

    public static int icon_set_information = 2131623973;

    public static int icon_set_msg = 2131623974;

    public static int icon_set_privacy = 2131623975;

    public static int icon_set_pwd = 2131623976;

    public static int icon_set_up = 2131623977;

    public static int icon_sign_highlight = 2131623978;

    public static int icon_sign_normal = 2131623979;

    public static int icon_today_hot = 2131623980;

    public static int logo_baiwensixiang = 2131623986;

    public static int logo_chuangyi = 2131623987;

    public static int logo_jianhai = 2131623988;

    public static int rightimage = 2131623989;

    public static int splash_background = 2131623990;

    public static int tab1_default = 2131623991;

    public static int tab1_highlight = 2131623992;

    public static int tab2_default = 2131623993;

    public static int tab2_highlight = 2131623994;

    public static int tab3_default = 2131623995;

    public static int tab3_highlight = 2131623996;

    public static int tab4_default = 2131623997;

    public static int tab4_highlight = 2131623998;

    public static int tab5_default = 2131623999;

    public static int tab5_highlight = 2131624000;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820572;

    public static int hello_blank_fragment = 2131820595;

    public static int messageStr = 2131820638;

    public static int tabbar_item1_title = 2131820820;

    public static int tabbar_item2_title = 2131820821;

    public static int tabbar_item3_title = 2131820822;

    public static int tabbar_item4_title = 2131820823;

    public static int tabbar_item5_title = 2131820824;
  }

  public static final class style {
    private style() {}

    public static int ImageView_RightSetting = 2131886376;

    public static int SplashTheme = 2131886498;

    public static int Theme_Huaban = 2131886652;

    public static int Theme_Maint = 2131886653;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] Custom_Round_Image_View = { 2130903790, 2130903791, 2130904045, 2130904066, 2130904067 };

    public static int Custom_Round_Image_View_left_bottom_radius = 0;

    public static int Custom_Round_Image_View_left_top_radius = 1;

    public static int Custom_Round_Image_View_radius = 2;

    public static int Custom_Round_Image_View_right_bottom_radius = 3;

    public static int Custom_Round_Image_View_right_top_radius = 4;

    public static int[] RoundedCornerLayout = { 2130903195, 2130903197, 2130904449, 2130904450 };

    public static int RoundedCornerLayout_bottomLeftRadius = 0;

    public static int RoundedCornerLayout_bottomRightRadius = 1;

    public static int RoundedCornerLayout_topLeftRadius = 2;

    public static int RoundedCornerLayout_topRightRadius = 3;

    public static int[] SVerticalTextView = { 2130903040, 2130903041, 2130903042 };

    public static int SVerticalTextView_SVerticalTextView_maxTextSize = 0;

    public static int SVerticalTextView_SVerticalTextView_minTextSize = 1;

    public static int SVerticalTextView_SVerticalTextView_textColor = 2;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    public static int net_config = 2132017154;
  }
}
