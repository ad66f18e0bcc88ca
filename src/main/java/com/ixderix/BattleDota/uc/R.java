package com.ixderix.BattleDota.uc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bkcolor=0x7f020003;
        public static final int icon=0x7f020000;
        public static final int logo_catel=0x7f020001;
        public static final int logo_uc=0x7f020002;
    }
    public static final class id {
        public static final int myImageView1=0x7f050000;
    }
    public static final class layout {
        public static final int splashcatel=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
