package com.prilezo.navad;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int leagues=0x7f040000;
        public static final int leaguesLINK=0x7f040001;
        public static final int leaguesIMAGE=0x7f040002;
        public static final int morelist=0x7f040003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int adelferdosipour=0x7f020001;
        public static final int bg2=0x7f020002;
        public static final int bg3=0x7f020003;
        public static final int bg7=0x7f020004;
        public static final int bgcontact=0x7f020005;
        public static final int camera=0x7f020006;
        public static final int ic_tab_doorbin90=0x7f020007;
        public static final int ic_tab_doorbin90_grey=0x7f020008;
        public static final int ic_tab_doorbin90_white=0x7f020009;
        public static final int ic_tab_league=0x7f02000a;
        public static final int ic_tab_league_grey=0x7f02000b;
        public static final int ic_tab_league_white=0x7f02000c;
        public static final int ic_tab_livescores=0x7f02000d;
        public static final int ic_tab_livescores_grey=0x7f02000e;
        public static final int ic_tab_livescores_white=0x7f02000f;
        public static final int ic_tab_more=0x7f020010;
        public static final int ic_tab_more_grey=0x7f020011;
        public static final int ic_tab_more_white=0x7f020012;
        public static final int ic_tab_news=0x7f020013;
        public static final int ic_tab_news_grey=0x7f020014;
        public static final int ic_tab_news_white=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int navad=0x7f020017;
        public static final int navad_degree=0x7f020018;
        public static final int navad_magnifying=0x7f020019;
        public static final int navad_report=0x7f02001a;
        public static final int navad_talk=0x7f02001b;
        public static final int navadlogo=0x7f02001c;
        public static final int placeholder=0x7f02001d;
        public static final int splashscreen=0x7f02001e;
        public static final int splashscreenlarge=0x7f02001f;
    }
    public static final class id {
        public static final int adwhirl_layout=0x7f080006;
        public static final int btnSendEmail=0x7f080004;
        public static final int btnSendSMS=0x7f080003;
        public static final int imageView=0x7f080008;
        public static final int imageView1=0x7f080001;
        public static final int imageView2=0x7f080002;
        public static final int layout_main=0x7f080005;
        public static final int myWebView=0x7f080007;
        public static final int refresh=0x7f08000c;
        public static final int textDate=0x7f08000a;
        public static final int textTitle=0x7f080009;
        public static final int textView1=0x7f080000;
        public static final int webView1=0x7f08000b;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int contact=0x7f030001;
        public static final int league=0x7f030002;
        public static final int main=0x7f030003;
        public static final int messagedetails=0x7f030004;
        public static final int messagelist=0x7f030005;
        public static final int more=0x7f030006;
        public static final int row=0x7f030007;
        public static final int splashscreen=0x7f030008;
        public static final int webloader=0x7f030009;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int SendEmail=0x7f050009;
        public static final int SendSMS=0x7f050008;
        public static final int app_name=0x7f050001;
        public static final int contactText=0x7f05000a;
        public static final int hello=0x7f050000;
        public static final int refresh=0x7f050002;
        public static final int tabDoorbin90=0x7f050005;
        public static final int tabLeagueBartar=0x7f050004;
        public static final int tabLiveScore=0x7f050006;
        public static final int tabMore=0x7f050007;
        public static final int tabNews=0x7f050003;
    }
    public static final class style {
        public static final int myText=0x7f060000;
        public static final int myText_date=0x7f060001;
    }
}
