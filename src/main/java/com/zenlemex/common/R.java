package com.zenlemex.common;

public final class R {
    private R(){}
    public static final class mipmap{
        public static final int ic_show_pwd = 2131492885;
        public static final int ic_logo = 2131492882;
        public static final int ic_logo_round = 2131492883;
        public static final int acount_icon = 2131492864;
        public static final int pwd_icon = 2131492899;
        public static final int ic_hide_pwd = 2131492879;
        public static final int ic_head = 2131492878;
        public static final int ic_back = 2131492874;
        public static final int ic_correct = 2131492876;
        public static final int ic_error = 2131492877;
        public static final int arrow_right = 2131492865;

        private mipmap(){}
    }
    public static final class color{
        public static final int white = 2131034374;
        public static final int colorPrimary = 2131034165;
        public static final int colorPrimaryDark = 2131034166;
        public static final int colorAccent = 2131034159;
        public static final int colorDefaultTitle = 2131034163;
        public static final int colorDefaultSubTitle = 2131034162;
        public static final int color_3B65AD = 2131034167;
        public static final int text_color = 2131034363;
        public static final int stroke = 2131034350;
        public static final int colorDefaultStroke = 2131034161;
        public static final int colorDefaultBackground = 2131034160;
        public static final int black = 2131034145;
        public static final int text_hint = 2131034365;
        public static final int colorGray = 2131034164;
        public static final int date_picker_text_light = 2131034172;
        public static final int textColorPrimary = 2131034361;
        public static final int gray_press_bg = 2131034221;
        public static final int transparent = 2131034370;
        public static final int loading_bg = 2131034234;
        public static final int color_blink = 2131034170;
        public static final int item_text_13 = 2131034227;
        public static final int item_text_15 = 2131034228;
        public static final int item_text_2 = 2131034229;
        public static final int teal_200 = 2131034357;
        public static final int teal_700 = 2131034358;
        public static final int text_tip_gray = 2131034367;
        public static final int text_gray_1 = 2131034364;
        public static final int item_text_6 = 2131034230;
        public static final int item_text_7 = 2131034231;
        public static final int item_text_8 = 2131034232;
        public static final int item_text_9 = 2131034233;
        public static final int text_1 = 2131034362;
        public static final int item_text_10 = 2131034224;
        public static final int item_text_12 = 2131034226;
        public static final int item_text_11 = 2131034225;
        public static final int color_3FD8BA = 2131034168;
        public static final int color_DFA600 = 2131034169;
        public static final int date_picker_text_dark = 2131034171;
        public static final int main_bg = 2131034235;
        public static final int dialog_title_bg = 2131034211;
        public static final int gray_bg = 2131034220;

        private color(){}
    }

    public static final class drawable{
        public static final int custom_toast_bg = 2131165284;

        private drawable(){}
    }

    public static final class id{
        public static final int iv_icon = 2131230955;
        public static final int tv_message = 2131231208;

        private id(){}
    }

    public static final class layout{
        public static final int custom_toast_layout = 2131427359;

        private layout(){}
    }
}
