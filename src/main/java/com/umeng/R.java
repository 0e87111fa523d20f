package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon=0x7f080136;
        public static final int umeng_socialize_btn_bg=0x7f080137;
        public static final int umeng_socialize_copy=0x7f080138;
        public static final int umeng_socialize_copyurl=0x7f080139;
        public static final int umeng_socialize_delete=0x7f08013a;
        public static final int umeng_socialize_edit_bg=0x7f08013b;
        public static final int umeng_socialize_menu_default=0x7f08013d;
        public static final int umeng_socialize_more=0x7f08013e;
        public static final int umeng_socialize_share_music=0x7f08013f;
        public static final int umeng_socialize_share_video=0x7f080140;
        public static final int umeng_socialize_share_web=0x7f080141;
    }

    public static final class id {
        private id() {}

        public static final int progress_bar_parent=0x7f09024d;
        public static final int root=0x7f090269;
        public static final int socialize_image_view=0x7f0902a2;
        public static final int socialize_text_view=0x7f0902a3;
        public static final int umeng_back=0x7f09032d;
        public static final int umeng_del=0x7f09032e;
        public static final int umeng_image_edge=0x7f09032f;
        public static final int umeng_share_btn=0x7f090330;
        public static final int umeng_share_icon=0x7f090331;
        public static final int umeng_socialize_follow=0x7f090332;
        public static final int umeng_socialize_follow_check=0x7f090333;
        public static final int umeng_socialize_share_bottom_area=0x7f090334;
        public static final int umeng_socialize_share_edittext=0x7f090335;
        public static final int umeng_socialize_share_titlebar=0x7f090336;
        public static final int umeng_socialize_share_word_num=0x7f090337;
        public static final int umeng_socialize_titlebar=0x7f090338;
        public static final int umeng_title=0x7f090339;
        public static final int umeng_web_title=0x7f09033a;
        public static final int webView=0x7f09035b;
    }

    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item=0x7f0c00a0;
        public static final int umeng_socialize_oauth_dialog=0x7f0c00b1;
        public static final int umeng_socialize_share=0x7f0c00b2;
    }

    public static final class string {
        private string() {}

        public static final int app_name=0x7f100035;
        public static final int umeng_socialize_sharetodouban=0x7f1000e5;
        public static final int umeng_socialize_sharetolinkin=0x7f1000e6;
        public static final int umeng_socialize_sharetorenren=0x7f1000e7;
        public static final int umeng_socialize_sharetosina=0x7f1000e8;
        public static final int umeng_socialize_sharetotencent=0x7f1000e9;
        public static final int umeng_socialize_sharetotwitter=0x7f1000ea;
    }

    public static final class style {
        private style() {}

        public static final int Theme_UMDefault=0x7f110249;
        public static final int umeng_socialize_popup_dialog=0x7f110376;
    }
}
