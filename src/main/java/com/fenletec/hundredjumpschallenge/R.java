package com.fenletec.hundredjumpschallenge;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
    }

    public static final class color {
        public static final int black = 2130837504;
        public static final int deepgreen = 2130837505;
        public static final int minhaj = 2130837506;
        public static final int paincolor = 2130837507;
        public static final int strokeColor = 2130837508;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130903040;
        public static final int activity_vertical_margin = 2130903041;
    }

    public static final class drawable {
        public static final int ball1 = 2130968576;
        public static final int bgg = 2130968577;
        public static final int exit = 2130968578;
        public static final int homepage = 2130968579;
        public static final int icon = 2130968580;
        public static final int levelfailed = 2130968581;
        public static final int logo = 2130968582;
        public static final int more = 2130968583;
        public static final int musicof = 2130968584;
        public static final int musicon = 2130968585;
        public static final int pause = 2130968586;
        public static final int soundof = 2130968587;
        public static final int soundon = 2130968588;
        public static final int sprite = 2130968589;
        public static final int sprite2 = 2130968590;
        public static final int sprite3 = 2130968591;
        public static final int sprite4 = 2130968592;
        public static final int stick3 = 2130968593;
        public static final int stick6 = 2130968594;
        public static final int stick8 = 2130968595;
        public static final int taptojump = 2130968596;
    }

    public static final class id {
        public static final int RelativeLayout1 = 2131034112;
        public static final int adView = 2131034113;
        public static final int gameView1 = 2131034114;
        public static final int splashscreen = 2131034115;
        public static final int tv_ = 2131034116;
        public static final int tv_counter = 2131034117;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131099648;
    }

    public static final class layout {
        public static final int activity_main = 2131165184;
        public static final int splash = 2131165185;
    }

    public static final class raw {
        public static final int ball_hitball = 2131230720;
        public static final int bg = 2131230721;
        public static final int boxmove = 2131230722;
        public static final int fail = 2131230723;
        public static final int push = 2131230724;
    }

    public static final class string {
        public static final int BESTJUMPS = 2131296256;
        public static final int JUMPS = 2131296257;
        public static final int app_name = 2131296258;
        public static final int common_google_play_services_unknown_issue = 2131296259;
        public static final int s1 = 2131296260;
        public static final int s2 = 2131296261;
        public static final int s3 = 2131296262;
        public static final int s4 = 2131296263;
        public static final int s5 = 2131296264;
        public static final int s6 = 2131296265;
        public static final int s7 = 2131296266;
        public static final int title_activity_main = 2131296267;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
        public static final int Theme_IAPTheme = 2131361794;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }
}
