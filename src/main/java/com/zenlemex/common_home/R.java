package com.zenlemex.common_home;

public final class R {
    private R(){}
    public static final class mipmap{
        public static final int more = 2131492898;
        public static final int scan = 2131492902;
        public static final int inspection = 2131492887;
        public static final int repair = 2131492901;
        public static final int maintenance = 2131492890;
        public static final int flood = 2131492872;
        public static final int clear_out = 2131492867;
        public static final int curing = 2131492869;
        public static final int duty = 2131492870;
        public static final int task = 2131492904;
        public static final int fault = 2131492871;
        public static final int question = 2131492900;
        public static final int manager = 2131492891;
        public static final int asset_magement = 2131492866;
        public static final int comperhensive = 2131492868;
        public static final int hometop_bg = 2131492873;

        private mipmap(){}
    }
}
