package com.renravel.worldview;

/** Auto-generated resource identifiers for the com.renravel.worldview package. */
public final class R {

    /** Resource type for XML arrays. */
    public static final class array {
        /** @array/backup_opened_options */
        public static final int backup_opened_options = 2131361795;
        /** @array/backup_opened_options_codes */
        public static final int backup_opened_options_codes = 2131361796;
        /** @array/before_exit_options */
        public static final int before_exit_options = 2131361797;
        /** @array/before_exit_options_codes */
        public static final int before_exit_options_codes = 2131361798;
        /** @array/blur_types */
        public static final int blur_types = 2131361792;
        /** @array/languages */
        public static final int languages = 2131361793;
        /** @array/locales */
        public static final int locales = 2131361794;
        /** @array/volume_buttons_options */
        public static final int volume_buttons_options = 2131361799;
        /** @array/volume_buttons_options_codes */
        public static final int volume_buttons_options_codes = 2131361800;
    }

    /** Resource type for XML attributes. */
    public static final class attr {
        /** @attr/gif */
        public static final int gif = 2130771968;
        /** @attr/gifMoviewViewStyle */
        public static final int gifMoviewViewStyle = 2130771970;
        /** @attr/leftBackground */
        public static final int leftBackground = 2130771975;
        /** @attr/leftText */
        public static final int leftText = 2130771976;
        /** @attr/leftTextColor */
        public static final int leftTextColor = 2130771974;
        /** @attr/paused */
        public static final int paused = 2130771969;
        /** @attr/rightBackground */
        public static final int rightBackground = 2130771978;
        /** @attr/rightText */
        public static final int rightText = 2130771979;
        /** @attr/rightTextColor */
        public static final int rightTextColor = 2130771977;
        /** @attr/titleTextColor */
        public static final int titleTextColor = 2130771973;
        /** @attr/titleTextSize */
        public static final int titleTextSize = 2130771972;
        /** @attr/titlex */
        public static final int titlex = 2130771971;
    }

    /** Resource type for XML color integers. */
    public static final class color {
        /** @color/aliceblue */
        public static final int aliceblue = 2131099693;
        /** @color/antiquewhite */
        public static final int antiquewhite = 2131099683;
        /** @color/aqua */
        public static final int aqua = 2131099779;
        /** @color/aquamarine */
        public static final int aquamarine = 2131099748;
        /** @color/azure */
        public static final int azure = 2131099691;
        /** @color/beige */
        public static final int beige = 2131099688;
        /** @color/bisque */
        public static final int bisque = 2131099662;
        /** @color/black */
        public static final int black = 2131099794;
        /** @color/blanchedalmond */
        public static final int blanchedalmond = 2131099660;
        /** @color/blue */
        public static final int blue = 2131099790;
        /** @color/blueviolet */
        public static final int blueviolet = 2131099740;
        /** @color/brown */
        public static final int brown = 2131099729;
        /** @color/burlywood */
        public static final int burlywood = 2131099701;
        /** @color/cadetblue */
        public static final int cadetblue = 2131099762;
        /** @color/chartreuse */
        public static final int chartreuse = 2131099749;
        /** @color/chocolate */
        public static final int chocolate = 2131099712;
        /** @color/coral */
        public static final int coral = 2131099672;
        /** @color/cornflowerblue */
        public static final int cornflowerblue = 2131099761;
        /** @color/cornsilk */
        public static final int cornsilk = 2131099656;
        /** @color/crimson */
        public static final int crimson = 2131099704;
        /** @color/cyan */
        public static final int cyan = 2131099780;
        /** @color/darkblue */
        public static final int darkblue = 2131099792;
        /** @color/darkcyan */
        public static final int darkcyan = 2131099786;
        /** @color/darkgoldenrod */
        public static final int darkgoldenrod = 2131099720;
        /** @color/darkgray */
        public static final int darkgray = 2131099727;
        /** @color/darkgreen */
        public static final int darkgreen = 2131099789;
        /** @color/darkgrey */
        public static final int darkgrey = 2131099728;
        /** @color/darkkhaki */
        public static final int darkkhaki = 2131099717;
        /** @color/darkmagenta */
        public static final int darkmagenta = 2131099738;
        /** @color/darkolivegreen */
        public static final int darkolivegreen = 2131099763;
        /** @color/darkorange */
        public static final int darkorange = 2131099671;
        /** @color/darkorchid */
        public static final int darkorchid = 2131099731;
        /** @color/darkred */
        public static final int darkred = 2131099739;
        /** @color/darksalmon */
        public static final int darksalmon = 2131099698;
        /** @color/darkseagreen */
        public static final int darkseagreen = 2131099736;
        /** @color/darkslateblue */
        public static final int darkslateblue = 2131099766;
        /** @color/darkslategray */
        public static final int darkslategray = 2131099772;
        /** @color/darkslategrey */
        public static final int darkslategrey = 2131099773;
        /** @color/darkturquoise */
        public static final int darkturquoise = 2131099784;
        /** @color/darkviolet */
        public static final int darkviolet = 2131099733;
        /** @color/deeppink */
        public static final int deeppink = 2131099676;
        /** @color/deepskyblue */
        public static final int deepskyblue = 2131099785;
        /** @color/dimgray */
        public static final int dimgray = 2131099758;
        /** @color/dimgrey */
        public static final int dimgrey = 2131099759;
        /** @color/dodgerblue */
        public static final int dodgerblue = 2131099777;
        /** @color/firebrick */
        public static final int firebrick = 2131099721;
        /** @color/floralwhite */
        public static final int floralwhite = 2131099654;
        /** @color/forestgreen */
        public static final int forestgreen = 2131099775;
        /** @color/fuchsia */
        public static final int fuchsia = 2131099677;
        /** @color/gainsboro */
        public static final int gainsboro = 2131099703;
        /** @color/ghostwhite */
        public static final int ghostwhite = 2131099685;
        /** @color/gold */
        public static final int gold = 2131099666;
        /** @color/goldenrod */
        public static final int goldenrod = 2131099706;
        /** @color/gray */
        public static final int gray = 2131099743;
        /** @color/green */
        public static final int green = 2131099788;
        /** @color/greenyellow */
        public static final int greenyellow = 2131099725;
        /** @color/grey */
        public static final int grey = 2131099744;
        /** @color/honeydew */
        public static final int honeydew = 2131099692;
        /** @color/hotpink */
        public static final int hotpink = 2131099673;
        /** @color/indianred */
        public static final int indianred = 2131099714;
        /** @color/indigo */
        public static final int indigo = 2131099764;
        /** @color/ivory */
        public static final int ivory = 2131099650;
        /** @color/khaki */
        public static final int khaki = 2131099694;
        /** @color/lavender */
        public static final int lavender = 2131099699;
        /** @color/lavenderblush */
        public static final int lavenderblush = 2131099658;
        /** @color/lawngreen */
        public static final int lawngreen = 2131099750;
        /** @color/lemonchiffon */
        public static final int lemonchiffon = 2131099655;
        /** @color/lightblue */
        public static final int lightblue = 2131099726;
        /** @color/lightcoral */
        public static final int lightcoral = 2131099695;
        /** @color/lightcyan */
        public static final int lightcyan = 2131099700;
        /** @color/lightgoldenrodyellow */
        public static final int lightgoldenrodyellow = 2131099681;
        /** @color/lightgray */
        public static final int lightgray = 2131099709;
        /** @color/lightgreen */
        public static final int lightgreen = 2131099735;
        /** @color/lightgrey */
        public static final int lightgrey = 2131099710;
        /** @color/lightpink */
        public static final int lightpink = 2131099668;
        /** @color/lightsalmon */
        public static final int lightsalmon = 2131099670;
        /** @color/lightseagreen */
        public static final int lightseagreen = 2131099776;
        /** @color/lightskyblue */
        public static final int lightskyblue = 2131099741;
        /** @color/lightslategray */
        public static final int lightslategray = 2131099752;
        /** @color/lightslategrey */
        public static final int lightslategrey = 2131099753;
        /** @color/lightsteelblue */
        public static final int lightsteelblue = 2131099723;
        /** @color/lightyellow */
        public static final int lightyellow = 2131099651;
        /** @color/lime */
        public static final int lime = 2131099782;
        /** @color/limegreen */
        public static final int limegreen = 2131099771;
        /** @color/linen */
        public static final int linen = 2131099682;
        /** @color/magenta */
        public static final int magenta = 2131099678;
        /** @color/maroon */
        public static final int maroon = 2131099747;
        /** @color/mediumaquamarine */
        public static final int mediumaquamarine = 2131099760;
        /** @color/mediumblue */
        public static final int mediumblue = 2131099791;
        /** @color/mediumorchid */
        public static final int mediumorchid = 2131099719;
        /** @color/mediumpurple */
        public static final int mediumpurple = 2131099734;
        /** @color/mediumseagreen */
        public static final int mediumseagreen = 2131099770;
        /** @color/mediumslateblue */
        public static final int mediumslateblue = 2131099751;
        /** @color/mediumspringgreen */
        public static final int mediumspringgreen = 2131099783;
        /** @color/mediumturquoise */
        public static final int mediumturquoise = 2131099765;
        /** @color/mediumvioletred */
        public static final int mediumvioletred = 2131099715;
        /** @color/midnightblue */
        public static final int midnightblue = 2131099778;
        /** @color/mintcream */
        public static final int mintcream = 2131099686;
        /** @color/mistyrose */
        public static final int mistyrose = 2131099661;
        /** @color/moccasin */
        public static final int moccasin = 2131099663;
        /** @color/navajowhite */
        public static final int navajowhite = 2131099664;
        /** @color/navy */
        public static final int navy = 2131099793;
        /** @color/oldlace */
        public static final int oldlace = 2131099680;
        /** @color/olive */
        public static final int olive = 2131099745;
        /** @color/olivedrab */
        public static final int olivedrab = 2131099756;
        /** @color/orange */
        public static final int orange = 2131099669;
        /** @color/orangered */
        public static final int orangered = 2131099675;
        /** @color/orchid */
        public static final int orchid = 2131099707;
        /** @color/palegoldenrod */
        public static final int palegoldenrod = 2131099696;
        /** @color/palegreen */
        public static final int palegreen = 2131099732;
        /** @color/paleturquoise */
        public static final int paleturquoise = 2131099724;
        /** @color/palevioletred */
        public static final int palevioletred = 2131099705;
        /** @color/papayawhip */
        public static final int papayawhip = 2131099659;
        /** @color/peachpuff */
        public static final int peachpuff = 2131099665;
        /** @color/peru */
        public static final int peru = 2131099713;
        /** @color/pink */
        public static final int pink = 2131099667;
        /** @color/plum */
        public static final int plum = 2131099702;
        /** @color/powderblue */
        public static final int powderblue = 2131099722;
        /** @color/purple */
        public static final int purple = 2131099746;
        /** @color/red */
        public static final int red = 2131099679;
        /** @color/rosybrown */
        public static final int rosybrown = 2131099718;
        /** @color/royalblue */
        public static final int royalblue = 2131099768;
        /** @color/saddlebrown */
        public static final int saddlebrown = 2131099737;
        /** @color/salmon */
        public static final int salmon = 2131099684;
        /** @color/sandybrown */
        public static final int sandybrown = 2131099690;
        /** @color/seagreen */
        public static final int seagreen = 2131099774;
        /** @color/seashell */
        public static final int seashell = 2131099657;
        /** @color/sienna */
        public static final int sienna = 2131099730;
        /** @color/silver */
        public static final int silver = 2131099716;
        /** @color/skyblue */
        public static final int skyblue = 2131099742;
        /** @color/slateblue */
        public static final int slateblue = 2131099757;
        /** @color/slategray */
        public static final int slategray = 2131099754;
        /** @color/slategrey */
        public static final int slategrey = 2131099755;
        /** @color/snow */
        public static final int snow = 2131099653;
        /** @color/springgreen */
        public static final int springgreen = 2131099781;
        /** @color/steelblue */
        public static final int steelblue = 2131099767;
        /** @color/tan */
        public static final int tan = 2131099711;
        /** @color/teal */
        public static final int teal = 2131099787;
        /** @color/thistle */
        public static final int thistle = 2131099708;
        /** @color/tomato */
        public static final int tomato = 2131099674;
        /** @color/transparent */
        public static final int transparent = 2131099648;
        /** @color/turquoise */
        public static final int turquoise = 2131099769;
        /** @color/violet */
        public static final int violet = 2131099697;
        /** @color/wheat */
        public static final int wheat = 2131099689;
        /** @color/white */
        public static final int white = 2131099649;
        /** @color/whitesmoke */
        public static final int whitesmoke = 2131099687;
        /** @color/yellow */
        public static final int yellow = 2131099652;
    }

    /** Resource type for XML dimension values. */
    public static final class dimen {
        /** @dimen/activity_horizontal_margin */
        public static final int activity_horizontal_margin = 2131230720;
        /** @dimen/activity_vertical_margin */
        public static final int activity_vertical_margin = 2131230721;
    }

    /** Resource type for XML drawable values. */
    public static final class drawable {
        /** @drawable/aaaaaa */
        public static final int aaaaaa = 2130837504;
        /** @drawable/before_btn */
        public static final int before_btn = 2130837505;
        /** @drawable/icon */
        public static final int icon = 2130837506;
        /** @drawable/joke_back_bg */
        public static final int joke_back_bg = 2130837507;
        /** @drawable/joke_bg_in_call_gradient_connected */
        public static final int joke_bg_in_call_gradient_connected = 2130837508;
        /** @drawable/joke_bg_in_call_gradient_ended */
        public static final int joke_bg_in_call_gradient_ended = 2130837509;
        /** @drawable/joke_bg_in_call_gradient_unidentified */
        public static final int joke_bg_in_call_gradient_unidentified = 2130837510;
        /** @drawable/joke_call_unknow */
        public static final int joke_call_unknow = 2130837511;
        /** @drawable/joke_caution */
        public static final int joke_caution = 2130837512;
        /** @drawable/joke_deblocking_bu1 */
        public static final int joke_deblocking_bu1 = 2130837513;
        /** @drawable/joke_deblocking_bu2 */
        public static final int joke_deblocking_bu2 = 2130837514;
        /** @drawable/joke_empty */
        public static final int joke_empty = 2130837515;
        /** @drawable/joke_empty2 */
        public static final int joke_empty2 = 2130837516;
        /** @drawable/joke_groan */
        public static final int joke_groan = 2130837517;
        /** @drawable/joke_ic_menu_more */
        public static final int joke_ic_menu_more = 2130837518;
        /** @drawable/joke_joke1 */
        public static final int joke_joke1 = 2130837519;
        /** @drawable/joke_joke2 */
        public static final int joke_joke2 = 2130837520;
        /** @drawable/joke_joke3 */
        public static final int joke_joke3 = 2130837521;
        /** @drawable/joke_phone_bu */
        public static final int joke_phone_bu = 2130837522;
        /** @drawable/paint_black */
        public static final int paint_black = 2130837523;
        /** @drawable/paint_choose_color */
        public static final int paint_choose_color = 2130837524;
        /** @drawable/paint_color_bg */
        public static final int paint_color_bg = 2130837525;
        /** @drawable/paint_cornflowerblue */
        public static final int paint_cornflowerblue = 2130837526;
        /** @drawable/paint_darkslategray */
        public static final int paint_darkslategray = 2130837527;
        /** @drawable/paint_deepskyblue */
        public static final int paint_deepskyblue = 2130837528;
        /** @drawable/paint_fork_me */
        public static final int paint_fork_me = 2130837529;
        /** @drawable/paint_gold */
        public static final int paint_gold = 2130837530;
        /** @drawable/paint_hou */
        public static final int paint_hou = 2130837531;
        /** @drawable/paint_ic_menu_bg_color */
        public static final int paint_ic_menu_bg_color = 2130837532;
        /** @drawable/paint_ic_menu_brush */
        public static final int paint_ic_menu_brush = 2130837533;
        /** @drawable/paint_ic_menu_cut */
        public static final int paint_ic_menu_cut = 2130837534;
        /** @drawable/paint_ic_menu_eraser */
        public static final int paint_ic_menu_eraser = 2130837535;
        /** @drawable/paint_ic_menu_file */
        public static final int paint_ic_menu_file = 2130837536;
        /** @drawable/paint_ic_menu_gift */
        public static final int paint_ic_menu_gift = 2130837537;
        /** @drawable/paint_ic_menu_more */
        public static final int paint_ic_menu_more = 2130837538;
        /** @drawable/paint_ic_menu_redo */
        public static final int paint_ic_menu_redo = 2130837539;
        /** @drawable/paint_ic_menu_save */
        public static final int paint_ic_menu_save = 2130837540;
        /** @drawable/paint_ic_menu_trash */
        public static final int paint_ic_menu_trash = 2130837541;
        /** @drawable/paint_ic_menu_undo */
        public static final int paint_ic_menu_undo = 2130837542;
        /** @drawable/paint_lightyellow */
        public static final int paint_lightyellow = 2130837543;
        /** @drawable/paint_moccasin */
        public static final int paint_moccasin = 2130837544;
        /** @drawable/paint_orbino_icon_pack_006 */
        public static final int paint_orbino_icon_pack_006 = 2130837545;
        /** @drawable/paint_p1 */
        public static final int paint_p1 = 2130837546;
        /** @drawable/paint_p2 */
        public static final int paint_p2 = 2130837547;
        /** @drawable/paint_p3 */
        public static final int paint_p3 = 2130837548;
        /** @drawable/paint_p4 */
        public static final int paint_p4 = 2130837549;
        /** @drawable/paint_p5 */
        public static final int paint_p5 = 2130837550;
        /** @drawable/paint_p6 */
        public static final int paint_p6 = 2130837551;
        /** @drawable/paint_p7 */
        public static final int paint_p7 = 2130837552;
        /** @drawable/paint_p8 */
        public static final int paint_p8 = 2130837553;
        /** @drawable/paint_peachpuff */
        public static final int paint_peachpuff = 2130837554;
        /** @drawable/paint_powderblue */
        public static final int paint_powderblue = 2130837555;
        /** @drawable/paint_qian */
        public static final int paint_qian = 2130837556;
        /** @drawable/paint_random_color */
        public static final int paint_random_color = 2130837557;
        /** @drawable/paint_sandybrown */
        public static final int paint_sandybrown = 2130837558;
        /** @drawable/paint_seagreen */
        public static final int paint_seagreen = 2130837559;
        /** @drawable/paint_seekbar_define_style */
        public static final int paint_seekbar_define_style = 2130837560;
        /** @drawable/paint_seekbar_thumb */
        public static final int paint_seekbar_thumb = 2130837561;
        /** @drawable/paint_silver */
        public static final int paint_silver = 2130837562;
        /** @drawable/paint_slateblue */
        public static final int paint_slateblue = 2130837563;
        /** @drawable/paint_steelblue */
        public static final int paint_steelblue = 2130837564;
        /** @drawable/paint_white */
        public static final int paint_white = 2130837565;
        /** @drawable/progressbar */
        public static final int progressbar = 2130837566;
        /** @drawable/ssdk_auth_title_back */
        public static final int ssdk_auth_title_back = 2130837567;
        /** @drawable/ssdk_back_arr */
        public static final int ssdk_back_arr = 2130837568;
        /** @drawable/ssdk_logo */
        public static final int ssdk_logo = 2130837569;
        /** @drawable/ssdk_oks_classic_alipay */
        public static final int ssdk_oks_classic_alipay = 2130837570;
        /** @drawable/ssdk_oks_classic_alipaymoments */
        public static final int ssdk_oks_classic_alipaymoments = 2130837571;
        /** @drawable/ssdk_oks_classic_bluetooth */
        public static final int ssdk_oks_classic_bluetooth = 2130837572;
        /** @drawable/ssdk_oks_classic_check_checked */
        public static final int ssdk_oks_classic_check_checked = 2130837573;
        /** @drawable/ssdk_oks_classic_check_default */
        public static final int ssdk_oks_classic_check_default = 2130837574;
        /** @drawable/ssdk_oks_classic_douban */
        public static final int ssdk_oks_classic_douban = 2130837575;
        /** @drawable/ssdk_oks_classic_dropbox */
        public static final int ssdk_oks_classic_dropbox = 2130837576;
        /** @drawable/ssdk_oks_classic_email */
        public static final int ssdk_oks_classic_email = 2130837577;
        /** @drawable/ssdk_oks_classic_evernote */
        public static final int ssdk_oks_classic_evernote = 2130837578;
        /** @drawable/ssdk_oks_classic_facebook */
        public static final int ssdk_oks_classic_facebook = 2130837579;
        /** @drawable/ssdk_oks_classic_facebookmessenger */
        public static final int ssdk_oks_classic_facebookmessenger = 2130837580;
        /** @drawable/ssdk_oks_classic_flickr */
        public static final int ssdk_oks_classic_flickr = 2130837581;
        /** @drawable/ssdk_oks_classic_foursquare */
        public static final int ssdk_oks_classic_foursquare = 2130837582;
        /** @drawable/ssdk_oks_classic_googleplus */
        public static final int ssdk_oks_classic_googleplus = 2130837583;
        /** @drawable/ssdk_oks_classic_instagram */
        public static final int ssdk_oks_classic_instagram = 2130837584;
        /** @drawable/ssdk_oks_classic_instapaper */
        public static final int ssdk_oks_classic_instapaper = 2130837585;
        /** @drawable/ssdk_oks_classic_kaixin */
        public static final int ssdk_oks_classic_kaixin = 2130837586;
        /** @drawable/ssdk_oks_classic_kakaostory */
        public static final int ssdk_oks_classic_kakaostory = 2130837587;
        /** @drawable/ssdk_oks_classic_kakaotalk */
        public static final int ssdk_oks_classic_kakaotalk = 2130837588;
        /** @drawable/ssdk_oks_classic_laiwang */
        public static final int ssdk_oks_classic_laiwang = 2130837589;
        /** @drawable/ssdk_oks_classic_laiwangmoments */
        public static final int ssdk_oks_classic_laiwangmoments = 2130837590;
        /** @drawable/ssdk_oks_classic_line */
        public static final int ssdk_oks_classic_line = 2130837591;
        /** @drawable/ssdk_oks_classic_linkedin */
        public static final int ssdk_oks_classic_linkedin = 2130837592;
        /** @drawable/ssdk_oks_classic_mingdao */
        public static final int ssdk_oks_classic_mingdao = 2130837593;
        /** @drawable/ssdk_oks_classic_pinterest */
        public static final int ssdk_oks_classic_pinterest = 2130837594;
        /** @drawable/ssdk_oks_classic_platform_cell_back */
        public static final int ssdk_oks_classic_platform_cell_back = 2130837595;
        /** @drawable/ssdk_oks_classic_platfrom_cell_back_nor */
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837653;
        /** @drawable/ssdk_oks_classic_platfrom_cell_back_sel */
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837654;
        /** @drawable/ssdk_oks_classic_pocket */
        public static final int ssdk_oks_classic_pocket = 2130837596;
        /** @drawable/ssdk_oks_classic_progressbar */
        public static final int ssdk_oks_classic_progressbar = 2130837597;
        /** @drawable/ssdk_oks_classic_qq */
        public static final int ssdk_oks_classic_qq = 2130837598;
        /** @drawable/ssdk_oks_classic_qzone */
        public static final int ssdk_oks_classic_qzone = 2130837599;
        /** @drawable/ssdk_oks_classic_renren */
        public static final int ssdk_oks_classic_renren = 2130837600;
        /** @drawable/ssdk_oks_classic_shortmessage */
        public static final int ssdk_oks_classic_shortmessage = 2130837601;
        /** @drawable/ssdk_oks_classic_sinaweibo */
        public static final int ssdk_oks_classic_sinaweibo = 2130837602;
        /** @drawable/ssdk_oks_classic_tencentweibo */
        public static final int ssdk_oks_classic_tencentweibo = 2130837603;
        /** @drawable/ssdk_oks_classic_tumblr */
        public static final int ssdk_oks_classic_tumblr = 2130837604;
        /** @drawable/ssdk_oks_classic_twitter */
        public static final int ssdk_oks_classic_twitter = 2130837605;
        /** @drawable/ssdk_oks_classic_vkontakte */
        public static final int ssdk_oks_classic_vkontakte = 2130837606;
        /** @drawable/ssdk_oks_classic_wechat */
        public static final int ssdk_oks_classic_wechat = 2130837607;
        /** @drawable/ssdk_oks_classic_wechatfavorite */
        public static final int ssdk_oks_classic_wechatfavorite = 2130837608;
        /** @drawable/ssdk_oks_classic_wechatmoments */
        public static final int ssdk_oks_classic_wechatmoments = 2130837609;
        /** @drawable/ssdk_oks_classic_whatsapp */
        public static final int ssdk_oks_classic_whatsapp = 2130837610;
        /** @drawable/ssdk_oks_classic_yixin */
        public static final int ssdk_oks_classic_yixin = 2130837611;
        /** @drawable/ssdk_oks_classic_yixinmoments */
        public static final int ssdk_oks_classic_yixinmoments = 2130837612;
        /** @drawable/ssdk_oks_classic_youdao */
        public static final int ssdk_oks_classic_youdao = 2130837613;
        /** @drawable/ssdk_oks_ptr_ptr */
        public static final int ssdk_oks_ptr_ptr = 2130837614;
        /** @drawable/ssdk_title_div */
        public static final int ssdk_title_div = 2130837615;
        /** @drawable/stb_btn_last */
        public static final int stb_btn_last = 2130837616;
        /** @drawable/stb_btn_next */
        public static final int stb_btn_next = 2130837617;
        /** @drawable/stb_btn_save */
        public static final int stb_btn_save = 2130837618;
        /** @drawable/stb_btn_wall */
        public static final int stb_btn_wall = 2130837619;
        /** @drawable/stb_button_bg */
        public static final int stb_button_bg = 2130837620;
        /** @drawable/stb_button_bg2 */
        public static final int stb_button_bg2 = 2130837621;
        /** @drawable/stb_button_bg3 */
        public static final int stb_button_bg3 = 2130837622;
        /** @drawable/stb_loading */
        public static final int stb_loading = 2130837623;
        /** @drawable/stb_top_bar_left_bg */
        public static final int stb_top_bar_left_bg = 2130837624;
        /** @drawable/stb_top_bar_right_bg */
        public static final int stb_top_bar_right_bg = 2130837625;
        /** @drawable/stb_warning */
        public static final int stb_warning = 2130837626;
        /** @drawable/stb_renravel_bg */
        public static final int stb_renravel_bg = 2130837627;
        /** @drawable/widget_hou */
        public static final int widget_hou = 2130837628;
        /** @drawable/widget_orbino_icon_pack_006 */
        public static final int widget_orbino_icon_pack_006 = 2130837629;
        /** @drawable/widget_p1_1 */
        public static final int widget_p1_1 = 2130837630;
        /** @drawable/widget_p1_10 */
        public static final int widget_p1_10 = 2130837631;
        /** @drawable/widget_p1_2 */
        public static final int widget_p1_2 = 2130837632;
        /** @drawable/widget_p1_3 */
        public static final int widget_p1_3 = 2130837633;
        /** @drawable/widget_p1_4 */
        public static final int widget_p1_4 = 2130837634;
        /** @drawable/widget_p1_5 */
        public static final int widget_p1_5 = 2130837635;
        /** @drawable/widget_p1_6 */
        public static final int widget_p1_6 = 2130837636;
        /** @drawable/widget_p1_7 */
        public static final int widget_p1_7 = 2130837637;
        /** @drawable/widget_p1_8 */
        public static final int widget_p1_8 = 2130837638;
        /** @drawable/widget_p1_9 */
        public static final int widget_p1_9 = 2130837639;
        /** @drawable/widget_p2_1 */
        public static final int widget_p2_1 = 2130837640;
        /** @drawable/widget_p2_10 */
        public static final int widget_p2_10 = 2130837641;
        /** @drawable/widget_p2_2 */
        public static final int widget_p2_2 = 2130837642;
        /** @drawable/widget_p2_3 */
        public static final int widget_p2_3 = 2130837643;
        /** @drawable/widget_p2_4 */
        public static final int widget_p2_4 = 2130837644;
        /** @drawable/widget_p2_5 */
        public static final int widget_p2_5 = 2130837645;
        /** @drawable/widget_p2_6 */
        public static final int widget_p2_6 = 2130837646;
        /** @drawable/widget_p2_7 */
        public static final int widget_p2_7 = 2130837647;
        /** @drawable/widget_p2_8 */
        public static final int widget_p2_8 = 2130837648;
        /** @drawable/widget_p2_9 */
        public static final int widget_p2_9 = 2130837649;
        /** @drawable/widget_qian */
        public static final int widget_qian = 2130837650;
        /** @drawable/widget_seekbar_define_style */
        public static final int widget_seekbar_define_style = 2130837651;
        /** @drawable/widget_seekbar_thumb */
        public static final int widget_seekbar_thumb = 2130837652;
    }

    /** Resource type for id map values. */
    public static final class id {
        /** @id/LinearLayout_botttom */
        public static final int LinearLayout_botttom = 2131296367;
        /** @id/accept */
        public static final int accept = 2131296290;
        /** @id/adcontent */
        public static final int adcontent = 2131296416;
        /** @id/back_but */
        public static final int back_but = 2131296407;
        /** @id/bannerContainer */
        public static final int bannerContainer = 2131296368;
        /** @id/big_pic_relative */
        public static final int big_pic_relative = 2131296373;
        /** @id/blur_style_bar */
        public static final int blur_style_bar = 2131296327;
        /** @id/brush_blur_radius */
        public static final int brush_blur_radius = 2131296329;
        /** @id/brush_size */
        public static final int brush_size = 2131296328;
        /** @id/btn */
        public static final int btn = 2131296403;
        /** @id/btn_last */
        public static final int btn_last = 2131296362;
        /** @id/btn_next */
        public static final int btn_next = 2131296364;
        /** @id/btn_save */
        public static final int btn_save = 2131296365;
        /** @id/btn_top_left */
        public static final int btn_top_left = 2131296284;
        /** @id/btn_top_right */
        public static final int btn_top_right = 2131296285;
        /** @id/btn_wall */
        public static final int btn_wall = 2131296371;
        /** @id/canvas */
        public static final int canvas = 2131296314;
        /** @id/color_bar */
        public static final int color_bar = 2131296341;
        /** @id/color_scroll */
        public static final int color_scroll = 2131296342;
        /** @id/deblocking_caution */
        public static final int deblocking_caution = 2131296271;
        /** @id/deblocking_point_1 */
        public static final int deblocking_point_1 = 2131296262;
        /** @id/deblocking_point_2 */
        public static final int deblocking_point_2 = 2131296263;
        /** @id/deblocking_point_3 */
        public static final int deblocking_point_3 = 2131296264;
        /** @id/deblocking_point_4 */
        public static final int deblocking_point_4 = 2131296265;
        /** @id/deblocking_point_5 */
        public static final int deblocking_point_5 = 2131296266;
        /** @id/deblocking_point_6 */
        public static final int deblocking_point_6 = 2131296267;
        /** @id/deblocking_point_7 */
        public static final int deblocking_point_7 = 2131296268;
        /** @id/deblocking_point_8 */
        public static final int deblocking_point_8 = 2131296269;
        /** @id/deblocking_point_9 */
        public static final int deblocking_point_9 = 2131296270;
        /** @id/dialog_about */
        public static final int dialog_about = 2131296259;
        /** @id/dialog_clear */
        public static final int dialog_clear = 2131296256;
        /** @id/dialog_exit */
        public static final int dialog_exit = 2131296257;
        /** @id/dialog_open */
        public static final int dialog_open = 2131296260;
        /** @id/dialog_share */
        public static final int dialog_share = 2131296258;
        /** @id/explain_lin */
        public static final int explain_lin = 2131296406;
        /** @id/f1 */
        public static final int f1 = 2131296392;
        /** @id/f2 */
        public static final int f2 = 2131296393;
        /** @id/f3 */
        public static final int f3 = 2131296394;
        /** @id/f4 */
        public static final int f4 = 2131296395;
        /** @id/f5 */
        public static final int f5 = 2131296396;
        /** @id/fake_game_name */
        public static final int fake_game_name = 2131296391;
        /** @id/fake_linear */
        public static final int fake_linear = 2131296390;
        /** @id/feetback_back */
        public static final int feetback_back = 2131296272;
        /** @id/feetback_edit */
        public static final int feetback_edit = 2131296273;
        /** @id/float_text */
        public static final int float_text = 2131296411;
        /** @id/font */
        public static final int font = 2131296366;
        /** @id/gif */
        public static final int gif = 2131296361;
        /** @id/gif_webView1 */
        public static final int gif_webView1 = 2131296400;
        /** @id/gif_webView2 */
        public static final int gif_webView2 = 2131296401;
        /** @id/gif_webView3 */
        public static final int gif_webView3 = 2131296402;
        /** @id/groan_image */
        public static final int groan_image = 2131296274;
        /** @id/id_time */
        public static final int id_time = 2131296281;
        /** @id/image_view1 */
        public static final int image_view1 = 2131296397;
        /** @id/image_view2 */
        public static final int image_view2 = 2131296398;
        /** @id/image_view3 */
        public static final int image_view3 = 2131296399;
        /** @id/img1 */
        public static final int img1 = 2131296404;
        /** @id/img_show */
        public static final int img_show = 2131296372;
        /** @id/img_show_big */
        public static final int img_show_big = 2131296374;
        /** @id/iq_0 */
        public static final int iq_0 = 2131296276;
        /** @id/iq_1 */
        public static final int iq_1 = 2131296277;
        /** @id/iq_2 */
        public static final int iq_2 = 2131296278;
        /** @id/iq_3 */
        public static final int iq_3 = 2131296279;
        /** @id/iq_4 */
        public static final int iq_4 = 2131296280;
        /** @id/joke1 */
        public static final int joke1 = 2131296286;
        /** @id/joke2 */
        public static final int joke2 = 2131296287;
        /** @id/joke3 */
        public static final int joke3 = 2131296288;
        /** @id/linear_big */
        public static final int linear_big = 2131296261;
        /** @id/linear_image */
        public static final int linear_image = 2131296417;
        /** @id/listview */
        public static final int listview = 2131296369;
        /** @id/lllll */
        public static final int lllll = 2131296408;
        /** @id/main_layout */
        public static final int main_layout = 2131296282;
        /** @id/menu_bar */
        public static final int menu_bar = 2131296330;
        /** @id/menu_bg_color */
        public static final int menu_bg_color = 2131296340;
        /** @id/menu_brush */
        public static final int menu_brush = 2131296418;
        /** @id/menu_clear */
        public static final int menu_clear = 2131296339;
        /** @id/menu_cut */
        public static final int menu_cut = 2131296338;
        /** @id/menu_eraser */
        public static final int menu_eraser = 2131296335;
        /** @id/menu_file */
        public static final int menu_file = 2131296332;
        /** @id/menu_float */
        public static final int menu_float = 2131296410;
        /** @id/menu_gift */
        public static final int menu_gift = 2131296334;
        /** @id/menu_more */
        public static final int menu_more = 2131296333;
        /** @id/menu_open */
        public static final int menu_open = 2131296419;
        /** @id/menu_preferences */
        public static final int menu_preferences = 2131296423;
        /** @id/menu_redo */
        public static final int menu_redo = 2131296337;
        /** @id/menu_rotate */
        public static final int menu_rotate = 2131296422;
        /** @id/menu_save */
        public static final int menu_save = 2131296331;
        /** @id/menu_set_wallpaper */
        public static final int menu_set_wallpaper = 2131296421;
        /** @id/menu_share */
        public static final int menu_share = 2131296420;
        /** @id/menu_undo */
        public static final int menu_undo = 2131296336;
        /** @id/menu_widget */
        public static final int menu_widget = 2131296412;
        /** @id/menu_zhuye */
        public static final int menu_zhuye = 2131296409;
        /** @id/p1 */
        public static final int p1 = 2131296319;
        /** @id/p2 */
        public static final int p2 = 2131296320;
        /** @id/p3 */
        public static final int p3 = 2131296321;
        /** @id/p4 */
        public static final int p4 = 2131296322;
        /** @id/p5 */
        public static final int p5 = 2131296323;
        /** @id/p6 */
        public static final int p6 = 2131296324;
        /** @id/p7 */
        public static final int p7 = 2131296325;
        /** @id/p8 */
        public static final int p8 = 2131296326;
        /** @id/paint_bar */
        public static final int paint_bar = 2131296318;
        /** @id/painter_choose_color */
        public static final int painter_choose_color = 2131296359;
        /** @id/painter_random_color */
        public static final int painter_random_color = 2131296358;
        /** @id/phone_bg */
        public static final int phone_bg = 2131296292;
        /** @id/phone_bu */
        public static final int phone_bu = 2131296295;
        /** @id/phone_calling */
        public static final int phone_calling = 2131296293;
        /** @id/phone_time */
        public static final int phone_time = 2131296294;
        /** @id/preset_black */
        public static final int preset_black = 2131296357;
        /** @id/preset_cornflowerblue */
        public static final int preset_cornflowerblue = 2131296353;
        /** @id/preset_darkslategray */
        public static final int preset_darkslategray = 2131296349;
        /** @id/preset_deepskyblue */
        public static final int preset_deepskyblue = 2131296352;
        /** @id/preset_gold */
        public static final int preset_gold = 2131296348;
        /** @id/preset_lightyellow */
        public static final int preset_lightyellow = 2131296343;
        /** @id/preset_moccasin */
        public static final int preset_moccasin = 2131296346;
        /** @id/preset_peachpuff */
        public static final int preset_peachpuff = 2131296347;
        /** @id/preset_powderblue */
        public static final int preset_powderblue = 2131296354;
        /** @id/preset_sandybrown */
        public static final int preset_sandybrown = 2131296351;
        /** @id/preset_seagreen */
        public static final int preset_seagreen = 2131296350;
        /** @id/preset_silver */
        public static final int preset_silver = 2131296355;
        /** @id/preset_slateblue */
        public static final int preset_slateblue = 2131296344;
        /** @id/preset_steelblue */
        public static final int preset_steelblue = 2131296345;
        /** @id/preset_white */
        public static final int preset_white = 2131296356;
        /** @id/progress */
        public static final int progress = 2131296370;
        /** @id/properties_bar */
        public static final int properties_bar = 2131296316;
        /** @id/reject */
        public static final int reject = 2131296291;
        /** @id/scroll_paint */
        public static final int scroll_paint = 2131296317;
        /** @id/secondbar */
        public static final int secondbar = 2131296360;
        /** @id/seek_alpha */
        public static final int seek_alpha = 2131296415;
        /** @id/seek_size */
        public static final int seek_size = 2131296414;
        /** @id/set_type_radio */
        public static final int set_type_radio = 2131296305;
        /** @id/settings_layout */
        public static final int settings_layout = 2131296315;
        /** @id/setup_back */
        public static final int setup_back = 2131296296;
        /** @id/setup_chicken */
        public static final int setup_chicken = 2131296309;
        /** @id/setup_fart_1 */
        public static final int setup_fart_1 = 2131296306;
        /** @id/setup_fart_2 */
        public static final int setup_fart_2 = 2131296307;
        /** @id/setup_fart_3 */
        public static final int setup_fart_3 = 2131296308;
        /** @id/setup_nation */
        public static final int setup_nation = 2131296310;
        /** @id/setup_time_10 */
        public static final int setup_time_10 = 2131296299;
        /** @id/setup_time_20 */
        public static final int setup_time_20 = 2131296300;
        /** @id/setup_time_30 */
        public static final int setup_time_30 = 2131296301;
        /** @id/setup_time_40 */
        public static final int setup_time_40 = 2131296302;
        /** @id/setup_time_50 */
        public static final int setup_time_50 = 2131296303;
        /** @id/setup_time_60 */
        public static final int setup_time_60 = 2131296304;
        /** @id/setup_time_raido */
        public static final int setup_time_raido = 2131296298;
        /** @id/statement */
        public static final int statement = 2131296289;
        /** @id/tb1 */
        public static final int tb1 = 2131296375;
        /** @id/tb10 */
        public static final int tb10 = 2131296384;
        /** @id/tb11 */
        public static final int tb11 = 2131296385;
        /** @id/tb12 */
        public static final int tb12 = 2131296386;
        /** @id/tb13 */
        public static final int tb13 = 2131296387;
        /** @id/tb14 */
        public static final int tb14 = 2131296388;
        /** @id/tb15 */
        public static final int tb15 = 2131296389;
        /** @id/tb2 */
        public static final int tb2 = 2131296376;
        /** @id/tb3 */
        public static final int tb3 = 2131296377;
        /** @id/tb4 */
        public static final int tb4 = 2131296378;
        /** @id/tb5 */
        public static final int tb5 = 2131296379;
        /** @id/tb6 */
        public static final int tb6 = 2131296380;
        /** @id/tb7 */
        public static final int tb7 = 2131296381;
        /** @id/tb8 */
        public static final int tb8 = 2131296382;
        /** @id/tb9 */
        public static final int tb9 = 2131296383;
        /** @id/text_page */
        public static final int text_page = 2131296363;
        /** @id/topbar */
        public static final int topbar = 2131296283;
        /** @id/txt */
        public static final int txt = 2131296297;
        /** @id/voice_back */
        public static final int voice_back = 2131296275;
        /** @id/voice_time */
        public static final int voice_time = 2131296311;
        /** @id/voice_tip1 */
        public static final int voice_tip1 = 2131296312;
        /** @id/voice_tip2 */
        public static final int voice_tip2 = 2131296313;
        /** @id/widget_img */
        public static final int widget_img = 2131296413;
        /** @id/widget_main_id */
        public static final int widget_main_id = 2131296405;
    }

    /** Resource type for XML layouts. */
    public static final class layout {
        /** @layout/joke_activity_deblocking */
        public static final int joke_activity_deblocking = 2130903040;
        /** @layout/joke_activity_feetback */
        public static final int joke_activity_feetback = 2130903041;
        /** @layout/joke_activity_iq */
        public static final int joke_activity_iq = 2130903042;
        /** @layout/joke_activity_main */
        public static final int joke_activity_main = 2130903043;
        /** @layout/joke_activity_phone */
        public static final int joke_activity_phone = 2130903044;
        /** @layout/joke_activity_setup */
        public static final int joke_activity_setup = 2130903045;
        /** @layout/joke_activity_voice */
        public static final int joke_activity_voice = 2130903046;
        /** @layout/paint_main */
        public static final int paint_main = 2130903047;
        /** @layout/stb_activity_first */
        public static final int stb_activity_first = 2130903048;
        /** @layout/stb_activity_gif */
        public static final int stb_activity_gif = 2130903049;
        /** @layout/stb_activity_gifhtml */
        public static final int stb_activity_gifhtml = 2130903050;
        /** @layout/stb_activity_little */
        public static final int stb_activity_little = 2130903051;
        /** @layout/stb_activity_main */
        public static final int stb_activity_main = 2130903052;
        /** @layout/stb_activity_picture */
        public static final int stb_activity_picture = 2130903053;
        /** @layout/stb_activity_renravel */
        public static final int stb_activity_renravel = 2130903054;
        /** @layout/stb_little_single_data */
        public static final int stb_little_single_data = 2130903055;
        /** @layout/stb_little_single_data_gif */
        public static final int stb_little_single_data_gif = 2130903056;
        /** @layout/widget_appwidgetlayout */
        public static final int widget_appwidgetlayout = 2130903057;
        /** @layout/widget_floating */
        public static final int widget_floating = 2130903058;
        /** @layout/widget_main */
        public static final int widget_main = 2130903059;
    }

    /** Resource type for XML menu. */
    public static final class menu {
        /** @menu/print_main */
        public static final int print_main = 2131492864;
    }

    /** Resource type for raw files. */
    public static final class raw {
        /** @raw/call_f */
        public static final int call_f = 2131034112;
        /** @raw/chicken */
        public static final int chicken = 2131034113;
        /** @raw/du */
        public static final int du = 2131034114;
        /** @raw/fart1 */
        public static final int fart1 = 2131034115;
        /** @raw/fart2 */
        public static final int fart2 = 2131034116;
        /** @raw/fart3 */
        public static final int fart3 = 2131034117;
        /** @raw/groan */
        public static final int groan = 2131034118;
        /** @raw/nation */
        public static final int nation = 2131034119;
        /** @raw/phone */
        public static final int phone = 2131034120;
    }

    /** Resource type for XML string values. */
    public static final class string {
        /** @string/action_settings */
        public static final int action_settings = 2131165272;
        /** @string/aply_wallpaper */
        public static final int aply_wallpaper = 2131165292;
        /** @string/app_name */
        public static final int app_name = 2131165271;
        /** @string/blur_radius */
        public static final int blur_radius = 2131165314;
        /** @string/blur_style */
        public static final int blur_style = 2131165315;
        /** @string/blur_type_select */
        public static final int blur_type_select = 2131165316;
        /** @string/brush_color */
        public static final int brush_color = 2131165317;
        /** @string/brush_size */
        public static final int brush_size = 2131165313;
        /** @string/cancel */
        public static final int cancel = 2131165280;
        /** @string/clear_bitmap_prompt */
        public static final int clear_bitmap_prompt = 2131165288;
        /** @string/clear_bitmap_prompt_title */
        public static final int clear_bitmap_prompt_title = 2131165287;
        /** @string/color_pick */
        public static final int color_pick = 2131165318;
        /** @string/copy_file_title */
        public static final int copy_file_title = 2131165300;
        /** @string/dedo */
        public static final int dedo = 2131165282;
        /** @string/exit_app_prompt */
        public static final int exit_app_prompt = 2131165294;
        /** @string/exit_app_prompt_title */
        public static final int exit_app_prompt_title = 2131165293;
        /** @string/file_not_found */
        public static final int file_not_found = 2131165320;
        /** @string/game_id */
        public static final int game_id = 2131165278;
        /** @string/gdt_appid */
        public static final int gdt_appid = 2131165273;
        /** @string/gdt_chaping_id */
        public static final int gdt_chaping_id = 2131165275;
        /** @string/gdt_hengfu_id */
        public static final int gdt_hengfu_id = 2131165274;
        /** @string/invalid_file */
        public static final int invalid_file = 2131165319;
        /** @string/menu_about */
        public static final int menu_about = 2131165306;
        /** @string/menu_brush */
        public static final int menu_brush = 2131165301;
        /** @string/menu_clear */
        public static final int menu_clear = 2131165303;
        /** @string/menu_file */
        public static final int menu_file = 2131165312;
        /** @string/menu_open */
        public static final int menu_open = 2131165309;
        /** @string/menu_preferences */
        public static final int menu_preferences = 2131165310;
        /** @string/menu_redo */
        public static final int menu_redo = 2131165308;
        /** @string/menu_rotate */
        public static final int menu_rotate = 2131165302;
        /** @string/menu_save */
        public static final int menu_save = 2131165304;
        /** @string/menu_set_wallpaper */
        public static final int menu_set_wallpaper = 2131165311;
        /** @string/menu_share */
        public static final int menu_share = 2131165305;
        /** @string/menu_undo */
        public static final int menu_undo = 2131165307;
        /** @string/more */
        public static final int more = 2131165285;
        /** @string/no */
        public static final int no = 2131165284;
        /** @string/open_prompt */
        public static final int open_prompt = 2131165298;
        /** @string/open_prompt_title */
        public static final int open_prompt_title = 2131165297;
        /** @string/preferences_about */
        public static final int preferences_about = 2131165354;
        /** @string/preferences_about_category */
        public static final int preferences_about_category = 2131165338;
        /** @string/preferences_about_summary */
        public static final int preferences_about_summary = 2131165356;
        /** @string/preferences_about_title */
        public static final int preferences_about_title = 2131165355;
        /** @string/preferences_backup_category */
        public static final int preferences_backup_category = 2131165337;
        /** @string/preferences_backup_openeded_file */
        public static final int preferences_backup_openeded_file = 2131165345;
        /** @string/preferences_backup_openeded_file_summary */
        public static final int preferences_backup_openeded_file_summary = 2131165347;
        /** @string/preferences_backup_openeded_file_title */
        public static final int preferences_backup_openeded_file_title = 2131165346;
        /** @string/preferences_before_exit */
        public static final int preferences_before_exit = 2131165357;
        /** @string/preferences_before_exit_summary */
        public static final int preferences_before_exit_summary = 2131165359;
        /** @string/preferences_before_exit_title */
        public static final int preferences_before_exit_title = 2131165358;
        /** @string/preferences_behavior_category */
        public static final int preferences_behavior_category = 2131165335;
        /** @string/preferences_interface_category */
        public static final int preferences_interface_category = 2131165334;
        /** @string/preferences_language */
        public static final int preferences_language = 2131165339;
        /** @string/preferences_language_summary */
        public static final int preferences_language_summary = 2131165341;
        /** @string/preferences_language_title */
        public static final int preferences_language_title = 2131165340;
        /** @string/preferences_last_file */
        public static final int preferences_last_file = 2131165342;
        /** @string/preferences_last_file_summary */
        public static final int preferences_last_file_summary = 2131165344;
        /** @string/preferences_last_file_title */
        public static final int preferences_last_file_title = 2131165343;
        /** @string/preferences_shake */
        public static final int preferences_shake = 2131165351;
        /** @string/preferences_shake_summary */
        public static final int preferences_shake_summary = 2131165353;
        /** @string/preferences_shake_title */
        public static final int preferences_shake_title = 2131165352;
        /** @string/preferences_shortcuts_category */
        public static final int preferences_shortcuts_category = 2131165336;
        /** @string/preferences_tooltips */
        public static final int preferences_tooltips = 2131165348;
        /** @string/preferences_tooltips_summary */
        public static final int preferences_tooltips_summary = 2131165350;
        /** @string/preferences_tooltips_title */
        public static final int preferences_tooltips_title = 2131165349;
        /** @string/preferences_volume_shortcuts */
        public static final int preferences_volume_shortcuts = 2131165360;
        /** @string/preferences_volume_shortcuts_summary */
        public static final int preferences_volume_shortcuts_summary = 2131165362;
        /** @string/preferences_volume_shortcuts_title */
        public static final int preferences_volume_shortcuts_title = 2131165361;
        /** @string/repo_url */
        public static final int repo_url = 2131165184;
        /** @string/saving_title */
        public static final int saving_title = 2131165289;
        /** @string/saving_to_sd */
        public static final int saving_to_sd = 2131165290;
        /** @string/sd_card_not_available */
        public static final int sd_card_not_available = 2131165322;
        /** @string/sd_card_not_writeable */
        public static final int sd_card_not_writeable = 2131165321;
        /** @string/select_language_title */
        public static final int select_language_title = 2131165299;
        /** @string/settings_brush_blur_radius */
        public static final int settings_brush_blur_radius = 2131165331;
        /** @string/settings_brush_blur_style */
        public static final int settings_brush_blur_style = 2131165330;
        /** @string/settings_brush_color */
        public static final int settings_brush_color = 2131165329;
        /** @string/settings_brush_size */
        public static final int settings_brush_size = 2131165328;
        /** @string/settings_brush_type */
        public static final int settings_brush_type = 2131165332;
        /** @string/settings_force_open_file */
        public static final int settings_force_open_file = 2131165333;
        /** @string/settings_last_picture */
        public static final int settings_last_picture = 2131165327;
        /** @string/settings_orientation */
        public static final int settings_orientation = 2131165326;
        /** @string/settings_version */
        public static final int settings_version = 2131165325;
        /** @string/share_image_title */
        public static final int share_image_title = 2131165279;
        /** @string/share_prompt */
        public static final int share_prompt = 2131165296;
        /** @string/share_prompt_title */
        public static final int share_prompt_title = 2131165295;
        /** @string/ssdk_alipay */
        public static final int ssdk_alipay = 2131165260;
        /** @string/ssdk_alipay_client_inavailable */
        public static final int ssdk_alipay_client_inavailable = 2131165212;
        /** @string/ssdk_alipaymoments */
        public static final int ssdk_alipaymoments = 2131165261;
        /** @string/ssdk_bluetooth */
        public static final int ssdk_bluetooth = 2131165248;
        /** @string/ssdk_douban */
        public static final int ssdk_douban = 2131165229;
        /** @string/ssdk_dropbox */
        public static final int ssdk_dropbox = 2131165239;
        /** @string/ssdk_email */
        public static final int ssdk_email = 2131165224;
        /** @string/ssdk_evernote */
        public static final int ssdk_evernote = 2131165231;
        /** @string/ssdk_facebook */
        public static final int ssdk_facebook = 2131165220;
        /** @string/ssdk_facebookmessenger */
        public static final int ssdk_facebookmessenger = 2131165257;
        /** @string/ssdk_facebookmessenger_client_inavailable */
        public static final int ssdk_facebookmessenger_client_inavailable = 2131165213;
        /** @string/ssdk_flickr */
        public static final int ssdk_flickr = 2131165237;
        /** @string/ssdk_foursquare */
        public static final int ssdk_foursquare = 2131165234;
        /** @string/ssdk_google_plus_client_inavailable */
        public static final int ssdk_google_plus_client_inavailable = 2131165202;
        /** @string/ssdk_googleplus */
        public static final int ssdk_googleplus = 2131165233;
        /** @string/ssdk_instagram */
        public static final int ssdk_instagram = 2131165241;
        /** @string/ssdk_instagram_client_inavailable */
        public static final int ssdk_instagram_client_inavailable = 2131165205;
        /** @string/ssdk_instapager_email_or_password_incorrect */
        public static final int ssdk_instapager_email_or_password_incorrect = 2131165256;
        /** @string/ssdk_instapager_login_html */
        public static final int ssdk_instapager_login_html = 2131165185;
        /** @string/ssdk_instapaper */
        public static final int ssdk_instapaper = 2131165251;
        /** @string/ssdk_instapaper_email */
        public static final int ssdk_instapaper_email = 2131165252;
        /** @string/ssdk_instapaper_login */
        public static final int ssdk_instapaper_login = 2131165254;
        /** @string/ssdk_instapaper_logining */
        public static final int ssdk_instapaper_logining = 2131165255;
        /** @string/ssdk_instapaper_pwd */
        public static final int ssdk_instapaper_pwd = 2131165253;
        /** @string/ssdk_kaixin */
        public static final int ssdk_kaixin = 2131165223;
        /** @string/ssdk_kakaostory */
        public static final int ssdk_kakaostory = 2131165246;
        /** @string/ssdk_kakaostory_client_inavailable */
        public static final int ssdk_kakaostory_client_inavailable = 2131165209;
        /** @string/ssdk_kakaotalk */
        public static final int ssdk_kakaotalk = 2131165245;
        /** @string/ssdk_kakaotalk_client_inavailable */
        public static final int ssdk_kakaotalk_client_inavailable = 2131165208;
        /** @string/ssdk_laiwang */
        public static final int ssdk_laiwang = 2131165258;
        /** @string/ssdk_laiwang_client_inavailable */
        public static final int ssdk_laiwang_client_inavailable = 2131165211;
        /** @string/ssdk_laiwangmoments */
        public static final int ssdk_laiwangmoments = 2131165259;
        /** @string/ssdk_line */
        public static final int ssdk_line = 2131165247;
        /** @string/ssdk_line_client_inavailable */
        public static final int ssdk_line_client_inavailable = 2131165207;
        /** @string/ssdk_linkedin */
        public static final int ssdk_linkedin = 2131165232;
        /** @string/ssdk_mingdao */
        public static final int ssdk_mingdao = 2131165244;
        /** @string/ssdk_mingdao_share_content */
        public static final int ssdk_mingdao_share_content = 2131165266;
        /** @string/ssdk_neteasemicroblog */
        public static final int ssdk_neteasemicroblog = 2131165228;
        /** @string/ssdk_oks_cancel */
        public static final int ssdk_oks_cancel = 2131165191;
        /** @string/ssdk_oks_confirm */
        public static final int ssdk_oks_confirm = 2131165193;
        /** @string/ssdk_oks_contacts */
        public static final int ssdk_oks_contacts = 2131165194;
        /** @string/ssdk_oks_multi_share */
        public static final int ssdk_oks_multi_share = 2131165192;
        /** @string/ssdk_oks_pull_to_refresh */
        public static final int ssdk_oks_pull_to_refresh = 2131165195;
        /** @string/ssdk_oks_refreshing */
        public static final int ssdk_oks_refreshing = 2131165197;
        /** @string/ssdk_oks_release_to_refresh */
        public static final int ssdk_oks_release_to_refresh = 2131165196;
        /** @string/ssdk_oks_share */
        public static final int ssdk_oks_share = 2131165186;
        /** @string/ssdk_oks_share_canceled */
        public static final int ssdk_oks_share_canceled = 2131165190;
        /** @string/ssdk_oks_share_completed */
        public static final int ssdk_oks_share_completed = 2131165189;
        /** @string/ssdk_oks_share_failed */
        public static final int ssdk_oks_share_failed = 2131165188;
        /** @string/ssdk_oks_sharing */
        public static final int ssdk_oks_sharing = 2131165187;
        /** @string/ssdk_pinterest */
        public static final int ssdk_pinterest = 2131165236;
        /** @string/ssdk_pinterest_client_inavailable */
        public static final int ssdk_pinterest_client_inavailable = 2131165204;
        /** @string/ssdk_plurk */
        public static final int ssdk_plurk = 2131165262;
        /** @string/ssdk_pocket */
        public static final int ssdk_pocket = 2131165250;
        /** @string/ssdk_qq */
        public static final int ssdk_qq = 2131165235;
        /** @string/ssdk_qq_client_inavailable */
        public static final int ssdk_qq_client_inavailable = 2131165203;
        /** @string/ssdk_qzone */
        public static final int ssdk_qzone = 2131165216;
        /** @string/ssdk_renren */
        public static final int ssdk_renren = 2131165222;
        /** @string/ssdk_share_to_facebook */
        public static final int ssdk_share_to_facebook = 2131165265;
        /** @string/ssdk_share_to_googleplus */
        public static final int ssdk_share_to_googleplus = 2131165268;
        /** @string/ssdk_share_to_mingdao */
        public static final int ssdk_share_to_mingdao = 2131165267;
        /** @string/ssdk_share_to_qq */
        public static final int ssdk_share_to_qq = 2131165264;
        /** @string/ssdk_share_to_qzone */
        public static final int ssdk_share_to_qzone = 2131165263;
        /** @string/ssdk_share_to_qzone_default */
        public static final int ssdk_share_to_qzone_default = 2131165269;
        /** @string/ssdk_shortmessage */
        public static final int ssdk_shortmessage = 2131165225;
        /** @string/ssdk_sinaweibo */
        public static final int ssdk_sinaweibo = 2131165214;
        /** @string/ssdk_sohumicroblog */
        public static final int ssdk_sohumicroblog = 2131165226;
        /** @string/ssdk_sohusuishenkan */
        public static final int ssdk_sohusuishenkan = 2131165227;
        /** @string/ssdk_tencentweibo */
        public static final int ssdk_tencentweibo = 2131165215;
        /** @string/ssdk_tumblr */
        public static final int ssdk_tumblr = 2131165238;
        /** @string/ssdk_twitter */
        public static final int ssdk_twitter = 2131165221;
        /** @string/ssdk_use_login_button */
        public static final int ssdk_use_login_button = 2131165270;
        /** @string/ssdk_vkontakte */
        public static final int ssdk_vkontakte = 2131165240;
        /** @string/ssdk_website */
        public static final int ssdk_website = 2131165199;
        /** @string/ssdk_wechat */
        public static final int ssdk_wechat = 2131165217;
        /** @string/ssdk_wechat_client_inavailable */
        public static final int ssdk_wechat_client_inavailable = 2131165201;
        /** @string/ssdk_wechatfavorite */
        public static final int ssdk_wechatfavorite = 2131165219;
        /** @string/ssdk_wechatmoments */
        public static final int ssdk_wechatmoments = 2131165218;
        /** @string/ssdk_weibo_oauth_regiseter */
        public static final int ssdk_weibo_oauth_regiseter = 2131165198;
        /** @string/ssdk_weibo_upload_content */
        public static final int ssdk_weibo_upload_content = 2131165200;
        /** @string/ssdk_whatsapp */
        public static final int ssdk_whatsapp = 2131165249;
        /** @string/ssdk_whatsapp_client_inavailable */
        public static final int ssdk_whatsapp_client_inavailable = 2131165210;
        /** @string/ssdk_yixin */
        public static final int ssdk_yixin = 2131165242;
        /** @string/ssdk_yixin_client_inavailable */
        public static final int ssdk_yixin_client_inavailable = 2131165206;
        /** @string/ssdk_yixinmoments */
        public static final int ssdk_yixinmoments = 2131165243;
        /** @string/ssdk_youdao */
        public static final int ssdk_youdao = 2131165230;
        /** @string/umeng_appkey */
        public static final int umeng_appkey = 2131165276;
        /** @string/umeng_channel */
        public static final int umeng_channel = 2131165277;
        /** @string/undo */
        public static final int undo = 2131165281;
        /** @string/wallpaper_error */
        public static final int wallpaper_error = 2131165324;
        /** @string/wallpaper_setted */
        public static final int wallpaper_setted = 2131165323;
        /** @string/wallpaper_title */
        public static final int wallpaper_title = 2131165291;
        /** @string/which_app */
        public static final int which_app = 2131165286;
        /** @string/yes */
        public static final int yes = 2131165283;
    }

    /** Resource type for XML style values. */
    public static final class style {
        /** @style/Big_Linear */
        public static final int Big_Linear = 2131427339;
        /** @style/BrushProperties */
        public static final int BrushProperties = 2131427329;
        /** @style/BrushProperties.Control */
        public static final int BrushProperties_Control = 2131427332;
        /** @style/BrushProperties.Control.Image */
        public static final int BrushProperties_Control_Image = 2131427333;
        /** @style/BrushProperties.Controls */
        public static final int BrushProperties_Controls = 2131427334;
        /** @style/BrushProperties.Controls.Last */
        public static final int BrushProperties_Controls_Last = 2131427335;
        /** @style/BrushProperties.Label */
        public static final int BrushProperties_Label = 2131427331;
        /** @style/BrushProperties.Wrapper */
        public static final int BrushProperties_Wrapper = 2131427330;
        /** @style/BrushsPresets */
        public static final int BrushsPresets = 2131427336;
        /** @style/BrushsPresets.Color */
        public static final int BrushsPresets_Color = 2131427338;
        /** @style/BrushsPresets.Preset */
        public static final int BrushsPresets_Preset = 2131427337;
        /** @style/Settings */
        public static final int Settings = 2131427340;
        /** @style/Widget.GifMoviewView */
        public static final int Widget_GifMoviewView = 2131427328;
    }

    /** Resource type for XML xml values. */
    public static final class xml {
        /** @xml/preferences */
        public static final int preferences = 2130968576;
        /** @xml/widget_appwidget01 */
        public static final int widget_appwidget01 = 2130968577;
        /** @xml/widget_my_admin */
        public static final int widget_my_admin = 2130968578;
    }

    /** Resource type for styleable attribute arrays and their offsets. */
    public static final class styleable {

        /** Attributes that can be used with a CustomTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CustomTheme_gifMoviewViewStyle com.renravel.worldview:gifMoviewViewStyle}</code></td><td></td></tr>
           </table>
           @see #CustomTheme_gifMoviewViewStyle
         */
        public static final int[] CustomTheme = {
            0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#gifMoviewViewStyle}
          attribute's value can be found in the {@link #CustomTheme} array.
          
          @attr name com.renravel.worldview:gifMoviewViewStyle
        */
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        /** Attributes that can be used with a GifMoviewView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #GifMoviewView_gif com.renravel.worldview:gif}</code></td><td></td></tr>
           <tr><td><code>{@link #GifMoviewView_paused com.renravel.worldview:paused}</code></td><td>gif图片暂停</td></tr>
           </table>
           @see #GifMoviewView_gif
           @see #GifMoviewView_paused
         */
        public static final int[] GifMoviewView = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#gif}
          attribute's value can be found in the {@link #GifMoviewView} array.
          
          @attr name com.renravel.worldview:gif
        */
        public static final int GifMoviewView_gif = 0;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#paused}
          attribute's value can be found in the {@link #GifMoviewView} array.
          
          @attr name com.renravel.worldview:paused
        */
        public static final int GifMoviewView_paused = 1;
        /** Attributes that can be used with a Topbar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Topbar_leftBackground com.renravel.worldview:leftBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_leftText com.renravel.worldview:leftText}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_leftTextColor com.renravel.worldview:leftTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_rightBackground com.renravel.worldview:rightBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_rightText com.renravel.worldview:rightText}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_rightTextColor com.renravel.worldview:rightTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_titleTextColor com.renravel.worldview:titleTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_titleTextSize com.renravel.worldview:titleTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #Topbar_titlex com.renravel.worldview:titlex}</code></td><td></td></tr>
           </table>
           @see #Topbar_leftBackground
           @see #Topbar_leftText
           @see #Topbar_leftTextColor
           @see #Topbar_rightBackground
           @see #Topbar_rightText
           @see #Topbar_rightTextColor
           @see #Topbar_titleTextColor
           @see #Topbar_titleTextSize
           @see #Topbar_titlex
         */
        public static final int[] Topbar = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#leftBackground}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:leftBackground
        */
        public static final int Topbar_leftBackground = 4;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#leftText}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:leftText
        */
        public static final int Topbar_leftText = 5;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#leftTextColor}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:leftTextColor
        */
        public static final int Topbar_leftTextColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#rightBackground}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:rightBackground
        */
        public static final int Topbar_rightBackground = 7;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#rightText}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:rightText
        */
        public static final int Topbar_rightText = 8;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#rightTextColor}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:rightTextColor
        */
        public static final int Topbar_rightTextColor = 6;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#titleTextColor}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:titleTextColor
        */
        public static final int Topbar_titleTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#titleTextSize}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:titleTextSize
        */
        public static final int Topbar_titleTextSize = 1;
        /**
          <p>This symbol is the offset where the {@link com.renravel.worldview.R.attr#titlex}
          attribute's value can be found in the {@link #Topbar} array.
          
          @attr name com.renravel.worldview:titlex
        */
        public static final int Topbar_titlex = 0;
    };
}
